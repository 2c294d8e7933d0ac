/*
 * Asks for a driver's password to be reset by posting the driver id and the acting user id as a
 * two-field JSON body. Both ids are fixed at construction, and the server root comes from
 * NaviHelper's MESSAGE base URL.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 *
 *
 * 功能描述: 重置司机密码接口
 *
 */
public class WinResetDriverPwdProtocol extends WinNProtocolBase<String> {

    private String mDriverId;
    private String mUserId;

    public WinResetDriverPwdProtocol(String driverId, String userId) {
        mDriverId = driverId;
        mUserId = userId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The wire keys differ from the field names: the driver id is sent as "id" and the user id
        // as "operator". A null id is written as JSON null.
        jsonObject.addProperty("id", mDriverId);
        jsonObject.addProperty("operator", mUserId);
        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51512/v1/distributor/user/resetpwd";
    }
}

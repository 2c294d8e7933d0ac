/*
 * Describes a GET request that sends one userId query parameter to a user-info path on the MESSAGE
 * base URL. The response is typed as ResponseData wrapping a WinPojoUserInfo. The constructor
 * fixes both the user id and the server, and the request has no body.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoUserInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 获取用户信息
 * <p>
 * **************
 */

public class ExpressUserInfoProtocol extends WinNProtocolBase<WinPojoUserInfo> {
    private String mUserId;

    public ExpressUserInfoProtocol(String userId) {
        mUserId = userId;
        // The base URL comes from NaviHelper for the MESSAGE type, using the application context,
        // so no Activity context is needed to build the request.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/user/api/1001/v1/info";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", mUserId);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        // TypeToken keeps the generic argument WinPojoUserInfo available at runtime for Gson.
        return new TypeToken<ResponseData<WinPojoUserInfo>>() {
        }.getType();
    }
}

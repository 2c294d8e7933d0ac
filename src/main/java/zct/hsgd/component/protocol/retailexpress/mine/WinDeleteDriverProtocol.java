/*
 * Describes a POST that deletes a driver user. It sends the driver id as id and the acting user as
 * operator in the JSON body, with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinDeleteDriverProtocol extends WinNProtocolBase<String> {
    private String mDriverId;
    private String mUserId;

    public WinDeleteDriverProtocol(String driverId,String userId) {
        // Runs the no-argument constructor first so that the server is set before the ids are
        // stored.
        this();
        mDriverId = driverId;
        mUserId = userId;
    }

    /**
     * Leaves both ids null, in which case getPostBody writes id and operator as JSON null through
     * Gson's addProperty.
     */
    public WinDeleteDriverProtocol() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/5159/v1/distributor/user/del";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",mDriverId);
        jsonObject.addProperty("operator",mUserId);
        return jsonObject;
    }
}

/*
 * Describes a POST call that fetches reward income data for one customer. The constructor parses
 * the numeric ID, the body sends it as srCustomerId, and the reply is decoded as ResponseData
 * wrapping WinSrIncomeData.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinSrIncomeInfoRequest extends WinServiceAddressProtocolBase<WinSrIncomeData> {

    private long mCustomId = 0L;

    public WinSrIncomeInfoRequest(String customId) {
        // Long.valueOf throws NumberFormatException for null or non-numeric text such as "12a", so
        // a bad ID fails here, at construction, not later when the request is sent.
        this.mCustomId = Long.valueOf(customId);
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/sr/11701/v5/getSRRewardInfo";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // Sent as a JSON number rather than a string: "12345" becomes {"srCustomerId":12345}.
        jsonObject.addProperty("srCustomerId", mCustomId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinSrIncomeData>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}

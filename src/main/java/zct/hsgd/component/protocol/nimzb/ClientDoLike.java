/*
 * Describes a POST call that sends a like or an unlike for a live session on behalf of a customer.
 * The three constructor values go into the JSON body, and the data in the reply is left untyped.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class ClientDoLike extends WinNProtocolBase<Object> {

    public ClientDoLike(String customerId, boolean like, String liveId) {
        mCustomerId = customerId;
        mLike = like;
        mLiveId = liveId;
        // The host is resolved here once, at construction; getUrl supplies only the path.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    private String mCustomerId;
    private boolean mLike;
    private String mLiveId;

    @Override
    protected String getUrl() {
        return "api-live/api/liveWatch/6301404/v1/doLike";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("liveId",mLiveId);
        // Sent as a JSON boolean, e.g. {"liveId":"L1","like":true,"customerId":"C1"}; a null ID
        // string becomes a JSON null entry.
        jsonObject.addProperty("like",mLike);
        jsonObject.addProperty("customerId",mCustomerId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // With Object as the payload type, Gson decodes any returned data into generic maps,
        // lists, strings, doubles or booleans.
        return new TypeToken<ResponseData<Object>>(){}.getType();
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

/*
 * Describes a POST call that ends a live session. The live ID passed to the constructor is the
 * only body field, and the data in the reply is left untyped.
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

public class ClientEndLive extends WinNProtocolBase<Object> {

    public ClientEndLive(String liveId) {
        mLiveId = liveId;
        // The host is resolved once, at construction time, from the service-address base URL.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    private String mLiveId;

    @Override
    protected String getUrl() {
        return "api-live/api/liveWatch/6301406/v1/endLive";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The body is {"liveId":...}; a null ID is added as a JSON null.
        jsonObject.addProperty("liveId",mLiveId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // Object payload: Gson turns any returned data into generic maps, lists or primitives.
        return new TypeToken<ResponseData<Object>>() {}.getType();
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

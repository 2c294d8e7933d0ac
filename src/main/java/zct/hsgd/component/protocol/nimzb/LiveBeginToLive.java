/*
 * Request that posts a live id and a customer id to the begin-live endpoint and maps the reply's
 * data to LiveInfo. Each override gives the base class one part of the call: the method type, the
 * relative path, the JSON body and the generic response type.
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

/**
 * <p>
 * Description: 开始直播 <br>
 */
public class LiveBeginToLive extends WinNProtocolBase<LiveInfo> {
    private String mLiveId;
    private int mCustomerId;

    public LiveBeginToLive(int customerId, String liveId) {
        this.mCustomerId = customerId;
        this.mLiveId = liveId;
        // The server base address is looked up once, here, and kept in the inherited mServer.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        // Returns the protocol type the base class uses for this request. All the live-room calls
        // here return TYPE_POST.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/channelManager/6301102/v1/beginToLive";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        // Gson writes a null liveId as JSON null; customerId is always sent as a number, e.g.
        // {"liveId":"7","customerId":42}.
        jo.addProperty("liveId", mLiveId);
        jo.addProperty("customerId", mCustomerId);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<LiveInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }
}

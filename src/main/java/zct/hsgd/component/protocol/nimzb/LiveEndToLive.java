/*
 * Request that posts a single live id to the end-live endpoint and maps the reply's data to
 * EndLiveBean. It is built the same way as the begin-live request.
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

public class LiveEndToLive extends WinNProtocolBase<EndLiveBean> {
    private String mLiveId;

    public LiveEndToLive(String liveId) {
        this.mLiveId = liveId;
        // The server base address is resolved at construction, not on each call.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/channelManager/6301103/v1/endToLive";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        jo.addProperty("liveId", mLiveId);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full ResponseData<EndLiveBean> type, which
        // erasure would drop from a plain class literal.
        return new TypeToken<ResponseData<EndLiveBean>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }
}

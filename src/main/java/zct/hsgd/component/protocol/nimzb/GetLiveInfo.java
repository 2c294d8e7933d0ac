/*
 * Builds the POST request for one live session's details, keyed by a customer ID and a live ID.
 * Each override hands WinNProtocolBase one part of that request: the path, the JSON body, the
 * reply type and the method. The constructor sets mServer to the service base address because the
 * ZBCon path has no host.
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

public class GetLiveInfo extends WinNProtocolBase<LiveInfo> {

    /**
     * Both defaults are always replaced by the constructor, and a null argument is written into
     * the body as JSON null.
     */
    private String mCustomerId = "";
    private String mLiveId = "";

    public GetLiveInfo(String customerId, String liveId) {
        this.mCustomerId = customerId;
        this.mLiveId = liveId;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getLIVE_INFO();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build ResponseData<LiveInfo> rather than a raw ResponseData.
        return new TypeToken<ResponseData<LiveInfo>>(){}.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("liveId", mLiveId);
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
}

/*
 * Fetches the description of one live session by POST and decodes it as ResponseData around
 * LiveDesc. A flag given at construction picks between the audience history description path and
 * the live room info path. Both receive the same body, holding only the live id.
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

public class GetLiveDesc extends WinNProtocolBase<LiveDesc> {
    private String mLiveId;
    private boolean mIsAudience;

    public GetLiveDesc(String liveId, boolean isAudience) {
        this.mLiveId = liveId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        mIsAudience = isAudience;
    }

    @Override
    protected String getUrl() {
        // True selects the audience history description path and false the live room info path;
        // for example, new GetLiveDesc(id, false) reads the room info.
        return mIsAudience ? ZBCon.Companion.getAUDIENCE_HISTORY_DESC() : ZBCon.Companion.getLIVE_ROOM_INFO();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("liveId", mLiveId);
        return body;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic envelope type so LiveDesc can be decoded inside
        // ResponseData.
        return new TypeToken<ResponseData<LiveDesc>>(){}.getType();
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

/*
 * Fetches one page of advance information for a live session by POST, keyed by the live id, and
 * decodes the reply as a ResponseData envelope around LiveHistory. The caller chooses the page
 * number, while the page size is fixed in the body.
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

public class GetAdvanceInfo extends WinNProtocolBase<LiveHistory> {


    private String mLiveId;
    private int mPage;

    public GetAdvanceInfo(String liveId, int page) {
        this.mPage = page;
        this.mLiveId = liveId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getLIVE_ADVANCE_INFO();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("liveId",mLiveId);
        body.addProperty("pageNum",mPage);
        // Page size is fixed at 10 and not exposed to callers, who move through results only with
        // pageNum.
        body.addProperty("pageSize",10);
        return  body;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic envelope type so the framework can decode LiveHistory
        // inside ResponseData.
        return new TypeToken<ResponseData<LiveHistory>>(){}.getType();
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

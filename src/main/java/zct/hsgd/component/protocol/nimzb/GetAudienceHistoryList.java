/*
 * Requests one page of a customer's audience history by POST and reuses
 * GetLiveList.ZBGetLiveListInfo as the decoded reply type. The body carries only the customer id
 * and the page number; no page size is sent from here.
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

public class GetAudienceHistoryList extends WinNProtocolBase<GetLiveList.ZBGetLiveListInfo> {
    private String mCustomerid;
    private int mPage;

    public GetAudienceHistoryList(String customerid,int page) {
        // The server address is read before the fields are set; the order does not matter because
        // the lookup uses no field of this object.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        this.mCustomerid = customerid;
        this.mPage = page;
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getAUDIENCE_HISTORY();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", mCustomerid);
        body.addProperty("pageNum", mPage);
        return body;
    }

    @Override
    protected Type getPojoType() {
        // Uses the same decoding type as the live list request, so callers handle both replies
        // with one model.
        return new TypeToken<ResponseData<GetLiveList.ZBGetLiveListInfo>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; the request data is in the POST body.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

}

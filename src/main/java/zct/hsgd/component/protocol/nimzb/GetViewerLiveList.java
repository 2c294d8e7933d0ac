/*
 * Requests one page of live sessions for a customer, filtered by a status flag. The reply is
 * parsed in the paged ZBGetLiveListInfo shape shared with GetLiveList. The caller picks the page
 * number, customer and status, but not the page size.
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

public class GetViewerLiveList extends WinNProtocolBase<GetLiveList.ZBGetLiveListInfo> {

    /**
     * The default of 1 is always replaced by the constructor's pageNo.
     */
    private int mPageNo = 1;

    private String mCustomerId;

    private int mStatus;

    public GetViewerLiveList(int pageNo, String customerId, int status) {
        this.mPageNo = pageNo;
        this.mCustomerId = customerId;
        this.mStatus = status;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getLIVE_LIST();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("pageNum", mPageNo);
        // The status flag goes out under the key "living", not "live" as in GetLiveList.
        jsonObject.addProperty("living", mStatus);

        // The page size is fixed at 10 here, unlike GetLiveList, where it is a constructor
        // argument.
        jsonObject.addProperty("pageSize", 10);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<GetLiveList.ZBGetLiveListInfo>>() {
        }.getType();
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

/*
 * Fetches one page of special-channel orders as a PagedDataList of SpecialOrderData. Callers set
 * the page number, and optionally a store id, through setters before sending. getPostBody adds the
 * paging keys and store filter on top of the body the base class returns.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetSpecialOrderListRequest extends WinServiceAddressProtocolBase<PagedDataList<SpecialOrderData>> {

    private int mPageNo = 0;
    /**
     * Fixed at 20 with no setter, so every page request asks for 20 rows.
     */
    private int mPageSize = 20;
    private long mStoreId;

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public long getStoreId() {
        return mStoreId;
    }

    public void setStoreId(long storeId) {
        mStoreId = storeId;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = super.getPostBody();

        jsonObject.addProperty("pageNo", mPageNo);
        jsonObject.addProperty("pageSize", mPageSize);

        // Only a positive id is sent; the default 0, or any negative value, leaves the storeId key
        // out of the body.
        if (mStoreId > 0){
            jsonObject.addProperty("storeId", mStoreId);
        }

        return jsonObject;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/specialChannel/1553/v1/findSpecialChannelOrderInfo";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


    @Override
    protected Type getPojoType()
    {
        return  new TypeToken<ResponseData<PagedDataList<SpecialOrderData>>>(){}.getType();
    }
}

/*
 * Fetches a page of special-channel stores for one customer as a PagedDataList of
 * SpecialChannelData. The customer id comes from the constructor and can be replaced later. Page
 * number, page size and search text are set through setters before the request runs, and
 * getPostBody reads them at that moment.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SrGetSpecialListRequest extends WinServiceAddressProtocolBase<PagedDataList<SpecialChannelData>> {

    private String mSearchParam;
    /**
     * The paging values are Strings and go into the body as JSON strings, e.g. "20" rather than
     * 20; mPageNo starts null and is sent as JSON null until setPageNo is called.
     */
    private String mPageSize = "20";
    private String mPageNo;
    private String mCustomerId;

    public SrGetSpecialListRequest(String customerId) {
        mCustomerId = customerId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getSearchParam() {
        return mSearchParam;
    }

    public void setSearchParam(String searchParam) {
        mSearchParam = searchParam;
    }

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String pageNo) {
        mPageNo = pageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("customerId", mCustomerId);
        paramObj.addProperty("pageSize", mPageSize);
        paramObj.addProperty("pageNo", mPageNo);

        // The search key is left out when mSearchParam is null or empty, so "" and null both send
        // no searchParam.
        if (!TextUtils.isEmpty(mSearchParam)) {
            paramObj.addProperty("searchParam", mSearchParam);
        }

        return paramObj;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/specialChannel/1551/v1/findSpecialChannelStoreInfo";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


    @Override
    protected Type getPojoType()
    {
        return  new TypeToken<ResponseData<PagedDataList<SpecialChannelData>>>(){}.getType();
    }
}

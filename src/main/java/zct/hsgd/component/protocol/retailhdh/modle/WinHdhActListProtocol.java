/*
 * Builds a GET request for one page of a user's records, sent as query parameters to a fixed
 * relative path, with the reply read as a ResponseData holding a WinPojoPager of
 * HdhActivityEntity. The constructor stores user id, page number and page size once, and
 * getParameter turns them into strings each time it is called.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailhdh.WinProtocolHdhBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * The request settings are fixed at construction and there are no setters, so a new instance is
 * needed for each page.
 */
public class WinHdhActListProtocol extends WinProtocolHdhBase<WinPojoPager<HdhActivityEntity>> {
    private String mUserId;
    private int mPageNo;
    private int mPageSize;

    public WinHdhActListProtocol(String userId, int pageNo, int pageSize) {
        this.mUserId = userId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the nested generic arguments that erasure would
        // otherwise drop, so the full ResponseData<WinPojoPager<HdhActivityEntity>> type is
        // returned.
        return new TypeToken<ResponseData<WinPojoPager<HdhActivityEntity>>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        // String concatenation turns the ints into decimal text, for example pageNo 3 becomes "3".
        params.put("pageNo", "" + mPageNo);
        params.put("pageSize", "" + mPageSize);
        return params;
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET, shared with the other protocols on the same base here.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "hdh/deliverOrder/api/7012/dealerDeliver";
    }
}

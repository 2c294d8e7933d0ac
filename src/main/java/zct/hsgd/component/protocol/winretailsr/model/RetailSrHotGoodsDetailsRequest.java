/*
 * Request body for one page of stores tied to a hot-selling product, serialized by Gson under the
 * keys pageNo, pageSize and srStoreProductId.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailSrHotGoodsDetailsRequest {
    /**
     * All three ints start at 0 and are sent that way unless their setters are called, so a
     * request built without setPageSize asks for a page size of 0.
     */
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    @Expose
    @SerializedName("srStoreProductId")
    private int mSrStoreProductId;

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setSrStoreProductId(int srStoreProductId) {
        mSrStoreProductId = srStoreProductId;
    }
}

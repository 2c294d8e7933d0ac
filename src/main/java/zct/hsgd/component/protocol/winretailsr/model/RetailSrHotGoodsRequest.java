/*
 * Request body for the paged hot-goods list, with an optional product-name filter.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailSrHotGoodsRequest {

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    /**
     * Defaults to 12 rows per page, while pageNo has no initializer and stays 0 until setPageNo is
     * called.
     */
    @Expose
    @SerializedName("pageSize")
    private int mPageSize = 12;

    /**
     * Left null when no filter is set; under Gson's default settings a null field is left out of
     * the JSON.
     */
    @Expose
    @SerializedName("prodName")
    private String mProdName;

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }
}

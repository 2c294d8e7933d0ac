/*
 * Holds one page of the order list that OrderListProtocol has Gson read: the page number, page
 * size and total row count, all as text, plus the list of HdhOrderItemEntity rows under the data
 * key.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HdhOrderEntity {

    @Expose
    @SerializedName("pageNo")
    private String mPageNo;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<HdhOrderItemEntity> mData;

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(String mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public List<HdhOrderItemEntity> getData() {
        return mData;
    }

    public void setData(List<HdhOrderItemEntity> data) {
        this.mData = data;
    }

    /**
     * HdhOrderItemEntity has no toString of its own, so each item in mData prints as its class
     * name and hash code.
     */
    @Override
    public String toString() {
        return "HdhOrderEntity{" +
                "mPageNo='" + mPageNo +
                ", mPageSize='" + mPageSize +
                ", mTotalRows='" + mTotalRows +
                ", mData=" + mData +
                '}';
    }
}

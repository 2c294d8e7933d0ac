/*
 * Plain holder for the protocol 801 request values. The page number and page size stay 0 until
 * they are set.
 */
package zct.hsgd.component.protocol.p8xx.model;

/**
 * 801请求: 门店ID和分页.
 */
public class M801Request {

    private String mStoreId;
    private int mPageNo;
    private int mPageSize;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }
}

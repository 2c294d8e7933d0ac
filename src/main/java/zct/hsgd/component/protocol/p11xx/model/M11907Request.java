/*
 * Plain holder for the frequently bought products search: customer, store code, product name
 * filter and paging, with no validation.
 */
package zct.hsgd.component.protocol.p11xx.model;

/**
 * 常买产品过滤搜索(11907)请求: 客户, 门店编码, 商品名过滤和分页.
 */
public class M11907Request {

    /**
     * All string fields stay null until set.
     */
    private String mCustomerId;
    private String mStoreCode;
    private String mProdName;
    /**
     * The paging ints stay 0 until set and have no lower bound here, so the caller chooses the
     * page base and the size.
     */
    private int mPageNo;
    private int mPageSize;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String storeCode) {
        mStoreCode = storeCode;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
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

/*
 * Holds the query values for the visited-store list: status, store name, token, paging, customer
 * and filter type. Each value is set through its setter and read back through its getter. None of
 * the fields carry Gson annotations, so the way they are sent depends on the code that reads this
 * object.
 */
package zct.hsgd.component.protocol.p9xx.model;

/**
 * SFA 我拜访过的门店 请求
 */
public class M98006Request {


    /**
     * status : 1
     * storeName : 1
     * token : 1
     * pageSize : 1
     * pageNo : 1
     * customerId : 1
     */

    private int mStatus;
    private String mStoreName;
    private String mToken;
    /**
     * Page size is a String while the page number is an int, so callers pass the size as text such
     * as "20".
     */
    private String mPageSize;
    private int mPageNo;
    private String mCustomerId;
    /**
     * Filter type is not in the sample above and stays 0 until setFilterType is called.
     */
    private int mFilterType;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public void setFilterType(int filterType) {
        this.mFilterType = filterType;
    }

}

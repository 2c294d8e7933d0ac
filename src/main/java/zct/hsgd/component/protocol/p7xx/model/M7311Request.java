/*
 * Holds the query values of an M7311 request: user id, page number and size, preorder number, a
 * mobile string, and start and end values. All are set through plain setters with no checks.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M7311Request {
    private String mUserId;
    /**
     * Paging ints start at 0 until set.
     */
    private int mCurrentPageNo;
    private int mPageSize;
    private String mPreOrderNo;
    private String mSrMobile;
    /**
     * Start and end are kept as plain strings, so any formatting is left to the code that fills
     * them.
     */
    private String mStartData;
    private String mEndData;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public int getCurrentPageNo() {
        return mCurrentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        mCurrentPageNo = currentPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public String getPreOrderNo() {
        return mPreOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        mPreOrderNo = preOrderNo;
    }

    public String getSrMobile() {
        return mSrMobile;
    }

    public void setSrMobile(String srMobile) {
        mSrMobile = srMobile;
    }

    public String getStartData() {
        return mStartData;
    }

    public void setStartData(String startData) {
        mStartData = startData;
    }

    public String getEndData() {
        return mEndData;
    }

    public void setEndData(String endData) {
        mEndData = endData;
    }

}

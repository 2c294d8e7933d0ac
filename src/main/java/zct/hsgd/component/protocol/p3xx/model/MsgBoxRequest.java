/*
 * Mutable holder for a paged message-box query. It keeps user, filter, keyword, mobile number,
 * paging counters, operator, time type and sort order, each set and read through its own accessor,
 * with no validation and no defaults beyond Java's null and 0.
 */
package zct.hsgd.component.protocol.p3xx.model;

public class MsgBoxRequest {

    private String mUsername;
    private String mFilter;
    private String mKeyword;
    private String mMobileNum;
    /**
     * mCurPage and mPageNo are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    private int mCurPage;
    private int mPageNo;
    private int mPageSize;
    private int mTotalCount;
    private int mOperator;
    private int mTimeType;
    private String mOrderBy;

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setCurPage(int curPage) {
        this.mCurPage = curPage;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mMobileNum = mobileNum;
    }

    public String getFilter() {
        return mFilter;
    }

    public void setFilter(String filter) {
        this.mFilter = filter;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public int getOperator() {
        return mOperator;
    }

    /**
     * This setter is named setmOperator, unlike the others, and callers must use this exact name.
     */
    public void setmOperator(int operator) {
        this.mOperator = operator;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public void setOrderBy(String orderBy) {
        this.mOrderBy = orderBy;
    }

    public int getTimeType() {
        return mTimeType;
    }

    /**
     * The argument named lastRank is what gets stored as the time type.
     */
    public void setTimeType(int lastRank) {
        this.mTimeType = lastRank;
    }
}

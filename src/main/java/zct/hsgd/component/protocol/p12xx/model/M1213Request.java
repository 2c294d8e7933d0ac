/*
 * Holds the task-record query parameters: user, type, paging, sort order and a numeric task type.
 */
package zct.hsgd.component.protocol.p12xx.model;

public class M1213Request {
    private String mUserId;
    private String mType;
    /**
     * Page number and page size are strings here, while the task type is an int that defaults to
     * 0.
     */
    private String mPageNo;
    private String mPageSize;
    /**
     * Sort type is free text; nothing here restricts its values.
     */
    private String mSortType;
    private int mTaskType;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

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

    public String getSortType() {
        return mSortType;
    }

    public void setSortType(String mSortType) {
        this.mSortType = mSortType;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int mTaskType) {
        this.mTaskType = mTaskType;
    }
}

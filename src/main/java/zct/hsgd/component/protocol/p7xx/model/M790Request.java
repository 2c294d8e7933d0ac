/*
 * Serializable parameter bean for a paged product lookup: page number and size, dealer id, a
 * search type, a keyword, a user id, a proxied store customer id and a task id. It has no logic;
 * every field is set and read through plain accessors, and the two int fields start at 0 until
 * set.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

public class M790Request implements Serializable {

    /**
     * Stays 0 when never set; nothing here checks that page number or page size is positive.
     */
    private int mPageNo;
    private String mDelaerId;
    private int mPageSize;
    private String mType;//0:关键字 1:扫码 2：来源于好PH
    private String mKeyword;
    private String mUserid;
    private String mProxiedStoreCustomerId;
    private String mTaskId;

    /**
     * String codes for mType; because mType is a String, compare with equals, e.g.
     * TYPE_SCODE.equals(getType()).
     */
    public static final String TYPE_KEYWORD = "0";
    public static final String TYPE_SCODE = "1";
    public static final String TYPE_HPH = "2";

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public String getDelaerId() {
        return mDelaerId;
    }

    public void setDelaerId(String delaerId) {
        mDelaerId = delaerId;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }
}

/*
 * Holds the parameters of the bonus-order query: who is asking, a bonus status filter, a keyword,
 * and paging by page size and page number.
 */
package zct.hsgd.component.protocol.p12xx.model;

/**
 * 奖励订单请求实体
 */
public class M1202Request {
    
    private String mUserId;
    private String mMobile;
    /**
     * The status filter is kept as a string; nothing here checks its allowed values.
     */
    private String mBonusStatus;
    private String mKeyWord;
    /**
     * Both paging values default to 0 when no setter is called, so callers should set them before
     * sending.
     */
    private int mPageSize;
    private int mPageNo;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getBonusStatus() {
        return mBonusStatus;
    }

    public void setBonusStatus(String mBonusStatus) {
        this.mBonusStatus = mBonusStatus;
    }


    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }


    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }
    
    
    
}

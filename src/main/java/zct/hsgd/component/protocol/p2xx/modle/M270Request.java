/*
 * Plain holder for a paged request keyed by user, label and video ids; every field is a string
 * stored as given.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M270Request {
    private String mUserId;
    /**
     * Page number and page size are strings, so no range or positivity is enforced here.
     */
    private String mPageNo;
    private String mPageSize;

    private String mLabelId;
    private String mVideoId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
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

    public String getLabelId() {
        return mLabelId;
    }

    public void setLabelId(String mLabelId) {
        this.mLabelId = mLabelId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

}

/*
 * Holds four strings, namely customer id, video id, show time and show content, behind plain
 * getters and setters with no checks. Every field is null until it is set.
 */
package zct.hsgd.component.protocol.p8xx.model;

public class M884Request {
    private String mCustomerId;
    private String mVideoId;
    private String mShowTime;
    private String mShowContent;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getShowTime() {
        return mShowTime;
    }

    public void setShowTime(String mShowTime) {
        this.mShowTime = mShowTime;
    }

    public String getShowContent() {
        return mShowContent;
    }

    public void setShowContent(String mShowContent) {
        this.mShowContent = mShowContent;
    }
}

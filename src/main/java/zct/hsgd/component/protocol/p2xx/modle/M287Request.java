/*
 * Plain holder for a play-record id, a user id and a video id, each a string stored exactly as
 * set.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M287Request {
    /**
     * Has no default value and stays null until setPlayRecordId is called.
     */
    private String mPlayRecordId;
    private String mUserId;
    private String mVideoId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getPlayRecordId() {
        return mPlayRecordId;
    }

    public void setPlayRecordId(String mPlayRecordId) {
        this.mPlayRecordId = mPlayRecordId;
    }

}

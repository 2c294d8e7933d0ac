/*
 * Holds the parameters for an M1219 request: a user, a position given as longitude and latitude
 * strings, a search keyword, and optional activity and team ids, each stored exactly as passed to
 * its setter.
 */
package zct.hsgd.component.protocol.p12xx.model;

public class M1219Request {
    private String mUserId;

    private String mLongitude;
    private String mLatitude;
    private String mKeyWord;
    private String mActivityId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    /**
     * An unset activity id reads back as "" rather than null, so callers can append or compare it
     * without a null check; getTeamId does the same for the team id.
     */
    public String getActivityId() {
        return mActivityId == null ? "" : mActivityId;
    }

    public void setActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    private String mTeamId;

    public String getTeamId() {
        return mTeamId == null ? "" : mTeamId;
    }

    public void setTeamId(String mTeamId) {
        this.mTeamId = mTeamId;
    }

}

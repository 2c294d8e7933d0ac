/*
 * Plain holder for the nearby store search: user id, keyword and coordinates, each stored as given
 * with no checks.
 */
package zct.hsgd.component.protocol.p12xx.model;

/**
 * 1211请求: 按关键字和坐标(WGS-84)搜索用户附近的门店.
 */
public class M1211Request {

    private String mUserId;
    private String mKeyWord;
    /**
     * Coordinates are kept as strings, so any number formatting is up to the caller; nothing here
     * converts between coordinate systems.
     */
    private String mLatitude;
    private String mLongitude;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }
}

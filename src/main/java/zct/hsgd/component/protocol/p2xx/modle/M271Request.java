/*
 * Plain holder for the protocol 271 request values. Every field starts as null and is set and read
 * unchanged.
 */
package zct.hsgd.component.protocol.p2xx.modle;

/**
 * 按经纬度请求数据(271)的参数; 经纬度按字符串原样发送.
 */
public class M271Request {
    private String mLat;
    private String mLon;
    private String mUserId;

    public String getLat() {
        return mLat;
    }

    /**
     * The parameters share the field names, so this. is needed to assign the fields.
     */
    public void setLat(String mLat) {
        this.mLat = mLat;
    }

    public String getLon() {
        return mLon;
    }

    public void setLon(String mLon) {
        this.mLon = mLon;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}

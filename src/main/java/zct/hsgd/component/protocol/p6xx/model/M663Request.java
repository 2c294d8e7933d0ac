/*
 * Plain holder for the protocol 663 request values. Every field starts as null and is stored and
 * returned unchanged. The order version is settable here even though WinProtocol663 fixes it.
 */
package zct.hsgd.component.protocol.p6xx.model;

/**
 * 663请求: 订单号, 订单版本和当前坐标; WinProtocol663把订单版本固定为"newOrder".
 */
public class M663Request {

    private String mOrderNo;
    private String mOrderVersion;
    private String mLat;
    private String mLon;

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }

    public String getOrderVersion() {
        return mOrderVersion;
    }

    public void setOrderVersion(String orderVersion) {
        mOrderVersion = orderVersion;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLon() {
        return mLon;
    }

    public void setLon(String lon) {
        mLon = lon;
    }
}

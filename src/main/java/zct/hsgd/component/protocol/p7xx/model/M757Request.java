/*
 * Plain holder for the protocol 757 request values. The coordinates are doubles that start at 0.0.
 */
package zct.hsgd.component.protocol.p7xx.model;

/**
 * 条形码查询(757)请求: 用户, 条码和当前坐标.
 */
public class M757Request {

    private String mUserId;
    private String mBarCode;
    /**
     * A coordinate that was never set reads 0.0, so it cannot be told apart from a real 0.0. The
     * name mLongtitude is kept as it is.
     */
    private double mLatitude;
    private double mLongtitude;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getBarCode() {
        return mBarCode;
    }

    public void setBarCode(String barCode) {
        mBarCode = barCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongtitude() {
        return mLongtitude;
    }

    public void setLongtitude(double longtitude) {
        mLongtitude = longtitude;
    }
}

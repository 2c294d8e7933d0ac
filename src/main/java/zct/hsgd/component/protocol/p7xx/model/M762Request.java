/*
 * A plain mutable holder for the fields of one order-operation request (customer, order, status,
 * delivery and location data), filled through setters and read back through getters with no
 * validation or conversion.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M762Request {
    private String mCustomerId;// 经销商客户id
    private String mOrderNo;// 订单id
    /**
     * A primitive int, so a request whose operation type is never set carries 0.
     */
    private int mOperType;// 订单状态
    /**
     * A boxed Double, unlike the int fields, so it stays null until setOtherTotal is called and
     * callers unboxing it must allow for that.
     */
    private Double mOtherTotal;// APP下单总额
    private String mReason;// 取消原因
    private String mDeliverMan; // 送货人姓名
    private String mDeliverDate;// 送货日期
    /**
     * Longitude and latitude are kept as strings exactly as given; no numeric parsing or range
     * check happens here.
     */
    private String mLongitude;// 经度
    private String mLatitude;// 纬度
    private String mLocationAccuracy; // 定位精度(1-coordType 为 wgs84 表示gps定位，coordType 为 gcj02 表示基站定位)
    private String mCoordinateType;// 坐标类型(wgs84,gcj02)
    private String mTickerUrl;//凭证
    private String mMobile;
    private String mIsQRCode;
    private String mProducedDate;
    /**
     * Like mOperType, this reads as 0 until setDeliverType is called.
     */
    private int mDeliverType;


    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    /**
     * The argument is named orderId but is stored as the order number returned by getOrderNo.
     */
    public void setOrderNo(String orderId) {
        this.mOrderNo = orderId;
    }

    public int getOperType() {
        return mOperType;
    }

    public void setOperType(int operType) {
        this.mOperType = operType;
    }

    public Double getOtherTotal() {
        return mOtherTotal;
    }

    public void setOtherTotal(Double otherTotal) {
        this.mOtherTotal = otherTotal;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    public String getDeliverMan() {
        return mDeliverMan;
    }

    public void setDeliverMan(String mDeliverMan) {
        this.mDeliverMan = mDeliverMan;
    }

    public String getDeliverDate() {
        return mDeliverDate;
    }

    public void setDeliverDate(String mDeliverDate) {
        this.mDeliverDate = mDeliverDate;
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

    public String getLocationAccuracy() {
        return mLocationAccuracy;
    }

    public void setLocationAccuracy(String mLocationAccuracy) {
        this.mLocationAccuracy = mLocationAccuracy;
    }

    public String getCoordinateType() {
        return mCoordinateType;
    }

    public void setCoordinateType(String mCoordinateType) {
        this.mCoordinateType = mCoordinateType;
    }

    public String getTickerUrl() {
        return mTickerUrl;
    }

    public void setTickerUrl(String mTickerUrl) {
        this.mTickerUrl = mTickerUrl;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getIsQRCode() {
        return mIsQRCode;
    }

    public void setIsQRCode(String mIsQRCode) {
        this.mIsQRCode = mIsQRCode;
    }

    public String getProducedDate() {
        return mProducedDate;
    }

    public void setProducedDate(String mProducedDate) {
        this.mProducedDate = mProducedDate;
    }

    /**
     * 获取配送类型
     */
    public int getDeliverType() {
        return mDeliverType;
    }

    /**
     * 设置送货类型
     */
    public void setDeliverType(int mDeliverType) {
        this.mDeliverType = mDeliverType;
    }
}

/*
 * Plain holder for the protocol 763 request values. Every field is set through its own setter and
 * read back unchanged. Names such as getmUserId are kept as they are. Unset fields read back as
 * null. No setter checks its value, so the optional fields are simply null when they are not used.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONArray;

/**
 * 763(算费)请求: 用户, 经销商, 车辆列表, 当前坐标, 以及可选的预订单号, 代下单门店, 司机和订单类型.
 */
public class M763Request {

    private String mUserId;
    private String mDealerId;
    /**
     * Holds the vehicle list as the caller's own JSONArray, not a copy. Later changes to that
     * array change this request too.
     */
    private JSONArray mJson;
    /**
     * Latitude and longitude are kept as strings, so their format is whatever the caller supplies.
     */
    private String mLat;
    private String mLon;
    private String mPreOrderNo;
    private String mProxiedStoreCustomerId;
    private String mDriverCustomerId;
    private String mOrderType;

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String userId) {
        mUserId = userId;
    }

    public String getmDealerId() {
        return mDealerId;
    }

    public void setmDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public JSONArray getmJson() {
        return mJson;
    }

    public void setmJson(JSONArray json) {
        mJson = json;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String lat) {
        mLat = lat;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String lon) {
        mLon = lon;
    }

    public String getPreOrderNo() {
        return mPreOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        mPreOrderNo = preOrderNo;
    }

    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    public void setDriverCustomerId(String driverCustomerId) {
        mDriverCustomerId = driverCustomerId;
    }

    public String getOrderType() {
        return mOrderType;
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }
}

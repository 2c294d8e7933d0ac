/*
 * Plain holder for the protocol 662 request values. Every field starts as null, and every setter
 * stores its argument unchanged. Getter and setter names such as getmOrderId are kept as they are.
 */
package zct.hsgd.component.protocol.p6xx.model;

/**
 * 662请求: 订单号, 当前坐标, 下一步操作和客户ID; 空的可选字段不发送.
 */
public class M662Request {

    private String mOrderId;
    private String mLat;
    private String mLon;
    /**
     * A string set by the caller and not checked here.
     */
    private String mNextStep;
    private String mCustomerId;

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String lat) {
        this.mLat = lat;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String lon) {
        this.mLon = lon;
    }

    public String getNextStep() {
        return mNextStep;
    }

    public void setNextStep(String nextStep) {
        this.mNextStep = nextStep;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }
}

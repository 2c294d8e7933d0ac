/*
 * Mutable holder of four strings: order number, activity id, customer id and status. Each string
 * has a plain getter and setter, stays null until set, and is neither checked nor formatted.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M741Request {
    private String mOrderNo;
    private String mActivityId;
    private String mCustomerId;
    private String mStatus;

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.mOrderNo = orderNo;
    }

    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}

/*
 * Holds one bonus order read from a JSON object: order number, seller name, numeric status, bonus
 * amount, reason and status text. The constructor reads every field once; after that, the values
 * change only through the setters.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

/**
 * 奖励订单
 */
public class BonusOrder {
    
    private String mOrderNo;
    private String mSalerName;
    /**
     * Read with optInt, so a missing or non-numeric orderStatus becomes 0. That value cannot be
     * told apart from a real status of 0.
     */
    private int mOrderStatus;
    /**
     * The bonus amount is kept as text exactly as the server sent it; nothing here parses it as a
     * number.
     */
    private String mOrderBonus;
    private String mReason;
    private String mOrderStatusDesc;

    /**
     * Uses the opt readers, so missing keys give empty strings and 0 rather than exceptions; the
     * object passed in must not be null.
     */
    public BonusOrder(JSONObject jo) {
        mOrderNo = jo.optString("orderNo");
        mSalerName = jo.optString("salerName");
        mOrderStatus = jo.optInt("orderStatus");
        mOrderBonus = jo.optString("orderBonus");
        mReason = jo.optString("reason");
        mOrderStatusDesc = jo.optString("orderStatusDesc");
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String mSalerName) {
        this.mSalerName = mSalerName;
    }

    public int getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(int mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public String getOrderBonus() {
        return mOrderBonus;
    }

    public void setOrderBonus(String mOrderBonus) {
        this.mOrderBonus = mOrderBonus;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String mReason) {
        this.mReason = mReason;
    }

    public String getOrderStatusDesc() {
        return mOrderStatusDesc;
    }

    public void setOrderStatusDesc(String mOrderStatusDesc) {
        this.mOrderStatusDesc = mOrderStatusDesc;
    }
}

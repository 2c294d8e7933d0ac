/*
 * Carries the inputs of a quota request for an order as plain strings: request type, order id, pay
 * type, location, customer id, next step, and the promotion use type and amount. The class only
 * stores them; no field is checked, defaulted or converted, so unset fields stay null.
 */
package zct.hsgd.component.protocol.p6xx.model;

/**
 * 请求额度接口
 */
public class M670Request {
    private String mRequestType;
    private String mOrderId;
    private String mPayType;
    /**
     * Latitude and longitude are text, kept exactly as the caller passes them.
     */
    private String mLat;
    private String mLon;
    private String mCustomerId;

    //0 确认支付 1开始支付
    private String mNextStep;

    //优惠叠加方式    11=支付优免  10 = 支付优惠
    private String mPromotionUseType;

    //支付优免金额，优惠金额
    private String mPromotionUseAmount;

    public String getRequestType() {
        return mRequestType;
    }

    public void setRequestType(String requestType) {
        mRequestType = requestType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        mPayType = payType;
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

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    /**
     * The step is a string, so compare it with "0" or "1" as text, not as numbers.
     */
    public String getNextStep() {
        return mNextStep;
    }

    public void setNextStep(String nextStep) {
        mNextStep = nextStep;
    }

    /**
     * The use type is compared as text codes such as "11" and "10"; any other value is stored
     * unchanged.
     */
    public String getPromotionUseType() {
        return mPromotionUseType;
    }

    public void setPromotionUseType(String promotionUseType) {
        mPromotionUseType = promotionUseType;
    }

    /**
     * The amount is a string kept as given, with no rounding or parsing.
     */
    public void setPromotionUseAmount(String promotionUseAmount) {
        mPromotionUseAmount = promotionUseAmount;
    }

    public String getPromotionUseAmount() {
        return mPromotionUseAmount;
    }
}

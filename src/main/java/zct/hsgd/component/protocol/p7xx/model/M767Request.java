/*
 * Holds the parameters for claiming a coupon: the user id, the dealer-side user id and the coupon
 * id. The values are plain strings set through setters, and any value that is not set stays null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M767Request {
    /**
     * 用户id
     */
    private String mUserId;
    /**
     * 经销商下用户ID及PoiuserId
     */
    private String mPoiUserId;
    /**
     * 所领取的优惠券id
     */
    private String mCouponId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getPoiUserId() {
        return mPoiUserId;
    }

    public void setPoiUserId(String mPoiUserId) {
        this.mPoiUserId = mPoiUserId;
    }

    public String getCouponId() {
        return mCouponId;
    }

    public void setCouponId(String couponId) {
        this.mCouponId = couponId;
    }
}

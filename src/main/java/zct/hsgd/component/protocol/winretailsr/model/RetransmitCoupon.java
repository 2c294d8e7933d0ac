/*
 * Coupon record that Gson fills from seven keys: coupon id, title, numeric type with its text
 * description, tn, description and a brand hub activity id. It has getters only.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetransmitCoupon {
    @Expose
    @SerializedName("couponId")
    private String mCouponId;

    @Expose
    @SerializedName("couponTitle")
    private String mCouponTitle;

    /**
     * The only numeric field; it stays 0 when the key is missing, while every String field stays
     * null.
     */
    @Expose
    @SerializedName("couponType")
    private int mCouponType;

    @Expose
    @SerializedName("tn")
    private String mTn;

    @Expose
    @SerializedName("description")
    private String mDescription;

    @Expose
    @SerializedName("brandHubActivityId")
    private String mBrandHubActivityId;

    @Expose
    @SerializedName("couponTypeDesc")
    private String mCouponTypeDesc;

    public String getCouponId() {
        return mCouponId;
    }

    public String getCouponTitle() {
        return mCouponTitle;
    }

    public int getCouponType() {
        return mCouponType;
    }

    /**
     * Returns the value of the "tn" key as sent.
     */
    public String getTn() {
        return mTn;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getBrandHubActivityId(){
        return mBrandHubActivityId;
    }

    public String getCouponTypeDesc(){
        return mCouponTypeDesc;
    }
}

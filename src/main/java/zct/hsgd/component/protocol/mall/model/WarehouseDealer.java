/*
 * Carries one dealer's display data parsed from JSON: identity, name and label, image URLs,
 * telephone, promotion text and two integer flags. It implements Serializable so instances can go
 * through Java serialization. Only the promotion text has a setter, so the public API cannot
 * change the other values after parsing.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field therefore makes earlier serialized forms fail to load.
 */
public class WarehouseDealer implements Serializable {
    @Expose
    @SerializedName("backgroundImage")
    private String mBackgroundImage;
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("dealerLabel")
    private String mDealerLabel;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;
    /**
     * An int, not a boolean, read as given; it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("hasReceiveCoupons")
    private int mHasReceiveCoupons;
    @Expose
    @SerializedName("headerImageUrl")
    private String mHeaderImageUrl;
    @Expose
    @SerializedName("dealerId")
    private String mDealerId;
    @Expose
    @SerializedName("promotion")
    private String mPromotion;
    @Expose
    @SerializedName("showPromotionActivity")
    private int mShowPromotionActivity;


    @Expose
    @SerializedName("dealerTelephone")
    private String mDealerTelephone;

    public String getPromotion() {
        return mPromotion;
    }

    public void setPromotion(String promotion) {
        this.mPromotion = promotion;
    }

    public String getBackgroundImage() {
        return mBackgroundImage;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public String getDealerLabel() {
        return mDealerLabel;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public int getHasReceiveCoupons() {
        return mHasReceiveCoupons;
    }

    public String getHeaderImageUrl() {
        return mHeaderImageUrl;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public int getShowPromotionActivity() {
        return mShowPromotionActivity;
    }

    public String getDealerTelephone() {
        return mDealerTelephone;
    }
}

/*
 * Holds one dealer from a dealer search result; Gson fills the fields from the JSON keys dealerId,
 * dealerName and promotionDesc, and the accessors read and write them directly.
 */
package zct.hsgd.component.protocol.prodsearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinDealerSearchEntity {
    @SerializedName("dealerId")
    @Expose
    private String mDealerId;
    @SerializedName("dealerName")
    @Expose
    private String mDealerName;
    @SerializedName("promotionDesc")
    @Expose
    private String mPromotionDesc;

    /**
     * Returns null, not an empty string, when the reply had no dealerId, unlike the getters in
     * WinProdInfoEntity.
     */
    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String dealerName) {
        mDealerName = dealerName;
    }

    public String getPromotionDesc() {
        return mPromotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        mPromotionDesc = promotionDesc;
    }
}

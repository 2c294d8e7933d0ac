/*
 * Holds one Hdh activity as read by Gson: its id, name, banner image, and dealer code and name.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HdhActivityEntity {

    /**
     * SerializedName ties each JSON key to its field, so the key activityId fills mActId and the
     * key name fills mActName. Renaming a field leaves parsing intact; changing the key string
     * does not.
     */
    @Expose
    @SerializedName("activityId")
    private String mActId;
    @Expose
    @SerializedName("name")
    private String mActName;
    @Expose
    @SerializedName("bannerImg")
    private String mBannerImg;
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;

    /**
     * The accessors only copy the reference and check nothing; a key missing from the JSON leaves
     * its field null.
     */
    public String getActId() {
        return mActId;
    }

    public void setActId(String mActId) {
        this.mActId = mActId;
    }

    public String getActName() {
        return mActName;
    }

    public void setActName(String mActName) {
        this.mActName = mActName;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String mDealerCode) {
        this.mDealerCode = mDealerCode;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }

    public String getBannerImg() {
        return mBannerImg;
    }

    public void setBannerImg(String mBannerImg) {
        this.mBannerImg = mBannerImg;
    }
}

/*
 * Holds one promotional gift entry as plain string fields. The fields are filled either by
 * instance from a JSON object string or one by one through setters, and the object is carried
 * between Android components as a Parcelable. instance overwrites only the fields whose key is
 * present, so it can be layered onto existing values. writeToParcel and the Parcel constructor
 * must keep the same field order. Four getters turn a null field into an empty string, while the
 * rest return the stored value, null included.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 赠品实体
 *
 */
public class ProdGift implements Parcelable, Serializable {
    private static final String TAG = ProdGift.class.getSimpleName();
    private String sysNo;
    private String title;
    private String isChoose;
    private String promotionName;
    private String promotionNameNew;
    private String giftId;
    private String giftName;
    private String giftCode;
    private String giftQuantity;
    private String giftImgUrl;
    private String dealerId;
    private String productCode;

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionNameNew() {
        return promotionNameNew;
    }

    public void setPromotionNameNew(String promotionNameNew) {
        this.promotionNameNew = promotionNameNew;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCode() {
        // Null is reported as an empty string, so callers can concatenate or compare without a
        // null check. The field itself keeps null, and writeToParcel sends that raw null.
        if (giftCode == null) {
            return "";
        } else {
            return giftCode;
        }
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftQuantity() {
        if (giftQuantity == null) {
            return "";
        } else {
            return giftQuantity;
        }
    }

    public void setGiftQuantity(String giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public String getDealerId() {
        if (dealerId == null) {
            return "";
        } else {
            return dealerId;
        }
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getProductCode() {
        if (productCode == null) {
            return "";
        } else {
            return productCode;
        }
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Parses json and copies each known key with getString. An absent key leaves the current value
     * untouched, so on a fresh object those fields stay null. Invalid JSON or a failed getString
     * raises JSONException, which is logged and swallowed. Fields assigned before the failure keep
     * their new values, and the remaining keys are skipped.
     */
    public void instance(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("sysNo")) {
                sysNo = jsonObject.getString("sysNo");
            }
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            if (jsonObject.has("isChoose")) {
                isChoose = jsonObject.getString("isChoose");
            }
            if (jsonObject.has("promotionName")) {
                promotionName = jsonObject.getString("promotionName");
            }

            if (jsonObject.has("promotionNameNew")) {
                promotionNameNew = jsonObject.getString("promotionNameNew");
            }
            if (jsonObject.has("giftId")) {
                giftId = jsonObject.getString("giftId");
            }
            if (jsonObject.has("giftCode")) {
                giftCode = jsonObject.getString("giftCode");
            }
            if (jsonObject.has("giftName")) {
                giftName = jsonObject.getString("giftName");
            }
            if (jsonObject.has("giftQuantity")) {
                giftQuantity = jsonObject.getString("giftQuantity");
            }
            if (jsonObject.has("giftImgUrl")) {
                giftImgUrl = jsonObject.getString("giftImgUrl");
            }
            if (jsonObject.has("dealerId")) {
                dealerId = jsonObject.getString("dealerId");
            }
            // The source key differs from the field name: the JSON key prodBarCode feeds
            // productCode.
            if (jsonObject.has("prodBarCode")) {
                productCode = jsonObject.getString("prodBarCode");
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


    /**
     * Android looks up this static field by name to rebuild ProdGift objects and arrays when
     * unparceling. That includes the ProdGift elements that ProdInfo writes into its parcel with
     * writeList.
     */
    public static final Creator<ProdGift> CREATOR = new Creator<ProdGift>() {

        @Override
        public ProdGift[] newArray(int size) {
            return new ProdGift[size];
        }

        @Override
        public ProdGift createFromParcel(Parcel source) {
            return new ProdGift(source);
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields as strings in declaration order, and the Parcel constructor reads
     * them back in that same order. Adding, removing or reordering a field must therefore be done
     * in both places, or every later field will be read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sysNo);
        dest.writeString(title);
        dest.writeString(isChoose);
        dest.writeString(promotionName);
        dest.writeString(promotionNameNew);
        dest.writeString(giftId);
        dest.writeString(giftName);
        dest.writeString(giftCode);
        dest.writeString(giftQuantity);
        dest.writeString(giftImgUrl);
        dest.writeString(dealerId);
        dest.writeString(productCode);
    }

    /**
     * Null strings round-trip as null here, because the fields are written and read directly
     * rather than through the null-to-empty getters.
     */
    public ProdGift(Parcel in) {
        sysNo = in.readString();
        title = in.readString();
        isChoose = in.readString();
        promotionName = in.readString();
        promotionNameNew = in.readString();
        giftId = in.readString();
        giftName = in.readString();
        giftCode = in.readString();
        giftQuantity = in.readString();
        giftImgUrl = in.readString();
        dealerId = in.readString();
        productCode = in.readString();
    }

    /**
     * Lets ProdInfo create an empty gift for each array element and then fill it through instance.
     */
    public ProdGift() {
    }

}

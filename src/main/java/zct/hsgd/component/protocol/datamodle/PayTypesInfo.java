/*
 * Describes one payment option as eleven string fields, with the amounts also kept as received
 * text rather than numbers. instance fills the fields from a JSON object, and the Parcel
 * constructor rebuilds them from a Parcel. writeToParcel and the Parcel constructor must list the
 * fields in the same order. A new field has to go into both at the same position, or every later
 * field is read into the wrong slot.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PayTypesInfo implements Parcelable {
    /**
     * 是否为默认选择
     */
    private String mSelected;

    /**
     * 描述
     */
    private String mDesc;

    /**
     * 支付方式
     */
    private String mPayType;

    /**
     * 支付优惠
     */
    private String mPayDiscount;

    /**
     * 提示信息
     */
    private String mTips;

    private String mH5Url;

    private String mOtherTotal;

    private String mOriginalTotal;

    private String mPromotionTotal;

    private String mPromotionUseFlag;

    private String payStatus;

    public PayTypesInfo() {
    }

    /**
     * The order of reads must match writeToParcel exactly, one readString per field. A null string
     * written there reads back as null.
     */
    protected PayTypesInfo(Parcel in) {
        mSelected = in.readString();
        mDesc = in.readString();
        mPayType = in.readString();
        mPayDiscount = in.readString();
        mTips = in.readString();
        mH5Url = in.readString();
        mOtherTotal = in.readString();
        mOriginalTotal = in.readString();
        mPromotionTotal = in.readString();
        mPromotionUseFlag = in.readString();
        payStatus = in.readString();
    }

    public static final Creator<PayTypesInfo> CREATOR = new Creator<PayTypesInfo>() {
        @Override
        public PayTypesInfo createFromParcel(Parcel in) {
            return new PayTypesInfo(in);
        }

        @Override
        public PayTypesInfo[] newArray(int size) {
            return new PayTypesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eleven writes in the same sequence as the Parcel constructor. Adding, removing or reordering
     * one here without doing the same there shifts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSelected);
        dest.writeString(mDesc);
        dest.writeString(mPayType);
        dest.writeString(mPayDiscount);
        dest.writeString(mTips);
        dest.writeString(mH5Url);
        dest.writeString(mOtherTotal);
        dest.writeString(mOriginalTotal);
        dest.writeString(mPromotionTotal);
        dest.writeString(mPromotionUseFlag);
        dest.writeString(payStatus);
    }

    /**
     * Only keys that are present overwrite a field; absent keys keep the current value, so calling
     * this twice merges two objects into one. optString returns non-string JSON values as text, so
     * a numeric amount arrives as its printed form. Malformed input is logged and stops the
     * method, keeping any fields already assigned.
     */
    public void instance(String JSONData) {
        try {
            JSONObject jsonObject = new JSONObject(JSONData);
            if (jsonObject.has("selected")) {
                mSelected = jsonObject.optString("selected");
            }
            if (jsonObject.has("desc")) {
                mDesc = jsonObject.optString("desc");
            }
            if (jsonObject.has("payType")) {
                mPayType = jsonObject.optString("payType");
            }
            if (jsonObject.has("payDiscount")) {
                mPayDiscount = jsonObject.optString("payDiscount");
            }
            if (jsonObject.has("tips")) {
                mTips = jsonObject.optString("tips");
            }
            // Both spellings of the key fill mH5Url. Because "H5Url" is checked second, it wins
            // when both keys are present.
            if (jsonObject.has("h5Url")) {
                mH5Url = jsonObject.optString("h5Url");
            }
            if (jsonObject.has("H5Url")) {
                mH5Url = jsonObject.optString("H5Url");
            }
            // The three totals are kept exactly as the JSON text gives them. Any arithmetic on
            // them needs the caller to parse the strings first.
            if (jsonObject.has("originalTotal")) {
                mOriginalTotal = jsonObject.optString("originalTotal");
            }
            if (jsonObject.has("promotionTotal")) {
                mPromotionTotal = jsonObject.optString("promotionTotal");
            }
            if (jsonObject.has("otherTotal")) {
                mOtherTotal = jsonObject.optString("otherTotal");
            }
            if (jsonObject.has("promotionUseFlag")) {
                mPromotionUseFlag = jsonObject.optString("promotionUseFlag");
            }
            if (jsonObject.has("payStatus")) {
                payStatus = jsonObject.optString("payStatus");
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }

    public String getSelected() {
        return mSelected;
    }

    public void setSelected(String selected) {
        mSelected = selected;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        mPayType = payType;
    }

    public String getPayDiscount() {
        return mPayDiscount;
    }

    public void setPayDiscount(String payDiscount) {
        mPayDiscount = payDiscount;
    }

    public String getH5Url() {
        return mH5Url;
    }

    public void setH5Url(String h5Url) {
        mH5Url = h5Url;
    }

    public String getOtherTotal() {
        return mOtherTotal;
    }

    public void setOtherTotal(String otherTotal) {
        mOtherTotal = otherTotal;
    }

    public String getOriginalTotal() {
        return mOriginalTotal;
    }

    public void setOriginalTotal(String originalTotal) {
        mOriginalTotal = originalTotal;
    }

    public String getPromotionTotal() {
        return mPromotionTotal;
    }

    public void setPromotionTotal(String promotionTotal) {
        mPromotionTotal = promotionTotal;
    }

    public String getPromotionUseFlag() {
        return mPromotionUseFlag;
    }

    public String getPayStatus() {
        return payStatus;
    }
}

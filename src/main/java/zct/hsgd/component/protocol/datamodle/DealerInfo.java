/*
 * Holds one dealer's data, filled either by parsing a JSON string in instance or by rebuilding it
 * from a Parcel, and passed between Android components through writeToParcel and CREATOR. The
 * online and isHph flags are stored as the strings "1" or "0" and read as booleans by comparing
 * them with "1". The recommend and check flags are set only in local code, not from JSON.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 经销商信息
 */
public class DealerInfo implements Parcelable {
    private static final String TAG = "DealerInfo";
    /**
     * The string getIsOnline compares against; any other stored value, including null or an empty
     * string, reads as offline.
     */
    private static final String ISONLINE_ONLINE = "1";
    private static final String IS_HPH = "1";
    private String mDealerid;
    private List<PayTypesInfo> mPayTypeList;
    private String mDealername;
    private String mDealtip;
    private String mIsOnline;
    private String mPaySelect;//支付方式
    private String mMinOrderAmount;
    private boolean mIsRecommend = false;// 本地判断
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has this set to false.
     */
    private boolean mIsCheck = false;// 本地判断
    //分销提示信息
    private String mDistributionDiff;
    //是否华普惠经销商
    private String mIsHph;
    //是否展示邀请码
    private boolean mIsShowInvite;

    public DealerInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field in
     * one place without the other shifts every later read. The pay type list starts as a new list
     * that readList fills, using this class's own class loader.
     */
    protected DealerInfo(Parcel in) {
        mDealerid = in.readString();
        mDealtip = in.readString();
        mDealername = in.readString();
        mIsOnline = in.readString();
        mPaySelect = in.readString();
        mMinOrderAmount = in.readString();
        mIsRecommend = in.readByte() != 0;
        mDistributionDiff = in.readString();
        mIsHph = in.readString();
        mIsShowInvite = in.readByte() != 0;
        mPayTypeList = new ArrayList<>();
        in.readList(mPayTypeList, getClass().getClassLoader());
    }

    public String getDealerid() {
        return mDealerid;
    }

    public void setDealerid(String dealerid) {
        this.mDealerid = dealerid;
    }

    public List<PayTypesInfo> getPayTypeList() {
        return mPayTypeList;
    }

    public void setPayTypeList(List<PayTypesInfo> payTypeList) {
        this.mPayTypeList = payTypeList;
    }

    public String getDealername() {
        return mDealername;
    }

    public void setDealername(String dealername) {
        this.mDealername = dealername;
    }

    public String getDealtip() {
        return mDealtip;
    }

    public void setDealtip(String dealtip) {
        this.mDealtip = dealtip;
    }

    /**
     * Calls equals on the constant, so a null stored value gives false instead of throwing.
     */
    public boolean getIsOnline() {
        return ISONLINE_ONLINE.equals(mIsOnline);
    }

    public String getMinOrderAmount() {
        return mMinOrderAmount;
    }

    public void setMinOrderAmount(String minOrderAmount) {
        this.mMinOrderAmount = minOrderAmount;
    }

    public boolean isIsRecommend() {
        return mIsRecommend;
    }

    public void setIsRecommend(boolean mIsRecommend) {
        this.mIsRecommend = mIsRecommend;
    }

    public boolean isIsCheck() {
        return mIsCheck;
    }

    public void setIsCheck(boolean mIsCheck) {
        this.mIsCheck = mIsCheck;
    }

    public String getDistributionDiff() {
        return mDistributionDiff;
    }

    public void setDistributionDiff(String distributionDiff) {
        this.mDistributionDiff = distributionDiff;
    }

    public boolean getIsHph() {
        return IS_HPH.equals(mIsHph);
    }

    /**
     * Stores "1" or "0" so the value matches what getIsHph compares against and what JSON parsing
     * stores.
     */
    public void setIsHph(boolean isHph) {
        if (isHph) {
            mIsHph = "1";
        } else {
            mIsHph = "0";
        }
    }

    public boolean isShowInvite() {
        return mIsShowInvite;
    }

    public void setIsShowInvite(boolean isShowInvite) {
        this.mIsShowInvite = isShowInvite;
    }

    public void setIsOnline(boolean isOnline) {
        if (isOnline) {
            mIsOnline = "1";
        } else {
            mIsOnline = "0";
        }
    }

    public String getPaySelect() {
        return mPaySelect;
    }

    public void setPaySelect(String paySelect) {
        this.mPaySelect = paySelect;
    }

    /**
     * Only keys that are present overwrite fields, so calling this on a filled object keeps values
     * for missing keys. A JSONException stops parsing at that point and keeps fields already set:
     * for {"dealerid":"7","hiddenInviter":"x"} the dealer id becomes "7" and mIsShowInvite is left
     * unchanged.
     */
    public void instance(String object) {
        try {
            JSONObject jsonobject = new JSONObject(object);
            if (jsonobject.has("dealerid")) {
                mDealerid = jsonobject.getString("dealerid");
            }
            if (jsonobject.has("dealername")) {
                mDealername = jsonobject.getString("dealername");
            }
            if (jsonobject.has("dealtip")) {
                mDealtip = jsonobject.getString("dealtip");
            }
            JSONObject payInfo = jsonobject.optJSONObject("payInfo");
            if (payInfo != null) {
                // Unlike the guarded keys, optString returns an empty string for a missing key, so
                // a payInfo without isOnline resets the flag to offline and clears the selected
                // type.
                mIsOnline = payInfo.optString("isOnline");
                mPaySelect = payInfo.optString("selectedType");
                // A present but null or non-array payTypes gives a null array and an empty list.
                if (payInfo.has("payTypes")) {
                    JSONArray jsonArray = payInfo.optJSONArray("payTypes");
                    // The old list is replaced only when payTypes is present; without the key an
                    // earlier list is kept.
                    mPayTypeList = new ArrayList<>();
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        PayTypesInfo payTypesInfo = new PayTypesInfo();
                        // Each element is handed over as its string form for PayTypesInfo to parse
                        // on its own.
                        payTypesInfo.instance(jsonArray.optString(i));
                        mPayTypeList.add(payTypesInfo);
                    }
                }
            }
            if (jsonobject.has("minOrderAmount")) {
                mMinOrderAmount = jsonobject.getString("minOrderAmount");
            }
            if (jsonobject.has("isHph")) {
                mIsHph = jsonobject.getString("isHph");
            }
            if (jsonobject.has("hiddenInviter")) {
                // The JSON key is hiddenInviter, so its value is stored negated in
                // mIsShowInvite; a non-boolean value throws and is logged.
                mIsShowInvite = !jsonobject.getBoolean("hiddenInviter");
            }
        } catch (JSONException e) {
            // The error is logged and not rethrown, so callers cannot tell a partial parse from a
            // complete one.
            WinLog.e(e);
        }
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel.
     */
    public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
        @Override
        public DealerInfo createFromParcel(Parcel in) {
            return new DealerInfo(in);
        }

        @Override
        public DealerInfo[] newArray(int size) {
            return new DealerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDealerid);
        dest.writeString(mDealtip);
        dest.writeString(mDealername);
        dest.writeString(mIsOnline);
        dest.writeString(mPaySelect);
        dest.writeString(mMinOrderAmount);
        dest.writeByte((byte) (mIsRecommend ? 1 : 0));
        dest.writeString(mDistributionDiff);
        dest.writeString(mIsHph);
        dest.writeByte((byte) (mIsShowInvite ? 1 : 0));
        // The list is written last, matching the constructor's final readList; mIsCheck is not
        // written.
        dest.writeList(mPayTypeList);
    }

}

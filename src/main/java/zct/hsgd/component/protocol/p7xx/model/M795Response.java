/*
 * Holds one record of text, integer and double fields and moves it between three forms: a
 * JSONObject, an Android Parcel, and plain getters and setters. The JSON constructor and
 * toJsonObject use the same key names, and defaults fill in any key missing on the way in.
 * writeToParcel and the private Parcel constructor, reached through CREATOR, share one fixed field
 * order. A third constructor builds a record from an id alone. equals and hashCode identify a
 * record by its id when that is non-empty and otherwise by its configId, while the mIsInfo flag
 * lives only in memory and is lost by both conversions.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Instances cross component boundaries as a Parcelable, so each parcelled field must be written
 * and read at the same position.
 */
public class M795Response implements Parcelable {

    private String mDesc;
    private String mId;
    private String mPic;
    private String mTitle;
    private int mType;
    private double mAddPrice;
    private double mReducePrice;
    private String mStartdate;
    private String mEnddate;
    private String mUseScope;
    private int mIsSelected;
    private String mConditionAmount;
    private String mSponsor;
    private String mSponsorName;
    private String mDealerId;
    private String mBrandName;
    private int mStatType;
    private String mDiscount;
    private String mRate;
    private String mGiftDesc;
    private int mHasFormula;
    private int mCouponType;
    private String mSubType;
    private String mNumber;
    private String mConfigId;
    private String mCouponLabel;
    private String mExclusiveCategory;
    private String mBrandLogo;
    private String mLabelColor;
    private String mWebUrl;
    private String mPoiName;
    private String mDetail;

    /**
     * Kept only in memory: neither the JSON methods nor the parcel methods carry it, so a copy
     * made through either comes back with false.
     */
    private boolean mIsInfo = false;
    public static final String BRAND = "1";

    /**
     * Leaves every reference field null and every number zero, with mIsInfo false.
     */
    public M795Response() {
    }

    /**
     * A missing key takes the default passed here, so an object without "type" gives type 1 and
     * one without "statType" gives 2, and a missing "rate", "number" or "discount" becomes the
     * text "10", "1" or "0". Keys read with no default become the empty string or zero. The keys
     * match those toJsonObject writes, so its output can be passed back here.
     */
    public M795Response(JSONObject jsonObject) {
        mId = jsonObject.optString("id");
        mType = jsonObject.optInt("type", 1);
        mDesc = jsonObject.optString("desc");
        mReducePrice = jsonObject.optDouble("reducePrice", 0);
        mAddPrice = jsonObject.optDouble("addPrice", 0);
        mTitle = jsonObject.optString("title");
        mPic = jsonObject.optString("pic");
        mStartdate = jsonObject.optString("startdate");
        mEnddate = jsonObject.optString("enddate");
        mUseScope = jsonObject.optString("useScope");
        // The JSON key is "selected", not "isSelected"; a missing key yields 0.
        mIsSelected = jsonObject.optInt("selected");
        mConditionAmount = jsonObject.optString("conditionAmount");
        mSponsor = jsonObject.optString("sponsor");
        mSponsorName = jsonObject.optString("sponsorName");
        mDealerId = jsonObject.optString("dealerId");
        mBrandName = jsonObject.optString("brandName");
        mStatType = jsonObject.optInt("statType", 2);
        mDiscount = jsonObject.optString("discount", "0");
        mRate = jsonObject.optString("rate", "10");
        mGiftDesc = jsonObject.optString("giftDesc", "");
        mHasFormula = jsonObject.optInt("hasFormula", 0);
        mCouponType = jsonObject.optInt("couponType", 0);
        mSubType = jsonObject.optString("subType", "");
        mNumber = jsonObject.optString("number", "1");
        mConfigId = jsonObject.optString("configId", "");
        mCouponLabel = jsonObject.optString("couponLabel", "");
        mExclusiveCategory = jsonObject.optString("exclusiveCategory", "");
        mBrandLogo = jsonObject.optString("brandLogo", "");
        mLabelColor = jsonObject.optString("labelColor", "");
        mPoiName = jsonObject.optString("poiName", "");
        mWebUrl = jsonObject.optString("webUrl", "");
        mDetail = jsonObject.optString("detail", "");
    }

    /**
     * Android's JSONObject drops a key whose value is null, so a record built by the id-only
     * constructor yields little more than "id" and the numeric keys.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws for a NaN or infinite double; the catch only logs it, and the
        // returned object then holds just the keys added before the failure.
        try {
            jsonObject.put("id", mId);
            jsonObject.put("type", mType);
            jsonObject.put("desc", mDesc);
            jsonObject.put("reducePrice", mReducePrice);
            jsonObject.put("addPrice", mAddPrice);
            jsonObject.put("title", mTitle);
            jsonObject.put("pic", mPic);
            jsonObject.put("startdate", mStartdate);
            jsonObject.put("enddate", mEnddate);
            jsonObject.put("useScope", mUseScope);
            jsonObject.put("selected", mIsSelected);
            jsonObject.put("conditionAmount", mConditionAmount);
            jsonObject.put("sponsor", mSponsor);
            jsonObject.put("sponsorName", mSponsorName);
            jsonObject.put("dealerId", mDealerId);
            jsonObject.put("brandName", mBrandName);
            jsonObject.put("statType", mStatType);
            jsonObject.put("discount", mDiscount);
            jsonObject.put("rate", mRate);
            jsonObject.put("giftDesc", mGiftDesc);
            jsonObject.put("hasFormula", mHasFormula);
            jsonObject.put("couponType", mCouponType);
            jsonObject.put("subType", mSubType);
            jsonObject.put("number", mNumber);
            jsonObject.put("configId", mConfigId);
            jsonObject.put("couponLabel", mCouponLabel);
            jsonObject.put("exclusiveCategory", mExclusiveCategory);
            jsonObject.put("brandLogo", mBrandLogo);
            jsonObject.put("labelColor", mLabelColor);
            jsonObject.put("webUrl", mWebUrl);
            jsonObject.put("poiName", mPoiName);
            jsonObject.put("detail", mDetail);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on only one side shifts every later read and fills fields with the wrong values.
     */
    private M795Response(Parcel in) {
        mDesc = in.readString();
        mId = in.readString();
        mPic = in.readString();
        mTitle = in.readString();
        mType = in.readInt();
        mAddPrice = in.readDouble();
        mReducePrice = in.readDouble();
        mStartdate = in.readString();
        mEnddate = in.readString();
        mUseScope = in.readString();
        mIsSelected = in.readInt();
        mConditionAmount = in.readString();
        mSponsor = in.readString();
        mSponsorName = in.readString();
        mDealerId = in.readString();
        mBrandName = in.readString();
        mStatType = in.readInt();
        mDiscount = in.readString();
        mRate = in.readString();
        mGiftDesc = in.readString();
        mHasFormula = in.readInt();
        mCouponType = in.readInt();
        mSubType = in.readString();
        mNumber = in.readString();
        mConfigId = in.readString();
        mCouponLabel = in.readString();
        mExclusiveCategory = in.readString();
        mBrandLogo = in.readString();
        mLabelColor = in.readString();
        mWebUrl = in.readString();
        mPoiName = in.readString();
        mDetail = in.readString();
    }

    /**
     * Leaves every field but mId null and the numbers zero.
     */
    public M795Response(String id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor depends on, and mIsInfo is
        // deliberately absent from it.
        dest.writeString(mDesc);
        dest.writeString(mId);
        dest.writeString(mPic);
        dest.writeString(mTitle);
        dest.writeInt(mType);
        dest.writeDouble(mAddPrice);
        dest.writeDouble(mReducePrice);
        dest.writeString(mStartdate);
        dest.writeString(mEnddate);
        dest.writeString(mUseScope);
        dest.writeInt(mIsSelected);
        dest.writeString(mConditionAmount);
        dest.writeString(mSponsor);
        dest.writeString(mSponsorName);
        dest.writeString(mDealerId);
        dest.writeString(mBrandName);
        dest.writeInt(mStatType);
        dest.writeString(mDiscount);
        dest.writeString(mRate);
        dest.writeString(mGiftDesc);
        dest.writeInt(mHasFormula);
        dest.writeInt(mCouponType);
        dest.writeString(mSubType);
        dest.writeString(mNumber);
        dest.writeString(mConfigId);
        dest.writeString(mCouponLabel);
        dest.writeString(mExclusiveCategory);
        dest.writeString(mBrandLogo);
        dest.writeString(mLabelColor);
        dest.writeString(mWebUrl);
        dest.writeString(mPoiName);
        dest.writeString(mDetail);
    }

    /**
     * Parcelable requires this public static field under this exact name; Android looks it up when
     * it rebuilds an instance from a Parcel.
     */
    public static final Creator<M795Response> CREATOR = new Creator<M795Response>() {
        @Override
        public M795Response createFromParcel(Parcel in) {
            return new M795Response(in);
        }

        @Override
        public M795Response[] newArray(int size) {
            return new M795Response[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getUseScope() {
        return mUseScope;
    }

    public void setUseScope(String useScope) {
        mUseScope = useScope;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public double getReducePrice() {
        return mReducePrice;
    }

    public void setReducePrice(double reducePrice) {
        mReducePrice = reducePrice;
    }

    public double getAddPrice() {
        return mAddPrice;
    }

    public void setAddPrice(double addPrice) {
        mAddPrice = addPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        mPic = pic;
    }

    public String getStartdate() {
        return mStartdate;
    }

    public void setStartdate(String startdate) {
        mStartdate = startdate;
    }

    public String getEnddate() {
        return mEnddate;
    }

    public void setEnddate(String enddate) {
        mEnddate = enddate;
    }

    public int getStatType() {
        return mStatType;
    }

    /**
     * Returned as stored text and never parsed here; a JSON object without "rate" gives "10".
     */
    public String getRate() {
        return mRate;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public int getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(int isSelected) {
        this.mIsSelected = isSelected;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getConditionAmount() {
        return mConditionAmount;
    }

    public String getGiftDesc() {
        return mGiftDesc;
    }

    public int getHasFormula() {
        return mHasFormula;
    }

    public int getCouponType() {
        return mCouponType;
    }

    public String getSubType() {
        return mSubType;
    }

    /**
     * Text rather than a number; a JSON object without "number" gives "1".
     */
    public String getNumber() {
        return mNumber;
    }

    public String getConfigId() {
        return mConfigId;
    }

    /**
     * Reflects only what setIsInfo stored on this instance, since no conversion restores it.
     */
    public boolean isIsInfo() {
        return mIsInfo;
    }

    public void setIsInfo(boolean isInfo) {
        mIsInfo = isInfo;
    }

    public String getCouponLabel() {
        return mCouponLabel;
    }

    public void setCouponLabel(String couponLabel) {
        mCouponLabel = couponLabel;
    }

    public String getExclusiveCategory() {
        return mExclusiveCategory;
    }

    public void setExclusiveCategory(String exclusiveCategory) {
        mExclusiveCategory = exclusiveCategory;
    }

    public String getBrandLogo() {
        return mBrandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        mBrandLogo = brandLogo;
    }

    public String getLabelColor() {
        return mLabelColor;
    }

    public void setLabelColor(String labelColor) {
        mLabelColor = labelColor;
    }

    public String getSponsor() {
        return mSponsor;
    }

    public void setSponsor(String sponsor) {
        mSponsor = sponsor;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String poiName) {
        mPoiName = poiName;
    }

    /**
     * Matches the same instance, or a record whose id equals this one's non-empty id. When this id
     * is non-empty but differs, the result is false and configId is ignored. When this id is
     * empty, only configId counts: it must be non-empty here and equal to the other's. For
     * example, this id "" with configId "c1" against another with id "7" and configId "c1" gives
     * true.
     */
    @Override
    public boolean equals(Object o) {
        // Object's equals, so this catches only the very same instance.
        if (super.equals(o)) {
            return true;
        }
        if (o instanceof M795Response) {
            M795Response response = (M795Response) o;
            // The other record's id is read through its getter, and a null there simply fails the
            // equals call.
            if (!TextUtils.isEmpty(mId) && mId.equals(response.getId())) {
                return true;
            }
            // Reached with a non-empty id only when the ids differ, so that case returns false.
            // With an empty id, a null or empty configId also returns false, and so does a
            // configId that differs from the other's.
            if (!TextUtils.isEmpty(mId) || TextUtils.isEmpty(mConfigId) || !mConfigId.equals(response.mConfigId)) {
                return false;
            }
            // Only an empty id together with a non-empty configId equal to the other's gets here.
            return true;
        }
        return false;
    }

    /**
     * Uses the id when it is non-empty, else the configId, to stay in step with equals. Null ids
     * are allowed.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(mId)) {
            return mId.hashCode();
        }
        // For example, an id of null with configId "c1" hashes as "c1".hashCode(), and a record
        // with both fields null hashes to 0.
        return mConfigId == null ? 0 : mConfigId.hashCode();
    }
}

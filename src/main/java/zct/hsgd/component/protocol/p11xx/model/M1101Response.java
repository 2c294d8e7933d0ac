/*
 * Holds one coupon record, built either from a server JSON object or from a Parcel, with getters
 * and setters for its fields. The JSON constructor maps keys with opt* defaults and renames some
 * of them. The Parcel constructor and writeToParcel move the same 34 fields in one fixed order.
 * The two boolean flags live only in memory: they are not parcelled and come back false after a
 * round trip.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class M1101Response implements Parcelable
{
    public static final String USETSCOPE_OFFLINE = "1";
    public static final String USETSCOPE_ONLINE = "2";
    public static final String USETSCOPE_ALL = "3";

    public static final String BRAND = "1";
    public static final String DEALER = "2";
    public static final String HUIXIADAN = "3";
    /**
     * Filled from "tn", or from "amount" when "tn" is missing or JSON null. It stays 0 when both
     * are.
     */
    private int mCount;
    private String mConfigId;
    private String mCouponId;
    private String mCouponTitle;
    private String mGiftDesc;
    private String mRuleCode;
    private String mCouponType;
    private int mCouponConditionType;
    private String mPoiName;
    private String mCouponSubType;
    /**
     * Score, max discount and market price are primitives. After JSON parsing they hold NaN when
     * their key is missing, because optDouble defaults to NaN.
     */
    private double mScore;
    private String mCouponStartTime;
    private String mCouponEndTime;
    private String mDiscount;
    private double mMaxDis;
    private int mBonusType;
    private String mImgUrl;
    private String mDetail;
    private String mSrc;
    private String mCouponLabel;
    private String mExclusiveCategory;

    private String mLabelColor;
    private String mBrandCode;
    private String mBrandName;
    private String mBrandLogo;
    private String mDealerId;
    /**
     * Read from the JSON key "conponStatType", and 0 when that key is absent.
     */
    private int mStatType;
    /**
     * Kept as text. It is "10" when the JSON has no "rate" key.
     */
    private String mRate;
    private int mHasFormula;

    private double mMarketPrice;

    /**
     * Set to -1 when the JSON has no "status" key, so a missing value can be told apart from a
     * real 0.
     */
    private int mStatus;
    private int mReceivedAmount;
    private String mSenderIcon;
    private String mSenderName;

    /**
     * In-memory flags only: writeToParcel skips them, so a copy rebuilt from a Parcel starts with
     * both false.
     */
    private boolean mIsInfo = false;
    private boolean mIsSelected = false;

    /**
     * Reads the fields in exactly the order and with the same types that writeToParcel writes
     * them. Inserting, dropping or retyping one read shifts every later value; for example,
     * reading mScore with readInt would misread it and every field after it.
     */
    protected M1101Response(Parcel in)
    {
        mCount = in.readInt();
        mConfigId = in.readString();
        mCouponId = in.readString();
        mCouponTitle = in.readString();
        mGiftDesc = in.readString();
        mRuleCode = in.readString();
        mCouponType = in.readString();
        mCouponConditionType = in.readInt();
        mPoiName = in.readString();
        mCouponSubType = in.readString();
        mScore = in.readDouble();
        mCouponStartTime = in.readString();
        mCouponEndTime = in.readString();
        mDiscount = in.readString();
        mMaxDis = in.readDouble();
        mBonusType = in.readInt();
        mImgUrl = in.readString();
        mDetail = in.readString();
        mSrc = in.readString();
        mCouponLabel = in.readString();
        mExclusiveCategory = in.readString();
        mLabelColor = in.readString();
        mBrandCode = in.readString();
        mBrandName = in.readString();
        mBrandLogo = in.readString();
        mDealerId = in.readString();
        mStatType = in.readInt();
        mRate = in.readString();
        mHasFormula = in.readInt();
        // Market price travels after mHasFormula here, not in declaration order. This position
        // must stay in step with writeToParcel.
        mMarketPrice = in.readDouble();
        mStatus = in.readInt();
        mReceivedAmount = in.readInt();
        mSenderIcon = in.readString();
        mSenderName = in.readString();
    }

    /**
     * Expects a non-null object, since isNull is called on it directly.
     */
    public M1101Response(JSONObject object)
    {
        // For example, {"tn":3,"amount":5} gives 3, {"amount":5} gives 5, and {} leaves 0.
        if (!object.isNull("tn"))
        {
            mCount = object.optInt("tn");
        }
        else if (!object.isNull("amount"))
        {
            mCount = object.optInt("amount");
        }

        // optString returns an empty string for a missing key, so these string fields are ""
        // rather than null after JSON parsing.
        mConfigId = object.optString("configId");
        mCouponId = object.optString("couponId");
        // The title comes from the key "memo".
        mCouponTitle = object.optString("memo");
        mGiftDesc = object.optString("giftDesc");
        mRuleCode = object.optString("ruleCode");
        mCouponType = object.optString("couponType");
        // optInt gives 0 for a missing key, so condition type, bonus type and similar ints cannot
        // tell an absent value from zero, unlike mStatus.
        mCouponConditionType = object.optInt("couponConditionType");
        mPoiName = object.optString("poiName");
        mCouponSubType = object.optString("couponSubType");
        mScore = object.optDouble("score");
        mCouponStartTime = object.optString("couponStartTime");
        mCouponEndTime = object.optString("couponEndTime");
        mDiscount = object.optString("discount");
        mMaxDis = object.optDouble("maxdis");
        mBonusType = object.optInt("bonusType");
        // The image URL comes from the key "webUrl".
        mImgUrl = object.optString("webUrl");
        mDetail = object.optString("detail");
        mSrc = object.optString("src");
        mCouponLabel = object.optString("couponLabel");
        mExclusiveCategory = object.optString("exclusiveCategory");
        // The order of reads from the JSON object is free, but the parcel order is fixed, which is
        // why market price sits elsewhere there.
        mMarketPrice = object.optDouble("marketPrice");
        mLabelColor = object.optString("labelColor");
        mBrandCode = object.optString("brandCode");
        mBrandName = object.optString("brandName");
        mBrandLogo = object.optString("brandLogo");
        mDealerId = object.optString("dealerId");
        mStatType = object.optInt("conponStatType", 0);
        mRate = object.optString("rate", "10");
        mHasFormula = object.optInt("hasFormula", 0);
        mStatus = object.optInt("status", -1);
        mReceivedAmount = object.optInt("receivedAmount", 0);
        mSenderIcon = object.optString("senderIcon");
        mSenderName = object.optString("senderName");
    }

    public int getHasFormula()
    {
        return mHasFormula;
    }

    public void setHasFormula(int mHasFormula)
    {
        this.mHasFormula = mHasFormula;
    }

    public int getStatType()
    {
        return mStatType;
    }

    public String getRate()
    { return  mRate;}

    public void setStatType(int mStatType) {this.mStatType = mStatType; }
    public void setRate(String mRate) {this.mRate = mRate;}

    public int getCount()
    {
        return mCount;
    }

    public void setCount(int count)
    {
        this.mCount = count;
    }

    public String getConfigId()
    {
        return mConfigId;
    }

    public void setConfigId(String configId)
    {
        this.mConfigId = configId;
    }

    public String getCouponId()
    {
        return mCouponId;
    }

    public void setCouponId(String couponId)
    {
        this.mCouponId = couponId;
    }

    public String getCouponTitle()
    {
        return mCouponTitle;
    }

    public void setCouponTitle(String couponTitle)
    {
        this.mCouponTitle = couponTitle;
    }

    public String getGiftDesc()
    {
        return mGiftDesc;
    }

    public void setGiftDesc(String giftDesc)
    {
        this.mGiftDesc = giftDesc;
    }

    public String getRuleCode()
    {
        return mRuleCode;
    }

    public void setRuleCode(String ruleCode)
    {
        this.mRuleCode = ruleCode;
    }

    public String getCouponType()
    {
        return mCouponType;
    }

    public void setCouponType(String couponType)
    {
        this.mCouponType = couponType;
    }

    public int getCouponConditionType()
    {
        return mCouponConditionType;
    }

    public void setCouponConditionType(int couponConditionType)
    {
        this.mCouponConditionType = couponConditionType;
    }

    public String getPoiName()
    {
        return mPoiName;
    }

    public void setPoiName(String poiName)
    {
        this.mPoiName = poiName;
    }

    public String getCouponSubType()
    {
        return mCouponSubType;
    }

    public void setCouponSubType(String couponSubType)
    {
        this.mCouponSubType = couponSubType;
    }

    /**
     * Boxes the primitive, so the result is never null. It can still be NaN after JSON parsing
     * without "score".
     */
    public Double getScore()
    {
        return mScore;
    }

    /**
     * The argument is unboxed on assignment, so passing null throws a NullPointerException.
     * setMaxDis and setMarketPrice behave the same way.
     */
    public void setScore(Double score)
    {
        this.mScore = score;
    }

    public String getCouponStartTime()
    {
        return mCouponStartTime;
    }

    public void setCouponStartTime(String couponStartTime)
    {
        this.mCouponStartTime = couponStartTime;
    }

    public String getCouponEndTime()
    {
        return mCouponEndTime;
    }

    public void setCouponEndTime(String couponEndTime)
    {
        this.mCouponEndTime = couponEndTime;
    }

    public String getDiscount()
    {
        return mDiscount;
    }

    public void setDiscount(String discount)
    {
        this.mDiscount = discount;
    }

    public Double getMaxDis()
    {
        return mMaxDis;
    }

    public void setMaxDis(Double maxDis)
    {
        this.mMaxDis = maxDis;
    }

    public int getBonusType()
    {
        return mBonusType;
    }

    public void setBonusType(int bonusType)
    {
        this.mBonusType = bonusType;
    }

    public String getImgUrl()
    {
        return mImgUrl;
    }

    public void setImgUrl(String webUrl)
    {
        this.mImgUrl = webUrl;
    }

    public String getDetail()
    {
        return mDetail;
    }

    public void setDetail(String detail)
    {
        this.mDetail = detail;
    }

    public String getSrc()
    {
        return mSrc;
    }

    public void setSrc(String src)
    {
        this.mSrc = src;
    }

    public String getCouponLabel()
    {
        return mCouponLabel;
    }

    public void setCouponLabel(String couponLabel)
    {
        this.mCouponLabel = couponLabel;
    }

    public String getExclusiveCategory()
    {
        return mExclusiveCategory;
    }

    public void setExclusiveCategory(String exclusiveCategory)
    {
        this.mExclusiveCategory = exclusiveCategory;
    }

    public Double getMarketPrice()
    {
        return mMarketPrice;
    }

    public void setMarketPrice(Double marketPrice)
    {
        this.mMarketPrice = marketPrice;
    }

    public String getLabelColor()
    {
        return mLabelColor;
    }

    public void setLabelColor(String labelColor)
    {
        this.mLabelColor = labelColor;
    }

    public String getBrandCode()
    {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode)
    {
        this.mBrandCode = brandCode;
    }

    public String getBrandName()
    {
        return mBrandName;
    }

    public void setBrandName(String brandName)
    {
        this.mBrandName = brandName;
    }

    public String getBrandLogo()
    {
        return mBrandLogo;
    }

    public void setBrandLogo(String brandLogo)
    {
        this.mBrandLogo = brandLogo;
    }

    public String getDealerId()
    {
        return mDealerId;
    }

    public void setDealerId(String dealerId)
    {
        this.mDealerId = dealerId;
    }

    /**
     * Reads the flag set through setIsInfo. It is false by default and after unparcelling.
     */
    public boolean isShowInfo()
    {
        return mIsInfo;
    }

    public void setIsInfo(boolean info)
    {
        this.mIsInfo = info;
    }

    public boolean isSelected()
    {
        return mIsSelected;
    }

    public void setIsSelected(boolean selected)
    {
        this.mIsSelected = selected;
    }

    public int getStatus()
    {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getReceivedAmount()
    {
        return mReceivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
        this.mReceivedAmount = receivedAmount;
    }


    public String getSenderIcon()
    {
        return mSenderIcon;
    }

    public void setSenderIcon(String mSenderIcon)
    {
        this.mSenderIcon = mSenderIcon;
    }

    public String getSenderName()
    {
        return mSenderName;
    }

    public void setmSenderName(String senderName)
    {
        this.mSenderName = senderName;
    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor, so change both together. The
     * two boolean flags are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mCount);
        dest.writeString(mConfigId);
        dest.writeString(mCouponId);
        dest.writeString(mCouponTitle);
        dest.writeString(mGiftDesc);
        dest.writeString(mRuleCode);
        dest.writeString(mCouponType);
        dest.writeInt(mCouponConditionType);
        dest.writeString(mPoiName);
        dest.writeString(mCouponSubType);
        dest.writeDouble(mScore);
        dest.writeString(mCouponStartTime);
        dest.writeString(mCouponEndTime);
        dest.writeString(mDiscount);
        dest.writeDouble(mMaxDis);
        dest.writeInt(mBonusType);
        dest.writeString(mImgUrl);
        dest.writeString(mDetail);
        dest.writeString(mSrc);
        dest.writeString(mCouponLabel);
        dest.writeString(mExclusiveCategory);
        dest.writeString(mLabelColor);
        dest.writeString(mBrandCode);
        dest.writeString(mBrandName);
        dest.writeString(mBrandLogo);
        dest.writeString(mDealerId);
        dest.writeInt(mStatType);
        dest.writeString(mRate);
        dest.writeInt(mHasFormula);
        dest.writeDouble(mMarketPrice);
        dest.writeInt(mStatus);
        dest.writeInt(mReceivedAmount);
        dest.writeString(mSenderIcon);
        dest.writeString(mSenderName);

    }

    /**
     * Required by Parcelable. Reads such as readParcelable in M1105Response rebuild instances
     * through it, and it delegates to the Parcel constructor.
     */
    public static final Creator<M1101Response> CREATOR = new Creator<M1101Response>()
    {
        @Override
        public M1101Response createFromParcel(Parcel in)
        {
            return new M1101Response(in);
        }

        @Override
        public M1101Response[] newArray(int size)
        {
            // Returns an array of nulls of the requested size, which Parcel's array reads then
            // fill.
            return new M1101Response[size];
        }
    };
}

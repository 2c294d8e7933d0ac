/*
 * Holds one product record that Gson decodes from JSON and that is passed between Android
 * components as a Parcelable. Gson fills each annotated field from its JSON key, and several
 * fields also accept an alternate key. The getters and setters hand values over without
 * conversion, so prices, identifiers and status flags stay as the strings received. writeToParcel
 * flattens every field into a Parcel in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. mIsAlready has no @Expose, so a
 * Gson instance that requires @Expose never reads or writes it; it is set only through its setter
 * or the Parcel.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoProductPojo implements Parcelable {

    public int getProductType() {
        return mProductType;
    }

    public void setProductType(int mProductType) {
        this.mProductType = mProductType;
    }

    public boolean isAlready() {
        return mIsAlready;
    }

    public void setIsAlready(boolean mIsAlready) {
        this.mIsAlready = mIsAlready;
    }

    /**
     * Read from the JSON key productType; when the key is absent it stays 0, the value left by the
     * no-argument constructor.
     */
    @Expose
    @SerializedName("productType")
    private int mProductType;
    private boolean mIsAlready;

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }

    /**
     * Gson also accepts a quoted number such as "3" here, but a fractional value such as 3.5 makes
     * Gson throw instead of rounding, which fails the whole parse.
     */
    @Expose
    @SerializedName("storeQuantity")
    private int mStoreQuantity;
    public int getMaxnum() {
        return mMaxnum;
    }

    public void setMaxnum(int mMaxnum) {
        this.mMaxnum = mMaxnum;
    }

    @Expose
    @SerializedName("surplusQuantity")
    private int mSurplusQuantity;
    @Expose
    @SerializedName("totalQuantity")
    private int mTotalQuantity;
    @Expose
    @SerializedName("brandId")
    private String mBrandId;
    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodCode")
    private String mProdCode;
    @Expose
    @SerializedName("prodName")
    private String mProdName;
    /**
     * Either marketPrice or prodPrice fills this field; if a response carries both, Gson keeps the
     * one it processes last.
     */
    @Expose
    @SerializedName(value = "marketPrice", alternate = {"prodPrice"})
    private String mMarketPrice;
    @Expose
    @SerializedName("prodSku")
    private String mProdSku;
    /**
     * Filled from memberPrice or originalPrice and kept as text, so any numeric parsing or
     * formatting happens in the code that reads it.
     */
    @Expose
    @SerializedName(value = "memberPrice", alternate = {"originalPrice"})
    private String mMemberPrice;
    /**
     * Both spellings of the small-image key land in this one field, so responses that use either
     * spelling give the same getter result.
     */
    @Expose
    @SerializedName(value = "prodSmallImgUrl", alternate = {"prodImgSmallUrl"})
    private String mProdSmallImgUrl;
    @Expose
    @SerializedName("prodImgSecondUrl")
    private String mProdImgSecondUrl;
    @Expose
    @SerializedName("prodPromotion")
    private String mProdPromotion;
    @Expose
    @SerializedName("prodUnit")
    private String mProdUnit;
    /**
     * A response that sends only dealerCode puts that code here, so getDealerId may return a code
     * rather than an id depending on the source.
     */
    @Expose
    @SerializedName(value = "dealerId", alternate = {"dealerCode"})
    private String mDealerId;
    @Expose
    @SerializedName("storeDealerBindStatus")
    private String mStoreDealerBindStatus;
    /**
     * The JSON key minOrderQuantity maps to this field, which the MinBuyNum accessors expose.
     */
    @Expose
    @SerializedName("minOrderQuantity")
    private int mMinBuyNum;
    @Expose
    @SerializedName("minOrderRatio")
    private int mMinOrderRatio;
    @Expose
    @SerializedName("relDealerId")
    private String mRelDealerId;
    @Expose
    @SerializedName("sonProd")
    private String mSonProd;
    @Expose
    @SerializedName("showType")
    private String mShowType;
    @Expose
    @SerializedName("appShow")
    private String mAppShow;
    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;
    @Expose
    @SerializedName("sysNo")
    private String mSysNo;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;

    /**
     * The JSON key maxNum maps here and is exposed through getMaxnum and setMaxnum.
     */
    @Expose
    @SerializedName("maxNum")
    private int mMaxnum;
    /**
     * An int, so only whole values arrive, and nothing here limits it to the range 0 to 100.
     */
    @Expose
    @SerializedName("selledPersents")
    private int mSelledPersents;   //销售百分比

    public int getSelledPersents() {
        return mSelledPersents;
    }

    public void setSelledPersents(int mSelledPersents) {
        this.mSelledPersents = mSelledPersents;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String mProdCode) {
        this.mProdCode = mProdCode;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String mProdName) {
        this.mProdName = mProdName;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public void setMarketPrice(String mMarketPrice) {
        this.mMarketPrice = mMarketPrice;
    }

    public String getProdSku() {
        return mProdSku;
    }

    public void setProdSku(String mProdSku) {
        this.mProdSku = mProdSku;
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    public void setMemberPrice(String mMemberPrice) {
        this.mMemberPrice = mMemberPrice;
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl;
    }

    public void setProdSmallImgUrl(String mProdSmallImgUrl) {
        this.mProdSmallImgUrl = mProdSmallImgUrl;
    }

    public String getProdImgSecondUrl() {
        return mProdImgSecondUrl;
    }

    public void setProdImgSecondUrl(String mProdImgSecondUrl) {
        this.mProdImgSecondUrl = mProdImgSecondUrl;
    }

    public String getProdPromotion() {
        return mProdPromotion;
    }

    public void setProdPromotion(String mProdPromotion) {
        this.mProdPromotion = mProdPromotion;
    }

    public String getProdUnit() {
        return mProdUnit;
    }

    public void setProdUnit(String mProdUnit) {
        this.mProdUnit = mProdUnit;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String mDealerId) {
        this.mDealerId = mDealerId;
    }

    public String getStoreDealerBindStatus() {
        return mStoreDealerBindStatus;
    }

    public void setStoreDealerBindStatus(String mStoreDealerBindStatus) {
        this.mStoreDealerBindStatus = mStoreDealerBindStatus;
    }

    public int getMinBuyNum() {
        return mMinBuyNum;
    }

    public void setMinBuyNum(int mMinBuyNum) {
        this.mMinBuyNum = mMinBuyNum;
    }

    public int getMinOrderRatio() {
        return mMinOrderRatio;
    }

    public void setMinOrderRatio(int mMinOrderRatio) {
        this.mMinOrderRatio = mMinOrderRatio;
    }

    public String getSysNo() {
        return mSysNo;
    }

    public void setSysNo(String mSysNo) {
        this.mSysNo = mSysNo;
    }

    public String getShowType() {
        return mShowType;
    }

    public void setShowType(String mShowType) {
        this.mShowType = mShowType;
    }

    public String getAppShow() {
        return mAppShow;
    }

    public void setAppShow(String mAppShow) {
        this.mAppShow = mAppShow;
    }

    public String getDetailurl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public String getRelDealerId() {
        return mRelDealerId;
    }

    public void setRelDealerId(String mRelDealerId) {
        this.mRelDealerId = mRelDealerId;
    }

    public String getSonProd() {
        return mSonProd;
    }

    public void setSonProd(String mSonProd) {
        this.mSonProd = mSonProd;
    }

    public int getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setTotalQuantity(int mTotalQuantity) {
        this.mTotalQuantity = mTotalQuantity;
    }

    public int getSurplusQuantity() {
        return mSurplusQuantity;
    }

    public void setSurplusQuantity(int mSurplusQuantity) {
        this.mSurplusQuantity = mSurplusQuantity;
    }

    public int getStoreQuantity() {
        return mStoreQuantity;
    }

    public void setStoreQuantity(int mStoreQuantity) {
        this.mStoreQuantity = mStoreQuantity;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<VideoProductPojo> CREATOR = new Creator<VideoProductPojo>() {
        @Override
        public VideoProductPojo createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values from the
            // Parcel's current position.
            return new VideoProductPojo(in);
        }

        @Override
        public VideoProductPojo[] newArray(int size) {
            // The returned array holds only nulls of the requested size; the framework fills the
            // slots itself.
            return new VideoProductPojo[size];
        }
    };

    /**
     * Gson uses this constructor when it is present, so keys missing from the JSON leave strings
     * null, ints 0 and mIsAlready false.
     */
    public VideoProductPojo() {

    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors, which stays true while
        // only strings and primitives are written.
        return 0;
    }

    /**
     * The sequence below must match the Parcel constructor exactly. mProductType, mIsAlready,
     * mStoreQuantity, mSurplusQuantity and mTotalQuantity are written after the other fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel stores values without field names, so position alone links each write to its
        // read; writeString accepts null and readString returns it, so null strings survive the
        // round trip.
        dest.writeString(this.mBrandId);
        dest.writeString(this.mBrandCode);
        dest.writeString(this.mBrandName);
        dest.writeString(this.mProdId);
        dest.writeString(this.mProdCode);
        dest.writeString(this.mProdName);
        dest.writeString(this.mMarketPrice);
        dest.writeString(this.mProdSku);
        dest.writeString(this.mMemberPrice);
        dest.writeString(this.mProdSmallImgUrl);
        dest.writeString(this.mProdImgSecondUrl);
        dest.writeString(this.mProdPromotion);
        dest.writeString(this.mProdUnit);
        dest.writeString(this.mDealerId);
        dest.writeString(this.mStoreDealerBindStatus);
        // These ints sit between two runs of strings; swapping a readInt and a readString here
        // would misalign every field read after it.
        dest.writeInt(this.mMinBuyNum);
        dest.writeInt(this.mMinOrderRatio);
        dest.writeString(this.mRelDealerId);
        dest.writeString(this.mSonProd);
        dest.writeString(this.mShowType);
        dest.writeString(this.mAppShow);
        dest.writeString(this.mDetailUrl);
        dest.writeString(this.mSysNo);
        dest.writeString(this.mDealerName);
        dest.writeInt(this.mMaxnum);
        dest.writeInt(this.mSelledPersents);
        dest.writeInt(this.mProductType);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsAlready ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mStoreQuantity);
        dest.writeInt(this.mSurplusQuantity);
        dest.writeInt(this.mTotalQuantity);
    }

    /**
     * Reads values back purely by position. For example, if one extra writeInt were placed before
     * mMaxnum without a matching read, mMaxnum would receive that value, mSelledPersents would
     * receive mMaxnum's value, and every later field would shift by one.
     */
    protected VideoProductPojo(Parcel in) {
        this.mBrandId = in.readString();
        this.mBrandCode = in.readString();
        this.mBrandName = in.readString();
        this.mProdId = in.readString();
        this.mProdCode = in.readString();
        this.mProdName = in.readString();
        this.mMarketPrice = in.readString();
        this.mProdSku = in.readString();
        this.mMemberPrice = in.readString();
        this.mProdSmallImgUrl = in.readString();
        this.mProdImgSecondUrl = in.readString();
        this.mProdPromotion = in.readString();
        this.mProdUnit = in.readString();
        this.mDealerId = in.readString();
        this.mStoreDealerBindStatus = in.readString();
        this.mMinBuyNum = in.readInt();
        this.mMinOrderRatio = in.readInt();
        this.mRelDealerId = in.readString();
        this.mSonProd = in.readString();
        this.mShowType = in.readString();
        this.mAppShow = in.readString();
        this.mDetailUrl = in.readString();
        this.mSysNo = in.readString();
        this.mDealerName = in.readString();
        this.mMaxnum = in.readInt();
        this.mSelledPersents = in.readInt();
        this.mProductType = in.readInt();
        // Any nonzero byte becomes true, so only an exact 0 restores false.
        this.mIsAlready = in.readByte() != 0;
        this.mStoreQuantity = in.readInt();
        this.mSurplusQuantity = in.readInt();
        // Reading stops here; any values a caller wrote after this object stay in the Parcel for
        // the caller's next read.
        this.mTotalQuantity = in.readInt();
    }
}

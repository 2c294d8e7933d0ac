/*
 * Describes one advertisement entry that Gson builds from each element of a first-level category's
 * "adList" array. It has no logic, and every field is a String mapped by @SerializedName, so any
 * key missing from the JSON leaves its field null. Values that look numeric or time-like, such as
 * the margin value and the update marker, stay as text, and any parsing or fallback is up to the
 * caller.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.SerializedName;

public class KindAdList {

    /**
     * Kept exactly as sent; this class does no colour parsing or checking, so a malformed value
     * reaches whoever applies it.
     */
    @SerializedName("bgColor")
    private String mBgColor;
    @SerializedName("brandCode")
    private String mBrandCode;
    @SerializedName("commonTreeCode")
    private String mCommonTreeCode;
    @SerializedName("dealerCode")
    private String mDealerCode;
    /**
     * Stored as a String rather than a number, so an empty or non-numeric value does not fail
     * deserialization here; the reader must handle it.
     */
    @SerializedName("marginValue")
    private String mMarginValue;
    @SerializedName("param1")
    private String mParam1;
    @SerializedName("playUrl")
    private String mPlayUrl;
    @SerializedName("remark")
    private String mRemark;
    @SerializedName("smallUrl")
    private String mSmallUrl;
    @SerializedName("title")
    private String mTitle;
    /**
     * The JSON key is all lowercase while the neighbouring keys are camel case. The annotation
     * must match the server's spelling exactly, or Gson silently leaves this field null.
     */
    @SerializedName("treecode")
    private String mTreeCode;
    @SerializedName("type")
    private String mType;
    /**
     * A separate second type value; it is filled only from the "type2" key and is never derived
     * from mType.
     */
    @SerializedName("type2")
    private String mType2;
    @SerializedName("updated")
    private String mUpdated;
    @SerializedName("url")
    private String mUrl;

    public String getBgColor() {
        return mBgColor;
    }

    public void setBgColor(String mBgColor) {
        this.mBgColor = mBgColor;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getCommonTreeCode() {
        return mCommonTreeCode;
    }

    public void setCommonTreeCode(String mCommonTreeCode) {
        this.mCommonTreeCode = mCommonTreeCode;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String mDealerCode) {
        this.mDealerCode = mDealerCode;
    }

    public String getMarginValue() {
        return mMarginValue;
    }

    public void setMarginValue(String mMarginValue) {
        this.mMarginValue = mMarginValue;
    }

    public String getParam1() {
        return mParam1;
    }

    public void setParam1(String mParam1) {
        this.mParam1 = mParam1;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getSmallUrl() {
        return mSmallUrl;
    }

    public void setSmallUrl(String mSmallUrl) {
        this.mSmallUrl = mSmallUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public void setTreeCode(String mTreeCode) {
        this.mTreeCode = mTreeCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getType2() {
        return mType2;
    }

    public void setType2(String mType2) {
        this.mType2 = mType2;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}

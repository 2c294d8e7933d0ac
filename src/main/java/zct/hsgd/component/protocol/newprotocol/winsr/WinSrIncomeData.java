/*
 * Holds the payload that WinSrIncomeInfoRequest asks Gson to build inside ResponseData, with each
 * field filled from the JSON key named in its @SerializedName and read back through plain getters
 * and setters. Every field carries @Expose, so the same fields are mapped whether or not the Gson
 * instance excludes fields without that annotation. No logic or cross-field rule lives here: each
 * value is returned exactly as the server sent it or as a setter last stored it.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, the implicit no-argument constructor leaves every String null and
 * every int or double at 0 until Gson or a setter writes it, so a key missing from the response
 * reads back as null or 0 instead of failing.
 */
public class WinSrIncomeData {

    /**
     * mMonth, mDaily, mTotalMoney, mYesterdayMoney and mGmv are Strings, so the server's text
     * comes back unchanged; a caller needing numbers must parse it and handle null itself.
     */
    @Expose
    @SerializedName("month")
    private String mMonth;
    @Expose
    @SerializedName("daily")
    private String mDaily;
    @Expose
    @SerializedName("totalMoney")
    private String mTotalMoney;
    @Expose
    @SerializedName("yesterdayMoney")
    private String mYesterdayMoney;
    /**
     * The store and order counts, like mMau, mDau and mMiu below, are ints: a JSON value that is
     * not an integer fails to bind, while an absent key leaves 0, so 0 cannot tell "none" from
     * "not sent".
     */
    @Expose
    @SerializedName("storeNotVisitedNum")
    private int mStoreNotVisitedNum;
    @Expose
    @SerializedName("unorderedStoreNum")
    private int mUnorderedStoreNum;
    @Expose
    @SerializedName("mau")
    private int mMau;
    @Expose
    @SerializedName("registerStoreNum")
    private int mRegisterStoreNum;
    @Expose
    @SerializedName("orderNum")
    private int mOrderNum;
    @Expose
    @SerializedName("completedOrderNum")
    private int mCompletedOrderNum;
    @Expose
    @SerializedName("gmv")
    private String mGmv;
    /**
     * The reward fields are doubles, unlike the String money fields, so they carry binary
     * floating-point error; for example 0.1 plus 0.2 gives 0.30000000000000004, so round or format
     * before showing them.
     */
    @Expose
    @SerializedName("reward")
    private double mReward;
    @Expose
    @SerializedName("shareProfitDesc")
    private String mShareProfitDesc;
    @Expose
    @SerializedName("targetReward")
    private double mTargetReward;
    @Expose
    @SerializedName("dau")
    private int mDau;
    @Expose
    @SerializedName("miu")
    private int mMiu;
    @Expose
    @SerializedName("dealerReward")
    private double mDealerReward;
    @Expose
    @SerializedName("taskRuleReward")
    private double mTaskRuleReward;
    @Expose
    @SerializedName("dealerTargetReward")
    private double mDealerTargetReward;
    @Expose
    @SerializedName("maskBanner")
    private String mMaskBanner;
    @Expose
    @SerializedName("maskTreecode")
    private String mMaskTreecode;
    @Expose
    @SerializedName("maskBgColor")
    private String mMaskBgColor;
    @Expose
    @SerializedName("unfinishedOrderNum")
    private int mUnfinishedOrderNum;
    @Expose
    @SerializedName("visitedStoreNum")
    private int mVisitedStoreNum;

    /**
     * Getters return the stored value directly with no defaulting, so this and the other String
     * getters can return null.
     */
    public String getTotalMoney() {
        return mTotalMoney;
    }

    /**
     * Each setter's parameter shares the field's name, so the this. qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would keep its old value.
     */
    public void setTotalMoney(String mTotalMoney) {
        this.mTotalMoney = mTotalMoney;
    }

    public String getYesterdayMoney() {
        return mYesterdayMoney;
    }

    public void setYesterdayMoney(String mYesterdayMoney) {
        this.mYesterdayMoney = mYesterdayMoney;
    }

    public String getDaily() {
        return mDaily;
    }

    public void setDaily(String mDaily) {
        this.mDaily = mDaily;
    }

    public int getStoreNotVisitedNum() {
        return mStoreNotVisitedNum;
    }

    public void setStoreNotVisitedNum(int mStoreNotVisitedNum) {
        this.mStoreNotVisitedNum = mStoreNotVisitedNum;
    }

    public int getUnorderedStoreNum() {
        return mUnorderedStoreNum;
    }

    public void setUnorderedStoreNum(int mUnorderedStoreNum) {
        this.mUnorderedStoreNum = mUnorderedStoreNum;
    }

    public int getMau() {
        return mMau;
    }

    public void setMau(int mMau) {
        this.mMau = mMau;
    }

    public int getRegisterStoreNum() {
        return mRegisterStoreNum;
    }

    public void setRegisterStoreNum(int mRegisterStoreNum) {
        this.mRegisterStoreNum = mRegisterStoreNum;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(int mOrderNum) {
        this.mOrderNum = mOrderNum;
    }

    public int getCompletedOrderNum() {
        return mCompletedOrderNum;
    }

    public void setCompletedOrderNum(int mCompletedOrderNum) {
        this.mCompletedOrderNum = mCompletedOrderNum;
    }

    public String getGmv() {
        return mGmv;
    }

    public void setGmv(String mGmv) {
        this.mGmv = mGmv;
    }

    public String getMonth() {
        return mMonth;
    }

    public void setMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public double getReward() {
        return mReward;
    }

    public void setReward(double mReward) {
        this.mReward = mReward;
    }

    public String getShareProfitDesc() {
        return mShareProfitDesc;
    }

    public void setShareProfitDesc(String mShareProfitDesc) {
        this.mShareProfitDesc = mShareProfitDesc;
    }

    public double getTargetReward() {
        return mTargetReward;
    }

    public void setTargetReward(double mTargetReward) {
        this.mTargetReward = mTargetReward;
    }

    public int getDau() {
        return mDau;
    }

    public void setDau(int mDau) {
        this.mDau = mDau;
    }

    public int getMiu() {
        return mMiu;
    }

    public void setMiu(int mMiu) {
        this.mMiu = mMiu;
    }

    public double getDealerReward() {
        return mDealerReward;
    }

    public void setDealerReward(double mDealerReward) {
        this.mDealerReward = mDealerReward;
    }

    public double getTaskRuleReward() {
        return mTaskRuleReward;
    }

    public void setTaskRuleReward(double mTaskRuleReward) {
        this.mTaskRuleReward = mTaskRuleReward;
    }

    public double getDealerTargetReward() {
        return mDealerTargetReward;
    }

    public void setDealerTargetReward(double mDealerTargetReward) {
        this.mDealerTargetReward = mDealerTargetReward;
    }

    public String getMaskBanner() {
        return mMaskBanner;
    }

    public void setMaskBanner(String mMaskBanner) {
        this.mMaskBanner = mMaskBanner;
    }

    public String getMaskTreecode() {
        return mMaskTreecode;
    }

    public void setMaskTreecode(String mMaskTreecode) {
        this.mMaskTreecode = mMaskTreecode;
    }

    public String getMaskBgColor() {
        return mMaskBgColor;
    }

    public void setMaskBgColor(String mMaskBgColor) {
        this.mMaskBgColor = mMaskBgColor;
    }

    public int getUnfinishedOrderNum() {
        return mUnfinishedOrderNum;
    }

    public void setUnfinishedOrderNum(int mUnfinishedOrderNum) {
        this.mUnfinishedOrderNum = mUnfinishedOrderNum;
    }

    public int getVisitedStoreNum() {
        return mVisitedStoreNum;
    }

    public void setVisitedStoreNum(int mVisitedStoreNum) {
        this.mVisitedStoreNum = mVisitedStoreNum;
    }
}

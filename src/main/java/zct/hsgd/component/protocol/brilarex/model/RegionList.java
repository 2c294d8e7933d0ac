/*
 * Summary metrics for one subordinate region, parsed by Gson from a response that lists the
 * regions under a parent. Every metric is kept as a String, so numbers arrive as text and any
 * arithmetic or formatting happens in the caller. The older metrics are private with getters, and
 * a few also have setters. The store-version fields further down are public and read directly.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 根据上级区域查询下级区域所有数据汇总
 */

public class RegionList {

    @Expose
    @SerializedName("regionCode")
    private String mRegionCode;
    /**
     * Mapped from "orgName", although the field and getter speak of a region; getRegionName
     * returns this value.
     */
    @Expose
    @SerializedName("orgName")
    private String mRegionName;
    @Expose
    @SerializedName("abalanceAverage")
    private String mAbalanceAverage;
    @Expose
    @SerializedName("srNum")
    private String mSrNum;
    @Expose
    @SerializedName("srOrderGmv")
    private String mSrOrderGmv;
    @Expose
    @SerializedName("srOrderGmvAverage")
    private String mSrOrderGmvAverage;
    @Expose
    @SerializedName("activeSrNum")
    private String mActiveSrNum;
    @Expose
    @SerializedName("asingleAverage")
    private String mAsingleAverage;
    @Expose
    @SerializedName("srOrderNum")
    private String mSrOrderNum;
    @Expose
    @SerializedName("activeStoreNum")
    private String mActiveStoreNum;
    @Expose
    @SerializedName("activePercent")
    private String mActivePercent;
    /**
     * Reads "activeVtcNum" into mActiveVtvNum. The getter and setter keep the Vtv spelling, so
     * search for both when tracing this value.
     */
    @Expose
    @SerializedName("activeVtcNum")
    private String mActiveVtvNum;
    @Expose
    @SerializedName("singleVtcVPO")
    private String mSingleVtcVPO;
    @Expose
    @SerializedName("vtcOrderNum")
    private String mVtcOrderNum;
    @Expose
    @SerializedName("parterInput")
    private String mParterInput;
    @Expose
    @SerializedName("singleStoreVPO")
    private String mSingleStoreVPO;
    @Expose
    @SerializedName("parterOutInputPercent")
    private String mParterOutInputPercent;
    @Expose
    @SerializedName("storeInput")
    private String mStoreInput;
    @Expose
    @SerializedName("storeOrderNum")
    private String mStoreOrderNum;

    // 门店版服务星
    @Expose
    @SerializedName("platTownZcCnt")
    public String platTownZcCnt;
    /**
     * From here on the fields are public and are read and written directly, without accessors;
     * like the rest, they hold the JSON text unchanged.
     */
    @Expose
    @SerializedName("platDealerZcCnt")
    public String platDealerZcCnt;
    @Expose
    @SerializedName("platDealerCnt")
    public String platDealerCnt;
    @Expose
    @SerializedName("platDealerAuthCnt")
    public String platDealerAuthCnt;
    @Expose
    @SerializedName("platVtcZcCnt")
    public String platVtcZcCnt;
    @Expose
    @SerializedName("platViliageCnt")
    public String platViliageCnt;
    @Expose
    @SerializedName("platAdminViliageCnt")
    public String platAdminViliageCnt;
    /**
     * vtcBuyGmv and storeBuyGmv are separate strings, and no total of them is derived in this
     * class.
     */
    @Expose
    @SerializedName("vtcBuyGmv")
    public String vtcBuyGmv;
    @Expose
    @SerializedName("storeBuyGmv")
    public String storeBuyGmv;

    /**
     * Getters return null for any key the response lacks, and a value such as "12.50" comes back
     * exactly as sent, with no rounding.
     */
    public String getAbalanceAverage() {
        return mAbalanceAverage;
    }

    /**
     * Setters exist only for abalanceAverage, activeVtvNum, singleVtcVPO and regionCode; the other
     * private metrics can be filled only by parsing.
     */
    public void setAbalanceAverage(String abalanceAverage) {
        mAbalanceAverage = abalanceAverage;
    }

    public String getActiveVtvNum() {
        return mActiveVtvNum;
    }

    public void setActiveVtvNum(String activeVtvNum) {
        mActiveVtvNum = activeVtvNum;
    }

    public String getSingleVtcVPO() {
        return mSingleVtcVPO;
    }

    public void setSingleVtcVPO(String singleVtcVPO) {
        mSingleVtcVPO = singleVtcVPO;
    }

    public String getVtcOrderNum() {
        return mVtcOrderNum;
    }

    public String getActivePercent() {
        return mActivePercent;
    }

    public String getActiveStoreNum() {
        return mActiveStoreNum;
    }

    public String getParterInput() {
        return mParterInput;
    }

    public String getParterOutInputPercent() {
        return mParterOutInputPercent;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    /**
     * Changing the region code here does not touch the other metrics, which still describe the
     * region they were parsed for.
     */
    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public String getSingleStoreVPO() {
        return mSingleStoreVPO;
    }

    public String getStoreInput() {
        return mStoreInput;
    }

    public String getStoreOrderNum() {
        return mStoreOrderNum;
    }

    public String getAsingleAverage() {
        return mAsingleAverage;
    }

    public String getActiveSrNum() {
        return mActiveSrNum;
    }

    public String getSrNum() {
        return mSrNum;
    }

    public String getSrOrderGmv() {
        return mSrOrderGmv;
    }

    public String getSrOrderGmvAverage() {
        return mSrOrderGmvAverage;
    }

    public String getSrOrderNum() {
        return mSrOrderNum;
    }
}

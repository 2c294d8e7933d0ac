/*
 * Home-page GMV summary parsed by Gson. Totals are kept as strings, target completion is a float,
 * and the regional breakdown arrives as a list of RegionGmvInfo entries, each with a region code,
 * name and share. Getters and setters are plain field access with no conversion.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页-GMV信息
 */

public class GmvInfo {

    @Expose
    @SerializedName("gmvTotal")
    private String mGmvTotal;

    /**
     * Parsed as a float, so a JSON 0.75 reads as 0.75f; a missing key leaves 0, which cannot be
     * told apart from a real zero.
     */
    @Expose
    @SerializedName("targetPercent")
    private float mTargetPercent;

    @Expose
    @SerializedName("targetTotal")
    private String mTargetTotal;

    @Expose
    @SerializedName("pieTotal")
    private String mPieTotal;

    /**
     * Filled from "regionPieGmvVOList" and null when that key is absent, so callers iterating it
     * need a null check.
     */
    @Expose
    @SerializedName("regionPieGmvVOList")
    private List<RegionGmvInfo> mReginPirGmvList;

    public String getPieTotal() {
        return mPieTotal;
    }

    public void setPieTotal(String pieTotal) {
        mPieTotal = pieTotal;
    }

    public String getGmvTotal() {
        return mGmvTotal;
    }

    public void setGmvTotal(String gmvTotal) {
        mGmvTotal = gmvTotal;
    }

    public float getTargetPercent() {
        return mTargetPercent;
    }

    public void setTargetPercent(float targetPercent) {
        mTargetPercent = targetPercent;
    }

    public String getTargetTotal() {
        return mTargetTotal;
    }

    public void setTargetTotal(String targetTotal) {
        mTargetTotal = targetTotal;
    }

    public List<RegionGmvInfo> getReginPirGmvList() {
        return mReginPirGmvList;
    }

    public void setReginPirGmvList(List<RegionGmvInfo> reginPirGmvList) {
        mReginPirGmvList = reginPirGmvList;
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to an enclosing GmvInfo.
     */
    public class RegionGmvInfo {
        @Expose
        @SerializedName("regionCode")
        private String mRegionCode;

        @Expose
        @SerializedName("name")
        private String mReginName;

        /**
         * Share of this region as a float; like mTargetPercent, it stays 0 when the key is absent.
         */
        @Expose
        @SerializedName("percent")
        private float mRegionPercent;

        public String getRegionCode() {
            return mRegionCode;
        }

        public void setRegionCode(String regionCode) {
            mRegionCode = regionCode;
        }

        public String getReginName() {
            return mReginName;
        }

        public void setReginName(String reginName) {
            mReginName = reginName;
        }

        public float getRegionPercent() {
            return mRegionPercent;
        }

        public void setRegionPercent(float regionPercent) {
            mRegionPercent = regionPercent;
        }
    }
}

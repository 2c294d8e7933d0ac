/*
 * Home-page service-star trend data, parsed by Gson into four dated series. The store and vtc
 * activity series both use GraphStoreVOList, and the store and vtc order series both use
 * GraphOrderVOList. Both point types implement ITip, so a chart can show a title and up to three
 * tips with icons. The tip texts and icon resource ids are not in JSON, so a caller must fill them
 * through the setters after parsing; otherwise the ITip getters return null and 0.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.impl.ITip;

/**
 * 首页-服务星近期趋势
 */

public class TrendModel {

    @Expose
    @SerializedName("graphStoreVOList")
    private List<GraphStoreVOList> mStoreVOLists;
    /**
     * graphVtcVOList shares GraphStoreVOList with the store series, so its tip setters and ITip
     * getters are the store ones; the vtc count is read from getActiveVtcNum.
     */
    @Expose
    @SerializedName("graphVtcVOList")
    private List<GraphStoreVOList> mVtvVOLists;
    @Expose
    @SerializedName("graphStoreOrderVOList")
    private List<GraphOrderVOList> mOrderVOLists;
    @Expose
    @SerializedName("graphVtcOrderVOList")
    private List<GraphOrderVOList> mVtcOrderLists;

    /**
     * Each getter returns the parsed list itself, or null when its key was absent; none copies or
     * sorts, so points stay in response order.
     */
    public List<GraphOrderVOList> getOrderVOLists() {
        return mOrderVOLists;
    }

    public List<GraphStoreVOList> getStoreVOLists() {
        return mStoreVOLists;
    }

    public List<GraphOrderVOList> getVtcOrderLists() {
        return mVtcOrderLists;
    }

    public List<GraphStoreVOList> getVtvVOLists() {
        return mVtvVOLists;
    }

    /**
     * Static nested so Gson can build it alone. Its title is the date, its first tip the
     * active-store text, its second the active-percent text, and it has no third tip.
     */
    public static class GraphStoreVOList implements ITip {
        @Expose
        @SerializedName("date")
        private String mDate;
        @Expose
        @SerializedName("activeStoreNum")
        private String mActiveStoreNum;
        private String mActiveStoreTip;
        private int mActiveStoreResId;
        @Expose
        @SerializedName("activeVtcNum")
        private String mActiveVtcNum;
        /**
         * Parsed as a float, so 0.5 in JSON makes getActivePercent return 0.5f; a missing key
         * leaves 0.
         */
        @Expose
        @SerializedName("activePercent")
        private float mActivePercent;
        private String mActivePercentTip;
        private int mActivePercentResId;
        @Expose
        @SerializedName("addStoreNum")
        private String mAddStoreNum;
        private String mAddStoreNumTip;
        private int mAddStoreNumResId;
        @Expose
        @SerializedName("visitStoreNum")
        private String mVisitStoreNum;

        public String getVisitStoreNum() {
            return mVisitStoreNum;
        }

        public void setVisitStoreNum(String visitStoreNum) {
            mVisitStoreNum = visitStoreNum;
        }

        public String getActiveVtcNum() {
            return mActiveVtcNum;
        }

        public void setActiveVtcNum(String activeVtcNum) {
            mActiveVtcNum = activeVtcNum;
        }

        public float getActivePercent() {
            return mActivePercent;
        }

        public String getActiveStoreNum() {
            return mActiveStoreNum;
        }

        public String getAddStoreNum() {
            return mAddStoreNum;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            mDate = date;
        }

        public void setAddStoreNumTip(String addStoreNumTip) {
            mAddStoreNumTip = addStoreNumTip;
        }

        public void setAddStoreNumResId(int addStoreNumResId) {
            mAddStoreNumResId = addStoreNumResId;
        }

        public void setActiveStoreTip(String activeStoreTip) {
            mActiveStoreTip = activeStoreTip;
        }

        public void setActiveStoreResId(int activeStoreResId) {
            mActiveStoreResId = activeStoreResId;
        }

        public void setActivePercentTip(String activePercentTip) {
            mActivePercentTip = activePercentTip;
        }

        public void setActivePercentResId(int activePercentResId) {
            mActivePercentResId = activePercentResId;
        }

        /**
         * Example: after parsing {"date":"d","activeStoreNum":"12"} and calling
         * setActiveStoreTip("12 stores") and setActiveStoreResId(r), getTitle gives "d",
         * getFirstTip gives "12 stores" and getFirstTipIconResId gives r.
         */
        @Override
        public String getTitle() {
            return mDate;
        }

        @Override
        public String getFirstTip() {
            return mActiveStoreTip;
        }

        @Override
        public int getFirstTipIconResId() {
            return mActiveStoreResId;
        }

        @Override
        public String getSecondTip() {
            return mActivePercentTip;
        }

        @Override
        public int getSecondTipIconResId() {
            return mActivePercentResId;
        }

        /**
         * There is no third tip: the chart gets null text and icon id 0, whatever the setters were
         * given.
         */
        @Override
        public String getThirdTip() {
            return null;
        }

        @Override
        public int getThirdTipIconResId() {
            return 0;
        }
    }

    /**
     * An order point for one date; its ITip view shows the order-count tip first, the store GMV
     * tip second, and no third tip.
     */
    public static class GraphOrderVOList implements ITip {
        @Expose
        @SerializedName("date")
        private String mDate;
        @Expose
        @SerializedName("orderNum")
        private String mOrderNum;
        /**
         * The order-count tip text and icon are client-side only and are set after parsing through
         * setOrderNumTip and setOrderNumTipResId.
         */
        private String mOrderNumTip;
        private int mOrderNumTipResId;
        @Expose
        @SerializedName("vtcGmv")
        private String mVtcGmv;
        @Expose
        @SerializedName("storeGmv")
        private String mStoreGmv;
        /**
         * The store GMV tip pair feeds getSecondTip and getSecondTipIconResId; until set, they
         * read null and 0.
         */
        private String mStoreGmvTip;
        private int mStoreGmvResId;

        public String getStoreGmv() {
            return mStoreGmv;
        }

        public void setStoreGmv(String storeGmv) {
            mStoreGmv = storeGmv;
        }

        public String getDate() {
            return mDate;
        }

        public String getOrderNum() {
            return mOrderNum;
        }

        public String getVtcGmv() {
            return mVtcGmv;
        }

        public void setDate(String date) {
            mDate = date;
        }

        public void setOrderNumTip(String orderNumTip) {
            mOrderNumTip = orderNumTip;
        }

        public void setOrderNumTipResId(int orderNumTipResId) {
            mOrderNumTipResId = orderNumTipResId;
        }

        public void setStoreGmvTip(String storeGmvTip) {
            mStoreGmvTip = storeGmvTip;
        }

        public void setStoreGmvResId(int storeGmvResId) {
            mStoreGmvResId = storeGmvResId;
        }

        @Override
        public String getTitle() {
            return mDate;
        }

        @Override
        public String getFirstTip() {
            return mOrderNumTip;
        }

        @Override
        public String getSecondTip() {
            return mStoreGmvTip;
        }

        @Override
        public String getThirdTip() {
            return null;
        }

        @Override
        public int getFirstTipIconResId() {
            return mOrderNumTipResId;
        }

        @Override
        public int getSecondTipIconResId() {
            return mStoreGmvResId;
        }

        /**
         * Always 0, matching the null third tip, so no third icon is reported.
         */
        @Override
        public int getThirdTipIconResId() {
            return 0;
        }

    }
}

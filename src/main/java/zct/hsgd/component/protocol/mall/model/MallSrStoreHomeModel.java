/*
 * Describes the payload of a store home screen: coupon activities, hot products, live entries
 * reused from the GetLiveList protocol, and a list of app entries. The lists have getters only, so
 * their contents come from Gson parsing and stay null when a key is missing. The string constants
 * are public codes for other code to compare against.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.nimzb.GetLiveList;

public class MallSrStoreHomeModel {
    public static final String ZKDHH = "ZKDHH";

    public static final String JCHD = "JCHD";

    public static final String JCZC = "JCZC";

    public static final String CXXX = "CXXX";

    /**
     * Unlike the four upper-case codes above, this one is lower case, so a case-sensitive
     * String.equals against "DHH" does not match it.
     */
    public static final String DHH = "dhh";

    @Expose
    @SerializedName("couponMoList")
    private List<MallActivityVO> mCouponList;

    public List<MallActivityVO> getCouponList() {
        return mCouponList;
    }

    @Expose
    @SerializedName("hotProdList")
    private List<MallProd> mHotProdList;

    public List<MallProd> getHotProdList() {
        return mHotProdList;
    }

    @Expose
    @SerializedName("liveList")
    private List<GetLiveList.LiveItem> mLiveList;

    public List<GetLiveList.LiveItem> getLiveList() {
        return mLiveList;
    }

    @Expose
    @SerializedName("appList")
    private List<MallAppList> mMallAppLists;

    public List<MallAppList> getMallAppLists() {
        return mMallAppLists;
    }

    /**
     * Static, so it can be built without an outer MallSrStoreHomeModel, unlike the inner classes
     * in MallSearchProdModel.
     */
    public static class MallAppList {
        @Expose
        @SerializedName("id")
        private String mId;
        @Expose
        @SerializedName("appCode")
        private String mAppCode;
        @Expose
        @SerializedName("appName")
        private String mAppName;
        @Expose
        @SerializedName("appTreeCode")
        private String mAppTreeCode;
        @Expose
        @SerializedName("appDefaultIcon")
        private String mAppDefaultIcon;
        /**
         * Kept as a String, so ordering by it without parsing compares text: "10" sorts before
         * "9".
         */
        @Expose
        @SerializedName("appSort")
        private String mAppSort;

        public String getId() {
            return mId;
        }

        public String getAppCode() {
            return mAppCode;
        }

        public String getAppName() {
            return mAppName;
        }

        public String getAppTreeCode() {
            return mAppTreeCode;
        }

        public String getAppDefaultIcon() {
            return mAppDefaultIcon;
        }

        public String getAppSort() {
            return mAppSort;
        }

        @Expose
        @SerializedName("appIdentity")
        private String mAppIdentity;

        public String getAppIdentity() {
            return mAppIdentity;
        }
    }
}

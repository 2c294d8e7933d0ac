/*
 * Holds one store's data as Gson maps it from JSON: each annotated field binds a fixed JSON key to
 * a field, and most are read back through getters. Only latitude, longitude and last visit time
 * can be changed after parsing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RetailSrMyStoreInfo implements Serializable {
    @Expose
    @SerializedName("taskPackageFlag")
    private int mTaskPackageFlag;

    /**
     * Kept as the raw number from JSON; isOfflineStore turns it into a yes or no.
     */
    @Expose
    @SerializedName("offline")
    private int mOffline;

    @Expose
    @SerializedName("orderTimeOrOrderNoFinish")
    private String mOrderTimeOrOrderNoFinish;

    @Expose
    @SerializedName("placeOrderLabel")
    private int mPlaceOrderLabel;

    @Expose
    @SerializedName("storePhotoUrl")
    private String mStorePhotoUrl;

    @Expose
    @SerializedName("storeName")
    private String mStoreName;

    @Expose
    @SerializedName("storeAddress")
    private String mStoreAddress;
    @Expose
    @SerializedName("storePoiCode")
    private int mStorePoiCode;

    /**
     * The JSON key "longitude" fills mLng, and setLon writes the same field.
     */
    @Expose
    @SerializedName("longitude")
    private double mLng;

    @Expose
    @SerializedName("latitude")
    private double mLat;

    @Expose
    @SerializedName("lastVisitTime")
    private String mLastVisitTime;

    @Expose
    @SerializedName("weekVisitTotal")
    private String mWeekVisitTotal;

    /**
     * 进度条列表
     */
    @Expose
    @SerializedName("progressList")
    private List<ProgressItem> mProgressList;

    /**
     * Public and without getters, so callers read these two fields directly.
     */
    @Expose
    @SerializedName("nonCompliant")
    public int nonCompliant;

    @Expose
    @SerializedName("storeLabelList")
    public List<String> mStoreLabelList;

    /**
     * Not a static nested class, so each instance belongs to an outer instance. Its fields carry
     * no annotations, so their keys follow the field names as written.
     */
    public class ProgressItem implements Serializable {
        public String title;
        public String mumerator;
        public String denominator;
        public String mumeratorText;
        public String denominatorText;
        public BigDecimal rate;
        public String sort;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public int getStorePoiCode() {
        return mStorePoiCode;
    }

    public int getPlaceOrderLabel() {
        return mPlaceOrderLabel;
    }

    public String getStorePhotoUrl() {
        return mStorePhotoUrl;
    }

    public String getOrderTimeOrOrderNoFinish() {
        return mOrderTimeOrOrderNoFinish;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public int getTaskPackageFlag() {
        return mTaskPackageFlag;
    }

    public int getOffline() {
        return mOffline;
    }

    /**
     * Only the exact value 1 counts as offline. For example, 0 and 2 both give false.
     */
    public boolean isOfflineStore() {
        return mOffline == 1;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public double getLng() {
        return mLng;
    }

    /**
     * Named setLon, yet it pairs with getLng and sets the field read from "longitude".
     */
    public void setLon(double lng) {
        mLng = lng;
    }

    public String getLastVisitTime() {
        return mLastVisitTime;
    }

    public void setLastVisitTime(String lastVisitTime) {
        mLastVisitTime = lastVisitTime;
    }

    public String getWeekVisitTotal() {
        return mWeekVisitTotal;
    }

    /**
     * Returns the held list itself, not a copy. It is null when the JSON had no "progressList".
     */
    public List<ProgressItem> getProgressList() {
        return mProgressList;
    }
}

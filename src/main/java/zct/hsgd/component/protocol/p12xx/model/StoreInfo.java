/*
 * Describes one store: status, picture URL, name, numeric code, task count, distance, coordinates,
 * address and user count. The JSON constructor reads each value once, the empty constructor plus
 * setters builds an instance by hand, and toString lists every field.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class StoreInfo {
    private int mStatus;//--状态
    private String mStorePic;//门店图片
    private String mStoreName;//门店名称
    /**
     * Read with optInt, so a missing or non-numeric "poiCode" gives 0.
     */
    private int mStoreCode;//门店id
    private int mTaskCount;//任务个数
    /**
     * An int, so a decimal distance such as 12.7 is cut to 12 by optInt.
     */
    private int mDistance;//距离
    private double mLongitude;//经度
    private double mLatitude;//纬度
    private String mStoreAddress;//门店地址
    private int mNumberOfUser;//门店用户

    public StoreInfo(){}
    /**
     * Missing integer keys give 0 and missing string keys give ""; missing coordinates give NaN
     * from optDouble, and NaN compares unequal to every value, itself included, so check it with
     * Double.isNaN.
     */
    public StoreInfo(JSONObject jsonObject) {
        this.mStatus = jsonObject.optInt("status");
        this.mStorePic = jsonObject.optString("fileUrl");
        this.mStoreName = jsonObject.optString("poiName");
        this.mStoreCode = jsonObject.optInt("poiCode");
        this.mDistance = jsonObject.optInt("distance");
        this.mTaskCount = jsonObject.optInt("numberOfTasks");
        this.mLongitude = jsonObject.optDouble("longitude");
        this.mLatitude = jsonObject.optDouble("latitude");
        this.mStoreAddress = jsonObject.optString("address");
        this.mNumberOfUser = jsonObject.optInt("numberOfUser");

    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getStorePic() {
        return mStorePic;
    }

    public void setStorePic(String mStorePic) {
        this.mStorePic = mStorePic;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    public int getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(int mStoreCode) {
        this.mStoreCode = mStoreCode;
    }

    public int getTaskCount() {
        return mTaskCount;
    }

    public void setTaskCount(int mTaskCount) {
        this.mTaskCount = mTaskCount;
    }

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int mDistance) {
        this.mDistance = mDistance;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    /**
     * This is the only getter here that maps null to "", which covers a store built with the empty
     * constructor whose address was never set.
     */
    public String getStoreAddress() {
        return mStoreAddress == null ? "" : mStoreAddress;
    }

    public void setStoreAddress(String mStoreAddress) {
        this.mStoreAddress = mStoreAddress;
    }

    public int getNumberOfUser() {
        return mNumberOfUser;
    }

    public void setNumberOfUser(int mNumberOfUser) {
        this.mNumberOfUser = mNumberOfUser;
    }

    @Override
    public String toString() {
        // The fields are printed in a different order from their declaration: the address comes
        // before the coordinates.
        return "StoreInfo{" +
                "mStatus='" + mStatus +
                "mStorePic='" + mStorePic + '\'' +
                ", mStoreName='" + mStoreName + '\'' +
                ", mStoreCode=" + mStoreCode +
                ", mTaskCount=" + mTaskCount +
                ", mDistance=" + mDistance +
                ", mStoreAddress=" + mStoreAddress +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mNumberOfUser=" + mNumberOfUser +
                '}';
    }

}

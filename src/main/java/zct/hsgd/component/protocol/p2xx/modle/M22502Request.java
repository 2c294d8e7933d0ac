/*
 * Plain holder for an activity id, a customer id, a store code, coordinates with their type, a
 * location description and a list of images. It has no logic; each setter stores its argument as
 * given.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.util.List;

public class M22502Request {

    private String mActivityId;
    //坐标类型
    private String mCoordinateType;
    /**
     * Latitude and longitude are kept as strings, so no range or format is checked here.
     */
    private String mLat;
    private String mLon;
    //用户位置信息描述
    private String mLocaleDesc;
    private String mSrCustomerId;
    private String mStoreCode;

    /**
     * Reuses M22501Response.ImageInfo, so each entry can carry a name, a url, a base64 photo
     * string and a click flag.
     */
    private List<M22501Response.ImageInfo> mImageInfo;

    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public String getCoordinateType() {
        return mCoordinateType;
    }

    public void setCoordinateType(String mCoordinateType) {
        this.mCoordinateType = mCoordinateType;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String mLat) {
        this.mLat = mLat;
    }

    public String getLon() {
        return mLon;
    }

    public void setLon(String mLon) {
        this.mLon = mLon;
    }

    public String getLocaleDesc() {
        return mLocaleDesc;
    }

    public void setLocaleDesc(String mLocaleDesc) {
        this.mLocaleDesc = mLocaleDesc;
    }

    public String getSrCustomerId() {
        return mSrCustomerId;
    }

    public void setSrCustomerId(String mSrCustomerId) {
        this.mSrCustomerId = mSrCustomerId;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String mStoreCode) {
        this.mStoreCode = mStoreCode;
    }

    public List<M22501Response.ImageInfo> getImageInfo() {
        return mImageInfo;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up in
     * this request.
     */
    public void setImageInfo(List<M22501Response.ImageInfo> imageInfo) {
        this.mImageInfo = imageInfo;
    }

}

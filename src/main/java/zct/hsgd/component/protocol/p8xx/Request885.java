/*
 * Plain holder for the values of one protocol 885 upload. Every field starts as null, and every
 * setter stores its argument unchanged. The optional fields stay null when they are not set.
 * Nothing here checks that a file, name or coordinates were supplied, so the code that sends the
 * request must do that.
 */
package zct.hsgd.component.protocol.p8xx;

/**
 * 885上传请求: 要上传的文件及其名称, 坐标, 以及可选的手机号, 客户ID, POI编码, 地址, 类型和纠错ID.
 */
public class Request885 {

    /**
     * Coordinates are strings in whatever format the caller gives.
     */
    private String mLatitude;
    private String mLongitude;
    private String mMobile;
    private String mCustomerId;
    private String mPoiCode;
    private String mAddress;
    private String mType;
    private String mErrId;
    private String mUploadFileName;
    /**
     * The byte array is stored and returned by reference, not copied. Changing the caller's array
     * after setFileByte changes the bytes this request holds.
     */
    private byte[] mFileByte;

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(String poiCode) {
        mPoiCode = poiCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getErrId() {
        return mErrId;
    }

    public void setErrId(String errId) {
        mErrId = errId;
    }

    public String getUploadFileName() {
        return mUploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        mUploadFileName = uploadFileName;
    }

    public byte[] getFileByte() {
        return mFileByte;
    }

    public void setFileByte(byte[] fileByte) {
        mFileByte = fileByte;
    }
}

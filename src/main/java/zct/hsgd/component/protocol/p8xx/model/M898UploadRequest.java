/*
 * Carries every input for WinProtocol898Upload's request-based constructor, which reads the user
 * id and file bytes at construction and the rest when it builds its arguments. Null strings go out
 * as empty strings, with two exceptions: the file name is left out, and the picture extension is
 * sent only when it is non-empty.
 */
package zct.hsgd.component.protocol.p8xx.model;

public class M898UploadRequest {

    private String mUserId;
    private byte[] mFileByte;
    private String mFilename;
    private String mBelongs;
    private String mBelongsid;
    private String mDscr;
    /**
     * Boxed so that a coordinate can be absent. addArgs puts the value as given, and org.json
     * drops a key whose value is null.
     */
    private Double mLat;
    private Double mLon;
    private String mBsType;
    /**
     * Sent as latAddress, and also saved to the location history in place of the numeric
     * coordinates.
     */
    private String mAddressLat;
    private String mAddressLon;
    private String mImgType;

    /**
     * Double quotes in this value are escaped with a backslash before it is sent.
     */
    private String mPicExt;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public byte[] getFileByte() {
        return mFileByte;
    }

    /**
     * Stores the array reference, so later writes into the array are seen by the upload.
     */
    public void setFileByte(byte[] fileByte) {
        mFileByte = fileByte;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public String getBelongs() {
        return mBelongs;
    }

    public void setBelongs(String belongs) {
        mBelongs = belongs;
    }

    public String getBelongsid() {
        return mBelongsid;
    }

    public void setBelongsid(String belongsid) {
        mBelongsid = belongsid;
    }

    public String getDscr() {
        return mDscr;
    }

    public void setDscr(String dscr) {
        mDscr = dscr;
    }

    public Double getLat() {
        return mLat;
    }

    public void setLat(Double lat) {
        mLat = lat;
    }

    public Double getLon() {
        return mLon;
    }

    public void setLon(Double lon) {
        mLon = lon;
    }

    public String getBsType() {
        return mBsType;
    }

    public void setBsType(String bsType) {
        mBsType = bsType;
    }

    public String getAddressLat() {
        return mAddressLat;
    }

    public void setAddressLat(String latAddress) {
        mAddressLat = latAddress;
    }

    public String getAddressLon() {
        return mAddressLon;
    }

    public void setAddressLon(String lonAddress) {
        mAddressLon = lonAddress;
    }

    public String getImgType() {
        return mImgType;
    }

    public void setImgType(String imgType) {
        mImgType = imgType;
    }

    public String getPicExt() {
        return mPicExt;
    }

    public void setPicExt(String picExt) {
        mPicExt = picExt;
    }
}

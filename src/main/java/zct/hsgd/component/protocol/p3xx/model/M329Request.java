/*
 * Holds the inputs of a message-sending request: sender identity and type, message type, media
 * width and height, an upload file reference, contact and discussion data as org.json objects, and
 * the raw file bytes. It only stores values set by its caller and does no checking.
 */
package zct.hsgd.component.protocol.p3xx.model;

import org.json.JSONObject;

public class M329Request {

    private String mUser;                        //用户唯一id
    private String mUsertype;                  // 1:只有个人用户相应的有SAPID 2：商客，表面此用户可以代表商客进行公司交易业务操作
    private String mMessagetype;                //消息类型（1:文字消息; 2:图片等乱七八糟的文件信息）
    private String mContactId;
    /**
     * Width and height are kept as strings, so no numeric check happens here.
     */
    private String mImgwidth;                   //图片或视频宽度
    private String mImgheight;                  //图片或视频高度
    private String mUploadFile;
    /**
     * Both JSON objects are stored by reference, so edits the caller makes after setting them show
     * through the getters.
     */
    private JSONObject mContact;
    private JSONObject mDiscussion;
    private byte[] mFileBytes;


    public String getUser() {
        return mUser;
    }

    public void setUser(String mUser) {
        this.mUser = mUser;
    }

    public String getUsertype() {
        return mUsertype;
    }

    public void setUsertype(String mUsertype) {
        this.mUsertype = mUsertype;
    }

    public String getMessagetype() {
        return mMessagetype;
    }

    public void setMessagetype(String msgtype) {
        this.mMessagetype = msgtype;
    }

    public String getImgwidth() {
        return mImgwidth;
    }

    public void setImgwidth(String width) {
        this.mImgwidth = width;
    }

    public String getImgheight() {
        return mImgheight;
    }

    public void setImgheight(String height) {
        this.mImgheight = height;
    }

    public String getUploadFile() {
        return mUploadFile;
    }

    public void setUploadFile(String mUploadFile) {
        this.mUploadFile = mUploadFile;
    }

    public JSONObject getContact() {
        return mContact;
    }

    public void setContact(JSONObject body) {
        this.mContact = body;
    }

    public JSONObject getDiscussion() {
        return mDiscussion;
    }

    public void setDiscussion(JSONObject request) {
        this.mDiscussion = request;
    }

    public String getContactId() {
        return mContactId;
    }

    public void setContactId(String mContactId) {
        this.mContactId = mContactId;
    }

    public byte[] getFileBytes() {
        return mFileBytes;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later writes to that array change
     * what getFileBytes returns.
     */
    public void setFileBytes(byte[] bytes) {
        this.mFileBytes = bytes;
    }
}

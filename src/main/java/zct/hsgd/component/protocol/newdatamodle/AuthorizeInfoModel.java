/*
 * Holds the identity-authorization record that Gson fills from JSON: the person's name and ID
 * number, the review status and reason, the ID-card image addresses, the validity dates and two
 * template or upload addresses. Each field is bound to its JSON key by @SerializedName. Gson
 * writes the private fields by reflection, so the setters serve code that builds or edits a record
 * itself. No method checks or converts a value, and every getter returns the field as parsed.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorizeInfoModel implements Serializable {

    @Expose
    @SerializedName("name")
    private String mName;// 姓名

    @Expose
    @SerializedName("identityNo")
    private String mIdentityNo;// 身份证号码

    @Expose
    @SerializedName("pathPic")
    private String mAuthModePicUrl;// 授权书示例

    /**
     * The note lists 1 pending, 2 failed and 3 passed; when the key is absent the int stays 0,
     * which matches none of them.
     */
    @Expose
    @SerializedName("status")
    private int mStatus;// 身份证认证状态 1：待审核  2：审核失败  3： 审核成功

    @Expose
    @SerializedName("url")
    private String mUrl;// 模板url

    @Expose
    @SerializedName("pathUrl")
    private String mAuthModelUrl;// 拍照上传授权选书

    @Expose
    @SerializedName(value = "handheldIdCardUrl")
    private String mIdcardHoldUrl;// 手持身份证图片地址

    @Expose
    @SerializedName(value = "idCardUrl")
    private String mIdcardFrontUrl;// 身份证正面地址

    @Expose
    @SerializedName(value = "idCardBackUrl")
    private String mIdcardBackUrl;// 身份证背面地址

    /**
     * Both validity dates stay plain strings as sent, with no format check or date parsing here.
     */
    @Expose
    @SerializedName(value = "validFrom")
    private String mIdcardStartDate;// 身份证开始日期

    @Expose
    @SerializedName(value = "validEnd")
    private String mIdcardEndDate;// 有效期止








    public String getIdcardStartDate() {
        return mIdcardStartDate;
    }

    public void setIdcardStartDate(String idcardStartDate) {
        this.mIdcardStartDate = idcardStartDate;
    }

    public String getIdcardEndDate() {
        return mIdcardEndDate;
    }

    public void setIdcardEndDate(String idcardEndDate) {
        this.mIdcardEndDate = idcardEndDate;
    }

    public String getAuthModePicUrl() {
        return mAuthModePicUrl;
    }

    public void setAuthModePicUrl(String authModePicUrl) {
        this.mAuthModePicUrl = authModePicUrl;
    }

    public String getIdentityNo() {
        return mIdentityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.mIdentityNo = identityNo;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    /**
     * Declared after the getters, but Gson binds it by the "reason" key, not by field order; it
     * holds the text sent along with the review status.
     */
    @Expose
    @SerializedName("reason")
    private String mReason;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getAuthModelUrl() {
        return mAuthModelUrl;
    }

    public void setAuthModelUrl(String authModelUrl) {
        this.mAuthModelUrl = authModelUrl;
    }


    public String getIdcardHoldUrl() {
        return mIdcardHoldUrl;
    }

    public void setIdcardHoldUrl(String idcardHoldUrl) {
        this.mIdcardHoldUrl = idcardHoldUrl;
    }

    public String getIdcardFrontUrl() {
        return mIdcardFrontUrl;
    }

    public void setIdcardFrontUrl(String idcardFrontUrl) {
        this.mIdcardFrontUrl = idcardFrontUrl;
    }

    public String getIdcardBackUrl() {
        return mIdcardBackUrl;
    }

    public void setIdcardBackUrl(String idcardBackUrl) {
        this.mIdcardBackUrl = idcardBackUrl;
    }
}

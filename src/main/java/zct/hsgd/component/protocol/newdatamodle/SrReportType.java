/*
 * Holds one report record as read from JSON, each field tied to its key by @SerializedName, and
 * turns it into a BusinessInfoReport.RequestPara so the same data can be sent through that
 * request. Only id and mobile have getters; the other values leave the object through
 * getParaFromReportType.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.newprotocol.BusinessInfoReport;

public class SrReportType {

    @SerializedName("id")
    @Expose
    private long mId;
    @SerializedName("account")
    @Expose
    private String mAccount;
    @SerializedName("mobile")
    @Expose
    private String mMobile;
    @SerializedName("busType")
    @Expose
    public int busType;
    @SerializedName("busAccessName")
    @Expose
    private String mBusAccessName;
    /**
     * Filled from the JSON key "srGroupName" and copied to RequestPara.srGroupName; the field name
     * differs from the key, so search by key when tracing it.
     */
    @SerializedName("srGroupName")
    @Expose
    private String mGroupName;
    @SerializedName("personalId")
    @Expose
    private String mPersonalId;
    @SerializedName("regionCode")
    @Expose
    public String mRegionCode;
    @SerializedName("provinceName")
    @Expose
    private String mProvinceName;
    @SerializedName("depositBank")
    @Expose
    public String mDepositBank;
    @SerializedName("depositBankName")
    @Expose
    public String mDepositBankName;
    @SerializedName("depositBankBranch")
    @Expose
    public String mDepositBankBranch;
    @SerializedName("bankAccount")
    @Expose
    private String mBankAccount;
    @SerializedName("idCardUrl")
    @Expose
    public String mIdCardUrl;
    @SerializedName("idCardBackUrl")
    @Expose
    public String mIdCardBackUrl;
    @SerializedName("handheldIdCardUrl")
    @Expose
    public String mHandheldIdCardUrl;
    @SerializedName("bankCardUrl")
    @Expose
    public String mBankCardUrl;
    /**
     * Filled from the key "srGroupIds" into a single String; neither this field nor mMobile is
     * copied by getParaFromReportType.
     */
    @SerializedName("srGroupIds")
    @Expose
    private String mGroupId;
    @SerializedName("bankIdentityId")
    @Expose
    public String mBankIdentityId;
    @SerializedName("bankMobile")
    @Expose
    public String mBankMobile;
    @SerializedName("managementArea")
    @Expose
    private String mManagementArea;

    public long getId() {
        return mId;
    }

    public String getMobile() {
        return mMobile;
    }

    /**
     * Builds a new RequestPara on each call and copies the fields one by one, so later changes to
     * the returned object do not touch this one. Fields with no counterpart here keep Java
     * defaults: longitude and latitude are 0.0 and personalIdMnRepeat is null, so
     * BusinessInfoReport stores the coordinates as "0.0" unless the caller sets them.
     */
    public BusinessInfoReport.RequestPara getParaFromReportType() {
        BusinessInfoReport.RequestPara para = new BusinessInfoReport.RequestPara();
        para.id = mId;
        para.account = mAccount;
        para.provinceName = mProvinceName;
        para.bankAccount = mBankAccount;
        para.bankCardUrl = mBankCardUrl;
        para.bankIdentityId = mBankIdentityId;
        para.bankMobile = mBankMobile;
        para.busType = busType;
        para.busAccessName = mBusAccessName;
        para.depositBank = mDepositBank;
        para.depositBankBranch = mDepositBankBranch;
        para.depositBankName = mDepositBankName;
        para.handheldIdCardUrl = mHandheldIdCardUrl;
        para.idCardBackUrl = mIdCardBackUrl;
        para.idCardUrl = mIdCardUrl;
        para.personalId = mPersonalId;
        para.regionCode = mRegionCode;
        para.srGroupName = mGroupName;
        para.managementArea = mManagementArea;
        return para;
    }
}

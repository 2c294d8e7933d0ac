/*
 * Holds a dealer report parsed from JSON and turns it into the request parameters for
 * ReportDealerInfomation. The report covers contact, region and address, identity and licence
 * image URLs, bank account details and map coordinates. Most fields are public and can be edited
 * in place. Mobile, id, status, merchant type, audit reason, user type, dealer source type, bank
 * type and account licence are private. getParaFromReportType reads the current field values, so
 * edits made before calling it show up in the request.
 */
package zct.hsgd.component.protocol.newdatamodle;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.newprotocol.ReportDealerInfomation;

public class ReportType {

    @Expose
    @SerializedName("mobile")
    private String mMobile;
    /**
     * Public fields like this one can be set directly by callers, and getParaFromReportType copies
     * whatever they hold at the time of the call.
     */
    @Expose
    @SerializedName("nickName")
    public String mNickName;
    @Expose
    @SerializedName("dealerName")
    public String mDealerName;
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("status")
    private String mStatus;
    @Expose
    @SerializedName("merchantType")
    private String mMerchantType;
    @Expose
    @SerializedName("regionCode")
    public String mRegionCode;
    @Expose
    @SerializedName("auditReason")
    private String mAuditReason;
    @Expose
    @SerializedName("address")
    public String mAddress;
    @Expose
    @SerializedName("userType")
    private String mUserType;
    @Expose
    @SerializedName("warehouseAddress")
    public String mWarehouseAddress;
    @Expose
    @SerializedName("authorizerName")
    public String mAuthorizerName;
    @Expose
    @SerializedName("authorizerIdentityId")
    public String mAuthorizerIdentityId;
    @Expose
    @SerializedName("bankName")
    public String mBankName;
    @Expose
    @SerializedName("telephone")
    public String mTelephone;
    @Expose
    @SerializedName("dealerSourceType")
    private String mDealerSourceType;
    @Expose
    @SerializedName("identityId")
    public String mIdentityId;
    @Expose
    @SerializedName("payee")
    public String mPayee;
    @Expose
    @SerializedName("bankCode")
    public String mBankCode;
    @Expose
    @SerializedName("bankBranchCode")
    public String mBankBranchCode;
    @Expose
    @SerializedName("bankBranchName")
    public String mBankBranchName;
    @Expose
    @SerializedName("bankSmartCode")
    public String mBankSmartCode;
    @Expose
    @SerializedName("bankCardNum")
    public String mBankCardNum;
    @Expose
    @SerializedName("bankRegionCode")
    public String mBankRegionCode;
    @Expose
    @SerializedName("bankRegionName")
    public String mBankRegionName;
    @Expose
    @SerializedName("bankType")
    private String mBankType;
    @Expose
    @SerializedName("townName")
    public String mTownName;
    @Expose
    @SerializedName("userPic")
    public String mUserPic;
    @Expose
    @SerializedName("warehouseUrl")
    public String mWarehouseUrl;
    @Expose
    @SerializedName("businessLicenseCode")
    public String mBusinessLicenseCode;
    @Expose
    @SerializedName("charterUrl")
    public String mCharterUrl; // 营业执照照片
    @Expose
    @SerializedName("idCardUrl")
    public String mIdCardUrl; // 当前用户(意向店主)的身份证(有效证件)
    @Expose
    @SerializedName("authorizationUrl")
    public String mAuthorizationUrl;
    @Expose
    @SerializedName("idCardBackUrl")
    public String mIdCardBackUrl; // 当前用户(意向店主)的身份证(有效证件)
    @Expose
    @SerializedName("handheldIdCardUrl")
    public String mHandheldIdCardUrl;
    @Expose
    @SerializedName("bankCardUrl")
    public String mBankCardUrl;
    /**
     * The coordinates are primitive doubles, so a missing key leaves 0.0 rather than null, and 0.0
     * is copied into the request as is.
     */
    @Expose
    @SerializedName("longitude")
    public double mLongitude;
    @Expose
    @SerializedName("latitude")
    public double mLatitude;
    @Expose
    @SerializedName("accountLicence")
    private String mAccountLicence;
    /**
     * bankIdentityId and bankMobile lack the m prefix but are mapped and copied like the other
     * fields.
     */
    @Expose
    @SerializedName("bankIdentityId")
    public String bankIdentityId;
    @Expose
    @SerializedName("bankMobile")
    public String bankMobile;
    @Expose
    @SerializedName("cityName")
    public String mCityName;
    
    /**
     * The id can be read here, but getParaFromReportType does not copy it into the request.
     */
    public String getId(){
        return mId;
    }
    
    
    public String getMobile(){
        return mMobile;
    }
    
    /**
     * Creates a new RequestPara on each call and copies values one field at a time. The result
     * shares only string references with this object. mId, mStatus, mUserType and
     * mDealerSourceType are not copied, so they never appear in the request. All other mapped
     * fields are copied, bank type only under the condition below.
     */
    public ReportDealerInfomation.RequestPara getParaFromReportType() {
        ReportDealerInfomation.RequestPara requestType = new ReportDealerInfomation.RequestPara();
        requestType.mobile = mMobile;
        requestType.telephone = mTelephone;
        requestType.dealerName = mDealerName;
        requestType.regionCode = mRegionCode;
        requestType.townName = mTownName;
        requestType.address = mAddress;
        requestType.warehouseAddress = mWarehouseAddress;
        requestType.userPic = mUserPic;
        requestType.warehouseUrl = mWarehouseUrl;
        requestType.nickName = mNickName;
        requestType.identityId = mIdentityId;
        requestType.businessLicenseCode = mBusinessLicenseCode;
        requestType.charterUrl = mCharterUrl;
        requestType.idCardUrl = mIdCardUrl;
        requestType.idCardBackUrl = mIdCardBackUrl;
        requestType.handheldIdCardUrl = mHandheldIdCardUrl;
        requestType.authorizationUrl = mAuthorizationUrl;
        requestType.payee = mPayee;
        requestType.bankCardNum = mBankCardNum;
        requestType.bankCode = mBankCode;
        requestType.bankName = mBankName;
        requestType.cityName = mCityName;

        requestType.merchantType = mMerchantType;
        requestType.bankBranchName = mBankBranchName;
        requestType.bankSmartCode = mBankSmartCode;

        requestType.bankCardUrl = mBankCardUrl;
        requestType.latitude = mLatitude;
        requestType.longitude = mLongitude;

        requestType.bankBranchCode = mBankBranchCode;
        requestType.bankRegionCode = mBankRegionCode;
        requestType.bankRegionName = mBankRegionName;
        requestType.authorizerName = mAuthorizerName;
        requestType.authorizerIdentityId = mAuthorizerIdentityId;

        requestType.bankIdentityId = bankIdentityId;
        requestType.bankMobile = bankMobile;
        requestType.accountLicence = mAccountLicence;
        requestType.auditReason = mAuditReason;
        // The bank type arrives as a string but is assigned as an int. A null or empty value
        // leaves the request's bankType at whatever RequestPara starts with, and "2" becomes 2. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException out of this method.
        if(!TextUtils.isEmpty(mBankType)){
            requestType.bankType = Integer.parseInt(mBankType);
        }
        return requestType;
    }

}

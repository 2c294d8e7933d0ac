/*
 * Parses the JSON body of the 1003 reply into eighteen string fields. They cover the mailing
 * recipient and address, region, business and company registration details, billing item and type,
 * audit id, dealer mail and status. Every field starts as an empty string, and instance()
 * overwrites only those whose keys appear in the JSON, so an absent key keeps the default or an
 * earlier value. The class is Serializable, and because all instance fields are Strings the whole
 * object can be serialized.
 */
package zct.hsgd.component.protocol.p10xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1003Response implements Serializable{
    /**
     * These are the JSON keys read by instance(), and each one fills the field of matching name
     * below.
     */
    private static final String POICODE = "poiCode";
    private static final String REGIONCODE = "regionCode";
    private static final String ADDRESSER = "addresser";
    private static final String ADDRESSERPHONE = "addresserPhone";
    private static final String MAILINGAREA = "mailingArea";
    private static final String MAILINGADDRESS = "mailingAddress";
    private static final String BUSINESSNAME = "businessName";
    private static final String BILLINGITEM = "billingItem";
    private static final String BILLINGTYPE = "billingType";
    private static final String AUDITID = "auditId";

    private static final String COMPANYNAME = "companyName";
    private static final String TAXNO = "taxNo";
    private static final String OPENBANK = "openBank";
    private static final String ACCOUNTNO = "accountNo";
    private static final String BUSINESSREGADDRESS = "businessRegAddress";
    private static final String BUSINESSREGTEL = "businessRegTel";
    private static final String DEALERMAIL = "dealerMail";
    private static final String STATUS = "status";


    /**
     * Because of the empty-string defaults, the getters return "" rather than null when the reply
     * leaves out a key or parsing fails before reaching it.
     */
    private String mPoiCode = "";
    private String mRegionCode = "";
    private String mAddresser = "";
    private String mAddresserPhone = "";
    private String mMailingArea = "";
    private String mMailingAddress = "";
    private String mBusinessName = "";
    private String mBillingItem = "";
    private String mBillingType = "";
    private String mAuditId = "";
    private String mCompanyName = "";
    private String mTaxNo = "";
    private String mOpenBank = "";
    private String mAccountNo = "";
    private String mBusinessRegAddress = "";
    private String mBusinessRegTel = "";
    private String mDealerMail = "";
    private String mStatus = "";
    /**
     * This field is public and instance() never touches it, so it stays empty unless a caller
     * assigns it directly.
     */
    public String mInvoiceId =  "";

    /**
     * The dealer mail and status accessors carry an m in their names, and their setters return
     * this for chaining, unlike the void setters below.
     */
    public String getmDealerMail() {
        return mDealerMail;
    }

    public M1003Response setmDealerMail(String mDealerMail) {
        this.mDealerMail = mDealerMail;
        return this;
    }

    public String getmStatus() {
        return mStatus;
    }

    public M1003Response setmStatus(String mStatus) {
        this.mStatus = mStatus;
        return this;
    }

    public String getPoiCode() {
        return mPoiCode;
    }

    /**
     * Setters store the value as given, and passing null replaces the empty-string default with
     * null.
     */
    public void setPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String mRegionCode) {
        this.mRegionCode = mRegionCode;
    }

    public String getAddresser() {
        return mAddresser;
    }

    public void setAddresser(String mAddresser) {
        this.mAddresser = mAddresser;
    }

    public String getAddresserPhone() {
        return mAddresserPhone;
    }

    public void setAddresserPhone(String mAddresserPhone) {
        this.mAddresserPhone = mAddresserPhone;
    }

    public String getMailingArea() {
        return mMailingArea;
    }

    public void setMailingArea(String mMailingArea) {
        this.mMailingArea = mMailingArea;
    }

    public String getMailingAddress() {
        return mMailingAddress;
    }

    public void setMailingAddress(String mMailingAddress) {
        this.mMailingAddress = mMailingAddress;
    }

    public String getBusinessName() {
        return mBusinessName;
    }

    public void setBusinessName(String mBusinessName) {
        this.mBusinessName = mBusinessName;
    }

    public String getBillingItem() {
        return mBillingItem;
    }

    public void setBillingItem(String mBillingItem) {
        this.mBillingItem = mBillingItem;
    }

    public String getBillingType() {
        return mBillingType;
    }

    public void setBillingType(String mBillingType) {
        this.mBillingType = mBillingType;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getTaxNo() {
        return mTaxNo;
    }

    public void setTaxNo(String mTaxNo) {
        this.mTaxNo = mTaxNo;
    }

    public String getOpenBank() {
        return mOpenBank;
    }

    public void setOpenBank(String mOpenBank) {
        this.mOpenBank = mOpenBank;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String mAccountNo) {
        this.mAccountNo = mAccountNo;
    }

    public String getBusinessRegAddress() {
        return mBusinessRegAddress;
    }

    public void setBusinessRegAddress(String mBusinessRegAddress) {
        this.mBusinessRegAddress = mBusinessRegAddress;
    }

    public String getBusinessRegTel() {
        return mBusinessRegTel;
    }

    public void setBusinessRegTel(String mBusinessRegTel) {
        this.mBusinessRegTel = mBusinessRegTel;
    }

    public String getAuditId() {
        return mAuditId;
    }

    public void setAuditId(String mAuditId) {
        this.mAuditId = mAuditId;
    }

    /**
     * Fills the fields from the JSON text in a fixed order. Missing keys are skipped rather than
     * cleared, so reusing one object for a second reply can mix values from both replies. For
     * example, if the first reply has taxNo and the second does not, getTaxNo still returns the
     * first value.
     */
    public void instance(String js) {
        try {
            // Malformed text throws here before any field changes, so every field keeps its
            // earlier value.
            JSONObject jsonObject = new JSONObject(js);
            if(jsonObject.has(POICODE)) {
                // On Android, getString also accepts non-string values such as numbers and returns
                // them as text.
                mPoiCode = jsonObject.getString(POICODE);
            }
            if(jsonObject.has(REGIONCODE)) {
                mRegionCode = jsonObject.getString(REGIONCODE);
            }
            if(jsonObject.has(ADDRESSER)) {
                mAddresser = jsonObject.getString(ADDRESSER);
            }
            if(jsonObject.has(ADDRESSERPHONE)) {
                mAddresserPhone = jsonObject.getString(ADDRESSERPHONE);
            }
            if(jsonObject.has(MAILINGAREA)) {
                mMailingArea = jsonObject.getString(MAILINGAREA);
            }
            if(jsonObject.has(MAILINGADDRESS)) {
                mMailingAddress = jsonObject.getString(MAILINGADDRESS);
            }
            if(jsonObject.has(BUSINESSNAME)) {
                mBusinessName = jsonObject.getString(BUSINESSNAME);
            }
            if(jsonObject.has(BILLINGITEM)) {
                mBillingItem = jsonObject.getString(BILLINGITEM);
            }
            if(jsonObject.has(BILLINGTYPE)) {
                mBillingType = jsonObject.getString(BILLINGTYPE);
            }
            if(jsonObject.has(COMPANYNAME)) {
                mCompanyName = jsonObject.getString(COMPANYNAME);
            }
            if(jsonObject.has(TAXNO)) {
                mTaxNo = jsonObject.getString(TAXNO);
            }
            if(jsonObject.has(OPENBANK)) {
                mOpenBank = jsonObject.getString(OPENBANK);
            }
            if(jsonObject.has(ACCOUNTNO)) {
                mAccountNo = jsonObject.getString(ACCOUNTNO);
            }
            if(jsonObject.has(BUSINESSREGADDRESS)) {
                mBusinessRegAddress = jsonObject.getString(BUSINESSREGADDRESS);
            }
            if(jsonObject.has(BUSINESSREGTEL)) {
                mBusinessRegTel = jsonObject.getString(BUSINESSREGTEL);
            }
            // If any getString call throws, the fields after it in this sequence keep their
            // earlier values.
            if (jsonObject.has(AUDITID)) {
                mAuditId = jsonObject.getString(AUDITID);
            }
            if (jsonObject.has(DEALERMAIL)) {
                mDealerMail = jsonObject.getString(DEALERMAIL);
            }
            if (jsonObject.has(STATUS)) {
                mStatus = jsonObject.getString(STATUS);
            }

        } catch (JSONException e) {
            // The exception is only logged, so the caller gets no signal of a failed parse and can
            // judge it only by the field values.
            WinLog.e(e);
        }
    }
}

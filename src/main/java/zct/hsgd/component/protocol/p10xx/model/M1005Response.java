/*
 * Holds the details of one billing application parsed from a JSON reply. instance takes the raw
 * text, steps into its billDetailsList object and copies each key it finds into the matching
 * field; the getters, setters and public fields then expose those values. Nothing is cleared
 * before parsing, so a key missing from the reply leaves its field at the prior value: the empty
 * string, or null for fields with no initializer. Any JSON error is logged and ends the parse
 * early, so the object may be only partly filled.
 */
package zct.hsgd.component.protocol.p10xx.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1005Response {
    /**
     * Fields initialized to the empty string read as "" rather than null when the reply omits
     * their key.
     */
    private String mApplyCode = "";// 申请编号
    private String mPoiCode = "";// 商圈
    private String mAddresser = "";// 联系人
    private String mAddresserPhone = "";// 联系人电话
    private String mMailingAddress = "";// 邮寄地址
    private String mMailingArea = "";// 邮寄区域
    private String mBillingAmount = "";// 开票金额
    private String mBusinessName = "";// 经销商名字
    private String mBillingItem = "";
    private String mBillingType = "";// 发票类型
    private String mAuditId = "";// 审核id
    private String mApplyTime = "";// 申请时间
    private String mState = "";// 申请状态
    private String mBillingTime = "";// 开票时间
    private String mSendTime = "";// 寄件时间
    private String mExpress = "";// 快递
    private String mCourierNumber = "";// 快递单号
	/**
	 * The tax, bank, region and status fields from here down are public and have no accessors, so
	 * callers read them directly after instance has run.
	 */
	public String mTaxNo="";// 税号
	public String mOpenBank="";// 开户银行
	public String mAccountNo="";// 账号
	public String mBusinessRegAddress="";//注册地址
	public String mBusinessRegTel="";//注册电话
	public String mRegionCode="";//区域编码
	public String mStatus="";//状态
	/**
	 * Unlike the fields above, mReason and mId start as null and stay null unless the reply
	 * carries remark and invoiceId respectively.
	 */
	public String mReason;//驳回理由
	public String mId;// id
	/**
	 * JSON key names read by instance; each is looked up inside the billDetailsList object, not at
	 * the top level of the reply.
	 */
	private static final String APPLYCODE = "applyCode";
	private static final String POICODE = "poiCode";
	private static final String ADDRESSER = "addresser";
	private static final String ADDRESSERPHONE = "addresserPhone";
	private static final String MAILINGADDRESS = "mailingAddress";
	private static final String MAILINGAREA = "mailingArea";
	private static final String BILLINGAMOUNT = "billingAmount";
	// 经销商名字
	private static final String BUSINESSNAME = "businessName";
	private static final String BILLINGITEM = "billingItem";
	// 发票类型
	private static final String BILLINGTYPE = "billingType";
	private static final String AUDITID = "auditId";
	private static final String APPLYTIME = "applyTime";
	private static final String STATE = "state";
	private static final String BILLINGTIME = "billingTime";
	private static final String SENDTIME = "sendTime";
	private static final String EXPRESS = "express";
	private static final String COURIERNUMBER = "courierNumber";
	/**
	 * Name of the wrapper object that holds every other key; when the reply lacks it, instance
	 * assigns nothing at all.
	 */
	private static final String BILLDETAILSLIST = "billDetailsList";
	private static final String DEALERMAIL = "dealerMail";
	/**
	 * The key text is applyMonth, and its value goes into mapplyMonth.
	 */
	private static final String APPLYMOUTH = "applyMonth";
	private static final String MAILINGTYPE = "mailingType";
	/**
	 * remark is stored in mReason and invoiceId in mId, so these two keys do not match their field
	 * names.
	 */
	private static final String REMARK = "remark";
	private static final String INVOICEID = "invoiceId";
	private static final String TAXNO = "taxNo";
	private static final String OPENBANK = "openBank";
	private static final String ACCOUNTNO = "accountNo";
	private static final String BUSINESSREGADDRESS = "businessRegAddress";
	private static final String BUSINESSREGTEL = "businessRegTel";
	private static final String REGIONCODE = "regionCode";
	private static final String STATUS = "status";

	/**
	 * These three fields have no initializer, so they are null until set or parsed.
	 */
	private String mdealerMail;
	private String mapplyMonth;
	private String mMailingType;
    public String getMdealerMail() {
		return mdealerMail;
	}

	/**
	 * Returns this so calls can be chained, as the other two setters in this group do; the setters
	 * further down return void.
	 */
	public M1005Response setMdealerMail(String mdealerMail) {
		this.mdealerMail = mdealerMail;
		return this;
	}
	public String getmMailingType() {
		return mMailingType;
	}
	public M1005Response setmMailingType(String mMailingType) {
		this.mMailingType = mMailingType;
		return this;
	}
	public String getMapplyMonth() {
		return mapplyMonth;
	}

	public M1005Response setMapplyMonth(String mapplyMonth) {
		this.mapplyMonth = mapplyMonth;
		return this;
	}

	public String getApplyCode() {
        return mApplyCode;
    }

    public void setApplyCode(String mApplyCode) {
        this.mApplyCode = mApplyCode;
    }

    public String getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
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

    public String getMailingAddress() {
        return mMailingAddress;
    }

    public void setMailingAddress(String mMailingAddress) {
        this.mMailingAddress = mMailingAddress;
    }

    public String getMailingArea() {
        return mMailingArea;
    }

    public void setMailingArea(String mMailingArea) {
        this.mMailingArea = mMailingArea;
    }

    public String getBillingAmount() {
        return mBillingAmount;
    }

    public void setBillingAmount(String mBillingAmount) {
        this.mBillingAmount = mBillingAmount;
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

    public String getApplyTime() {
        return mApplyTime;
    }

    public void setApplyTime(String mApplyTime) {
        this.mApplyTime = mApplyTime;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getBillingTime() {
        return mBillingTime;
    }

    public void setBillingTime(String mBillingTime) {
        this.mBillingTime = mBillingTime;
    }

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String mSendTime) {
        this.mSendTime = mSendTime;
    }

    public String getExpress() {
        return mExpress;
    }

    public void setExpress(String mExpress) {
        this.mExpress = mExpress;
    }

    public String getCourierNumber() {
        return mCourierNumber;
    }

    public void setCourierNumber(String mCourierNumber) {
        this.mCourierNumber = mCourierNumber;
    }

    public String getAuditId() {
        return mAuditId;
    }

    public void setAuditId(String mAuditId) {
        this.mAuditId = mAuditId;
    }

    /**
     * Parses dataJson and fills fields from its billDetailsList object. For input
     * {"billDetailsList":{"state":"2"}}, only mState becomes "2" and every other field keeps what
     * it held before. Fields are read in the order written, so a JSONException partway through,
     * from text that is not JSON or a value that cannot be read, leaves earlier fields updated and
     * later ones untouched. The exception is logged, not thrown.
     */
    public void instance(String dataJson){
        try {
            JSONObject object=new JSONObject(dataJson);
            if (object.has(BILLDETAILSLIST)) {
                // Rebinds object to the nested object, so every lookup below is made on it rather
                // than on the top level.
                object=object.getJSONObject(BILLDETAILSLIST);
                // Each key is checked with has before getString, so an absent key is skipped
                // instead of raising an exception.
                if (object.has(APPLYCODE)) {
                    mApplyCode=object.getString(APPLYCODE);
                }
                if (object.has(POICODE)) {
                    mPoiCode=object.getString(POICODE);
                }
                if (object.has(ADDRESSER)) {
                    mAddresser=object.getString(ADDRESSER);
                }
                if (object.has(ADDRESSERPHONE)) {
                    mAddresserPhone=object.getString(ADDRESSERPHONE);
                }
                if (object.has(MAILINGADDRESS)) {
                    mMailingAddress=object.getString(MAILINGADDRESS);
                }
                if (object.has(MAILINGAREA)) {
                    mMailingArea=object.getString(MAILINGAREA);
                }
                if (object.has(BILLINGAMOUNT)) {
                    mBillingAmount=object.getString(BILLINGAMOUNT);
                }
                if (object.has(BUSINESSNAME)) {
                    mBusinessName=object.getString(BUSINESSNAME);
                }
                if (object.has(BILLINGITEM)) {
                    mBillingItem=object.getString(BILLINGITEM);
                }
                if (object.has(BILLINGTYPE)) {
                    mBillingType=object.getString(BILLINGTYPE);
                }
                if (object.has(APPLYTIME)) {
                    mApplyTime=object.getString(APPLYTIME);
                }
                if (object.has(STATE)) {
                    mState=object.getString(STATE);
                }
                if (object.has(BILLINGTIME)) {
                    mBillingTime=object.getString(BILLINGTIME);
                }
                if (object.has(SENDTIME)) {
                    mSendTime=object.getString(SENDTIME);
                }
                if (object.has(EXPRESS)) {
                    mExpress=object.getString(EXPRESS);
                }
                if (object.has(COURIERNUMBER)) {
                    mCourierNumber=object.getString(COURIERNUMBER);
                }
                if (object.has(AUDITID)) {
                    mAuditId=object.getString(AUDITID);
                }
				if (object.has(APPLYMOUTH)) {
					mapplyMonth=object.getString(APPLYMOUTH);
				}
				if (object.has(DEALERMAIL)) {
					mdealerMail=object.getString(DEALERMAIL);
				}
				if (object.has(MAILINGTYPE)) {
					mMailingType=object.getString(MAILINGTYPE);
				}
				// The remark value is kept as the rejection reason in mReason.
				if (object.has(REMARK)) {
					mReason=object.getString(REMARK);
				}
				if (object.has(INVOICEID)) {
					mId=object.getString(INVOICEID);
				}
				if (object.has(TAXNO)) {
					mTaxNo=object.getString(TAXNO);
				}
				if (object.has(OPENBANK)) {
					mOpenBank=object.getString(OPENBANK);
				}
				if (object.has(ACCOUNTNO)) {
					mAccountNo=object.getString(ACCOUNTNO);
				}
				if (object.has(BUSINESSREGADDRESS)) {
					mBusinessRegAddress=object.getString(BUSINESSREGADDRESS);
				}
				if (object.has(BUSINESSREGTEL)) {
					mBusinessRegTel=object.getString(BUSINESSREGTEL);
				}
				if (object.has(REGIONCODE)) {
					mRegionCode=object.getString(REGIONCODE);
				}
				if (object.has(STATUS)) {
					mStatus=object.getString(STATUS);
				}
            }
        } catch (JSONException e) {
            // Because the exception is swallowed, a caller sees the same result for a failed parse
            // and for a reply with no billDetailsList: the fields stay as they were, apart from
            // any assigned before the failure.
            WinLog.e(e);
        }
    }
}

/*
 * Holds a company's tax and bank details, filled from a JSON reply by instance. instance looks for
 * a taxDetails object and copies each of its six known keys into the matching field. All fields
 * start as null and are not reset before parsing, so a missing key leaves the previous value in
 * place. A JSONException is logged and ends the parse early, keeping whatever was assigned before
 * it.
 */
package zct.hsgd.component.protocol.p10xx.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1006Response {
    private String mCompanyName;
	private String mTaxNo;// 税号
	private String mOpenBank;// 开户银行
	private String mAccountNo;// 账号
	private String mBusinessRegAddress;//注册地址
	private String mBusinessRegTel;//注册电话
	
	private static final String COMPANYNAME = "companyName";
	private static final String TAXNO = "taxNo";
	private static final String OPENBANK = "openBank";
	private static final String ACCOUNTNO = "accountNo";
	private static final String BUSINESSREGADDRESS = "businessRegAddress";
	private static final String BUSINESSREGTEL = "businessRegTel";
	/**
	 * Wrapper key; the six keys above are read only from inside this object, never from the top
	 * level.
	 */
	private static final String TAXDETAILS = "taxDetails";
	
	
	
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

	/**
	 * For {"taxDetails":{"taxNo":"X1"}}, only mTaxNo is set to "X1". A reply without taxDetails
	 * changes nothing and reports no error, and malformed text is only logged.
	 */
	public void instance(String dataJson){
        try {
            JSONObject object=new JSONObject(dataJson);
            if(object.has(TAXDETAILS)) {
				object=object.getJSONObject(TAXDETAILS);
				if (object.has(COMPANYNAME)) {
					mCompanyName=object.getString(COMPANYNAME);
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
			}
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}

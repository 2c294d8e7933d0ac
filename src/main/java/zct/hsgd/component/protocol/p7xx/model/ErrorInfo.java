/*
 * Error record holding a brand code, an error description and an org id. It is filled from a JSON
 * string by instance, using the getString helper inherited from M7xxBaseResponse.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ErrorInfo extends M7xxBaseResponse implements Serializable{
	
	private String mBrandCode;
	private String mErrorDesc;
	private String mOrgId;
	
	public ErrorInfo(){		
	}
	public String getBrandCode() {
		return mBrandCode;
	}
	public void setBrandCode(String brandCode) {
		this.mBrandCode = brandCode;
	}
	public String getErrorDesc() {
		return mErrorDesc;
	}
	public void setErrorDesc(String errorDesc) {
		this.mErrorDesc = errorDesc;
	}
	public String getOrgId() {
		return mOrgId;
	}
	public void setOrgId(String orgId) {
		this.mOrgId = orgId;
	}
	/**
	 * If buff is not valid JSON, building the JSONObject throws first. The exception is logged and
	 * all three fields keep their previous values.
	 */
	public void instance(String buff) {
		try {
			JSONObject objRes = new JSONObject(buff);
			mBrandCode = getString(objRes, "brandCode");
			mErrorDesc = getString(objRes, "errorDesc");
			mOrgId = getString(objRes, "orgId");
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}

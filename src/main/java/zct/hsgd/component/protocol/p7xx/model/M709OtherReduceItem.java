/*
 * Holds one payment-discount entry read from JSON. instance parses the text and copies the
 * payDiscount, reduceType and payType keys into fields that are public and also reachable through
 * the getters and setters.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * （微信，支付宝，线上支付等节省的价格明细）
 */
public class M709OtherReduceItem extends M7xxBaseResponse implements Serializable {
    //线下微信支付:11 支付宝支付:13线上支付:10
    public static final String SCANCODEPRICE = "11";
    /**
     * Codes are kept as strings, so any comparison with them must be a string comparison, not a
     * numeric one.
     */
    public static final String UNITPAYPRICE = "10";
    public static final String ZHIFUBAOPRICE = "13";
    public static final String ONESELFPRICE = "15"; //线下支付
    public static final String POSTPRICE = "12"; //货到付款
    
	public String payDiscount;
	public String payType;
	public String reduceType;
	
	public String getPayDiscount() {
		return payDiscount;
	}
	public void setPayDiscount(String payDiscount) {
		this.payDiscount = payDiscount;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getReduceType() {
		return reduceType;
	}
	public void setReduceType(String reduceType) {
		this.reduceType = reduceType;
	}
	/**
	 * Overwrites all three fields from one JSON object string.
	 */
	public void instance(String json) {
		try {
			JSONObject body = new JSONObject(json);
			
			payDiscount=getString(body, "payDiscount");
			// Each field is read from the key given on its line. Callers read getPayType and
			// getReduceType against these key pairings.
			reduceType=getString(body, "reduceType");
			payType=getString(body, "payType");
		} catch (JSONException e) {
			// Invalid JSON is logged rather than thrown, so the caller gets no error signal.
			WinLog.e(e);
		}
	}
}

/*
 * Serializes an invoicing request for protocol 1004: the constructor keeps an M1004Request, and
 * each getRequestInfo call rebuilds a flat JSON object from its getters through requestToJson,
 * adding an "ids" array of id/amount pairs when the request has any; the body is marked GET.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import zct.hsgd.component.protocol.p10xx.model.BeanDateAmount;
import zct.hsgd.component.protocol.p10xx.model.M1004Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1004 extends WinProtocolBase {
	private final static String POICODE = "poiCode";
	private final static String BILLINGAMOUNT = "billingAmount";
	private final static String ADDRESSER = "addresser";
	private final static String ADDRESSERPHONE = "addresserPhone";
	private final static String MAILINGAREA = "mailingArea";
	private final static String MAILINGADDRESS = "mailingAddress";
	private final static String BILLINGITEM = "billingItem";
	private final static String BILLINGTYPE = "billingType";
	private final static String IDS = "ids";
	private final static String AUDITID = "auditId";
	private final static String DealerMail = "dealerMail";//开票员邮箱
	
	private final static String accountNo = "accountNo";
	private final static String businessRegAddress = "businessRegAddress";
	private final static String businessRegTel = "businessRegTel";
	private final static String openBank = "openBank";
	private final static String mailingType = "mailingType";
	private final static String INVOICEID="invoiceId";

	/**
	 * Read afresh on every getRequestInfo call rather than serialized once in the constructor.
	 */
	private M1004Request mRequest;
	
	public WinProtocol1004(Context context,M1004Request request) {
		super(context);
		PID = 1004;
		mRequest = request;
	}
	
	/**
	 * Key names come from the constants above; any getter returning null drops its key, since
	 * org.json removes a mapping when the value is null.
	 */
	private JSONObject requestToJson(M1004Request request){
		JSONObject requestObj = new JSONObject();
        try {
			requestObj.put(POICODE, request.getPoiCode());
			requestObj.put(BILLINGAMOUNT, request.getBillingAmount());
			requestObj.put(ADDRESSER, request.getAddresser());
			requestObj.put(ADDRESSERPHONE, request.getAddresserPhone());
			requestObj.put(MAILINGAREA, request.getMailingArea());
			requestObj.put(MAILINGADDRESS, request.getMailingAddress());
			requestObj.put(BILLINGITEM, request.getBillingItem());
			requestObj.put(BILLINGTYPE, request.getBillingType());
			requestObj.put(AUDITID, request.getAuditId());
			requestObj.put(DealerMail, request.getmDealerMail());

			requestObj.put(accountNo,request.getMaccountNo());
			requestObj.put(businessRegAddress,request.getMbusinessRegAddress());
			requestObj.put(businessRegTel,request.getMbusinessRegTel());
			requestObj.put(openBank,request.getMopenBank());
			requestObj.put(mailingType,request.getMmailingType());
			requestObj.put(INVOICEID,request.getInvoicdId());

			// Each entry becomes {"id":...,"amount":...}; two entries give
			// "ids":[{"id":"a","amount":12.5},{"id":"b","amount":3.0}]. When the list counts as
			// empty under UtilsCollections.isEmpty, "ids" is left out entirely.
			List<BeanDateAmount> ids = request.getIds();
			if(!UtilsCollections.isEmpty(ids)){
				JSONArray array = new JSONArray();
				for(BeanDateAmount ida : ids){
					JSONObject bean = new JSONObject();
					bean.put("id", ida.getId());
					// A NaN or infinite amount makes put throw JSONException, which jumps to the
					// catch below: the loop stops and "ids" is never added, while fields put
					// earlier stay in the body.
					bean.put("amount", Float.valueOf(ida.getAmount()));
					array.put(bean);
				}
				requestObj.putOpt(IDS, array);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return requestObj;
	}

	@Override
	public String getRequestInfo() {
		return requestToJson(mRequest).toString();
	}
	
	@Override
	public int getProtocalType() {
		return GET;
	}
	
	@Override
	public void onResult(int pid, Response response, String msg) {
	}
}

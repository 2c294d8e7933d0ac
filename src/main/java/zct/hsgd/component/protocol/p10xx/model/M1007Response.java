/*
 * Turns a JSON reply into a list of bill entries. instance reads the billList array and builds one
 * BillListModel per element, and getmBillList hands the list out. Each entry gets five string
 * values, with "" used for any key the element lacks.
 */
package zct.hsgd.component.protocol.p10xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1007Response {
    /**
     * Created once and only appended to, so calling instance twice puts the second reply's entries
     * after the first's.
     */
    private List<BillListModel> mBillList=new ArrayList<>();
	private static final String BILLLIST = "billList";
	private static final String BID = "bid";
	private static final String BILLINGCYCLE = "billingCycle";
	private static final String SERVICEAMOUNT = "serviceAmount";
	private static final String VERIFICATIONTIME = "verificationTime";
	private static final String VERIFICATIONSTATE = "verificationState";
	
	/**
	 * Returns the list itself rather than a copy, so changes a caller makes are seen through this
	 * object.
	 */
	public List<BillListModel> getmBillList() {
		return mBillList;
	}
	public void instance(String dataJson){
        try {
            JSONObject object=new JSONObject(dataJson);
            if (object.has(BILLLIST)) {
                JSONArray mBillListarr=object.getJSONArray(BILLLIST);
                // Entries are added in array order. If a JSONException occurs partway through, the
                // entries already added stay in the list and the one being built is dropped.
                for (int i = 0; i <mBillListarr.length() ; i++)
                {
                    JSONObject listObject=mBillListarr.optJSONObject(i);
                    BillListModel listModel=new BillListModel();
                    if (listObject.has(BID)) {
						listModel.setBid(listObject.getString(BID));
					}else{
						// A missing key becomes an empty string, so no field of an entry is left
						// unset.
						listModel.setBid("");
					}
					if (listObject.has(BILLINGCYCLE)) {
						listModel.setBillingCycle(listObject.getString(BILLINGCYCLE));
					}else{
						listModel.setBillingCycle("");
					}
					if (listObject.has(SERVICEAMOUNT)) {
						listModel.setServiceAmount(listObject.getString(SERVICEAMOUNT));
					}else{
						listModel.setServiceAmount("");
					}
					if (listObject.has(VERIFICATIONTIME)) {
						listModel.setVerificationTime(listObject.getString(VERIFICATIONTIME));
					}else{
						listModel.setVerificationTime("");
					}
					if (listObject.has(VERIFICATIONSTATE)) {
						listModel.setVerificationState(listObject.getString(VERIFICATIONSTATE));
					}else{
						listModel.setVerificationState("");
					}
                    mBillList.add(listModel);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}

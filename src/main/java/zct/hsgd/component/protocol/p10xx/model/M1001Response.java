/*
 * Parses the JSON body of the 1001 reply into an invoiceable total and a list of BillListModel
 * rows. A caller creates an instance, passes the raw text to instance(), and then reads the
 * results through the getters. A key missing from the JSON becomes an empty string rather than
 * null. A JSONException is logged and swallowed, so whatever was parsed before the failing step
 * stays in place.
 */
package zct.hsgd.component.protocol.p10xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1001Response {
    private static final String INVOICEAMOUNT = "invoiceAmount";
    private static final String BILLLIST = "billList";

    private static final String BID = "bid";
    private static final String BILLINGCYCLE = "billingCycle";
    private static final String SERVICEAMOUNT = "serviceAmount";
    private static final String VERIFICATIONTIME = "verificationTime";
    private static final String VERIFICATIONSTATE = "verificationState";


    /**
     * 可开票总额
     */
    private String mInvoiceAmount;
    /**
     * Starts as an empty list, so getBillList returns null only if setBillList was given null.
     * instance() appends to whichever list is held here.
     */
    private List<BillListModel> mBillList = new ArrayList<BillListModel>();

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object.
     */
    public List<BillListModel> getBillList() {
        return mBillList;
    }

    /**
     * The given list replaces the current one, and a later instance() call appends its rows to
     * that list.
     */
    public void setBillList(List<BillListModel> billList) {
        this.mBillList = billList;
    }

    public String getInvoiceAmount() {
        return mInvoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.mInvoiceAmount = invoiceAmount;
    }

    /**
     * Rows are appended without clearing the list first. For example, two calls on a body with 3
     * bills leave 6 rows.
     */
    public void instance(String js) {
        try {
            // Malformed text throws here before any field changes, so the total and the list keep
            // their earlier contents.
            JSONObject jsonObject = new JSONObject(js);
            if (jsonObject.has(INVOICEAMOUNT)) {
                mInvoiceAmount = jsonObject.getString(INVOICEAMOUNT);
            } else {
                mInvoiceAmount = "";
            }

            if (jsonObject.has(BILLLIST)) {
                JSONArray jsonArray = jsonObject.getJSONArray(BILLLIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element of billList must be a JSON object, because optJSONObject gives
                    // null for any other value and the checks below call has() on the result
                    // directly.
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    BillListModel billListModel = new BillListModel();
                    if (jsonObject1.has(BID)) {
                        billListModel.setBid(jsonObject1.getString(BID));
                    } else {
                        billListModel.setBid("");
                    }
                    if (jsonObject1.has(BILLINGCYCLE)) {
                        billListModel.setBillingCycle(jsonObject1.getString(BILLINGCYCLE));
                    } else {
                        billListModel.setBillingCycle("");
                    }
                    if (jsonObject1.has(SERVICEAMOUNT)) {
                        billListModel.setServiceAmount(jsonObject1.getString(SERVICEAMOUNT));
                    } else {
                        billListModel.setServiceAmount("");
                    }
                    if (jsonObject1.has(VERIFICATIONTIME)) {
                        billListModel.setVerificationTime(jsonObject1.getString(VERIFICATIONTIME));
                    } else {
                        billListModel.setVerificationTime("");
                    }
                    if (jsonObject1.has(VERIFICATIONSTATE)) {
                        billListModel.setVerificationState(jsonObject1.getString(VERIFICATIONSTATE));
                    } else {
                        billListModel.setVerificationState("");
                    }
                    // A row is added only after all five fields are set, so an element that fails
                    // partway is dropped entirely.
                    mBillList.add(billListModel);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}

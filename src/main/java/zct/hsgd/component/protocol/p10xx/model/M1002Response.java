/*
 * Parses the JSON body of the 1002 reply into a list of RecordListModel rows, one for each element
 * of recordList. Each row gets seven string fields, with an empty string for any key the element
 * lacks. A JSONException is logged and swallowed, so rows parsed before the error stay in the list
 * and the rest are lost.
 */
package zct.hsgd.component.protocol.p10xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1002Response {

    private static final String RECORDLIST = "recordList";

    private static final String BID = "bid";
    private static final String APPLYCODE = "applyCode";
    private static final String BILLINGAMOUNT = "billingAmount";
    private static final String APPLYTIME = "applyTime";
    private static final String STATE = "state";
    private static final String AUDITID = "auditId";
    private static final String APPLYMOUTH = "applyMonth";

    /**
     * No setter exists and this is the only assignment, so the list is filled only by instance()
     * and is never null.
     */
    private List<RecordListModel> mRecordList = new ArrayList<RecordListModel>();

    /**
     * Returns the live list, not a copy.
     */
    public List<RecordListModel> getRecordList() {
        return mRecordList;
    }

    /**
     * Appends to mRecordList without clearing it, so repeated calls add up. If recordList is
     * absent the list is left unchanged, and an empty array adds nothing.
     */
    public void instance(String js) {
        try {
            JSONObject jsonObject = new JSONObject(js);
            if (jsonObject.has(RECORDLIST)) {
                JSONArray jsonArray = jsonObject.getJSONArray(RECORDLIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every element of recordList is expected to be a JSON object, because the
                    // checks below call has() directly on what optJSONObject returns.
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    RecordListModel recordListModel = new RecordListModel();
                    if(jsonObject1.has(BID)) {
                        recordListModel.setmBid(jsonObject1.getString(BID));
                    } else {
                        recordListModel.setmBid("");
                    }
                    if(jsonObject1.has(APPLYCODE)) {
                        recordListModel.setApplyCode(jsonObject1.getString(APPLYCODE));
                    } else {
                        recordListModel.setApplyCode("");
                    }
                    if(jsonObject1.has(BILLINGAMOUNT)) {
                        recordListModel.setBillingAmount(jsonObject1.getString(BILLINGAMOUNT));
                    } else {
                        recordListModel.setBillingAmount("");
                    }
                    if(jsonObject1.has(APPLYTIME)) {
                        recordListModel.setApplyTime(jsonObject1.getString(APPLYTIME));
                    } else {
                        recordListModel.setApplyTime("");
                    }
                    if(jsonObject1.has(STATE)) {
                        recordListModel.setState(jsonObject1.getString(STATE));
                    } else {
                        recordListModel.setState("");
                    }
                    if(jsonObject1.has(AUDITID)) {
                        recordListModel.setAuditId(jsonObject1.getString(AUDITID));
                    } else {
                        recordListModel.setAuditId("");
                    }
                    if(jsonObject1.has(APPLYMOUTH)) {
                        recordListModel.setApplyMonth(jsonObject1.getString(APPLYMOUTH));
                    } else {
                        recordListModel.setApplyMonth("");
                    }
                    // The row is added only after all seven fields are set, so a failure inside
                    // one element drops that whole element.
                    mRecordList.add(recordListModel);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}

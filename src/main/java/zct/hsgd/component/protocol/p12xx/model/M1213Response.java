/*
 * Parses a page of task records: page number, total count, and a list built from the list array,
 * where each element becomes an SrTaskRecordResponse.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M1213Response {
    private int mCurrentPageNo;
    private int mTotalCount;
    private List<SrTaskRecordResponse> mTaskRecords;


    public int getCurrentPageNo() {
        return mCurrentPageNo;
    }

    public void setCurrentPageNo(int mCurrentPageNo) {
        this.mCurrentPageNo = mCurrentPageNo;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    public List<SrTaskRecordResponse> getTaskRecords() {
        return mTaskRecords;
    }

    public void setTaskRecords(List<SrTaskRecordResponse> mTaskRecords) {
        this.mTaskRecords = mTaskRecords;
    }

    public M1213Response(JSONObject jsonObject) {
        // A missing pageNo or totalCount becomes 0.
        this.mCurrentPageNo = jsonObject.optInt("pageNo");
        this.mTotalCount = jsonObject.optInt("totalCount");
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        // Without a list array, mTaskRecords stays null.
        if(jsonArray != null){
            mTaskRecords = new ArrayList<>();
            try {
                // The length is re-read on each loop pass; the array is not changed inside the
                // loop.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element, which the catch
                    // turns into an early stop that keeps the records already added.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    SrTaskRecordResponse srTaskRecordResponse = new SrTaskRecordResponse(jsonObject1);
                    mTaskRecords.add(srTaskRecordResponse);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Reads the "results" object of a JSON reply into query type, today's count, total and page, plus
 * a list of InstallOrder rows from "installOrderList". All values are kept as strings exactly as
 * optString returns them, with no fallback, so a missing key becomes an empty string. Without
 * "results", every field stays null.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M222Response implements Serializable {

    private String mQueryType;

    private String mTodayInstallNum;

    private String mTotal;

    private String mPage;

    /**
     * Null when "installOrderList" is missing or empty; otherwise it holds one InstallOrder per
     * array element, in array order.
     */
    private List<InstallOrder> mIntallOrderList;


    public M222Response(JSONObject obj) throws JSONException {
        JSONObject results = obj.optJSONObject("results");
        if (results == null) {
            return;
        }

        mQueryType = results.optString("queryType");
        mTodayInstallNum = results.optString("todayInstallNum");
        // Total and page stay strings, so a caller doing arithmetic must parse them and handle an
        // empty string.
        mTotal = results.optString("total");
        mPage = results.optString("page");

        JSONArray installOrderListJson = results.optJSONArray("installOrderList");
        if (null != installOrderListJson && installOrderListJson.length() > 0) {
            mIntallOrderList = new ArrayList<InstallOrder>();
            for (int i = 0; i < installOrderListJson.length(); i++) {
                // A non-object element arrives here as null from optJSONObject.
                InstallOrder order = new InstallOrder(installOrderListJson.optJSONObject(i));
                mIntallOrderList.add(order);
            }
        }

    }

    public String getQueryType() {
        return mQueryType;
    }

    public void setQueryType(String mQueryType) {
        this.mQueryType = mQueryType;
    }

    public String getTodayInstallNum() {
        return mTodayInstallNum;
    }

    public void setTodayInstallNum(String mTodayInstallNum) {
        this.mTodayInstallNum = mTodayInstallNum;
    }

    public String getTotal() {
        return mTotal;
    }

    public void setTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    /**
     * Returns the stored list itself and may return null.
     */
    public List<InstallOrder> getIntallOrderList() {
        return mIntallOrderList;
    }

    public void setIntallOrderList(List<InstallOrder> mIntallOrderList) {
        this.mIntallOrderList = mIntallOrderList;
    }

    public String getPage() {
        return mPage;
    }

    public void setPage(String mPage) {
        this.mPage = mPage;
    }

}

/*
 * Reads query type, total and page from the "results" object of a JSON reply, plus InstallOrder
 * rows from the "dateSrInstallOrderList" array. Values are stored as optString returns them, so
 * missing keys become empty strings. Without "results", all fields stay null.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M223Response implements Serializable {

    private String mQueryType;

    private String mTotal;

    private String mPage;

    /**
     * Filled from "dateSrInstallOrderList"; null when that array is missing or empty.
     */
    private List<InstallOrder> mIntallOrderList;


    public M223Response(JSONObject obj) throws JSONException {
        JSONObject results = obj.optJSONObject("results");
        if (results == null) {
            return;
        }

        mQueryType = results.optString("queryType");
        mTotal = results.optString("total");
        mPage = results.optString("page");

        JSONArray installOrderListJson = results.optJSONArray("dateSrInstallOrderList");
        // The length check keeps the list null for an empty array, so parsing never produces an
        // empty list.
        if (null != installOrderListJson && installOrderListJson.length() > 0) {
            mIntallOrderList = new ArrayList<InstallOrder>();
            for (int i = 0; i < installOrderListJson.length(); i++) {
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

    public String getTotal() {
        return mTotal;
    }

    public void setTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    /**
     * Returns the stored list itself, possibly null.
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

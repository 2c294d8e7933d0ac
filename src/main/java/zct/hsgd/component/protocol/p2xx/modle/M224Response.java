/*
 * Reads query type, total and page from the "results" object of a JSON reply, together with
 * InstallOrder rows from the "dateSrInstallOrders" array. Strings are kept as optString returns
 * them, so absent keys give empty strings. A missing "results" leaves every field null.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M224Response implements Serializable {

    private String mQueryType;

    private String mTotal;

    private String mPage;

    /**
     * Keyed "dateSrInstallOrders" in the JSON; null unless that array has at least one element.
     */
    private List<InstallOrder> mDateSrInstallOrders;


    public M224Response(JSONObject obj) throws JSONException {
        JSONObject results = obj.optJSONObject("results");
        if (results == null) {
            return;
        }

        mQueryType = results.optString("queryType");
        mTotal = results.optString("total");
        mPage = results.optString("page");

        JSONArray installOrderListJson = results.optJSONArray("dateSrInstallOrders");
        if (null != installOrderListJson && installOrderListJson.length() > 0) {
            mDateSrInstallOrders = new ArrayList<InstallOrder>();
            for (int i = 0; i < installOrderListJson.length(); i++) {
                // Each element goes through optJSONObject, so a non-object entry is handed to
                // InstallOrder as null.
                InstallOrder order = new InstallOrder(installOrderListJson.optJSONObject(i));
                mDateSrInstallOrders.add(order);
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
     * Returns the stored list, not a copy, and may return null.
     */
    public List<InstallOrder> getDateSrInstallOrders() {
        return mDateSrInstallOrders;
    }

    public void setDateSrInstallOrders(List<InstallOrder> mDateSrInstallOrders) {
        this.mDateSrInstallOrders = mDateSrInstallOrders;
    }


    public String getPage() {
        return mPage;
    }

    public void setPage(String mPage) {
        this.mPage = mPage;
    }

}

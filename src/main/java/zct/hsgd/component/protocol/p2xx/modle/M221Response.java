/*
 * Turns the "results" object of a JSON reply into today's install figures, their change rates, and
 * a list of InstallOrder rows read from "srTop10List". All parsing happens once in the
 * constructor; the getters and setters only read and replace the stored values afterwards. Count
 * fields fall back to "0" when their key is missing or empty. Rate fields keep whatever optString
 * returns, so a missing rate becomes an empty string instead of the declared "0%". If "results" is
 * absent, every field keeps its declared default and the list stays null.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M221Response implements Serializable {

    /**
     * Stays null unless "srTop10List" holds at least one element, so callers must check for null
     * as well as for an empty list.
     */
    private List<InstallOrder> mIntallOrderList;
    //今日安装的订单数量
    private String mSrCount = "0";
    //工作日今日安装订单数量与昨日同期差增长率
    private String mSrCountRate = "0%";
    //一键激活且今日有安装的服务工程师
    private String mOnceActiveSrCount = "0";
    //一键激活且今日有安装的服务工程师与昨日同期差增长率
    private String mOnceActiveSrCountRate = "0%";
    //今日有安装的服务工程师
    private String mActiveSrCount = "0";
    //今日有安装的服务工程师与昨日同期差增长率
    private String mActiveSrCountRate = "0%";
    //平均有安装的人员单数
    private String mAvgSaler = "0";
    //平均有安装的人员单数与昨同期差增长率
    private String mAvgSalerRate = "0%";

    public M221Response(JSONObject obj) throws JSONException {
        JSONObject results = obj.optJSONObject("results");
        // Without a "results" object nothing is read: counts stay "0", rates stay "0%" and the
        // list stays null.
        if (results == null) {
            return;
        }

        mSrCount = results.optString("srCount");
        // optString gives "" for a missing key, so this test covers both a missing and an empty
        // "srCount". For example, an absent key gives "", which becomes "0".
        if (TextUtils.isEmpty(mSrCount)) {
            mSrCount = "0";
        }
        // Rates get no fallback, so a missing "srCountRate" overwrites the "0%" default with "".
        mSrCountRate = results.optString("srCountRate");

        mOnceActiveSrCount = results.optString("onceActiveSrCount");
        if (TextUtils.isEmpty(mOnceActiveSrCount)) {
            mOnceActiveSrCount = "0";
        }
        mOnceActiveSrCountRate = results.optString("onceActiveSrCountRate");

        mActiveSrCount = results.optString("activeSrCount");
        if (TextUtils.isEmpty(mActiveSrCount)) {
            mActiveSrCount = "0";
        }
        mActiveSrCountRate = results.optString("activeSrCountRate");

        mAvgSaler = results.optString("avgSaler");
        if (TextUtils.isEmpty(mAvgSaler)) {
            mAvgSaler = "0";
        }
        mAvgSalerRate = results.optString("avgSalerRate");

        JSONArray srTop10ListJson = results.optJSONArray("srTop10List");
        // A null or empty array skips list creation entirely rather than storing an empty list.
        if (null != srTop10ListJson && srTop10ListJson.length() > 0) {
            mIntallOrderList = new ArrayList<InstallOrder>();
            for (int i = 0; i < srTop10ListJson.length(); i++) {
                // optJSONObject returns null for an element that is not a JSON object, and that
                // null is passed on to InstallOrder unchanged.
                InstallOrder order = new InstallOrder(srTop10ListJson.optJSONObject(i));
                mIntallOrderList.add(order);
            }

        }

    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<InstallOrder> getIntallOrderList() {
        return mIntallOrderList;
    }

    public void setIntallOrderList(List<InstallOrder> mIntallOrderList) {
        this.mIntallOrderList = mIntallOrderList;
    }

    public String getSrCount() {
        return mSrCount;
    }

    public void setSrCount(String mSrCount) {
        this.mSrCount = mSrCount;
    }

    public String getSrCountRate() {
        return mSrCountRate;
    }

    public void setSrCountRate(String mSrCountRate) {
        this.mSrCountRate = mSrCountRate;
    }

    public String getOnceActiveSrCount() {
        return mOnceActiveSrCount;
    }

    public void setOnceActiveSrCount(String mOnceActiveSrCount) {
        this.mOnceActiveSrCount = mOnceActiveSrCount;
    }

    public String getOnceActiveSrCountRate() {
        return mOnceActiveSrCountRate;
    }

    public void setOnceActiveSrCountRate(String mOnceActiveSrCountRate) {
        this.mOnceActiveSrCountRate = mOnceActiveSrCountRate;
    }

    public String getActiveSrCount() {
        return mActiveSrCount;
    }

    public void setActiveSrCount(String mActiveSrCount) {
        this.mActiveSrCount = mActiveSrCount;
    }

    public String getActiveSrCountRate() {
        return mActiveSrCountRate;
    }

    public void setActiveSrCountRate(String mActiveSrCountRate) {
        this.mActiveSrCountRate = mActiveSrCountRate;
    }

    public String getAvgSaler() {
        return mAvgSaler;
    }

    public void setAvgSaler(String mAvgSaler) {
        this.mAvgSaler = mAvgSaler;
    }

    public String getAvgSalerRate() {
        return mAvgSalerRate;
    }

    public void setAvgSalerRate(String mAvgSalerRate) {
        this.mAvgSalerRate = mAvgSalerRate;
    }


}

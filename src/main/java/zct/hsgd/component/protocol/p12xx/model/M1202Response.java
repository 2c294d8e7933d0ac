/*
 * Parses one page of bonus orders: a total bonus as text, the current page number, the total order
 * count and the orders on this page. Each element of the orders array becomes a BonusOrder.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励订单
 */
public class M1202Response {

    private String mTotalBonus;
    private int mCurrentPageNo;
    private int mTotalOrderNum;
    private List<BonusOrder> mOrders;

    public M1202Response(JSONObject jo) {

        JSONArray ja;

        // A missing totalBonus becomes an empty string, and a missing pageNo or totalCount becomes
        // 0.
        this.mTotalBonus = jo.optString("totalBonus");
        this.mCurrentPageNo = jo.optInt("pageNo");
        // totalCount is the count across all pages, while mOrders holds only this page, so their
        // sizes usually differ.
        this.mTotalOrderNum = jo.optInt("totalCount");

        // Without an orders array, mOrders stays null rather than empty.
        ja = jo.optJSONArray("orders");
        if (ja != null) {
            try {
                this.mOrders = new ArrayList<>();
                int len = ja.length();
                for (int i = 0; i < len; i++) {
                    // A non-object element throws ClassCastException, which is not caught; a
                    // JSONException stops the loop and keeps the orders already added.
                    JSONObject jo_order = (JSONObject) ja.get(i);
                    BonusOrder bonusOrder = new BonusOrder(jo_order);
                    this.mOrders.add(bonusOrder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    public String getTotalBonus() {
        return mTotalBonus;
    }

    public void setTotalBonus(String mTotalBonus) {
        this.mTotalBonus = mTotalBonus;
    }

    public int getCurrentPageNo() {
        return mCurrentPageNo;
    }

    public void setCurrentPageNo(int mCurrentPageNo) {
        this.mCurrentPageNo = mCurrentPageNo;
    }

    public int getTotalOrderNum() {
        return mTotalOrderNum;
    }

    public void setTotalOrderNum(int mTotalOrderNum) {
        this.mTotalOrderNum = mTotalOrderNum;
    }

    public List<BonusOrder> getOrders() {
        return mOrders;
    }

    public void setOrders(List<BonusOrder> mOrders) {
        this.mOrders = mOrders;
    }
}

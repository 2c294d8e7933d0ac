/*
 * Builds the 691 response from a JSONObject inside its constructor. It reads promotionProductTotal
 * as a string and turns each element of rebateMoneyList and promotionProductList into RebateMoney
 * and PromotionProduct objects. A JSONException is logged and ends parsing at that point, so
 * fields not yet reached stay null. The setters let callers replace any value afterwards.
 */
package zct.hsgd.component.protocol.p6xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.PromotionProduct;
import zct.hsgd.component.protocol.datamodle.RebateMoney;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 691协议响应实体</br>
 *<p>
 * 该实体属于Model实体，用于存储返回Json字段相关值
 *</p>
 */

public class M691Response {
    /**
     * Each key is optional; a missing key leaves its field null rather than an empty list, so
     * callers must null-check all three getters.
     */
    public M691Response(JSONObject jsonObject) {
        try {
            if (jsonObject.has("promotionProductTotal")) {
                mPromotionProdTotal = jsonObject.getString("promotionProductTotal");
            }
            if (jsonObject.has("rebateMoneyList")) {
                // The list is created before the loop, so a parse failure partway through leaves a
                // partly filled list rather than null.
                mRebateMoneyList = new ArrayList<RebateMoney>();
                // The array is rebuilt from getString text, and each element is passed to the
                // RebateMoney constructor as a string, not as a JSONObject.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("rebateMoneyList"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    RebateMoney rebateMoney = new RebateMoney(jsonArray.getString(i));
                    mRebateMoneyList.add(rebateMoney);
                }
            }
            if (jsonObject.has("promotionProductList")) {
                mPromotionProdList = new ArrayList<PromotionProduct>();
                JSONArray jsonArray = new JSONArray(jsonObject.getString("promotionProductList"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each product is built from the element's string form, the same way as the
                    // rebate entries.
                    PromotionProduct product = new PromotionProduct(jsonArray.getString(i));
                    mPromotionProdList.add(product);
                }
            }

        } catch (JSONException e) {
            // Only logs; the constructor still returns normally with whatever was parsed before
            // the error.
            WinLog.e(e);
        }
    }

    public List<PromotionProduct> getPromotionProdList() {
        return mPromotionProdList;
    }

    public void setPromotionProdList(List<PromotionProduct> promotionProdList) {
        this.mPromotionProdList = promotionProdList;
    }

    /*优惠产品列表，取自promotionProductList*/
    private List<PromotionProduct> mPromotionProdList;
    /*返利金额的信息，取自rebateMoneyList*/
    private List<RebateMoney> mRebateMoneyList;
    /*优惠产品的总数量*/
    private String mPromotionProdTotal;

    public String getPromotionProdTotal() {
        return mPromotionProdTotal;
    }

    public void setPromotionProdTotal(String promotionProdTotal) {
        this.mPromotionProdTotal = promotionProdTotal;
    }

    /*返利金额的信息*/
    public List<RebateMoney> getRebateMoneyList() {
        return mRebateMoneyList;
    }

    public void setRebateMoneyList(List<RebateMoney> rebateMoneyList) {
        this.mRebateMoneyList = rebateMoneyList;
    }

}

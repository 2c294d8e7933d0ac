/*
 * Parses a status code and a product list, where each element of productList becomes an
 * SrTaskGoodsResponse.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M1214Response {

    private int mStatus;
    private List<SrTaskGoodsResponse> mGoods;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public List<SrTaskGoodsResponse> getGoods() {
        return mGoods;
    }

    public void setGoods(List<SrTaskGoodsResponse> mGoods) {
        this.mGoods = mGoods;
    }

    public M1214Response(JSONObject jsonObject) {
        // A missing status becomes 0, the same value as a real status of 0.
        this.mStatus = jsonObject.optInt("status");
        JSONArray jsonArray = jsonObject.optJSONArray("productList");
        // Created before the array check, so getGoods returns an empty list rather than null when
        // productList is absent.
        mGoods = new ArrayList<>();
        if(jsonArray != null){
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element throws JSONException, which stops the loop and keeps
                    // the goods parsed before it.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    SrTaskGoodsResponse srTaskGoodsResponse = new SrTaskGoodsResponse(jsonObject1);
                    this.mGoods.add(srTaskGoodsResponse);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}

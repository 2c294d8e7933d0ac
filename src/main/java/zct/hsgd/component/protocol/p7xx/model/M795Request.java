/*
 * Plain holder for a store id, a dealer id and a JSONArray list, with no checks; unlike several
 * neighbouring request classes it does not implement Serializable.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONArray;

public class M795Request {

    private String mStoreId;
    private String mDealerId;
    private JSONArray mList;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public JSONArray getList() {
        return mList;
    }

    public void setList(JSONArray list) {
        mList = list;
    }
}

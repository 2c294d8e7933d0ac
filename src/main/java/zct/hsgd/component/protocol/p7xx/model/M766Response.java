/*
 * Reads a coupon id, a link, a button title and a tree code from a JSON object. Each value is
 * taken only when its key exists. A top-level "url" replaces one read from the nested "coupon"
 * object. Fields whose keys are missing stay null.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONException;
import org.json.JSONObject;

public class M766Response {
    private String mId;
    private String mTitle;
    private String mUrl;
    private String mTreeCode;

    public M766Response(JSONObject object) throws JSONException {
        if(object.has("coupon")){
            // getJSONObject throws JSONException when "coupon" holds something other than an
            // object, and the constructor passes that on.
            JSONObject coupon = object.getJSONObject("coupon");
            mId = coupon.optString("id", "");
            mUrl = coupon.optString("url", "");
        }
        // This check runs after the coupon block. With both {"coupon":{"url":"a"},"url":"b"}, the
        // result is "b".
        if(object.has("url")){
            mUrl = object.optString("url", "");
        }
        if(object.has("button")){
            mTitle = object.optString("button", "");
        }
        if(object.has("treeCode")) {
            mTreeCode = object.optString("treeCode");
        }
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public void setTreeCode(String treeCode) {
        mTreeCode = treeCode;
    }
}

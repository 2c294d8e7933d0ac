/*
 * Holds one goods item's small image URL and product name, read from a JSON object or filled in by
 * setters after the empty constructor.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class SrTaskGoodsResponse {
    private String mGoodImgUrl;
    private String mGoodDesc;

    /**
     * A missing key leaves the field as an empty string, because optString falls back to ""
     * instead of throwing.
     */
    public SrTaskGoodsResponse(JSONObject jsonObject) {
        this.mGoodImgUrl = jsonObject.optString("prodImgSmallUrl"); //--图片地址
        this.mGoodDesc = jsonObject.optString("prodName"); //--描述
    }

    public SrTaskGoodsResponse() {
    }

    public String getGoodImgUrl() {
        return mGoodImgUrl;
    }

    public void setGoodImgUrl(String mGoodImgUrl) {
        this.mGoodImgUrl = mGoodImgUrl;
    }

    public String getGoodDesc() {
        return mGoodDesc;
    }

    public void setGoodDesc(String mGoodDesc) {
        this.mGoodDesc = mGoodDesc;
    }
}

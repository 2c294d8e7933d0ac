/*
 * Reads one product category from a JSON object in the constructor and exposes it through getters
 * only. optString gives "" for a missing key, so no getter returns null.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

/**
 * 商品分类(702 "productCategroys"的一项): 分类编码, 名称, 层级和图片.
 */
public class M702Response {

    private String mCatCode;
    private String mCatName;
    private String mCatLevel;
    private String mCatImg;

    /**
     * jsonObject must not be null, because the optString calls would throw.
     */
    public M702Response(JSONObject jsonObject) {
        mCatCode = jsonObject.optString("catCode");
        mCatName = jsonObject.optString("catName");
        mCatLevel = jsonObject.optString("catLevel");
        mCatImg = jsonObject.optString("catImg");
    }

    public String getCatCode() {
        return mCatCode;
    }

    public String getCatName() {
        return mCatName;
    }

    public String getCatLevel() {
        return mCatLevel;
    }

    public String getCatImg() {
        return mCatImg;
    }
}

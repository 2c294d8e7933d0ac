/*
 * Parses one product's pricing and display settings from a JSON object into fields, along with the
 * list of price-type entries. The constructor reads the display flags with defaults, and parses
 * the discount only when it is present. It builds the price-type entries one by one from the
 * "pricetypeList" array. The user, product and dealer ids are never read from JSON and are set
 * through setters.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M764ProdInfoResponse {
    //表示在产品详细页展示
    public static final String SHOW_DETAIL = "1";
    //表示在商铺首页展示
    public static final String SHOW_PAGE = "2";

    //用户id
    private String mUserId;
    //产品Id
    private String mProdId;
    //经销商用户ID
    private String mDealerId;
    //经销商产品编码
    private String mDealerProdCode;
    //是否被选中
    private String mIsSelected;
    //折扣
    private float mPricePercent;
    //表示追加详细信息展示方式 1-在产品详细页展示 2-在商铺首页展示
    private String mShowType;
    //表示是否以完全展示prodDetailDesc（产品详细信息）的内容， 0-导航到detailUrl（产品的商铺短链）,
    // 1-在页面展示prodDetailDesc的内容
    private String mAppShow;
    //产品的商铺短链
    private String mDetailUrl;
    //产品详细信息
    private String mProdDetailDesc;

    /**
     * Price-type entries built from "pricetypeList". This stays null when that key is missing or
     * is not an array, and is an empty list when the array has no elements.
     */
    private List<M764Response> mInfos;

    //是否在应用内展示详细信息 0:新页面展示 | 1:应用内展示
    public static final String IS_APP_SHOW = "1";

    public M764ProdInfoResponse() {

    }

    /**
     * Missing string keys become "" through optString, except where a default is given. A
     * malformed array element makes the constructor throw JSONException.
     */
    public M764ProdInfoResponse(JSONObject object) throws JSONException {
        mDealerProdCode = object.optString("dealerProdCode");
        mIsSelected = object.optString("isSelected");
        // The discount is left at 0 when the key is absent or empty. A non-numeric value such as
        // "abc" makes parseFloat throw NumberFormatException, which the constructor does not
        // declare.
        if (!TextUtils.isEmpty(object.optString("pricePercent"))) {
            mPricePercent = Float.parseFloat(object.getString("pricePercent"));
        }
        // Both display flags default to "0" when absent. For appShow, "0" means navigate to
        // detailUrl rather than show prodDetailDesc in the page.
        mShowType = object.optString("showType", "0");
        mAppShow = object.optString("appShow", "0");
        mDetailUrl = object.optString("detailUrl", "");
        mProdDetailDesc = object.optString("prodDetailDesc", "");
        JSONArray poiArray = object.optJSONArray("pricetypeList");
        if (poiArray != null) {
            mInfos = new ArrayList<>();
            for (int i = 0; i < poiArray.length(); i++) {
                // Each entry uses the JSON-only constructor, so the entries do not receive this
                // product's dealer code, selection flag or discount. getJSONObject throws
                // JSONException if an element is not an object.
                M764Response response = new M764Response(poiArray.getJSONObject(i));
                mInfos.add(response);
            }
        }
    }


    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public List<M764Response> getInfos() {
        return mInfos;
    }

    public void setInfos(List<M764Response> infos) {
        mInfos = infos;
    }

    public String getDealerProdCode() {
        return mDealerProdCode;
    }

    public void setDealerProdCode(String dealerProdCode) {
        mDealerProdCode = dealerProdCode;
    }

    public String getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(String isSelected) {
        mIsSelected = isSelected;
    }

    public String getShowType() {
        return mShowType;
    }

    public void setShowType(String showType) {
        this.mShowType = showType;
    }

    public String getAppShow() {
        return mAppShow;
    }

    public void setAppShow(String appShow) {
        this.mAppShow = appShow;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.mDetailUrl = detailUrl;
    }

    public String getProdDetailDesc() {
        return mProdDetailDesc;
    }

    public void setProdDetailDesc(String prodDetailDesc) {
        this.mProdDetailDesc = prodDetailDesc;
    }

    public float getPricePercent() {
        return mPricePercent;
    }

    /**
     * Takes a boxed Float that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setPricePercent(Float pricePercent) {
        mPricePercent = pricePercent;
    }
}

/*
 * Parses one product entry (name, two prices, count, small image URL and a price-visibility flag)
 * from a JSON object through the helpers of M7xxBaseResponse. Those helpers return null for absent
 * string keys and throw JSONException, out of this constructor, for a present key of the wrong
 * type.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONException;
import org.json.JSONObject;

public class M798ProInfoResponse extends M7xxBaseResponse{

    private String mProdName;
    private String mProPrice;
    private String mSellPrice;
    private String mCount;
    private String mProdImgSmallUrl;

    /**
     * Values of mHiddenPrice; a missing hiddenPrice key yields PRICE_SHOW, and the no-arg
     * constructor's 0 also equals PRICE_SHOW.
     */
    public static final int PRICE_SHOW = 0;
    public static final int PRICE_HIDDEN = 1;
    private int mHiddenPrice;


    public M798ProInfoResponse(){

    }

    public M798ProInfoResponse(JSONObject jsonObject) throws JSONException{
        super();
        setProdName(getString(jsonObject, "prodName" ));
        setProPrice(getString(jsonObject, "prodPrice"));
        setSellPrice(getString(jsonObject, "sellPrice"));
        setCount(getString(jsonObject, "count"));
        setProdImgSmallUrl(getString(jsonObject, "prodImgSmallUrl"));
        setHiddenPrice(getInt(jsonObject,"hiddenPrice",PRICE_SHOW));

        // Runs after the setters: the literal text "null" in either price field becomes an empty
        // string, so {"prodPrice":"null"} gives getProPrice() "", while an absent key still gives
        // null; other string fields keep "null" as is.
        if("null".equals(mProPrice)){
            mProPrice = "";
        }
        if("null".equals(mSellPrice)){
            mSellPrice = "";
        }
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public String getProPrice() {
        return mProPrice;
    }

    public void setProPrice(String proPrice) {
        mProPrice = proPrice;
    }

    public String getSellPrice() {
        return mSellPrice;
    }

    public void setSellPrice(String sellPrice) {
        mSellPrice = sellPrice;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        mCount = count;
    }

    public String getProdImgSmallUrl() {
        return mProdImgSmallUrl;
    }

    public void setProdImgSmallUrl(String prodImgSmallUrl) {
        mProdImgSmallUrl = prodImgSmallUrl;
    }

    public int getHiddenPrice() {
        return mHiddenPrice;
    }

    public void setHiddenPrice(int hiddenPrice) {
        mHiddenPrice = hiddenPrice;
    }
}

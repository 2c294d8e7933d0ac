/*
 * Describes one product with its id, name, image URL, SKU, price, max count and return count. All
 * of these are Strings that Gson fills from the annotated JSON keys. BrandProdList and
 * CacheSearchProdPojo hold lists of these.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProdInfoPojo implements Serializable {

    @Expose
    @SerializedName("prodId")
    private String mProdId;

    @Expose
    @SerializedName("prodName")
    private String mProdName;

    @Expose
    @SerializedName("prodUrl")
    private String mProdUrl;

    /**
     * The key is the uppercase SKU; Gson matches keys case-sensitively, so sku would leave this
     * field null.
     */
    @Expose
    @SerializedName("SKU")
    private String mSku;

    /**
     * The price and counts are text, so comparing a return count with the max count needs numeric
     * parsing; compared as text, "10" sorts before "9".
     */
    @Expose
    @SerializedName("prodPrice")
    private String mProdPrice;

    @Expose
    @SerializedName("prodMaxCount")
    private String mProdMaxCount;

    @Expose
    @SerializedName("returnCount")
    private String mReturnCount;

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public String getProdUrl() {
        return mProdUrl;
    }

    public void setProdUrl(String prodUrl) {
        mProdUrl = prodUrl;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getProdPrice() {
        return mProdPrice;
    }

    public void setProdPrice(String prodPrice) {
        mProdPrice = prodPrice;
    }

    public String getProdMaxCount() {
        return mProdMaxCount;
    }

    public void setProdMaxCount(String prodMaxCount) {
        mProdMaxCount = prodMaxCount;
    }

    public String getReturnCount() {
        return mReturnCount;
    }

    public void setReturnCount(String returnCount) {
        mReturnCount = returnCount;
    }
}

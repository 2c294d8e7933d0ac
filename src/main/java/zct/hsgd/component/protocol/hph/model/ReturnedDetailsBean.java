/*
 * Holds one product line from an order's details, filled by Gson from JSON under the keys in each
 * @SerializedName. Only the item count, the product name and the small image URL can be read back
 * through getters.
 */
package zct.hsgd.component.protocol.hph.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnedDetailsBean {

    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodSku")
    private String mProdSku;
    @Expose
    @SerializedName("prodName")
    private String mProdName;
    @Expose
    @SerializedName("prodPrice")
    private String mProdPrice;
    /**
     * Stays 0 when the JSON has no skuNum key, because Gson leaves an absent primitive field at
     * its default value.
     */
    @Expose
    @SerializedName("skuNum")
    private int mSkuNum;
    @Expose
    @SerializedName("skuType")
    private int mSkuType;
    @Expose
    @SerializedName("prodImgSmallUrl")
    private String mProdImgSmallUrl;
    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;

    public int getSkuNum() {
        return mSkuNum;
    }

    public String getProdName() {
        return mProdName;
    }

    public String getProdImgSmallUrl() {
        return mProdImgSmallUrl;
    }
}

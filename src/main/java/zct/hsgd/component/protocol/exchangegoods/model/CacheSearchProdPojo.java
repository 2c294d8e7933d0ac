/*
 * Uses the same three JSON keys as BrandProdList, so the same brand-with-products JSON parses into
 * either class; unlike BrandProdList, this class is not Serializable.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CacheSearchProdPojo {
    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;

    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    /**
     * The list is package-private rather than private, so classes in this package can read or
     * replace it without the accessors.
     */
    @Expose
    @SerializedName("prodList")
    List<ProdInfoPojo> mProdList;

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public List<ProdInfoPojo> getProdList() {
        return mProdList;
    }

    public void setProdList(List<ProdInfoPojo> prodList) {
        mProdList = prodList;
    }
}

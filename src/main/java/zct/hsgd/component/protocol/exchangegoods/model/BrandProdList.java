/*
 * Groups a brand's code and name with its products, parsed by Gson from the keys brandCode,
 * brandName and prodList, with each list element a ProdInfoPojo.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrandProdList implements Serializable {

    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;

    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    /**
     * Declared as List; Gson fills it with an ArrayList, which keeps the object Serializable
     * unless setProdList is given a list that is not serializable.
     */
    @Expose
    @SerializedName("prodList")
    private List<ProdInfoPojo> mProdList;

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

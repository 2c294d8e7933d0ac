/*
 * Gson model of a product search response: on top of the inherited list base it holds category
 * entries read from the "prodCatList" key and product rows read from "data". The accessors only
 * read or replace the list references.
 */
package zct.hsgd.component.protocol.prodsearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class WinProdSearchEntity extends BaseListPojo {
    /**
     * Left null when a response has no "prodCatList" key, so callers must null-check before
     * iterating.
     */
    @SerializedName("prodCatList")
    @Expose
    private List<WinProdCategoriesEntity> mProdCategoriesList;
    @SerializedName("data")
    @Expose
    private List<WinProdInfoEntity> mProdInfoList;

    public List<WinProdCategoriesEntity> getProdCategoriesList() {
        return mProdCategoriesList;
    }

    public void setProdCategoriesList(List<WinProdCategoriesEntity> prodCategoriesList) {
        this.mProdCategoriesList = prodCategoriesList;
    }

    public List<WinProdInfoEntity> getProdInfoList() {
        return mProdInfoList;
    }

    public void setProdInfoList(List<WinProdInfoEntity> prodInfoList) {
        this.mProdInfoList = prodInfoList;
    }
}

/*
 * Describes one promoted product: shelf life in days, first image URL, id, name, sale
 * specification, detail page URL, SKU option text, and its policy details parsed as
 * ProdPolicyDetailVOModel. Every field is read-only here and is filled from the JSON key named in
 * @SerializedName.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述: 活动商品数据介绍类
 */

public class MallProdPolicyModel {

    @Expose
    @SerializedName("daysOfLife")
    private int mDaysOfLife;
    @Expose
    @SerializedName("prodFirstImgUrl")
    private String mProdFirstImgUrl;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodName")
    private String mProdName;
    @Expose
    @SerializedName("saleSpecification")
    private String mSaleSpecification;
    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;
    @Expose
    @SerializedName("skuAttributeOption")
    private String mSkuAttributeOption;
    @Expose
    @SerializedName("prodPolicyDetailVOList")
    private List<ProdPolicyDetailVOModel> mProdPolicyDetailVOLists;

    public int getDaysOfLife() {
        return mDaysOfLife;
    }

    public String getProdFirstImgUrl() {
        return mProdFirstImgUrl;
    }

    public String getProdId() {
        return mProdId;
    }

    public String getProdName() {
        return mProdName;
    }

    public String getSaleSpecification() {
        return mSaleSpecification;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getSkuAttributeOption() {
        return mSkuAttributeOption;
    }

    public List<ProdPolicyDetailVOModel> getProdPolicyDetailVOLists() {
        return mProdPolicyDetailVOLists;
    }
}

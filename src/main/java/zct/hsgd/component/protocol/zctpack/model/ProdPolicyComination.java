/*
 * Holds one combination purchase from a seller: seller code and name, the minimum quantity to buy,
 * and the products in the combination. Each ProdPolicyCombinedModel carries a product id, name,
 * first image URL and its own list of ProdPolicyDetailVOModel policies. The data therefore nests
 * two levels deep, under prodPolicyCominationDetailVOList and then
 * prodPolicyCominationPolicyVOList.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述: 组合商品信息
 */

public class ProdPolicyComination {
    @Expose
    @SerializedName("sellerPoiCode")
    private String mSellerCode;
    @Expose
    @SerializedName("sellerName")
    private String mSellerName;
    @Expose
    @SerializedName("minQuantityNum")
    private int mMinQuantityNum;    //起购数量
    @Expose
    @SerializedName("prodPolicyCominationDetailVOList")
    private List<ProdPolicyCombinedModel> mCominationItems;

    public String getSellerCode() {
        return mSellerCode;
    }

    public String getSellerName() {
        return mSellerName;
    }

    public int getMinQuantityNum() {
        return mMinQuantityNum;
    }

    public List<ProdPolicyCombinedModel> getCominationItems() {
        return mCominationItems;
    }

    public class ProdPolicyCombinedModel {
        @Expose
        @SerializedName("prodId")
        private String mProdId;
        @Expose
        @SerializedName("prodName")
        private String mProdName;
        @Expose
        @SerializedName("prodFirstImgUrl")
        private String mProdFirstImgUrl;
        @Expose
        @SerializedName("prodPolicyCominationPolicyVOList")
        private List<ProdPolicyDetailVOModel> mProdPolicyItems;

        public List<ProdPolicyDetailVOModel> getProdPolicyItems() {
            return mProdPolicyItems;
        }

        public String getProdName() {
            return mProdName;
        }

        public String getProdId() {
            return mProdId;
        }

        public String getProdFirstImgUrl() {
            return mProdFirstImgUrl;
        }
    }
}

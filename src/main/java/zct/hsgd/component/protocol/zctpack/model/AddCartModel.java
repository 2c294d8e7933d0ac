/*
 * Holds the reply to adding goods to the cart on the POS side. It reads the count of product
 * categories, the total item count and the product policy record ids, each from the JSON key named
 * in @SerializedName.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述: pos机加入购物车数据
 */

public class AddCartModel {
    @Expose
    @SerializedName("prodCategoryNum")
    private int mProdCategoryNum;
    @Expose
    @SerializedName("totalProdNum")
    private int mTotalProdNum;
    @Expose
    @SerializedName("prodPolicyRecordIdList")
    private List<String> mProdPolicyRecordIdList;

    public int getProdCategoryNum() {
        return mProdCategoryNum;
    }

    public int getTotalProdNum() {
        return mTotalProdNum;
    }

    public List<String> getProdPolicyRecordIdList() {
        return mProdPolicyRecordIdList;
    }
}

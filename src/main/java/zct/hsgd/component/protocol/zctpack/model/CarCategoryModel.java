/*
 * Holds the cart counts returned after a cart change. It reads the same two keys as AddCartModel,
 * but as strings, so any arithmetic needs them parsed first.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述: 商城重构修改购物车
 */

public class CarCategoryModel {
    @Expose
    @SerializedName("prodCategoryNum")
    private String mProdCategoryNum;    //商品品类数量

    @Expose
    @SerializedName("totalProdNum")
    private String mTotalProdNum;        //商品总数量

    public String getProdCategoryNum() {
        return mProdCategoryNum;
    }

    public String getTotalProdNum() {
        return mTotalProdNum;
    }
}

/*
 * Product entry inside a ProdData page. It holds the product code, name, brand and image, its SKU
 * list, and a local selection flag that has no JSON mapping.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品信息
 */
public class ProdItem {
    @Expose
    @SerializedName("productCode")
    private String mProdCode; //商品编号

    @Expose
    @SerializedName("productName")
    private String mProdName; //商品名称

    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;//品牌编号

    @Expose
    @SerializedName("brandName")
    private String mBrandName;//品牌名称

    @Expose
    @SerializedName("productImage")
    private String mProductImage;//商品图片

    @Expose
    @SerializedName("productSkus")
    private List<ProductSku> mProductSkus;
    public String getBrandCode() {
        return mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public String getProdName() {
        return mProdName;
    }

    private boolean mCheckStatue;//是否勾选，false:未选择，true:已选择

    public List<ProductSku> getProductSkus() {
        return mProductSkus;
    }

    /**
     * Replaces the SKU list reference; the list passed in is stored as it is.
     */
    public void setProductSkus(List<ProductSku> productSkus) {
        mProductSkus = productSkus;
    }

    public void setCheckStatue(boolean checkStatue) {
        mCheckStatue = checkStatue;
    }

    public boolean isCheckStatue() {
        return mCheckStatue;
    }

    public String getProductImage() {
        return mProductImage;
    }
}

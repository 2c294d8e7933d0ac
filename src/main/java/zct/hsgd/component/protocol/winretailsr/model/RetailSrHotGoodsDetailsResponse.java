/*
 * Response listing the stores that stock one hot-selling product: the product name, image URL and
 * store total come with a list of RetailSrMyStoreInfo entries, next to whatever BaseListPojo
 * holds.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class RetailSrHotGoodsDetailsResponse extends BaseListPojo {

    @Expose
    @SerializedName("prodName")
    private String mProdName;

    @Expose
    @SerializedName("prodImgUrl")
    private String mProdImgUrl;

    @Expose
    @SerializedName("prodStoreTotal")
    private int mProdStoreTotal;

    @Expose
    @SerializedName("srCorrectMyStoreVO")
    private List<RetailSrMyStoreInfo> mSrCorrectMyStoreVO;

    public String getProdName() {
        return mProdName;
    }

    public String getProdImgUrl() {
        return mProdImgUrl;
    }

    public int getProdStoreTotal() {
        return mProdStoreTotal;
    }

    /**
     * Returns the list read from the "srCorrectMyStoreVO" key under the same accessor name as the
     * other list responses; it is null when the key is missing.
     */
    public List<RetailSrMyStoreInfo> getData() {
        return mSrCorrectMyStoreVO;
    }
}

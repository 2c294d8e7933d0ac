/*
 * Top-level Gson model of the brand list response. The page, total, type and update keys are
 * parsed into fields that have no getters, and only the "list" of BrandInfo entries is exposed.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M399BrandResponse {

    @SerializedName("curpage")
    private String mCurPage;
    @SerializedName("total")
    private String mTotal;
    @SerializedName("type")
    private String mType;
    @SerializedName("updated")
    private String mUpdated;
    @SerializedName("list")
    private List<BrandInfo> mBrandItems;

    public List<BrandInfo> getBrandItems() {
        return mBrandItems;
    }

    public void setBrandItems(List<BrandInfo> mBrandItems) {
        this.mBrandItems = mBrandItems;
    }

}

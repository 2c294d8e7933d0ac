/*
 * Groups one brand's stock-taking lines: Gson fills mProducts with a WinPojoTeu for each element
 * of "brandProducts", using that class's own key mapping, along with the brand and dealer names.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinPojoWareHouseState {
    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    @Expose
    @SerializedName("brandProducts")
    private List<WinPojoTeu> mProducts;

    @Expose
    @SerializedName("dealer")
    private String mDealerName;

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    /**
     * Returns the field itself, so changes made by the caller show up here; it is null when
     * "brandProducts" was absent from the JSON.
     */
    public List<WinPojoTeu> getProducts() {
        return mProducts;
    }

    public void setProducts(List<WinPojoTeu> mProducts) {
        this.mProducts = mProducts;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }
}

/*
 * Read-only result of a warehouse inventory query: warehouse name, car number, and product and SKU
 * counts together with their load-car counts. Values come only from JSON deserialization.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invention {
    @SerializedName("warehouseName")
    @Expose
    private String mWarehouseName;
    /**
     * The count fields are ints, so a key missing from the JSON leaves 0, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("prodNum")
    @Expose
    private int mProdNum;
    @SerializedName("carNumber")
    @Expose
    private String mCarNumber;
    @SerializedName("loadCarNum")
    @Expose
    private int mLoadCarNum;
    @SerializedName("skuNum")
    @Expose
    private int mSkuNum;
    @SerializedName("skuLoadCarNum")
    @Expose
    private int mSkuLoadCarNum;

    public String getCarNumber() {
        return mCarNumber;
    }

    public String getWarehouseName() {
        return mWarehouseName;
    }

    public int getLoadCarNum() {
        return mLoadCarNum;
    }

    public int getProdNum() {
        return mProdNum;
    }

    public int getSkuLoadCarNum() {
        return mSkuLoadCarNum;
    }

    public int getSkuNum() {
        return mSkuNum;
    }
}

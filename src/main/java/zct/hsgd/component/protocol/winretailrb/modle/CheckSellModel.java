/*
 * Gson-mapped result of the product shelf check: whether the check passed, how many items have no
 * price, and the store id, all read-only after parsing.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商品上下架检测
 */
public class CheckSellModel {
    /**
     * 商品上下架检测接口
     */
    @Expose
    @SerializedName("checkResult")
    private boolean mCheckResult;
    /**
     * 没有填的价格
     */
    @Expose
    @SerializedName("noSetPriceCount")
    private int mNoSetPriceCount;
    @Expose
    @SerializedName("storeId")
    private int mStoreId;
    public boolean isCheckResult() {
        return mCheckResult;
    }
    public int getNoSetPriceCount() {
        return mNoSetPriceCount;
    }
    public int getStoreId() {
        return mStoreId;
    }
}

/*
 * Page of hot-selling goods: the JSON "data" array becomes a list of RetailSrMyStoreHotGoodsInfo,
 * next to the fields inherited from BaseListPojo.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class RetailSrHotGoodsResponse extends BaseListPojo {
    @Expose
    @SerializedName("data")
    private List<RetailSrMyStoreHotGoodsInfo> mData;

    /**
     * Returns the parsed list itself, or null when "data" was absent.
     */
    public List<RetailSrMyStoreHotGoodsInfo> getData() {
        return mData;
    }
}

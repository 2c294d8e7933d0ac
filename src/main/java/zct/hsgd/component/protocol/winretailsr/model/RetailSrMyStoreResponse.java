/*
 * Page of stores: the JSON "data" array becomes RetailSrMyStoreInfo entries, next to the fields
 * inherited from BaseListPojo. getData returns that list, or null when the key is absent.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class RetailSrMyStoreResponse extends BaseListPojo {

    @Expose
    @SerializedName("data")
    private List<RetailSrMyStoreInfo> mData;

    public List<RetailSrMyStoreInfo> getData() {
        return mData;
    }
}

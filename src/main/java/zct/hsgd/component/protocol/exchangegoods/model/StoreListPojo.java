/*
 * Holds one page of stores read by Gson: totalRows fills mTotalRecords, which is 0 when absent,
 * and data fills mList, which is null when absent; it offers getters only.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreListPojo implements Serializable {
    @SerializedName("totalRows")
    @Expose
    private int mTotalRecords;

    @SerializedName("data")
    @Expose
    private List<NearStorePojo> mList;

    public int getTotalRecords() {
        return mTotalRecords;
    }

    public List<NearStorePojo> getList() {
        return mList;
    }
}

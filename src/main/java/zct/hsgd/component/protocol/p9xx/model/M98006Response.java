/*
 * Response for the visited-store list. It extends BaseListPojo and adds the "data" array, which is
 * parsed into SfaStoreInfoEntity items.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;
import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class M98006Response extends BaseListPojo {

    /**
     * Stays null when the response carries no "data" key, so check it before use.
     */
    @Expose
    @SerializedName("data")
    private List<SfaStoreInfoEntity> mStoreInfoList;

    public List<SfaStoreInfoEntity> getStoreInfoList() {
        return mStoreInfoList;
    }

    public void setStoreInfoList(List<SfaStoreInfoEntity> storeInfoList) {
        this.mStoreInfoList = storeInfoList;
    }
}

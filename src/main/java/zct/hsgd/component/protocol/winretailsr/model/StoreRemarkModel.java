/*
 * Carries a single remark String read by Gson from the remark key; it is null when the key is
 * absent.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreRemarkModel {
    @Expose
    @SerializedName("remark")
    private String mRemark;

    public String getRemark() {
        return mRemark;
    }
}

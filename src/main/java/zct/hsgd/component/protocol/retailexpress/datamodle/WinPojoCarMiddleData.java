/*
 * Gson holder for a car list response whose cars sit under the "data" key, with no paging fields.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinPojoCarMiddleData {
    @Expose
    @SerializedName("data")
    private List<WinPojoCarInfo> mCarList;

    /**
     * Null when the response has no "data" key.
     */
    public List<WinPojoCarInfo> getmCarList() {
        return mCarList;
    }

    public void setmCaList(List<WinPojoCarInfo> mCarList) {
        this.mCarList = mCarList;
    }

}

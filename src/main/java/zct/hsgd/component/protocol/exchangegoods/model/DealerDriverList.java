/*
 * Wraps the driverList array of a response so Gson can parse it into DriverInfo objects; a missing
 * key leaves the list null.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerDriverList {

    @Expose
    @SerializedName("driverList")
    private List<DriverInfo> mList;

    public List<DriverInfo> getList() {
        return mList;
    }

    public void setList(List<DriverInfo> list) {
        mList = list;
    }
}

/*
 * Wrapper for the warehouse info response: Gson reads the nested "warehouseInfo" object into a
 * single WinPojoStroageInfo.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressPojoStroageInfo {
    @Expose
    @SerializedName("warehouseInfo")
    private WinPojoStroageInfo mInfo;

    public WinPojoStroageInfo getmInfo() {
        return mInfo;
    }

    public void setmInfo(WinPojoStroageInfo mInfo) {
        this.mInfo = mInfo;
    }
}

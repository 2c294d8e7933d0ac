/*
 * Gson model of an image reference: an id from "pid" and a URL from "purl".
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoImg {
    /**
     * Both values are kept as strings exactly as received.
     */
    @Expose
    @SerializedName("pid")
    private String mPid;
    @Expose
    @SerializedName("purl")
    private String mPurl;

    public String getmPid() {
        return mPid;
    }

    public void setmPid(String mPid) {
        this.mPid = mPid;
    }

    public String getmPurl() {
        return mPurl;
    }

    public void setmPurl(String mPurl) {
        this.mPurl = mPurl;
    }
}

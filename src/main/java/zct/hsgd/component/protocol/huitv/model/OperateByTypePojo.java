/*
 * Carries a status code and a URL that Gson parses from one JSON object. A missing "status" gives
 * 0 and a missing "url" gives null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperateByTypePojo {

    @SerializedName("status")
    @Expose
    private int mStatus;
    @SerializedName("url")
    @Expose
    private String mUrl;


    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}

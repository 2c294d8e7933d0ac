/*
 * Holds one picture as an id and a URL, read from the short JSON keys pid and purl.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述: 图片
 */

public class PicModel {

    @Expose
    @SerializedName("pid")
    private String mPid;
    @Expose
    @SerializedName("purl")
    private String mPurl;

    public String getPid() {
        return mPid;
    }

    public String getPurl() {
        return mPurl;
    }
}

/*
 * Gson model of one help item: @SerializedName maps the "title" and "url" keys, and @Expose
 * includes both when Gson keeps only exposed fields.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 帮助中心的一条常见问题: 标题和详情页地址.
 */
public class HelpModel {

    @Expose
    @SerializedName("title")
    private String mTitle;

    @Expose
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}

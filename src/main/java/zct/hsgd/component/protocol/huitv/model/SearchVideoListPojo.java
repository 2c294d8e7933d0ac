/*
 * Binds the "data" array of a list response to SearchVideoPojo items, adding this one field to
 * BaseListPojo. If the key is absent, getVideos returns null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchVideoListPojo extends BaseListPojo {
    @Expose
    @SerializedName("data")
    private List<SearchVideoPojo> mVideos;

    public List<SearchVideoPojo> getVideos() {
        return mVideos;
    }

    public void setVideos(List<SearchVideoPojo> mVideos) {
        this.mVideos = mVideos;
    }
}

/*
 * Binds the "data" array of a list response to MusicPojo items, adding this one field to what
 * BaseListPojo declares. An absent key leaves the list null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicListPojo extends BaseListPojo {
    @SerializedName("data")
    @Expose
    private List<MusicPojo> mMusicPojoList;

    public List<MusicPojo> getMusicPojoList() {
        return mMusicPojoList;
    }

    public void setMusicPojoList(List<MusicPojo> mMusicPojoList) {
        this.mMusicPojoList = mMusicPojoList;
    }
}

/*
 * Models one image entry used by the task and image responses. imgId, imgName and imgUrl come from
 * JSON. A click flag and a photo value carry no Gson annotations and live only on the object.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SfaImageInfo{

    @Expose
    @SerializedName("imgId")
    private String mImgId;

    @Expose
    @SerializedName("imgName")
    private String mImgName;

    @Expose
    @SerializedName("imgUrl")
    private String mImgUrl;

    private boolean mIsClick;
    /**
     * Also unannotated. It is null until setPhoto is called.
     */
    private String mPhoto;

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        this.mPhoto = photo;
    }

    public boolean isClick() {
        return mIsClick;
    }

    public void setIsClick(boolean isClick) {
        this.mIsClick = isClick;
    }

    public String getImgId() {
        return mImgId;
    }

    public void setImgId(String imgId) {
        this.mImgId = imgId;
    }

    public String getImgName() {
        return mImgName;
    }

    public void setImgName(String imgName) {
        this.mImgName = imgName;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }
}

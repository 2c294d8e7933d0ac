/*
 * Gson model in which the JSON "list" array maps to ImageInfo entries, each taking "name" and
 * "url". The class has no parsing code of its own and relies on Gson to fill the annotated fields.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M22501Response {

    @Expose
    @SerializedName("list")
    private List<ImageInfo> mImgList;

    public List<ImageInfo> getImgList() {
        return mImgList;
    }

    public void setImgList(List<ImageInfo> mImgList) {
        this.mImgList = mImgList;
    }

    public static class ImageInfo {
        @Expose
        @SerializedName("name")
        private String mImgName;

        @Expose
        @SerializedName("url")
        private String mImgUrl;

        private String mPhoto;//base64 图片字符串

        /**
         * Defaults to false until setIsClick is called.
         */
        private boolean mIsClick;

        public String getPhoto() {
            return mPhoto;
        }

        public void setPhoto(String mPhoto) {
            this.mPhoto = mPhoto;
        }

        public boolean isClick() {
            return mIsClick;
        }

        public void setIsClick(boolean mIsClick) {
            this.mIsClick = mIsClick;
        }

        public String getImgName() {
            return mImgName;
        }

        public void setImgName(String mImgName) {
            this.mImgName = mImgName;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        public void setImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

    }

}

/*
 * Parses the reply after saving images for a joint visit. It holds the dealer and salesperson
 * codes, a visit id kept as a string, and a face flag. A taskData object carries a type code and a
 * data array of ImageInfo entries. ImageInfo and TaskData expose getters only, so Gson parsing is
 * what fills them.
 */
package zct.hsgd.component.protocol.p9xx.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SynergySaveImageResponse{

    /**
     * Reads the same three keys as SfaImageInfo but has getters only, so entries cannot be changed
     * through this class after parsing.
     */
    public class ImageInfo{

        /**
         * imgId : 1112
         * imgName : 海报1
         * imgUrl : xxxxxxxxxxxxxxxxx.jpg
         */
        @Expose
        @SerializedName("imgId")
        private String mImgId;
        @Expose
        @SerializedName("imgName")
        private String mImgName;
        @Expose
        @SerializedName("imgUrl")
        private String mImgUrl;

        public String getImgId() {
            return mImgId;
        }

        public String getImgName() {
            return mImgName;
        }

        public String getImgUrl() {
            return mImgUrl;
        }
    }

    /**
     * taskData : {"type":4,"data":[{"imgId":"1112","imgName":"海报1","imgUrl":"http://xxxxxxxxxxxx/xxxxxxxxx.jpg"},{"imgId":"1113","imgName":"海报2","imgUrl":"http://xxxxxxxxxxxx/xxxxxxxxx.jpg"}]}
     * dealerCode : 666668
     * srCode : 666668
     * visitId : 74
     * face : 0
     */
    @Expose
    @SerializedName("taskData")
    private TaskData mTaskData;
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("srCode")
    private String mSrCode;

    /**
     * Kept as a string here, unlike the int visitId in SfaImageResponse, so compare it as text.
     */
    @Expose
    @SerializedName("visitId")
    private String mVisitId;
    @Expose
    @SerializedName("face")
    private String mFace;

    /**
     * Returns true only for face equal to "1". The sample value "0" and a missing key both give
     * false.
     */
    public boolean needFace(){
       return TextUtils.equals("1",mFace);
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public String getSrCode() {
        return mSrCode;
    }

    public String getVisitId() {
        return mVisitId;
    }


    public TaskData getTaskData() {
        return mTaskData;
    }

    /**
     * type is parsed into mType, but no getter exposes it outside this class.
     */
    public class TaskData {
         /**
          * type : 4
          * data : [{"imgId":"1112","imgName":"海报1","imgUrl":"http://xxxxxxxxxxxx/xxxxxxxxx.jpg"},{"imgId":"1113","imgName":"海报2","imgUrl":"http://xxxxxxxxxxxx/xxxxxxxxx.jpg"}]
          */

        @Expose
        @SerializedName("type")
        private int mType;
        @Expose
        @SerializedName("data")
        private List<ImageInfo> mImageInfos;

        /**
         * Returns null if "data" was absent, so check it before looping.
         */
        public List<ImageInfo> getImageInfos() {
            return mImageInfos;
        }

    }


}

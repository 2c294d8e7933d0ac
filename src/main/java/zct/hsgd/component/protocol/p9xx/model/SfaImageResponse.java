/*
 * Parses an image-task reply. taskData holds the SfaImageInfo list and visitId is an int. A face
 * flag and two strings are mapped from JSON keys whose names differ from the field names.
 */
package zct.hsgd.component.protocol.p9xx.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SfaImageResponse{

    @Expose
    @SerializedName("taskData")
    private TaskData mTaskData;

    /**
     * The key "string" fills mTempStr and the key "temp" fills mType, so match the keys, not the
     * field names, when reading the JSON.
     */
    @Expose
    @SerializedName("string")
    private String mTempStr;

    @Expose
    @SerializedName("visitId")
    private int mVisitId;

    @Expose
    @SerializedName("temp")
    private String mType;

    @Expose
    @SerializedName("face")
    private String mFace;

    /**
     * True only when face is exactly "1". A null, "0" or any other text gives false, since
     * TextUtils.equals returns false when one side is null.
     */
    public boolean needFace(){
       return TextUtils.equals("1",mFace);
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public TaskData getTaskData() {
        return mTaskData;
    }

    public String getTempStr() {
        return mTempStr;
    }

    public void setTempStr(String mTempStr) {
        this.mTempStr = mTempStr;
    }

    public int getVisitId() {
        return mVisitId;
    }

    /**
     * Inner type holding the "data" array of images. getDatas returns null when that array is
     * absent.
     */
    public class TaskData {

        @Expose
        @SerializedName("data")
        private List<SfaImageInfo> mDatas;

        public List<SfaImageInfo> getDatas() {
            return mDatas;
        }
    }
}

/*
 * Holds one licence or qualification record: id, numeric type, type name, image, mobile number,
 * status, remarks and delete flag, each mapped from the JSON key in @SerializedName. Id, type,
 * type name, image and mobile have setters, so a record can be built or edited in code. Status,
 * remarks and delete flag have only getters.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseQualification {

    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("type")
    private int mType;
    @Expose
    @SerializedName("img")
    private String mImg;
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("status")
    private int mStatus;
    @Expose
    @SerializedName("remarks")
    private String mRemarks;
    @Expose
    @SerializedName("typeName")
    private String mTypeName;
    @Expose
    @SerializedName("delFlag")
    private String mDelFlag;


    public void setId(String id) {
        mId = id;
    }


    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    public String getTypeName() {
        return mTypeName;
    }


    public String getImg() {
        return mImg;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public String getDelFlag() {
        return mDelFlag;
    }

    public String getId() {
        return mId;
    }
}

/*
 * Pairs a title's display name with its type code, both read by Gson from the titleName and
 * titleType keys; either one is null when its key is missing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SrTeamTitleModel {
    @Expose
    @SerializedName("titleName")
    private String mTitleName;
    @Expose
    @SerializedName("titleType")
    private String mTitleType;

    public String getTitleName() {
        return mTitleName;
    }

    public void setTitleName(String mTitleName) {
        this.mTitleName = mTitleName;
    }

    public String getTitleType() {
        return mTitleType;
    }

    public void setTitleType(String mTitleType) {
        this.mTitleType = mTitleType;
    }
}

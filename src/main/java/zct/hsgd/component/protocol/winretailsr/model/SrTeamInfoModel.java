/*
 * Holds a mobile number and a list of SrTeamInfo entries parsed from the "partnerInfoList" key.
 * Both fields have setters, so the object can also be built or changed by hand.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SrTeamInfoModel {
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("partnerInfoList")
    private List<SrTeamInfo> mList;

    /**
     * Returns the stored list itself; it is null when the key was absent and setList was never
     * called.
     */
    public List<SrTeamInfo> getList() {
        return mList;
    }

    public void setList(List<SrTeamInfo> list) {
        mList = list;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }
}

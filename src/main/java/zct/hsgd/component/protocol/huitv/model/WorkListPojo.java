/*
 * Gson target for a work-list response: the JSON "data" array is read into a list of WorkPojo
 * entries, and the other list fields are inherited from BaseListPojo.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 作品的返回
 */

public class WorkListPojo extends BaseListPojo {

    @Expose
    @SerializedName("data")
    private List<WorkPojo> mWorks;

    public List<WorkPojo> getWorks() {
        return mWorks;
    }

    public void setWorks(List<WorkPojo> mWorks) {
        this.mWorks = mWorks;
    }

}

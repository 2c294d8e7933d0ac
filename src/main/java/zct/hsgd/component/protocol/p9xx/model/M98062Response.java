/*
 * Parses a reply carrying a task name and a feedback text on top of BaseListPojo. Both are plain
 * strings with a getter and a setter each.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class M98062Response extends BaseListPojo {

    /**
     * taskName : 测试任务类型
     * feedback : 同一渠道不可让协访
     */

    @Expose
    @SerializedName("taskName")
    private String mTaskName;

    /**
     * Free text from the server. It is null when the "feedback" key is absent.
     */
    @Expose
    @SerializedName("feedback")
    private String mFeedback;

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String taskName) {
        this.mTaskName = taskName;
    }

    public String getFeedback() {
        return mFeedback;
    }

    public void setFeedback(String feedback) {
        this.mFeedback = feedback;
    }
}

/*
 * Describes the tasks of a store visit as Gson parses them. The top level holds a completed flag
 * and the "taskVOList" array of TaskInfo. Each TaskInfo may hold a TaskData, whose "data" array
 * becomes SfaImageInfo items. All three types implement Serializable. TaskInfo and TaskData are
 * inner classes, so each instance is tied to an enclosing M98025Response.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class M98025Response implements Serializable {

    /**
     * One task of the visit. taskType, imgNum and visitId are ints and become 0 when their keys
     * are missing.
     */
    public class TaskInfo implements Serializable {
        /**
         * dealerCode : dealercode1
         * taskName : 门头日检
         * taskId : 1
         * imgNum : 0
         * visitId : 1
         * srTask:zct.hsgd.wingui.main.ProgressInfo
         */
        @Expose
        @SerializedName("dealerCode")
        private String mDealerCode;
        @Expose
        @SerializedName("taskName")
        private String mTaskName;
        @Expose
        @SerializedName("taskId")
        private String mTaskId;
        /**
         * Nested object whose "data" array holds the task's images. It is null when the server
         * sends no taskData.
         */
        @Expose
        @SerializedName("taskData")
        private TaskData mTaskData;
        @Expose
        @SerializedName("imgNum")
        private int mImgNum;
        @Expose
        @SerializedName("visitId")
        private int mVisitId;
        @Expose
        @SerializedName("taskType")
        private int mTaskType;
        /**
         * There is a getter but no setter, so within this class only Gson parsing fills srTask.
         */
        @Expose
        @SerializedName("srTask")
        private String mSrTask;

        public String getDealerCode() {
            return mDealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.mDealerCode = dealerCode;
        }

        public String getTaskName() {
            return mTaskName;
        }

        public void setTaskName(String taskName) {
            this.mTaskName = taskName;
        }

        public String getTaskId() {
            return mTaskId;
        }

        public void setTaskId(String taskId) {
            this.mTaskId = taskId;
        }

        public TaskData getTaskData() {
            return mTaskData;
        }

        public void setTaskData(TaskData taskData) {
            this.mTaskData = taskData;
        }

        public int getImgNum() {
            return mImgNum;
        }

        public void setImgNum(int imgNum) {
            this.mImgNum = imgNum;
        }

        public int getVisitId() {
            return mVisitId;
        }

        public void setVisitId(int visitId) {
            this.mVisitId = visitId;
        }

        public int getTaskType() {
            return mTaskType;
        }

        public void setTaskType(int taskType) {
            this.mTaskType = taskType;
        }

        public String getSrTask() {
            return mSrTask;
        }
    }

    /**
     * Wraps the image list found under "data" inside a task's "taskData" object. Entries map to
     * SfaImageInfo through imgId, imgName and imgUrl. Keys that SfaImageInfo does not declare,
     * such as remarks in the sample, are skipped by Gson.
     */
    public class TaskData implements Serializable {
        /**
         * data : [{"imgUrl":"http://xxxxxx/xxx.jpg","remarks":"没有门头","imgId":"1001"},{"imgUrl":"http://xxxx/wer.jpg","remarks":"门头照片","imgId":"1003"}]
         */

        @Expose
        @SerializedName("data")
        private List<SfaImageInfo> mImageList;

        public List<SfaImageInfo> getImageList() {
            return mImageList;
        }

        public void setImageList(List<SfaImageInfo> imageList) {
            this.mImageList = imageList;
        }
    }

    /**
     * completed : true
     */

    @Expose
    @SerializedName("completed")
    private boolean mCompleted;
    /**
     * The JSON key is "taskVOList", not "data". The list is null rather than empty when the key is
     * absent.
     */
    @Expose
    @SerializedName("taskVOList")
    private List<TaskInfo> mStoreTaskList;

    public List<TaskInfo> getStoreTaskList() {
        return mStoreTaskList;
    }

    public void setStoreTaskList(List<TaskInfo> storeTaskList) {
        this.mStoreTaskList = storeTaskList;
    }

    /**
     * Returns false when "completed" is missing, because the boolean keeps its default.
     */
    public boolean isCompleted() {
        return mCompleted;
    }

    public void setCompleted(boolean completed) {
        this.mCompleted = completed;
    }
}

/*
 * Describes the tasks attached to a visit as Gson reads them: an overall completed flag and a list
 * of TaskItem entries. Each entry can carry a description with images and one rule object. Every
 * nested type is an inner class that implements Serializable, so the whole tree can be written
 * with Java serialization together with its TaskList. Most values are read-only; only an item's
 * storeCode can be set after parsing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskList implements Serializable {
    /**
     * This top-level completed flag is separate from each item's own completed flag, and nothing
     * here derives one from the others.
     */
    @Expose
    @SerializedName("completed")
    private boolean mCompleted;

    @Expose
    @SerializedName("taskVOList")
    private List<TaskItem> mTaskItems;

    public boolean isCompleted() {
        return mCompleted;
    }

    public List<TaskItem> getTaskItems() {
        return mTaskItems;
    }

    public class TaskItem implements Serializable {
        @Expose
        @SerializedName("completed")
        private boolean mCompleted;

        @Expose
        @SerializedName("id")
        private int mId;

        private String mType;

        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("remark")
        private String mRemark;

        @Expose
        @SerializedName("num")
        private int mNum;

        @Expose
        @SerializedName("maxNum")
        private int mMaxNum;

        @Expose
        @SerializedName("taskSr")
        private String mTaskSr;

        /**
         * The JSON key must stay vistType for Gson to fill this field.
         */
        @Expose
        @SerializedName("vistType")
        private String mVistType;

        @Expose
        @SerializedName("taskDesVO")
        private TaskDesVo mTaskDesVo;

        @Expose
        @SerializedName("taskId")
        private int mTaskId;

        @Expose
        @SerializedName("flag")
        private int mFlag;

        @Expose
        @SerializedName("taskType")
        private String mTaskType;

        /**
         * Package-private and bound to ruleTashDetail. It holds one RuleTash object, not a list,
         * despite the getter name getRuleTashList.
         */
        @Expose
        @SerializedName("ruleTashDetail")
        RuleTash mRuleTashList;

        /**
         * storeCode has no annotations. It is the only field with a setter, so code can attach a
         * store code to an item after parsing.
         */
        private String storeCode;


        public boolean isCompleted() {
            return mCompleted;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }

        public String getName() {
            return mName;
        }

        public String getRemark() {
            return mRemark;
        }

        public int getNum() {
            return mNum;
        }

        public int getMaxNum() {
            return mMaxNum;
        }

        public String getTaskSr() {
            return mTaskSr;
        }

        public String getVistType() {
            return mVistType;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public TaskDesVo getTaskDesVo() {
            return mTaskDesVo;
        }

        public int getTaskId() {
            return mTaskId;
        }

        public int getFlag() {
            return mFlag;
        }

        public String getTaskType() {
            return mTaskType;
        }

        public RuleTash getRuleTashList() {
            return mRuleTashList;
        }
    }

    /**
     * Inner class for an item's task description. Its image list comes from
     * hsgdSrVisitTaskImgVOList and is null when that key is missing.
     */
    public class TaskDesVo implements Serializable {
        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("remark")
        private String mRemark;

        @Expose
        @SerializedName("hsgdSrVisitTaskImgVOList")
        private List<TaskImageItem> mTaskImageItems;

        public String getName() {
            return mName;
        }

        public String getRemark() {
            return mRemark;
        }

        public List<TaskImageItem> getTaskImageItems() {
            return mTaskImageItems;
        }
    }

    public class TaskImageItem implements Serializable {
        @Expose
        @SerializedName("url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }
    }

    public class RuleTash implements Serializable {
        private String storeFlag;
        private String addressFlag;
        private String address;
        private String regionCode;
        private String tripDesc;

        private List<String> picInfo;


        public String getStoreFlag() {
            return storeFlag;
        }

        public String getAddressFlag() {
            return addressFlag;
        }

        public String getAddress() {
            return address;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getTripDesc() {
            return tripDesc;
        }

        public List<String> getPicInfo() {
            return picInfo;
        }
    }
}

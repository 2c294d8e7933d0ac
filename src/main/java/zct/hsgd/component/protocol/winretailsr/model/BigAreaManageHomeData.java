/*
 * Gson reads a multi-row report into this model: three titled rows of ItemData tiles, daily and
 * grouped variants of row one, a TaskVo list and an update time. Each JSON key is bound by
 * @SerializedName, and @Expose matters only when the Gson instance is built to skip unexposed
 * fields. Strings and lists stay null when their key is absent, and the getters return the stored
 * lists themselves, so changes made through them alter this model.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BigAreaManageHomeData {
    @SerializedName("rowOneDay")
    @Expose
    private String mRowOneDay;
    @SerializedName("rowOneDataDay")
    @Expose
    private List<ItemData> mRowOneDataDay;
    @SerializedName("rowOneData")
    @Expose
    public List<ItemData> rowOneData;
    @SerializedName("rowOne")
    @Expose
    public String rowOne;
    @SerializedName("rowOneDataGroup")
    @Expose
    public List<RowOneDataGroup> mRowOneDataGroups;
    @SerializedName("rowOneDataDayGroup")
    @Expose
    public List<RowOneDataGroup> mRowOneDataDayGroup;

    @SerializedName("rowTwo")
    @Expose
    public String rowTwo;
    @SerializedName("rowTwoData")
    @Expose
    public List<ItemData> rowTwoData;

    @SerializedName("rowThree")
    @Expose
    public String rowThree;
    @SerializedName("rowThreeData")
    @Expose
    public List<ItemData> rowThreeData;

    @SerializedName("taskVOList")
    @Expose
    private List<TaskVo> mTaskVos;

    public String getRowOneDay() {
        return mRowOneDay;
    }

    public List<ItemData> getRowOneDataDay() {
        return mRowOneDataDay;
    }

    @SerializedName("updateTime")
    @Expose
    public String updateTime;

    public List<ItemData> getRowOneData() {
        return rowOneData;
    }

    public String getRowOne() {
        return rowOne;
    }

    public List<RowOneDataGroup> getRowOneDataGroups() {
        return mRowOneDataGroups;
    }

    public List<RowOneDataGroup> getRowOneDataDayGroup()
    {
        return mRowOneDataDayGroup;
    }

    public List<TaskVo> getTaskVos() {
        return mTaskVos;
    }

    /**
     * Inner (non-static) class, so creating one with new needs an enclosing BigAreaManageHomeData;
     * it pairs a group name with its tiles.
     */
    public class RowOneDataGroup {
        @SerializedName("name")
        @Expose
        public String mName;
        @SerializedName("data")
        @Expose
        public List<ItemData> mItemData;

        public String getName() {
            return mName;
        }

        public List<ItemData> getItemData() {
            return mItemData;
        }
    }


    /**
     * Static nested class, so it can be created without an outer instance. Two JSON keys fill
     * differently named fields: "color" goes to item_bg_color and "icon" to itemIcon.
     */
    public static class ItemData {
        @SerializedName("stValue")
        @Expose
        public String stValue;
        @SerializedName("stRelationValue")
        @Expose
        public int stRelationValue;

        @SerializedName("stTypeExplain")
        @Expose
        public String stTypeExplain;

        @SerializedName("color")
        @Expose
        public String item_bg_color;
        @SerializedName("icon")
        @Expose
        public String itemIcon;
        @SerializedName("stType")
        @Expose
        public int stType;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("stValueFormat")
        @Expose
        public String stValueFormat;
        public int item_bg;
        public int item_icon;
        public int item_progress_color;

    }

    public class TaskVo {
        private String icon;
        private int num;
        private String actionCode;
        private String actionName;
        private String url;

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }

        public String getActionCode() {
            return actionCode;
        }

        public String getActionName() {
            return actionName;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Maps one activity entry from JSON through Gson: description, icon, name, type, jump URL, button
 * text and two tree codes. The same class also serves as the response wrapper, because its "data"
 * key parses into a list of MallActivityVO, so one object can be both container and item. The
 * display fields and the list have setters, while the two tree-code fields have only getters.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallActivityVO {

    /**
     * String codes kept beside the type and coupon fields; nothing in this class compares
     * mActivityType or any other field with them.
     */
    public static final String ACT_TYPE_HD = "3";
    public static final String ACT_TYPE_DHH = "2";
    public static final String ACT_TYPE_JC = "1";
    public static final String COUPON_MY = "5";
    public static final String COUPON_COLLECT = "4";


    @Expose
    @SerializedName("activityDesc")
    private String mActivityDesc;

    @Expose
    @SerializedName("activityIcon")
    private String mActivityIcon;

    @Expose
    @SerializedName("activityName")
    private String mActivityName;

    @Expose
    @SerializedName("activityType")
    private String mActivityType;

    @Expose
    @SerializedName("jumpPageUrl")
    private String mJumpPageUrl;

    @Expose
    @SerializedName("btnDesc")
    private String mBtnDesc;

    public List<MallActivityVO> getList() {
        return mMallActList;
    }

    public void setList(List<MallActivityVO> list) {
        this.mMallActList = list;
    }

    /**
     * Nested list of the same type under "data"; each item in it may carry its own list, and it
     * stays null when the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<MallActivityVO> mMallActList;

    /**
     * Read-only here: with no setter, only deserialization fills mTreeCode and mTreeCodeOrUrl
     * within this class.
     */
    @Expose
    @SerializedName("treeCode")
    private String mTreeCode;

    @Expose
    @SerializedName("treeCodeOrUrl")
    private String mTreeCodeOrUrl;


    public MallActivityVO() {
    }

    public String getActivityDesc() {
        return mActivityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.mActivityDesc = activityDesc;
    }

    public String getActivityIcon() {
        return mActivityIcon;
    }

    public void setActivityIcon(String activityIcon) {
        this.mActivityIcon = activityIcon;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public void setActivityName(String activityName) {
        this.mActivityName = activityName;
    }

    public String getActivityType() {
        return mActivityType;
    }

    public void setActivityType(String activityType) {
        this.mActivityType = activityType;
    }

    public String getJumpPageUrl() {
        return mJumpPageUrl;
    }

    public void setJumpPageUrl(String jumpPageUrl) {
        this.mJumpPageUrl = jumpPageUrl;
    }

    public String getBtnDesc() {
        return mBtnDesc;
    }

    public void setBtnDesc(String btnDesc) {
        this.mBtnDesc = btnDesc;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public String getTreeCodeOrUrl() {
        return mTreeCodeOrUrl;
    }


}

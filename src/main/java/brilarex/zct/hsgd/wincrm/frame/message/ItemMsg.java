package brilarex.zct.hsgd.wincrm.frame.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the brand message box as the queryMessages service returns it. isReaded is 0 for an
 * unread message and 1 once it has been read; msgSubType tells the kind (see MsgBoxConstant).
 */
public class ItemMsg {

    @Expose
    @SerializedName("msgid")
    private String mMsgId;
    @Expose
    @SerializedName("alerttime")
    private String mAlertTime;
    @Expose
    @SerializedName("message")
    private String mMessage;
    @Expose
    @SerializedName("pagetype")
    private String mPagetype;
    @Expose
    @SerializedName("pageTypeDesc")
    private String mPageTypeDesc;
    @Expose
    @SerializedName("treecode")
    private String mTreedCode;
    @Expose
    @SerializedName("msgSubType")
    private int mMsgSubType;
    @Expose
    @SerializedName("isread")
    private int mIsReaded;

    public String getMsgId() {
        return mMsgId;
    }

    public String getAlertTime() {
        return mAlertTime;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPagetype() {
        return mPagetype;
    }

    public String getPageTypeDesc() {
        return mPageTypeDesc;
    }

    public String getTreedCode() {
        return mTreedCode;
    }

    public int getMsgSubType() {
        return mMsgSubType;
    }

    public int getIsReaded() {
        return mIsReaded;
    }

    public void setIsReaded(int isReaded) {
        mIsReaded = isReaded;
    }
}

/*
 * Models one push message: the String constructor parses it from JSON, toJson writes a subset of
 * its fields back out, and getters and setters expose the rest. Read and opened state, the row id,
 * the query param and the sender's picture and name are not written by toJson. A message rebuilt
 * from toJson output therefore starts with mReaded and mOpened at 0 and has no sender data. The
 * Gson annotations give each annotated field the same JSON key that the constructor reads.
 */
package zct.hsgd.component.protocol.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Item370PushMsg {

    private static final String ALERTTIME = "alerttime";
    private static final String MESSAGE = "message";
    private static final String PAGETYPE = "pagetype";
    private static final String TREECODE = "treecode";
    private static final String MSG_PARAM = "msgQueryParam";
    private static final String MSGFUNTYPE = "msgFunType";
    private static final String TARGETID = "targetid";
    private static final String HEADPIC = "headPic";
    private static final String NAME = "name";
    private static final String USERINFO = "userInfo";
    private static final String MSGID = "msgid";
    private static final String MSGREAD = "isread";

    /**
     * Never read from or written to JSON; it is set only through setId.
     */
    private int mId;
    @Expose
    @SerializedName(ALERTTIME)
    private String mAlertTime;
    @Expose
    @SerializedName(MESSAGE)
    private String mMessage;
    @Expose
    @SerializedName(TREECODE)
    private String mTreedCode;
    @Expose
    @SerializedName(PAGETYPE)
    private String mPagetype;
    @Expose
    @SerializedName(MSG_PARAM)
    public String mMsgQueryParam;
    @Expose
    @SerializedName("msgSubType")
    private int mMsgSubType;
    private String mMsgFunType;
    private String mHeadPic;
    private String mName;
    private String mTargetId;
    /**
     * -1 stands for no business type; the constructor keeps it when businessType is absent or when
     * parsing stops before that key.
     */
    private int mBusinessType = -1;
    @Expose
    @SerializedName(MSGID)
    private String mMsgId;

    /**
     * Taken from isread when present, otherwise 0; isReaded returns this int, not a boolean.
     */
    private int mReaded;// is readed
    private int mOpened;// is opened the message

    /**
     * Keys are read one by one in the order below, so a JSONException is logged and leaves the
     * later fields at their defaults. It is thrown when the input is not an object, userInfo is
     * not an object, or isread is not a number. For example, a bad userInfo leaves mMsgSubType 0,
     * mBusinessType -1 and mMsgId null.
     */
    public Item370PushMsg(String object) {
        try {
            JSONObject jsonobject = new JSONObject(object);
            if (jsonobject.has(MESSAGE)) {
                mMessage = jsonobject.getString(MESSAGE);
            }
            if (jsonobject.has(ALERTTIME)) {
                mAlertTime = jsonobject.getString(ALERTTIME);
            }
            if (jsonobject.has(TREECODE)) {
                mTreedCode = jsonobject.getString(TREECODE);
            }

            if (jsonobject.has(PAGETYPE)) {
                mPagetype = jsonobject.getString(PAGETYPE);
            }
            if (jsonobject.has(MSG_PARAM)) {
                mMsgQueryParam = jsonobject.getString(MSG_PARAM);
            }
            if (jsonobject.has(MSGFUNTYPE)) {
                setMsgFunType(jsonobject.getString(MSGFUNTYPE));
            }
            if (jsonobject.has(TARGETID)) {
                setTargetId(jsonobject.getString(TARGETID));
            }
            // The sender's picture and name come from the nested userInfo object rather than the
            // top level.
            if (jsonobject.has(USERINFO)) {
                JSONObject userInfo = jsonobject.getJSONObject(USERINFO);
                if (userInfo.has(HEADPIC)) {
                    setHeadPic(userInfo.getString(HEADPIC));
                }
                if (userInfo.has(NAME)) {
                    setName(userInfo.getString(NAME));
                }
            }
            // optInt and optString do not throw: a missing msgSubType gives 0, a missing
            // businessType gives -1 and a missing msgid gives the empty string.
            mMsgSubType = jsonobject.optInt("msgSubType");
            mBusinessType = jsonobject.optInt("businessType", -1);
            mMsgId = jsonobject.optString(MSGID);
            if (jsonobject.has(MSGREAD)) {
                mReaded = jsonobject.getInt(MSGREAD);
            } else {
                mReaded = 0;
            }

            // Opened state is never taken from JSON; it starts at 0.
            mOpened = 0;
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Writes message, alerttime, treecode, pagetype, msgFunType, targetid, msgSubType,
     * businessType and msgid. JSONObject.put drops a key whose value is null, so unset string
     * fields are simply absent. msgQueryParam, userInfo and isread are not written.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(MESSAGE, mMessage);
            jsonObject.put(ALERTTIME, mAlertTime);
            jsonObject.put(TREECODE, mTreedCode);
            jsonObject.put(PAGETYPE, mPagetype);
            jsonObject.put(MSGFUNTYPE, mMsgFunType);
            jsonObject.put(TARGETID, mTargetId);
            jsonObject.put("msgSubType", mMsgSubType);
            jsonObject.put("businessType", mBusinessType);
            jsonObject.put(MSGID, mMsgId);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    public int getBusinessType() {
        return mBusinessType;
    }

    public void setBusinessType(int businessType) {
        this.mBusinessType = businessType;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getAlertTime() {
        return mAlertTime;
    }

    public void setAlertTime(String mAlertTime) {
        this.mAlertTime = mAlertTime;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getTreedCode() {
        return mTreedCode;
    }

    public void setTreedCode(String mTreedCode) {
        this.mTreedCode = mTreedCode;
    }

    public int isReaded() {
        return mReaded;
    }

    public void setReaded(int mReaded) {
        this.mReaded = mReaded;
    }

    public int isOpened() {
        return mOpened;
    }

    public void setOpened(int mOpened) {
        this.mOpened = mOpened;
    }

    public String getPagetype() {
        return mPagetype;
    }

    public void setPagetype(String pagetype) {
        this.mPagetype = pagetype;
    }

    public int getMsgSubType() {
        return mMsgSubType;
    }

    public String getMsgFunType() {
        return mMsgFunType;
    }

    public void setMsgFunType(String mMsgFunId) {
        this.mMsgFunType = mMsgFunId;
    }

    public String getHeadPic() {
        return mHeadPic;
    }

    public void setHeadPic(String mHeadPic) {
        this.mHeadPic = mHeadPic;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String mTargetId) {
        this.mTargetId = mTargetId;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public void setMsgFunId(String msgFunId) {
        this.mMsgId = msgFunId;
    }
}

/*
 * Turns one JSON action entry into public fields describing a delayed, possibly repeating action
 * with a notification message, a jump page, a page type and key-value extras. instance reads each
 * key only when it is present, so absent keys keep the field defaults (action id "0", page "0");
 * only the page type is always overwritten. Once every key is read, instance computes the due time
 * in mTimeStamp and a hash of the raw input in mHashCode. The isPageType checks read mPageType, so
 * they are meaningful only after instance has run.
 */
package zct.hsgd.winbase.parser.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class ActionItemModel extends BaseModel {


    /**
     * Also serves as the default of mPage, so a missing page key leaves mPage as "0".
     */
    public static final String DEFAULT_ACTIONID = "0";
    /**
     * 自定义会话实例id
     */
    private static final String SACTIONID = "actionid",
    /**
     * 延迟秒数
     */
    SDELAY = "delay",
    /**
     * 任务开始时间
     */
    SSTARTTIME = "starttime",
    /**
     * 执行间隔
     */
    SPERIOD = "period",
    /**
     * 附加的 key-value 字段
     */
    SEXTRAS = "extras",
    /**
     * 点击系统消息栏通知的弹出消息
     */
    SMSG = "msg",
    /**
     * 消息中心的跳转页面
     */
    SPAGE = "page",
    /**
     * 跳转的页面的类型
     */
    SPAGETYPE = "pagetype";

    /**
     * session id
     */
    public String mActionId = DEFAULT_ACTIONID;

    /**
     * 秒
     */
    public long mDelay;
    /**
     * 任务开始时间
     */
    public String mStartTime = null;
    /**
     * 执行间隔
     */
    public long mPeroid;
    /**
     * extras hashmap
     */
    public HashMap<String, String> mExtras = new HashMap<String, String>();
    /**
     * extras string
     */
    public String mStringExtras = "";
    /**
     * 是否执行
     */
    public int mExe = 0;
    /**
     * 消息中心的跳转页面
     */
    public String mPage = DEFAULT_ACTIONID;
    /**
     * 跳转的页面的类型
     */
    public String mPageType = "";

    /**
     * 点击系统消息栏通知的弹出消息
     */
    public String mMsg;
    /**
     * instance does not fill mPriority, mRowId, mExpiryDate, mReplaceTxt or mActionDate; toString
     * still prints them with whatever values they hold.
     */
    public int mPriority;
    public long mRowId = 0;
    public String mExpiryDate;
    public String mReplaceTxt;
    public String mActionDate;
    /**
     * Stays null until an instance call runs through without an exception.
     */
    public String mHashCode = null;
    /**
     * Due time in epoch milliseconds: the parse time plus mDelay seconds.
     */
    public long mTimeStamp;


    @Override
    public String toString() {
        // Each line ends with CRLF; only the raw extras text is printed, not the mExtras map.
        StringBuilder temp = new StringBuilder();

        temp.append("actionId:").append(mActionId).append("\r\n");
        temp.append("delay").append(mDelay).append("\r\n");
        temp.append("starttime").append(mStartTime).append("\r\n");
        temp.append("period").append(mPeroid).append("\r\n");
        temp.append("extras:").append(mStringExtras).append("\r\n");
        temp.append("exe").append(mExe).append("\r\n");
        temp.append("msg").append(mMsg).append("\r\n");
        temp.append("page").append(mPage).append("\r\n");
        temp.append("pageType").append(mPageType).append("\r\n");
        temp.append("priority").append(mPriority).append("\r\n");
        temp.append("expireDate").append(mExpiryDate).append("\r\n");
        temp.append("replace").append(mReplaceTxt).append("\r\n");
        temp.append("actionDate").append(mActionDate).append("\r\n");
        temp.append("timestamp").append(mTimeStamp).append("\r\n");
        temp.append("rowid").append(mRowId).append("\r\n");
        temp.append("hashcode").append(mHashCode).append("\r\n");

        return temp.toString();
    }


    /**
     * 判断页面跳转是否为“无”
     */
    public boolean isPageTypeNOAction(){
        return "-1".equals(mPageType);
    }

    /**
     * 判断页面跳转是否为链接
     */
    public boolean isPageTypeWeb(){
        return "0".equals(mPageType);
    }

    /**
     * 判断页面跳转是否为app页面，如果有pagetype参数，则必须为1
     */
    public boolean isPageTypeAppPage(){
        // An empty or missing page type also counts as an app page. Because each isPageType check
        // tests a different value, at most one of them is true for any given mPageType.
        return TextUtils.isEmpty(mPageType) || "1".equals(mPageType);
    }

    /**
     * 判断页面跳转是否为内容
     */
    public boolean isPageTypeContent(){
        return "2".equals(mPageType);
    }

    public void instance(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // The type is read here without the expected-type check of BaseModel.instance, so any
            // value is accepted; G302StrategyModel groups entries by it.
            if (jsonObject.has(STYPE)) {
                mType = jsonObject.getInt(STYPE);
            }

            if (jsonObject.has(SACTIONID)) {
                mActionId = jsonObject.getString(SACTIONID);
            }

            if (jsonObject.has(SDELAY)) {
                mDelay = jsonObject.getLong(SDELAY);
            }

            if (jsonObject.has(SSTARTTIME)) {
                mStartTime = jsonObject.optString(SSTARTTIME);
            }

            if (jsonObject.has(SPERIOD)) {

                // A present but empty period leaves mPeroid at 0. Calling getLong on "" would
                // throw and abort the remaining keys.
                if (TextUtils.isEmpty(jsonObject.getString(SPERIOD))) {
                } else {
                    mPeroid = jsonObject.getLong(SPERIOD);
                }
            }

            if (jsonObject.has(SEXTRAS)) {

                // An empty extras value is skipped. A non-empty value must be a JSON object;
                // otherwise getJSONObject throws, and msg, page, pagetype, the timestamp and the
                // hash are left unset.
                if (TextUtils.isEmpty(jsonObject.getString(SEXTRAS))) {
                } else {
                    JSONObject extrasJsonObject = jsonObject.getJSONObject(SEXTRAS);
                    // mStringExtras keeps the serialized object, while the loop stores every entry
                    // as text; getString converts non-string values to their string form.
                    mStringExtras = extrasJsonObject.toString();

                    Iterator<String> iter = extrasJsonObject.keys();
                    String key = "";
                    String value = "";

                    while (iter.hasNext()) {
                        key = iter.next();
                        value = extrasJsonObject.getString(key);
                        // mExtras is never cleared, so calling instance twice on one object merges
                        // both extras sets, and later keys replace earlier ones.
                        mExtras.put(key, value);
                    }
                }
            }

            if (jsonObject.has(SMSG)) {
                mMsg = jsonObject.getString(SMSG);
            }

            if (jsonObject.has(SPAGE)) {
                mPage = jsonObject.getString(SPAGE);
            }

            // optString with an empty default means a missing pagetype resets mPageType to "",
            // which isPageTypeAppPage treats as an app page.
            mPageType = jsonObject.optString(SPAGETYPE, "");

            // Example: a delay of 30 gives now + 30 * 1000 = now + 30000 ms. With no delay key,
            // mDelay stays 0 and the action is due at parse time.
            mTimeStamp = System.currentTimeMillis() + mDelay * 1000;
            // The hash is taken from the json text as passed in, not from the parsed fields.
            mHashCode = UtilsCrypto.hashString(json);
        } catch (Exception e) {
            // Fields read before the failure keep their new values; mTimeStamp and mHashCode keep
            // their previous values.
            WinLog.e(e);
        }


    }
}

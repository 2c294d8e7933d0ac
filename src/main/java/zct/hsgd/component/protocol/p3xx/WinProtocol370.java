/*
 * Fetches one page of push messages for a user by GET, with an optional keyword, filter, message
 * types and message id. A successful response is parsed into Result370PushMsg and exposed by
 * getResult. After parsing, msgBoxNotify may flag new messages when mIsMsgBoxCall is set: the
 * first item whose alert time is later than the message box access time held by DataCache sets the
 * "messagepush" preference and sends a local "MSG_BOX_NOTIFY" broadcast. setFilter must be called
 * before the body is built for the filter to be sent.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.DataCache;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.datamodle.Result370PushMsg;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol370 extends WinProtocolBase {
    private static final String USER_NAME = "usr";
    private static final String TOTAL_COUNT = "totalcount";
    private static final String KEYWORD = "keyword";
    private static final String PAGE = "curpage";
    private static final String FILTER = "filter";
    private static final String ISCOUNT = "iscount";
    private static final String ISMY = "ismy";
    private static final String MSGFUNTYPES = "msgFunTypes";
    private static final String MSGID = "msgId";

    private String mUserName;
    private String mMobileNum;
    private String mKeyword;
    /**
     * The defaults of 1 are overwritten by the constructor's curpage and totalcount.
     */
    private int mCurPage = 1;
    private int mTotalCount = 1;
    private String mFilter;
    private String mIsCount;
    private String mIsMy;
    private JSONArray mMsgFunTypes;
    private String mMsgId;
    private Context mCt;

    private Result370PushMsg mResult;
    /**
     * Gate for msgBoxNotify; while it is false, a result triggers no preference write or
     * broadcast.
     */
    private boolean mIsMsgBoxCall = false;
    /**
     * Counts notifications raised by this instance and appears only in the log line.
     */
    private int mNumber = 0;

    /**
     * @param context
     * @param usr        用户名
     * @param keyword
     * @param curpage
     * @param totalcount
     * @param mobileNum
     * @param msgId
     */
    public WinProtocol370(Context context, String usr, String keyword, int curpage, int totalcount,
                          String mobileNum, String msgId) {
        super(context);
        PID = 370;
        mUserName = usr;
        mKeyword = keyword;
        mCurPage = curpage;
        mTotalCount = totalcount;
        mCt = context;
        mMobileNum = mobileNum;
        mMsgId = msgId;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String analyzedData) {
        // On a non-zero error, mResult keeps its previous value, which is null for a fresh
        // instance, and no notification runs.
        if (response.mError == 0) {
            mResult = new Result370PushMsg(response.mContent);
            msgBoxNotify();
        }
    }

    public Result370PushMsg getResult() {
        return mResult;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user name wins over the mobile number; when both are empty no "usr" key is sent.
            if (!TextUtils.isEmpty(mUserName)) {
                jsonObject.put(USER_NAME, mUserName);
            } else if (!TextUtils.isEmpty(mMobileNum)) {
                jsonObject.put(USER_NAME, mMobileNum);
            }

            // The paging numbers go out as strings; for example, page 3 becomes "3".
            jsonObject.put(TOTAL_COUNT, Integer.toString(mTotalCount));
            if (!TextUtils.isEmpty(mKeyword)) {
                jsonObject.put(KEYWORD, mKeyword);
            }
            jsonObject.put(PAGE, Integer.toString(mCurPage));

            // Filter, iscount and ismy are sent only when non-empty.
            if (!TextUtils.isEmpty(mFilter)) {
                jsonObject.put(FILTER, mFilter);
            }
            if (!TextUtils.isEmpty(mIsCount)) {
                jsonObject.put(ISCOUNT, mIsCount);
            }
            if (!TextUtils.isEmpty(mIsMy)) {
                jsonObject.put(ISMY, mIsMy);
            }

            // These two are put even when null, and JSONObject then leaves the key out, so they
            // appear only when set.
            jsonObject.put(MSGFUNTYPES, mMsgFunTypes);
            jsonObject.put(MSGID, mMsgId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return jsonObject.toString();
    }


    public void setFilter(String filter) {
        mFilter = filter;
    }

    // notifies once when any message arrived after the message box was last opened
    private void msgBoxNotify() {
        if (mIsMsgBoxCall) {
            // An empty or missing item list ends the check without a broadcast.
            if (mResult == null || mResult.getItems() == null
                    || mResult.getItems().size() == 0) {
                return;
            }
            for (Item370PushMsg item : mResult.getItems()) {
                // Each alert time is turned into a long by UtilsDate and compared with the stored
                // access time; only a strictly later time counts as new.
                if (UtilsDate.getLongFromyyyyMMddHHmmss(item.getAlertTime()) > DataCache.getInstance().getAccessMsgBoxTime()) {
                    mNumber++;
                    WinLog.t("test set true", "test set true: " + mNumber);
                    UtilsSharedPreferencesCommonSetting.setBooleanValue("messagepush", true);
                    Intent intent = new Intent("MSG_BOX_NOTIFY");
                    intent.putExtra("MSG_BOX_NOTIFY", true);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    // Returning after the first new item means one result gives at most one
                    // broadcast and one increment of mNumber.
                    return;
                }
            }
        }
    }
}

/*
 * Takes an action broadcast, loads the stored action record whose hash the broadcast names,
 * decides whether it is still due, runs it and records the outcome. onReceive filters on the
 * action string and passes the intent extras to a new thread. On that thread, handle wires a
 * parser manager to the sync handler, looks the record up through the database operator, and
 * checks the execution count and the time window. It then dispatches on the action kind to the
 * get, post or act handler. Those handlers send a query, broadcast a local upload message, call
 * the stats uploader, or instantiate a registered process class. Afterwards the record is deleted
 * when the action id is "0"; otherwise its exe count is raised, except for type 507.
 */
package zct.hsgd.winframe.action;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winframe.sync.SyncHandler;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * Only broadcasts with this action string reach startActions; any other action is logged and
     * ignored.
     */
    public static final String ACTION_FOR_ACTION = "zct.hsgd.action.ACTION_ACTION";

    /**
     * Extra keys read in startActions; a missing type or action extra becomes -1, and action -1
     * reaches no handler in the dispatch switch.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_ACTIONID = "actionId";
    public static final String EXTRA_HASHCODE = "hash";

    /**
     * Values of the action extra that choose doGetAction, doPostAction or doActAction.
     */
    public static final int GET_ACTION = 0;
    public static final int POST_ACTION = 1;
    public static final int ACTION_ACTION = 2;
    /**
     * JSON key under which the current user's id is posted for type 301.
     */
    private static String USERID = "userid";

    /**
     * These four fields are set at the start of every handle call, so handle must run before any
     * helper that uses them.
     */
    private ParserManager mParserManager;

    private SyncHandler mSyncHandler;

    private NaviHelper mNaviHelper;
    private BaseDBOperator mBaseDBOperator;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        WinLog.t("receive action:" + intent.getAction());
        if (ACTION_FOR_ACTION.equals(intent.getAction())) {
            startActions(context, intent);
        }
    }

    /**
     * onReceive runs on the main thread, so the database lookup and any network query run on a
     * separate thread instead.
     */
    private void startActions(final Context context, final Intent intent) {
        new Thread(new Runnable() {
            public void run() {
                int type = intent.getIntExtra(EXTRA_TYPE, -1);
                int action = intent.getIntExtra(EXTRA_ACTION, -1);
                String actionId = intent.getStringExtra(EXTRA_ACTIONID);
                String hashCode = intent.getStringExtra(EXTRA_HASHCODE);
                handle(type, action, actionId, hashCode);
            }
        }).start();
    }

    /**
     * Returns without running anything when the hash is null, when no record matches it, when the
     * action was already executed, or when the current time is outside the allowed window.
     */
    public void handle(int type, int action, String actionId, String hashCode) {
        mParserManager = new ParserManager();
        mSyncHandler = SyncHandler.getHandler();
        // The sync handler is registered so it can receive the parser manager's results for the
        // query doGetAction may send.
        mParserManager.addListener(mSyncHandler);

        mNaviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
        mBaseDBOperator = BaseDBOperator.getInstance(WinBase.getApplicationContext());

        try {
            if (hashCode == null) {
                WinLog.t();
                return;
            }
            ActionItemModel actionItem = retrieveAction(hashCode);
            if (actionItem == null) {
                WinLog.t();
                return;
            }

            // An actionId of "0" marks a one-shot action: it skips the exe check and its record is
            // deleted after running. Any other id runs only while exe is 0, except for type 398.
            if (!TextUtils.equals("0", actionId)) {
                if (398 == type) {
                    // type 398 may be executed repeatedly.
                } else {
                    if (actionItem.mExe > 0) {
                        WinLog.t("this actionId:" + actionId + " type: " + type + "has been executed once, won't execute any more.");
                        WinLog.t();
                        return;
                    }
                }
            }

            // handle 1.retrieve the info 2.due to the time.
            String startTime = actionItem.mExtras.get("time");
            // A "time" extra sets a window of time plus or minus distfac; for example, time
            // 12:00:00 with distfac 60 gives a window from 11:59:00 to 12:01:00.
            if (!TextUtils.isEmpty(startTime)) {
                long startTimeMillis = UtilsDate.getLongFromyyyyMMddHHmmss(startTime);
                String distFac = actionItem.mExtras.get("distfac");
                // An empty distfac gives a zero-width window. A non-numeric distfac throws
                // NumberFormatException, which is caught below and logged, so the action neither
                // runs nor has its record changed.
                long distxFac = Long.parseLong(TextUtils.isEmpty(distFac) ? "0" : distFac) * 1000L;
                long currentTimeMillis = System.currentTimeMillis();
                // distfac is in seconds, as ActionAlarmManager reads it when it spreads the alarm.
                long startTimeLeft = startTimeMillis + distxFac;
                // Before the window: the alarm is set again; after it: exe is raised and nothing runs.
                if (currentTimeMillis < startTimeMillis - distxFac) {
                    ActionAlarmManager.startActionAlarm(WinBase.getApplicationContext(), action, actionItem);
                    WinLog.t();
                    return;
                } else if (currentTimeMillis > startTimeLeft) {
                    updateAction(1, actionItem);
                    WinLog.t();
                    return;
                }
            } else {
                // Without a "time" extra, the record's own start time must lie within 30 minutes
                // of now on either side. For example, a start of 10:00 with now at 10:40 gives 40
                // minutes, so exe is raised and nothing runs.
                startTime = actionItem.mStartTime;
                if (!TextUtils.isEmpty(startTime)) {
                    long startTimeMillis = UtilsDate.getLongFromyyyyMMddHHmmss(startTime);
                    long val = Math.abs(startTimeMillis - System.currentTimeMillis());
                    long max = 30 * 60 * 1000;
                    if (val > max) {
                        updateAction(1, actionItem);
                        WinLog.t();
                        return;
                    }
                }
            }

            switch (action) {
                case GET_ACTION:
                    doGetAction(type, actionItem);
                    break;
                case POST_ACTION:
                    doPostAction(type, actionItem);
                    break;
                case ACTION_ACTION:
                    doActAction(type, actionItem);
                    break;
                default:
                    break;
            }
            // The record is updated or deleted only after the dispatch returns. An exception
            // thrown by a handler goes to the catch below, so the record then stays as it was.
            if (TextUtils.equals("0", actionId)) {
                deleteAction(hashCode);
            } else {
                // For type 507 exe is not raised, so the same record can pass the exe check again
                // on a later broadcast.
                if (507 != type) {
                    updateAction(1, actionItem);
                }
            }
        } catch (NumberFormatException e) {
            WinLog.e(e);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * A null class does nothing. The class needs an accessible no-argument constructor and must
     * implement IActionProcess. A failed cast or an exception from processAction is not caught
     * here and reaches handle's catch.
     */
    private void doAction(Class<?> actionClazz, int type, ActionItemModel actionItem, Object data) {
        if (actionClazz != null) {
            try {
                Object object = actionClazz.newInstance();
                IActionProcess appProcess = (IActionProcess) object;
                appProcess.processAction(type, actionItem, data);
            } catch (InstantiationException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            }
        }
    }
    /**
     * Get action
     *
     * @param type
     * @param actionItem
     */
    private void doGetAction(int type, ActionItemModel actionItem) {
        // A non-null postData sends a query through the parser manager; a null one falls through
        // to the registered process class. Types 161 and 162 only send a local broadcast and
        // return.
        String postData = null;
        Intent intent = null;
        switch (type) {
            case 388:
                postData = ParserUtils.getEmptyInfo();
                break;
            case 302:
                String startTime = actionItem.mExtras.get("time");
                postData = ParserUtils.getStategyInfo(startTime);
                break;
            case 161:
                intent = new Intent("MSG_UPLOAD_161");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                        .getInstance(WinBase.getApplicationContext());
                localBroadcastManager.sendBroadcast(intent);
                return;
            case 162:
                intent = new Intent("MSG_UPLOAD_162");
                LocalBroadcastManager localBroadcastManager162 = LocalBroadcastManager
                        .getInstance(WinBase.getApplicationContext());
                localBroadcastManager162.sendBroadcast(intent);
                return;
            case 301:
                // Without a logged-in user id, type 301 posts the same empty info as type 388
                // instead of a userid object.
                String userid = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext())
                        .getUserInfo().getId();
                if (TextUtils.isEmpty(userid)) {
                    postData = ParserUtils.getEmptyInfo();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(USERID, userid);
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    postData = jsonObject.toString();
                }
                break;
            default:
                break;
        }
        if (postData != null) {
            // The query goes to the navigation helper's query URL.
            mParserManager.getInfo(type, mNaviHelper.getQueryUrl(), postData, true);
        } else {
            doAction(ActionHolder.getActionProcessClass(type), type, actionItem, null);
        }
    }

    /**
     * Post action
     *
     * @param type
     * @param actionItem
     */
    private void doPostAction(int type, ActionItemModel actionItem) {

        // Types 432, 433 and 444 are handed to the stats uploader with the record's string extras;
        // every other type uses its registered process class.
        switch (type) {
            case 432:
            case 433:
            case 444:
                WinStatHelper.getInstance().doUpLoader(WinBase.getApplicationContext(), type,
                        actionItem.mStringExtras);
                break;
            default:
                doAction(ActionHolder.getActionProcessClass(type), type, actionItem, null);
                break;
        }
    }

    private void doActAction(int type, ActionItemModel actionItem) {
        WinLog.t("this actionId:" + actionItem.mActionId + " type: " + type + "will be processed !!!");
        switch (type) {
            // Types 501 to 503 share the process class registered under 501, and 504 to 506 share
            // the one under 504. The original type is still passed on, so the process can tell
            // them apart.
            case 501:
            case 502:
            case 503:
                doAction(ActionHolder.getActionProcessClass(501), type,
                        actionItem, null);
                break;
            case 504:
            case 505:
            case 506:
                doAction(ActionHolder.getActionProcessClass(504), type,
                        actionItem, null);
                break;
            default:
                doAction(ActionHolder.getActionProcessClass(type), type, actionItem, null);
                break;
        }
    }

    /**
     * Returns the first record stored under this hash, or null when none exists.
     */
    private ActionItemModel retrieveAction(String hash) {
        String[] selectionArgs = { hash };
        List<ActionItemModel> actionItems = mBaseDBOperator.getActionItemModels(
                "hashcode=?", selectionArgs, null, null, null, 0);
        if (!UtilsCollections.isEmpty(actionItems)) {
            return actionItems.get(0);
        }
        return null;
    }

    /**
     * @param exe action times
     * @param actionItem
     */
    private void updateAction(int exe, ActionItemModel actionItem) {
        // The new count is added to mExe as it was read in retrieveAction; for example, mExe 2
        // with exe 1 stores 3. If no row matches the hash, the update is retried by row id.
        ContentValues values = new ContentValues();
        values.put("exe", Integer.valueOf(exe + actionItem.mExe));
        String[] selectionArgs = { actionItem.mHashCode };
        long result = mBaseDBOperator
                .updateActionRecord(values, "hashcode=?", selectionArgs);
        if (result == 0) {
            WinLog.t("failed to update the exist action: " + actionItem.mHashCode + " id: " +
                    actionItem.mRowId + ". Try again");
            String[] selectionArgs2 = { String.valueOf(actionItem.mRowId) };
            long result2 = mBaseDBOperator.updateActionRecord(values, "_id=?", selectionArgs2);
            if (result2 <= 0) {
                WinLog.t("not record affected");
            }
        }
    }

    /**
     * delete the action.
     *
     * @param hashCode
     */
    private void deleteAction(String hashCode) {
        // Removes every record stored under this hash.
        String[] selectionArgs = { hashCode };
        mBaseDBOperator.deleteActionRecord("hashcode=?", selectionArgs);
    }
}

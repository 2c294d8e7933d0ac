/*
 * Singleton parser listener that drives the sync chain. A navigation response (oper -1) is saved,
 * and when its data version is -1 or newer than the stored dver a strategy request (302) is sent;
 * the periodic sync alarm is then rescheduled. A successful 302 response stores the new dver,
 * saves the raw response, and turns every action, post and get item into a database row plus an
 * alarm. Responses 301 and 388 are saved, 388 only on success; 301 also broadcasts UPGRADE_APP,
 * and 388 failures are shown as toasts. Calls that carry a non-null version are ignored.
 */
package zct.hsgd.winframe.sync;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.BaseDBColumns;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.parser.IParserListener;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.parser.model.G301UpdateModel;
import zct.hsgd.winbase.parser.model.G302StrategyModel;
import zct.hsgd.winbase.parser.model.NaviModel;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winframe.action.ActionAlarmManager;

/**
 * This class handles the sync result and push the result to each components
 */
public class SyncHandler implements IParserListener {
    /**
     * Shared-preferences key for the data version of the last applied strategy, compared with the
     * navigation model's mDver.
     */
    private static final String SYNCDVER = "dver";
    /**
     * A private parser with this handler as its listener, so the 302 request sent from the -1
     * branch comes back to onResult.
     */
    private ParserManager mParserManager = new ParserManager();

    private BaseDBOperator mBaseDBOperator;
    private NaviHelper mNaviHelper;

    /**
     * Needs WinBase's application context to be ready when getHandler is first called, because the
     * helpers are fetched here.
     */
    private SyncHandler() {
        mParserManager.addListener(this);
        mNaviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
        mBaseDBOperator = BaseDBOperator.getInstance(WinBase.getApplicationContext());
    }

    /**
     * Lazy holder: the JVM creates the instance when SyncHandlerHelper is first initialised, which
     * happens on the first call, under class-initialisation locking.
     */
    public static SyncHandler getHandler() {
        return SyncHandlerHelper.INSTANCE;
    }

    @Override
    public void onResult(int oper, Response response, String version) {
        // Only non-null responses delivered with a null version are processed; every other call
        // returns without action.
        if (response != null && version == null) {
            switch (oper) {
                case -1:
                    WinLog.tl();
                    mNaviHelper.saveNaviModel(response.mContent);

                    NaviModel naviModel = new NaviModel();
                    naviModel.instance(response.mContent);
                    //trigger the update action
                    WinLog.tl();
                    int dver = WinBaseShared.getIntShared(WinBase.getApplicationContext(), SYNCDVER);
                    // Example: a stored dver of 3 with a navi mDver of 5 sends the 302 request, a
                    // navi mDver of 3 does not, and a navi mDver of -1 always does.
                    if (-1 == naviModel.mDver || dver < naviModel.mDver) {
                        WinLog.tl();
                        String requestInfo = ParserUtils.getStategyInfo(null);
                        mParserManager.getInfo(302, naviModel.mQuery, requestInfo, true);
                    }
                    //set alarm
                    SyncReceiver.setSyncAlarm();
                    break;
                case 302:
                    WinLog.tl();
                    // dver advances only on a successful strategy response, so a failed 302 leaves
                    // the stored value behind and the next navigation response with the same mDver
                    // requests it again.
                    if (response.mError == 0) {
                        WinBaseShared.setShared(WinBase.getApplicationContext(), SYNCDVER, (int) mNaviHelper.getDver());
                        G302StrategyModel strategyModel = new G302StrategyModel();
                        strategyModel.instance(response.mContent);

                        String messageUrl = mNaviHelper.getMessageUrl();
                        if (strategyModel.mWsUri != null) {
                            strategyModel.mWsUri.equals(messageUrl);
                        }

                        // Saved under the navigation dver before the strategy items are scheduled.
                        saveInfo(String.valueOf(mNaviHelper.getDver()), response);
                        doStrategyActions(strategyModel);
                    }
                    break;
                case 301:
                    G301UpdateModel updateModel = new G301UpdateModel();
                    updateModel.instance(response.mContent);
                    saveInfo(String.valueOf(mNaviHelper.getDver()), response);
                    Intent intent = new Intent("UPGRADE_APP");
                    // This is a local broadcast, so only receivers registered with
                    // LocalBroadcastManager in this process receive it.
                    LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent);
                    break;
                case 388:
                    // mError -1 shows the no-network string if that resource exists (id 0 means it
                    // was not found). Any other non-zero code shows its mapped message when there
                    // is one. Zero saves the response.
                    if (response.mError == -1) {
                        int id = UtilsResource.getStringResIdByName("load_acvt_no_nw");
                        if (id != 0)
                            WinToast.show(WinBase.getApplicationContext(), id);
                    } else if (response.mError != 0) {
                        String errMsg = ErrorInfoConstants.getErrMsg(response.mError);
                        if (!TextUtils.isEmpty(errMsg)) {
                            WinToast.show(WinBase.getApplicationContext(), errMsg);
                        }
                    } else {
                        saveInfo(String.valueOf(mNaviHelper.getDver()), response);
                    }
                    break;
                default:
                    WinLog.t("this type is not handled by SyncHandler. Please check:" + oper);
                    break;
            }

        }
    }

    /**
     * Walks the action, post and get groups in that order, reading each group by index with
     * valueAt. Each item is upserted with mode 0 and given an alarm of type 2, 1 or 0
     * respectively. Null or empty lists are skipped.
     */
    private void doStrategyActions(G302StrategyModel strategyModel) {
        if (strategyModel.mActionItems.size() > 0) {
            int size = strategyModel.mActionItems.size();
            for (int i = 0; i < size; i++) {
                List<ActionItemModel> list = strategyModel.mActionItems.valueAt(i);
                if (list != null && list.size() > 0) {
                    int size2 = list.size();
                    for (int j = 0; j < size2; j++) {
                        ActionItemModel item = list.get(j);
                        // saveAction runs first so that item.mRowId is set before the item is
                        // handed to the alarm manager.
                        saveAction(0, item);
                        ActionAlarmManager.startActionAlarm(WinBase.getApplicationContext(), 2, item);
                    }
                }

            }

        }
        if (strategyModel.mPostItems.size() > 0) {
            int size = strategyModel.mPostItems.size();
            for (int i = 0; i < size; i++) {
                List<ActionItemModel> list = strategyModel.mPostItems.valueAt(i);

                if (list != null && list.size() > 0) {
                    int size2 = list.size();
                    for (int j = 0; j < size2; j++) {
                        ActionItemModel item = list.get(j);
                        saveAction(0, item);
                        ActionAlarmManager.startActionAlarm(WinBase.getApplicationContext(), 1, item);
                    }
                }
            }

        }
        if (strategyModel.mGetItems.size() > 0) {
            int size = strategyModel.mGetItems.size();
            for (int i = 0; i < size; i++) {
                List<ActionItemModel> list = strategyModel.mGetItems.valueAt(i);
                if (list != null && list.size() > 0) {
                    int size2 = list.size();
                    for (int j = 0; j < size2; j++) {
                        ActionItemModel item = list.get(j);
                        saveAction(0, item);
                        ActionAlarmManager.startActionAlarm(WinBase.getApplicationContext(), 0, item);
                    }
                }

            }

        }
    }

    /**
     * Converts the version and response to ContentValues and inserts them as a new info record.
     */
    private void saveInfo(String version, Response response) {
        ContentValues values = mBaseDBOperator.mapInfoToValues(version, response);
        mBaseDBOperator.addInfoRecord(values);
    }

    /**
     * Upserts one action. Items whose actionId is "0" are matched by hashcode, and all others by
     * actionId. An existing row's exe value is added to mode, so with mode 0 and a stored exe of 2
     * the update is written with mode 2. The row id that is found or newly inserted is written
     * back to item.mRowId.
     */
    private void saveAction(int mode, ActionItemModel item) {

        String selection = null;
        String[] selectionArgs = null;
        // item.mActionId must be non-null here, because equals is called on it.
        if (item.mActionId.equals("0")) {
            selection = "hashcode=?";
            selectionArgs = new String[]{item.mHashCode};
        } else {
            selection = "actionId=?";
            selectionArgs = new String[]{item.mActionId};
        }
        Cursor cursor = mBaseDBOperator.getActionRecord(BaseDBColumns.ACTION_TABLE_ALL_COLUMNS, selection, selectionArgs, null, null, null);
        boolean isexist = false;
        long id = 0;
        if (cursor != null) {

            if (cursor.getCount() > 0) {
                // Only the first matching row supplies _id and exe, but the update uses the same
                // selection and so applies to every matching row.
                cursor.moveToFirst();
                id = cursor.getLong(cursor.getColumnIndex("_id"));
                mode += cursor.getInt(cursor.getColumnIndex("exe"));
                isexist = true;
            }
            cursor.close();
        }
        if (isexist) {
            ContentValues values = mBaseDBOperator.mapActionItemToValues(mode, item);
            mBaseDBOperator.updateActionRecord(values, selection, selectionArgs);
        } else {
            id = mBaseDBOperator.addActionRecord(item);

        }
        item.mRowId = id;
    }

    private static class SyncHandlerHelper {
        private static SyncHandler INSTANCE = new SyncHandler();
    }
}

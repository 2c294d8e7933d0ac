/*
 * Collects statistics events (page views, clicks and crashes) in a local database through
 * WinStatDBOperator and uploads them in batches with protocol 433. The add methods build a
 * WinStatEvent from their arguments under the instance lock and pass it to a handleEvent overload.
 * handleEvent stores the event on a new thread and calls upload433 when the shared counter in
 * shouldUpload passes its limit. upload433 reads up to 100 stored events, sends them, and clears
 * mIsUploading in the result callback. Crash events, crash-time lookup, contact posting and other
 * uploads go directly to the database operator or to their own protocol classes.
 */
package zct.hsgd.winstat;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.Keep;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.IWinStat;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.M444Request;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.db.WinStatDBOperator;
import zct.hsgd.winstat.event.WinStatBaseEvent;
import zct.hsgd.winstat.event.WinStatCrashEvent;
import zct.hsgd.winstat.event.WinStatEvent;
import zct.hsgd.winstat.uploader.WinProtocol433;
import zct.hsgd.winstat.uploader.WinProtocol444;
import zct.hsgd.winstat.uploader.WinStatEventUploader;

@Keep
public class WinStatImpl implements IWinStat {

    /**
     * Limit checked by shouldUpload against the event counter.
     */
    private static final int EVENTNUMS = 20;
    /**
     * Shared by both handleEvent overloads; it is read and written only inside the synchronized
     * shouldUpload.
     */
    private int mEventNums = 0;

    /**
     * 是否正在上传统计事件
     */
    private volatile boolean mIsUploading = false;


    public WinStatImpl() {
    }

    private void upload433(final Context context) {
        WinLog.t("try to uploading the stat events");
        // Only one batch is in flight at a time, so events still being sent are not read again.
        if (mIsUploading) {
            return;
        }
        WinStatDBOperator winStatDBOperator = WinStatDBOperator.getInstance(context);
        // At most 100 events are read per batch; anything beyond that stays stored for a later
        // trigger.
        Cursor eventCursor = winStatDBOperator.getStatEvents(100);

        if (eventCursor != null) {
            // An empty cursor sends nothing and leaves mIsUploading false, so the next trigger can
            // try again.
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                final ArrayList<WinStatBaseEvent> events = new ArrayList<WinStatBaseEvent>();
                while (!eventCursor.isAfterLast()) {
                    // Each WinStatEvent is built from the cursor's current row, so the cursor must
                    // be positioned before each construction.
                    events.add(new WinStatEvent(eventCursor));
                    eventCursor.moveToNext();
                }
                WinLog.t("try to uploading the stat events", events.size());
                // Events are deleted from the database only once the 433 upload succeeds, so a
                // failed upload keeps them for the next one.
                final WinProtocol433 winProtocol433 = new WinProtocol433(context);
                winProtocol433.initEvent(events);
                winProtocol433.setCallback(new IOnResultCallback() {
                    @Override
                    public void onProtocolResult(int requestId, Response result, String content) {
                        // An mError of 0 is treated as success. The callback clears the flag and
                        // removes itself whatever the result, so a failed batch does not block
                        // later uploads.
                        if (result.mError == 0) {
                            WinStatDBOperator.getInstance(context).deleteStatEvents(events);
                        }
                        winProtocol433.removeCallback();
                        mIsUploading = false;
                    }
                });
                // The flag is set before sendRequest, so a callback that runs during the send
                // cannot have its reset overwritten afterwards.
                mIsUploading = true;
                winProtocol433.sendRequest(true);
            }
            // The events were already copied into the list, so the callback works on the list and
            // not on this closed cursor.
            eventCursor.close();
        }
    }

    private void handleEvent(final Context context, final WinStatEvent event) {
        // Each event gets its own new thread; the synchronized add methods only guard building the
        // event, and shouldUpload guards the counter update here.
        Observable.empty()
                .observeOn(Schedulers.newThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        WinLog.t("add event to db for page id: " + event.getObjId()
                                + " desp is: " + event.getDescription()
                                + " extra is:" + event.getExtras());
                        // Storage uses the application context, while upload433 gets the context
                        // the caller supplied.
                        WinStatDBOperator.getInstance(context.getApplicationContext()).addStatEvent(event);
                        if (shouldUpload()) {
                            upload433(context);
                        }
                    }
                }).subscribe();
    }

    private synchronized boolean shouldUpload() {
        // The counter is post-incremented, so with EVENTNUMS 20 the calls see old values 0, 1, …,
        // 21 and only 21 > 20 returns true. An upload therefore starts on every 22nd stored event,
        // after which the count restarts from 0.
        if (mEventNums++ > EVENTNUMS) {
            mEventNums = 0;
            return true;
        }
        return false;
    }

    /**
     * Variant for callers without a context; both storage and upload use the application object
     * from WinBase.
     */
    private void handleEvent(final WinStatEvent event) {
        Observable.empty()
                .observeOn(Schedulers.newThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        WinLog.t("add view event to db for page id: " + event.getObjId()
                                + " desp is: " + event.getDescription() + "extra is:" + event.getExtras());
                        WinStatDBOperator.getInstance(WinBase.getApplication()).addStatEvent(event);
                        if (shouldUpload()) {
                            upload433(WinBase.getApplicationContext());
                        }
                    }
                }).subscribe();
    }

    @Override
    public synchronized void addClientViewEvent(Activity activity, WinStatHelper.Event event) {
        // Every client view event gets the fixed id "LOAD_WEB_URL_EVENT", whatever event.mObjId
        // holds. The activity is used only as the context.
        WinStatEvent statEvent = new WinStatEvent("LOAD_WEB_URL_EVENT", WinStatBaseEvent.EVENT_TYPE_VIEW);
        statEvent.setDescription(event.mDescription);
        statEvent.setEventEndTime(event.mEventEndTime);
        statEvent.setExtras(event.mExtras);
        statEvent.setLat(event.mLat);
        statEvent.setLocDes(event.mLocDes);
        statEvent.setLot(event.mLot);
        statEvent.setPtc(event.mPtc);
        statEvent.setTc(event.mTc);
        statEvent.setUserId(event.mUserId);
        statEvent.setEventStartTime(event.mEventStartTime);
        statEvent.setEventType(WinStatBaseEvent.EVENT_TYPE_VIEW);
        statEvent.setObjId("LOAD_WEB_URL_EVENT");
        handleEvent(activity, statEvent);
    }

    @Override
    public synchronized void addViewEvent(Context context, WinStatHelper.Event event) {
        // Copies every field of the helper event, including its start and end times, so the stored
        // event keeps the caller's timestamps rather than the current time.
        WinStatEvent statEvent = new WinStatEvent(WinStatBaseEvent.EVENT_TYPE_VIEW);
        statEvent.setDescription(event.mDescription);
        statEvent.setEventEndTime(event.mEventEndTime);
        statEvent.setExtras(event.mExtras);
        statEvent.setLat(event.mLat);
        statEvent.setLocDes(event.mLocDes);
        statEvent.setLot(event.mLot);
        statEvent.setPtc(event.mPtc);
        statEvent.setTc(event.mTc);
        statEvent.setUserId(event.mUserId);
        statEvent.setEventStartTime(event.mEventStartTime);
        statEvent.setEventType(WinStatBaseEvent.EVENT_TYPE_VIEW);
        statEvent.setObjId(event.mObjId);
        handleEvent(context, statEvent);
    }


    @Override
    public synchronized void addClickEvent(Context context, WinStatHelper.Event event) {
        // Same copy as addViewEvent, but typed as a click.
        WinStatEvent statEvent = new WinStatEvent(WinStatBaseEvent.EVENT_TYPE_CLICK);
        statEvent.setDescription(event.mDescription);
        statEvent.setEventEndTime(event.mEventEndTime);
        statEvent.setExtras(event.mExtras);
        statEvent.setLat(event.mLat);
        statEvent.setLocDes(event.mLocDes);
        statEvent.setLot(event.mLot);
        statEvent.setPtc(event.mPtc);
        statEvent.setTc(event.mTc);
        statEvent.setUserId(event.mUserId);
        statEvent.setEventStartTime(event.mEventStartTime);
        statEvent.setEventType(WinStatBaseEvent.EVENT_TYPE_CLICK);
        statEvent.setObjId(event.mObjId);
        handleEvent(context, statEvent);

    }


    /**
     * ptc/tc页面名称
     */
    @Override
    public synchronized void addClickEvent(Context context, String objId, String ptc, String tc) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        // Unlike the helper-event variants, this one stamps the start time with the current time.
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(context, statEvent);
    }

    public synchronized void addClickEvent(Context context, int objIdRes) {
        // The resource id itself, written as decimal text, becomes the object id; it is not
        // resolved to a string.
        WinStatEvent statEvent = new WinStatEvent(String.valueOf(objIdRes), WinStatBaseEvent.EVENT_TYPE_CLICK);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(context, statEvent);
    }


    @Override
    public synchronized void addClickEvent(Context context, String objId, String ptc, String tc,
                                           String desp, JSONObject extraJson) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        // A null description or extra leaves the event's own default in place.
        if (desp != null)
            statEvent.setDescription(desp);
        if (extraJson != null)
            statEvent.setExtras(extraJson.toString());
        statEvent.setEventStartTime(System.currentTimeMillis());
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        handleEvent(context, statEvent);
    }

    @Override
    public synchronized void addClickEvent(String objId, String ptc, String tc, String desp,
                                           JSONObject extraJson) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (desp != null)
            statEvent.setDescription(desp);
        if (extraJson != null)
            statEvent.setExtras(extraJson.toString());
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        statEvent.setEventStartTime(System.currentTimeMillis());
        // Goes through the context-free handleEvent, so the event is stored through the
        // application object.
        handleEvent(statEvent);
    }

    @Override
    public synchronized void addClickEvent(String objId, String ptc, String tc, String desp,
                                           JSONArray extraJson) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (desp != null)
            statEvent.setDescription(desp);
        // The JSON array is stored as its text form.
        if (extraJson != null)
            statEvent.setExtras(extraJson.toString());
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(statEvent);
    }

    @Override
    public synchronized void addClickEvent(String objId, String ptc, String tc, String desp) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (desp != null)
            statEvent.setDescription(desp);
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(statEvent);
    }


    public synchronized void addClickEvent(Context context, int objIdRes, String description) {
        // The resource id, written as decimal text, becomes the object id; the optional
        // description is attached as text.
        WinStatEvent statEvent = new WinStatEvent(String.valueOf(objIdRes), WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (description != null)
            statEvent.setDescription(description);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(context, statEvent);
    }


    @Override
    public synchronized void addClickEvent(Context context, String objId, String description) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (description != null)
            statEvent.setDescription(description);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(context, statEvent);
    }

    /**
     * objId 被点击的对象ID
     * description 添加一些描述
     */
    @Override
    public synchronized void addClickEvent(Context context, String objId, String ptc, String tc, String description) {
        WinStatEvent statEvent = new WinStatEvent(objId, WinStatBaseEvent.EVENT_TYPE_CLICK);
        if (description != null)
            statEvent.setDescription(description);
        statEvent.setTc(ptc);
        statEvent.setPtc(tc);
        statEvent.setEventStartTime(System.currentTimeMillis());
        handleEvent(context, statEvent);
    }


    @Override
    public void addCrashEvent(Context context, String filePath, long crashTime) {
        WinStatCrashEvent event = new WinStatCrashEvent(context, filePath, crashTime);
        // Crash events are written straight to the database on the caller's thread. They do not
        // advance the upload counter and never trigger upload433.
        WinStatDBOperator.getInstance(context.getApplicationContext()).addCrashEvent(event);

    }

    @Override
    public void updateErrorEventWithLogFile(long crashTime, String logFilePath) {
        // Passes null to getInstance, so this relies on an existing operator instance; the check
        // skips the update when none is returned.
        if (WinStatDBOperator.getInstance(null) != null) {
            WinStatDBOperator.getInstance(null).updateErrorEventWithLogFile(crashTime, logFilePath);
        }
    }


    /**
     * 上传接口
     *
     * @param context
     * @param eventupload 上传类型
     * @param description 描述
     */
    @Override
    public void doUpLoader(Context context, int eventupload, String description) {
        // Uploading by type is handed entirely to WinStatEventUploader.
        WinStatEventUploader.doUpLoader(context, eventupload, description);
    }

    @Override
    public WinStatHelper.CrashTime getCrashTime() {
        Cursor cursor = WinStatDBOperator.getInstance(WinBase.getApplication()).getAllCrashEvents();
        if (cursor != null) {
            WinStatHelper.CrashTime crashTime = null;
            // Only the last row of the crash-event cursor is used, and an empty cursor returns
            // null. The stored start time must be numeric text, because Long.parseLong throws
            // otherwise.
            if (cursor.moveToLast()) {
                crashTime = new WinStatHelper.CrashTime();
                crashTime.crashEventTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("stat_event_start_time")));
                crashTime.path = cursor.getString(cursor.getColumnIndex("crash_log_path"));
            }
            cursor.close();
            return crashTime;
        }
        return null;
    }

    @Override
    public void postContact(Context context, M444Request request, IOnResultCallback callback) {
        // The caller's callback receives the 444 result directly; nothing is stored locally.
        WinProtocol444 winProtocol444;
        winProtocol444 = new WinProtocol444(context, request);
        winProtocol444.setCallback(callback);
        winProtocol444.sendRequest(true);
    }

}

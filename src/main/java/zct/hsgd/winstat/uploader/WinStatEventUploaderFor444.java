/*
 * Uploads the stored crash records in batches through a WinProtocol444 request and removes the
 * crash log file of each uploaded record. uploadEvent reads rows as the upload strategy allows,
 * builds WinStatCrashEvent objects in mEvents and sends them, with this object as the callback.
 * After a reply with error code 0, onProtocolResult deletes the rows and then each event's log
 * file. It then calls uploadEvent again, so batches continue until a read finds no rows.
 */
package zct.hsgd.winstat.uploader;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.db.WinStatDBOperator;
import zct.hsgd.winstat.event.WinStatCrashEvent;

/**
 * 444协议的crash日志上报
 */
public class WinStatEventUploaderFor444 extends WinStatEventUploader {
    public static final String TAG = "WinStatEventUploaderFor444";

    public WinStatEventUploaderFor444(Context context, int protocolID) {
        super(context, protocolID);
        mWinProtocol = new WinProtocol444(mContext);
    }

    public WinStatEventUploaderFor444(Context context, String protocolName) {
        super(context, protocolName);
        mWinProtocol = new WinProtocol444(mContext);
    }

    public WinStatEventUploaderFor444(Context context, int protocolID, String protocolName) {
        super(context, protocolID, protocolName);
        // Set after super, so initEvents and the cast in onProtocolResult see a WinProtocol444 and
        // crash events.
        mWinProtocol = new WinProtocol444(mContext);
    }

    /**
     * Each row becomes a WinStatCrashEvent appended to mEvents. The list then goes to the
     * protocol. A null or empty cursor returns early, and the cursor is not closed here.
     */
    @Override
    public void initEvents(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        if (cursor.getCount() == 0) {
            return;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            WinStatCrashEvent crashEvent = new WinStatCrashEvent(cursor);
            mEvents.add(crashEvent);
            cursor.moveToNext();
        }
        ((WinProtocol444) mWinProtocol).initEvent(mEvents);
    }

    /**
     * An amount of -1 reads all crash events; any other amount is passed to getCrashEvents. An
     * empty cursor unregisters the callback, which ends the chain of batches started by a
     * successful reply.
     */
    @Override
    public void uploadEvent() {
        WinLog.t("try to uploading the stat events");
        mWinProtocol.setCallback(this);
        if (mUploadStrategy.readyToUpdaload()) {
            Cursor cursor;
            // -1 means upload all events
            if (mUploadStrategy.getUploadAmount() == -1) {
                cursor = WinStatDBOperator.getInstance(mContext).getAllCrashEvents();
            } else {
                cursor = WinStatDBOperator.getInstance(mContext).getCrashEvents(mUploadStrategy.getUploadAmount());
            }
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    initEvents(cursor);
                    mWinProtocol.sendRequest(true);
                } else {
                    mWinProtocol.removeCallback();
                }
                cursor.close();
            }
        }

    }

    /**
     * Results for other protocol IDs are ignored. On failure nothing is deleted, so the rows and
     * their log files stay for a later attempt.
     */
    @Override
    public void onProtocolResult(int requestId, Response response, String errMsg) {
        if (requestId == mWinProtocol.getProtocolID()) {
            if (response.mError == 0) {
                WinLog.t("upload event success," + "so delete the event from db");
                // After the rows are deleted, the log file of every event in the batch is removed.
                WinStatDBOperator.getInstance(mContext).deleteCrashEvents(mEvents);
                // 删除Crash日志文件
                for (int i = 0; i < mEvents.size(); i++) {
                    // The cast holds because initEvents only ever adds WinStatCrashEvent objects
                    // to mEvents.
                    String crashLogPath = ((WinStatCrashEvent) mEvents.get(i)).getCrashLogPath();
                    File crashFile = new File(crashLogPath);
                    crashFile.delete();
                }
                // Cleared only after both the rows and the files have been removed, since both
                // steps read the list.
                mEvents.clear();
                mWinProtocol.removeCallback();
                uploadEvent();
            } else {
                WinLog.t(TAG, "uploader failed for reason: " + errMsg + " errcode is: " + response.mError);
            }
        }
    }
}

/*
 * Uploads the locally stored error events in batches through a WinProtocol432 request. uploadEvent
 * registers this object as the protocol callback, reads rows as the upload strategy allows, turns
 * them into events with initEvents and sends them. onProtocolResult deletes the batch from the
 * database when the reply carries error code 0, then calls uploadEvent again, so batches keep
 * going until a read comes back empty. mEvents holds the batch in flight between the send and the
 * reply.
 */
package zct.hsgd.winstat.uploader;

import android.content.Context;
import android.database.Cursor;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.db.WinStatDBOperator;
import zct.hsgd.winstat.event.WinStatErrorEvent;

public class WinStatEventUploaderFor432 extends WinStatEventUploader {

    public static final String TAG = "WinStatEventUploaderFor432";

    public WinStatEventUploaderFor432(Context context, int protocolID) {
        super(context, protocolID);
        // Set after the superclass constructor, so the cast to WinProtocol432 in initEvents holds
        // for objects built by any of these constructors.
        mWinProtocol = new WinProtocol432(mContext);
    }

    public WinStatEventUploaderFor432(Context context, String protocolName) {
        super(context, protocolName);
        mWinProtocol = new WinProtocol432(mContext);
    }

    public WinStatEventUploaderFor432(Context context, int protocolID, String protocolName) {
        super(context, protocolID, protocolName);
        mWinProtocol = new WinProtocol432(mContext);
    }

    /**
     * Appends one WinStatErrorEvent per row to mEvents, then gives the whole list to the protocol.
     * A null or empty cursor returns before the protocol is touched. The cursor is left open for
     * the caller to close.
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
            WinStatErrorEvent statEvent = new WinStatErrorEvent(cursor);
            mEvents.add(statEvent);
            cursor.moveToNext();
        }
        ((WinProtocol432) mWinProtocol).initEvent(mEvents);
    }

    /**
     * The callback is set before the strategy check. An amount of -1 reads every error event; any
     * other amount is passed to getErrorEvents. An empty result unregisters the callback, which
     * ends the chain of batches.
     */
    @Override
    public void uploadEvent() {
        WinLog.t("try to uploading the error events");
        mWinProtocol.setCallback(this);
        if (mUploadStrategy.readyToUpdaload()) {
            Cursor cursor;
            // -1 means upload all events
            if (mUploadStrategy.getUploadAmount() == -1) {
                cursor = WinStatDBOperator.getInstance(mContext).getAllErrorEvents();
            } else {
                cursor = WinStatDBOperator.getInstance(mContext).getErrorEvents(mUploadStrategy.getUploadAmount());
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
     * Replies for other protocol IDs are ignored. On success the rows are deleted before mEvents
     * is cleared, because the delete works from that list. On failure the rows and mEvents are
     * left as they are.
     */
    @Override
    public void onProtocolResult(int requestId, Response response, String errMsg) {
        if (requestId == mWinProtocol.getProtocolID()) {
            if (response.mError == 0) {
                WinLog.t("upload event success," + "so delete the event from db");
                WinStatDBOperator.getInstance(mContext).deleteErrorEvents(mEvents);
                mEvents.clear();
                mWinProtocol.removeCallback();
                uploadEvent();
            } else {
                WinLog.t(TAG, "uploader failed for reason: " + errMsg + " errcode is: " + response.mError);
            }
        }
    }
}

/*
 * Uploads the locally stored stat events in batches through a WinProtocol433 request. uploadEvent
 * reads rows as the upload strategy allows, turns them into WinStatEvent objects in mEvents and
 * sends them, with this object as the protocol callback. A reply with error code 0 removes that
 * batch from the database and starts uploadEvent again, so batches repeat until nothing is left to
 * read.
 */
package zct.hsgd.winstat.uploader;

import android.content.Context;
import android.database.Cursor;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.db.WinStatDBOperator;
import zct.hsgd.winstat.event.WinStatEvent;

public class WinStatEventUploaderFor433 extends WinStatEventUploader {
    public WinStatEventUploaderFor433(Context context, int protocolID) {
        super(context, protocolID);
        mWinProtocol = new WinProtocol433(mContext);
    }

    public WinStatEventUploaderFor433(Context context, String protocolName) {
        super(context, protocolName);
        mWinProtocol = new WinProtocol433(mContext);
    }

    public WinStatEventUploaderFor433(Context context, int protocolID, String protocolName) {
        super(context, protocolID, protocolName);
        // Assigned after super, so the WinProtocol433 cast in initEvents is valid whichever
        // constructor ran.
        mWinProtocol = new WinProtocol433(mContext);
    }

    /**
     * Builds one WinStatEvent per row, moving from the first row until isAfterLast. The built list
     * is then handed to the protocol. A null or zero-row cursor leaves mEvents and the protocol
     * unchanged.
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
            WinStatEvent statEvent = new WinStatEvent(cursor);
            mEvents.add(statEvent);
            cursor.moveToNext();
        }
        ((WinProtocol433) mWinProtocol).initEvent(mEvents);
    }

    /**
     * Reads every stat event when the strategy amount is -1, otherwise passes that amount to
     * getStatEvents. Nothing is read while readyToUpdaload is false, but the callback is still
     * registered.
     */
    @Override
    public void uploadEvent() {
        WinLog.t("try to uploading the stat events");
        mWinProtocol.setCallback(this);
        if (mUploadStrategy.readyToUpdaload()) {
            Cursor cursor;
            // -1 means upload all events
            if (mUploadStrategy.getUploadAmount() == -1) {
                cursor = WinStatDBOperator.getInstance(mContext).getAllStatEvents();
            } else {
                cursor = WinStatDBOperator.getInstance(mContext).getStatEvents(mUploadStrategy.getUploadAmount());
            }
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    initEvents(cursor);
                    mWinProtocol.sendRequest(true);
                } else {
                    mWinProtocol.removeCallback();
                }
                // Safe to close here because initEvents has already copied each row into an event
                // object.
                cursor.close();
            }
        }

    }

    /**
     * The deleteStatEvents call uses mEvents, so it must come before clear. Calling uploadEvent
     * afterwards fetches the next batch; a failure only logs, and the rows stay stored.
     */
    @Override
    public void onProtocolResult(int requestId, Response response, String errMsg) {
        if (requestId == mWinProtocol.getProtocolID()) {
            if (response.mError == 0) {
                WinLog.t("upload event success," + "so delete the event from db");
                WinStatDBOperator.getInstance(mContext).deleteStatEvents(mEvents);
                mEvents.clear();
                mWinProtocol.removeCallback();
                uploadEvent();
            } else {
                WinLog.t("uploader failed for reason: " + errMsg + " errcode is: " + response.mError);
            }
        }
    }
}

/*
 * Handles a fired alarm broadcast. The intent action carries a numeric alarm id, which keys a JSON
 * record in the "alarm_table" of a key-value store. The record is read, deleted, and its "args"
 * and "atTime" are handed to a NotifyAlarmCallback.
 */
package zct.hsgd.wincrm.frame.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.sql.KvDb;
import zct.hsgd.winbase.sql.Table;
import zct.hsgd.winbase.winlog.WinLog;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WinLog.t("AlarmReceiver.onReceive ");

        if (intent.getCategories().contains("zct.hsgd.wincrm.ALARM_RECEIVER")) {
            // The action string must be a decimal long; anything else throws
            // NumberFormatException, and that parse sits outside the try block.
            long id = Long.parseLong(intent.getAction());

            KvDb db = new KvDb(context, "alarm_db");
            Table tab = db.tab("alarm_table");

            String s = tab.get("" + id);
            // The entry is removed before it is parsed, so each stored alarm fires at most once,
            // even when its JSON is malformed.
            tab.remove("" + id);

            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject obj = new JSONObject(s);
                    JSONObject args = obj.optJSONObject("args");
                    long atTime = obj.getLong("atTime");

                    IAlarmCallback callback;
                    callback = new NotifyAlarmCallback();
                    callback.onAlarm(id, atTime, args);
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        }
    }
}

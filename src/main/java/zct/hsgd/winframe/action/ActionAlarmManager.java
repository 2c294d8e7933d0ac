/*
 * Schedules one stored action for later delivery to ActionReceiver. It builds a broadcast intent
 * carrying the action kind, type, id and hash, and cancels any alarm already set for that same
 * intent. It then works out a trigger time from the "time" extra with a random spread, else from
 * the model's start time, else from the delay in seconds. Finally it sets a one-shot wakeup alarm,
 * broadcasts at once when the delay is zero, or records the action as expired in the database.
 */
package zct.hsgd.winframe.action;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Random;

import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class ActionAlarmManager {

	/**
	 * Prefix of the per-action MIME type; the hash after it keeps each action's PendingIntent
	 * distinct, since all of them share request code 0 and intents that differ only in extras
	 * would match.
	 */
	private static final String MIMETYPE = "action" + "/";

	/**
	 * 启动一个定时action: 在指定的时间点跳一个一次性Alarm
	 *
	 * @param context
	 * @param action
	 * @param actionItem
	 */
	public static void startActionAlarm(Context context, int action,
			ActionItemModel actionItem) {
		// Type 301 is never scheduled here.
		if (actionItem == null || actionItem.mType == 301)
			return;

		Intent intent = new Intent(ActionReceiver.ACTION_FOR_ACTION);
		intent.setType(MIMETYPE + actionItem.mHashCode);
		intent.putExtra(ActionReceiver.EXTRA_ACTION, action);
		intent.putExtra(ActionReceiver.EXTRA_TYPE, actionItem.mType);
		intent.putExtra(ActionReceiver.EXTRA_ACTIONID, actionItem.mActionId);
		intent.putExtra(ActionReceiver.EXTRA_HASHCODE, actionItem.mHashCode);
		PendingIntent pendingintent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Drops an earlier alarm for the same hash, so rescheduling never leaves two alarms
		// pending for one action.
		alarmManager.cancel(pendingintent);

		boolean canStartAlarm = true;
		// mDelay is in seconds here; this value is kept only when neither time field is set.
		long triggerTime = System.currentTimeMillis() + actionItem.mDelay
				* 1000L;
		String startTime = actionItem.mExtras.get("time");
		if (!TextUtils.isEmpty(startTime)) {
			long startTimeMillis = UtilsDate
					.getLongFromyyyyMMddHHmmss(startTime);
			// A start time more than 15 s in the past counts as expired.
			if (startTimeMillis < System.currentTimeMillis()
					- 15000L) {
				canStartAlarm = false;
			} else {
				String distFac = actionItem.mExtras
						.get("distfac");
				// A non-numeric distfac throws NumberFormatException, which this method does not
				// catch.
				long distxFac = Long
						.parseLong(TextUtils.isEmpty(distFac) ? "0" : distFac);
				Random ran = new Random();
				ran.setSeed(System.currentTimeMillis());
				// nextInt is 0..999, so the result runs from start minus distfac seconds (0),
				// through start (499), to just past start plus distfac seconds; e.g. distfac 60
				// and nextInt 999 give 999*60000/499 = 120120 ms after integer division, so start
				// + 60120 ms.
				int nextInt = ran.nextInt(1000);
				// spread the trigger time randomly around the start time by the distribution factor
				triggerTime = nextInt
						* (distxFac * 1000L)
						/ 499L
						+ startTimeMillis
						- distxFac
						* 1000L;
				// mDelay now holds an absolute time in ms rather than seconds, which is non-zero
				// and so selects the alarm branch below.
				actionItem.mDelay = triggerTime;
			}
		} else {
			if (!TextUtils.isEmpty(actionItem.mStartTime)) {
				long startTimeMillis = UtilsDate
						.getLongFromyyyyMMddHHmmss(actionItem.mStartTime);
				// A start time that is now or already past means the action is expired.
				if (startTimeMillis - System.currentTimeMillis() <= 0) {
					canStartAlarm = false;
				} else {
					actionItem.mDelay = startTimeMillis;
					triggerTime = startTimeMillis;
				}
			}
		}

		if (canStartAlarm) {
			// delay is zero. Then we deal with this action at once.
			if (0 != actionItem.mDelay) {
				WinLog.t("start action alarm, action:"
						+ action
						+ " type:"
						+ actionItem.mType
						+ " actionId: "
						+ actionItem.mActionId
						+ " hash:"
						+ actionItem.mHashCode
						+ " delay:"
						+ UtilsDate.getHHmmssBetween(triggerTime
								- System.currentTimeMillis()));
				// at this time, we don't need to use setRepeating.
				alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime,
						pendingintent);
			} else {
				WinLog.t("no need to trigger the alarm, execute the action type: "
						+ actionItem.mType
						+ " hash:"
						+ actionItem.mHashCode
						+ " at once.");
				// The immediate path sends the same intent directly instead of going through
				// AlarmManager.
				context.sendBroadcast(intent);
			}
		} else {
			WinLog.t("this action won't execute again due to expired: "
					+ actionItem.toString());
			BaseDBOperator baseDBOperator = BaseDBOperator
					.getInstance(context.getApplicationContext());
			String[] selectionArgs = { String.valueOf(actionItem.mRowId) };
			// Rows with actionId "0" are removed; others are kept with exe raised by one, which
			// ActionReceiver reads to refuse a further run.
			if (actionItem.mActionId.equals("0")) {
				baseDBOperator
						.deleteActionRecord("_id=?", selectionArgs);
			} else {
				ContentValues values = new ContentValues();
				values.put("exe", Integer.valueOf(actionItem.mExe + 1));
				baseDBOperator.updateActionRecord(values,
						"_id=?", selectionArgs);
			}
		}
	}
}

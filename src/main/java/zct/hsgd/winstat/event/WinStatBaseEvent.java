/*
 * Holds what every statistics event shares: an object id, a type code and a start time. An event
 * is built either from values or from a database cursor row. The cursor form reads only the id and
 * start time, so subclasses set the type themselves. getAppVersion looks up the app's version name
 * for subclasses that record it.
 */
package zct.hsgd.winstat.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import zct.hsgd.winbase.winlog.WinLog;

public class WinStatBaseEvent {
	/**
	 * Type codes stored in mEventType. A cursor-built event keeps 0 (EVENT_TYPE_BASE) until a
	 * subclass sets another.
	 */
	public static final int EVENT_TYPE_BASE = 0;
	public static final int EVENT_TYPE_VIEW = 1;
	public static final int EVENT_TYPE_CLICK = 2;
	public static final int EVENT_TYPE_ERROR = 3;
	public static final int EVENT_TYPE_CRASH = 4;
	public static final int EVENT_TYPE_DOWNLOAD = 5;

	private String mObjId;
	private int mEventType;
	private long mEventStartTime;

	public WinStatBaseEvent(String id, int eventType) {
		this.mObjId = id;
		this.mEventType = eventType;
	}

	public WinStatBaseEvent(Cursor cursor) {
		// A null cursor leaves the id null and the start time 0.
		if (cursor == null)
			return;
		setObjId(cursor.getString(cursor
				.getColumnIndex("stat_obj_string_id")));
		setEventStartTime(cursor.getLong(cursor
				.getColumnIndex("stat_event_start_time")));
	}

	public String getObjId() {
		return mObjId;
	}

	public void setObjId(String objId) {
		this.mObjId = objId;
	}

	public int getEventType() {
		return mEventType;
	}

	public void setEventType(int eventType) {
		this.mEventType = eventType;
	}

	public long getEventStartTime() {
		return mEventStartTime;
	}

	public void setEventStartTime(long eventStartTime) {
		this.mEventStartTime = eventStartTime;
	}

	/**
	 * Returns null when the package lookup throws. The exception is logged, not rethrown.
	 */
	protected String getAppVersion(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		String version = null;
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (Exception e) {
			WinLog.e(e);
		}
		return version;
	}
}

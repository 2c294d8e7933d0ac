/*
 * Records one crash. The context constructor stamps the OS release, app version and project name
 * onto a new event, along with the given log path and start time. The cursor constructor instead
 * restores a stored row, including the user id and name. Getters expose the values.
 */
package zct.hsgd.winstat.event;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import zct.hsgd.winbase.WinBase;

public class WinStatCrashEvent extends WinStatBaseEvent {

	private String mOsVer = "";
	private String mAppVer = "";
	private String mLogPath = "";
	private String mProject;
	/**
	 * mUserId and mUserName are filled only from a cursor row, so a context-built event leaves
	 * both null.
	 */
	private String mUserId;
	private String mUserName;

	public WinStatCrashEvent(Context context, String logPath, long starttime) {
		// Crash events built from values carry an empty object id.
		super("", EVENT_TYPE_CRASH);
		this.mLogPath = logPath;
		setEventStartTime(starttime);
		initCrashEvent(context);
	}

	public WinStatCrashEvent(Cursor cursor) {
		super(cursor);

		if (cursor == null)
			return;
		// The base cursor constructor leaves the type at 0, so it is reset to EVENT_TYPE_CRASH
		// here.
		setEventType(EVENT_TYPE_CRASH);
		mOsVer = cursor.getString(cursor
				.getColumnIndex("crash_os_ver"));
		mAppVer = cursor.getString(cursor
				.getColumnIndex("crash_app_ver"));
		mLogPath = cursor.getString(cursor
				.getColumnIndex("crash_log_path"));
		mProject = cursor.getString(cursor
				.getColumnIndex("crash_project"));
		mUserId = cursor.getString(cursor
				.getColumnIndex("crash_user_id"));
		mUserName = cursor.getString(cursor
				.getColumnIndex("crash_user_name"));
	}

	public void initCrashEvent(Context context) {
		mOsVer = Build.VERSION.RELEASE;
		mAppVer = getAppVersion(context);
		mProject = WinBase.getAppnameString();
	}

	public String getAppVersion() {
		return mAppVer;
	}

	public String getOSVersion() {
		return mOsVer;
	}

	public String getCrashLogPath() {
		return mLogPath;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getProject() {
		return mProject;
	}
}

/*
 * Looks up the status bar height in pixels by reading a resource ID from the platform's internal
 * R$dimen class through reflection, and returns 0 if any step fails.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;

import java.lang.reflect.Field;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsStatusBar {
	
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			@SuppressWarnings("rawtypes") Class c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			@SuppressWarnings("unchecked")
            Field field = c.getField("status_bar_height");
			// The field holds a resource ID, not a size; getDimensionPixelSize resolves it to
			// pixels for the current display density.
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			WinLog.e(e);
		}
		return statusBarHeight;
	}
}

/*
 * Resets the app: it logs the user out and clears notifications, app data, open screens and the
 * default directory. It then schedules a relaunch and kills its own process.
 */
package zct.hsgd.component.libadapter.winresource;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.libadapter.winumengsdk.WinUMengHelper;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;

public class WinResourceHelper {

	public static void execute(Activity act){
		WinLog.l("清除数据21");
		WinUserManagerHelper.getUserManager(act).logout(act);

		NotificationManager noti = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
		noti.cancelAll();
		UtilsApplication.cleanAppAllData(act);
		WinFragmentActivityManager.exitAPP();
		WinUMengHelper.onKillProcess(act);
		UtilsDir.deleteDefaultPathDirectory();
		Context ct = act.getApplicationContext();
		// The launch intent for this package is wrapped as a one-shot PendingIntent so the alarm
		// can restart the app after the process dies.
		PendingIntent intent = PendingIntent.getActivity(ct, 0, ct.getPackageManager().getLaunchIntentForPackage(ct.getPackageName()), PendingIntent.FLAG_ONE_SHOT);
		AlarmManager mgr = (AlarmManager) ct.getSystemService(Context.ALARM_SERVICE);
		// The alarm fires about 100 ms after now. It must be registered before killProcess,
		// because no code runs after that call.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
    
}

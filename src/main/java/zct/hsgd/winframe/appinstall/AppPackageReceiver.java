/*
 * Records installs of other apps as statistics events. When the system broadcasts that a package
 * was added, it resolves the package's display label through PackageManager and reports it as an
 * "FC_APP_INSTALLED" click event through WinStatHelper. Every other broadcast action is ignored.
 */
package zct.hsgd.winframe.appinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class AppPackageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			// The data string has the form "package:com.example.app"; the substring after the
			// first ':' is the bare package name. For that example, indexOf gives 7 and
			// substring(8) gives "com.example.app". With no ':', indexOf returns -1, so the whole
			// string is kept.
			String packageName = intent.getDataString();
			WinLog.t("有应用被被添加,包名是:" + packageName);
			// 再过滤一下包名,获取应用的名称
			packageName = packageName.substring(packageName.indexOf(":") + 1);
			String appName = "";
			PackageManager pm = context.getPackageManager();
			try {
				ApplicationInfo appInfo = pm.getApplicationInfo(packageName,
						PackageManager.GET_META_DATA);
				// No event is sent when the lookup fails, so an app removed again before this runs
				// produces no statistic.
				if (appInfo != null) {
					appName = (String) pm.getApplicationLabel(appInfo);
					// 发统计
					WinStatHelper.getInstance().addClickEvent(context,
							"FC_APP_INSTALLED", "", "", appName);
				}
			} catch (PackageManager.NameNotFoundException e) {
				WinLog.e(e);
			} catch (Exception e) {
				// The broad catch also covers the cast of the label to String, so no exception
				// propagates out of onReceive.
				WinLog.e(e);
			}

		}
	}
}

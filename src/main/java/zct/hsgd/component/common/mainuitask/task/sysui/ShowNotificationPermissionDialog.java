/*
 * Runs as a synchronous main-screen UI task that checks whether the app may post notifications
 * and, if it may not, asks the user to open the system settings. The task ends through
 * notifyTaskFinished on every path. When the settings screen opens, though, it ends only later, in
 * onActivityResult, once the activity returns with the shared request code, so the OK callback and
 * that override must both use MainUITaskRequestCode.REQUEST_NotificationPermission.
 */
package zct.hsgd.component.common.mainuitask.task.sysui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 通知栏权限 UITask
 *
 */
public class ShowNotificationPermissionDialog extends WinSyncUIRunnable {
	MainTabFragmentActivity mActivity ;
	public ShowNotificationPermissionDialog(MainTabFragmentActivity activity){
		this.mActivity = activity ;
	}

    @Override
    public void run() {
		// When the automate_test string resource is exactly "yes", the whole check is skipped so
		// no dialog blocks automated runs.
		if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
			notifyTaskFinished(30);
			return;
		}

		try{
			boolean disabled = !NotificationManagerCompat.from(mActivity).areNotificationsEnabled();

			if(disabled ) {
				mActivity.createDialog(new WinDialogParam(21)
						.setTitleTxt("提示")
						.setMsgTxt("请在“通知”中打开通知权限")
						.setOkBtnTxt("去设置")
						.setOnOK(new Runnable() {
							@Override
							public void run() {
								try {
									// API 26 and up pass the package through the platform extra
									// key, while 21 to 25 use the older app_package and app_uid
									// extras on the same action.
									if (Build.VERSION.SDK_INT >= 26) {
										Intent intent = new Intent();
										intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
										intent.putExtra("android.provider.extra.APP_PACKAGE",mActivity.getPackageName());
										mActivity.startActivityForResult(intent, MainUITaskRequestCode.REQUEST_NotificationPermission);

									} else if(Build.VERSION.SDK_INT >= 21) {
										Intent intent = new Intent();
										intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
										intent.putExtra("app_package",mActivity.getPackageName());
										intent.putExtra("app_uid",mActivity.getApplicationInfo().uid);
										mActivity.startActivityForResult(intent, MainUITaskRequestCode.REQUEST_NotificationPermission);
									}
									else if(Build.VERSION.SDK_INT == 19){

										Intent intent = new Intent();
										intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
										intent.addCategory(Intent.CATEGORY_DEFAULT);
										intent.setData(Uri.parse("package:"+mActivity.getPackageName()));
										mActivity.startActivityForResult(intent, MainUITaskRequestCode.REQUEST_NotificationPermission);

									}
									else{
										// Any level below 21 other than 19 opens the general
										// settings screen instead of an app-specific one.
										Intent intent = new Intent("android.settings.SETTINGS");
										mActivity.startActivityForResult(intent, MainUITaskRequestCode.REQUEST_NotificationPermission);

									}
								}catch (Exception e){
									// If the settings screen cannot be started, the task ends here
									// instead of waiting for onActivityResult.
									WinLog.e(e);
									WinLog.t("syncuitask ShowNotificationPermissionDialog");
									notifyTaskFinished(1);
								}
							}
						})
						.setOnCancel(new Runnable() {
							@Override
							public void run() {
								// Dismissing the dialog ends the task without opening settings.
								notifyTaskFinished(2);
							}
						})).show();
			}
			else{
				WinLog.t("syncuitask ShowNotificationPermissionDialog");
				notifyTaskFinished(3);

			}

		}catch (Exception e){
			WinLog.e(e);
			WinLog.t("syncuitask ShowNotificationPermissionDialog");
			notifyTaskFinished(4);
		}
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results for the notification request code end the task, and results for other
		// request codes leave it running.
		if (requestCode == MainUITaskRequestCode.REQUEST_NotificationPermission) {
			notifyTaskFinished(99);
		}

	}
}

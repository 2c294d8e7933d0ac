/*
 * Cordova plugin for the about page that answers JavaScript calls by action name. Each call is
 * first offered to WinBasePlugin's shared executeAction; otherwise "version" records a click
 * statistic, "getversion" sends the app's version name to the page, the agreement and channel
 * actions are accepted without doing anything, and unknown actions return false. initialize must
 * run before execute so the activity used for statistics is set.
 */
package zct.hsgd.wincrm.wincordova;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 关于我们插件
 */
public class AboutPlugin extends WinBasePlugin {

	private static final String TAG = AboutPlugin.class.getSimpleName();

	private static final String VERSION = "version";
	private static final String GETVERSION = "getversion";
	private static final String USERAGREEMENT = "useragreement";
	private static final String WINCHANNELTXT = "hsgdtxt";
	private static final String WINCHANNELICON = "hsgdicon";
	private Activity mActivity;
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		// Used by onVersionClick for the statistics event; null until initialize has run.
		mActivity = cordova.getActivity();
	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) {
		WinLog.t("execute action=" + action + ",args="
				+ args.toString());
		// The base handler takes precedence, so an action it handles never reaches the checks
		// below.
		if (super.executeAction(this, action, args, callbackContext)) {
			return true;
		} else if (action.equals(VERSION)) {
			onVersionClick();
			return true;
		} else if (action.equals(GETVERSION)) {
			String version = getVersion();
			callbackContext.success(version);
			return true;
		} else if (action.equals(USERAGREEMENT)) {
			// These actions report success to Cordova but do nothing and never call the callback.
			return true;
		} else if (action.equals(WINCHANNELTXT)) {
			return true;
		} else if (action.equals(WINCHANNELICON)) {
			return true;
		} else {
			// false tells Cordova the action is not known to this plugin.
			return false;
		}
	}

	public String getVersion() {
		String pkgName = WinBase.getApplicationContext().getPackageName();
		String versionName = "";
		PackageInfo pinfo;
		try {
			pinfo = WinBase
					.getApplicationContext()
					.getPackageManager()
					.getPackageInfo(pkgName, 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			WinLog.e(e);
			// If the package lookup fails, the page gets "1.0.0" instead of an error.
			versionName = "1.0.0";
		}
		return versionName;
	}

	/**
	 * 版本点击
	 */
	public void onVersionClick() {
		WinStatHelper.getInstance().addClickEvent(mActivity, "FC-7000-ClickVer",
				"", "",
				WinCRMConstant.getFCDescription("FC-7000-ClickVer"));
	}

}

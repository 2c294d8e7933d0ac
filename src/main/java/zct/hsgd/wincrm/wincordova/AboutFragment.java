/*
 * A fragment that hosts a Cordova WebView showing the about page bundled in the app assets, and
 * acts as the CordovaInterface for that web view. The title bar back button walks WebView history
 * before it leaves the screen. A long press on the title bar opens a dialog with build, server and
 * user details, and that dialog toggles a shared debug flag. The click handlers record analytics
 * events under fixed codes. The cached thread pool given to plugins lives until onDestroy, which
 * tears down the web view first and then shuts the pool down.
 */
package zct.hsgd.wincrm.wincordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wincrm.R;

/**
 * 关于我们
 * 
 */
public class AboutFragment extends WinResBaseFragment implements
		CordovaInterface {

	protected CordovaWebView mCordovaWebView;

	/**
	 * Created per fragment instance and handed out by getThreadPool.
	 */
	private final ExecutorService mThreadPool = Executors.newCachedThreadPool();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating through a CordovaContext wrapper gives the views a context that also
		// implements CordovaInterface, and that context routes back to this fragment.
		mFragmentView = inflater.cloneInContext(new CordovaContext(mActivity, this)).inflate(
				R.layout.cordova_frgt_cmmn_about_webview_layout, container,
				false);
		super.initComponent();
		// WebView
		mCordovaWebView = (CordovaWebView) findViewById(R.id.web_view);
		mCordovaWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		mCordovaWebView.removeJavascriptInterface("accessibility");
		mCordovaWebView.removeJavascriptInterface("accessibilityTraversal");
		WebSettings settings = mCordovaWebView.getSettings();
		// The page is not served from the WebView cache, so the asset content is loaded each time.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		settings.setSavePassword(false);

		UtilsNetwork.changeUserAgent(settings);

		mCordovaWebView.loadUrl("file:///android_asset/about/index.html");
		setPageDesp(getString(R.string.about));
		initTitleBar();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void initTitleBar() {
		View.OnClickListener backListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back pops web history first. Only when no history remains does it leave, one
				// step, through NaviEngine.
				if (!mCordovaWebView.canGoBack()) {
					NaviEngine.doJumpBack(mActivity, 1);
				} else {
					mCordovaWebView.goBack();
				}
			}
		};

		mTitleBarView.setBackListener(backListener);

		mTitleBarView.setTitle(getString(R.string.about));

		// A long press on the title bar is the only way to open the debug dialog.
		mTitleBarView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				showDebugDialog(mActivity);
				return true;
			}
		});
	}

	public void showDebugDialog(final Activity activity) {
		StringBuilder sb = new StringBuilder();
		sb.append("svn rev: "
				+ WinProperty.getInstance().getParameter("SVN_ID") + "\n");
		sb.append("navi url: "
				+ WinProperty.getInstance().getParameter("NAVI_ADDRESS") + "\n");

		int platform_resid = UtilsResource
				.getStringResIdByName("platform_name");
		int group_resid = UtilsResource.getStringResIdByName("group_name");
		int src_resid = UtilsResource.getStringResIdByName("src_name");
		// A resource id of 0 is treated as absent, so that line is left out of the dialog.
		if (platform_resid != 0)
			sb.append("platform: " + activity.getString(platform_resid) + "\n");
		if (group_resid != 0)
			sb.append("group: " + activity.getString(group_resid) + "\n");
		if (src_resid != 0)
			sb.append("src: " + activity.getString(src_resid) + "\n");
		sb.append("user: " + AccountHelper.getInstance(activity).getUserName()
				+ "\n");

		final StringBuilder userInfoBuilder = sb;

		String flag = WinBaseShared.getShared(activity, "wincrm_debug_flag");
		final String cancelBtnTxt;
		// "1" means debug mode is on, so the button offers to close it. Any other stored value,
		// including none, offers to open it.
		if ("1".equals(flag)) {
			cancelBtnTxt = activity.getString(R.string.close_debug_mode);
		} else {
			cancelBtnTxt = activity.getString(R.string.open_debug_mode);
		}

		// Building the dialog is posted to the UI thread, so showDebugDialog may be called from
		// another thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				createDialog(
						new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
								.setMsgTxt(userInfoBuilder.toString())
								.setCancelBtnTxt(cancelBtnTxt)
								.setOnCancel(new Runnable() {
									@Override
									public void run() {
										// The flag is read again at click time, so the toggle acts
										// on the current stored state rather than on the state
										// when the dialog opened.
										String flag = WinBaseShared.getShared(
												activity,
												"wincrm_debug_flag");
										if ("1".equals(flag)) {
											flag = "0";
										} else {
											flag = "1";

											// Files are copied only when debug mode is switched
											// on. Switching it off just stores "0".
											UtilsApplication.copyFiles(activity);
										}
										WinBaseShared.setShared(activity,
												"wincrm_debug_flag", flag);
									}
								})).show();
			}
		});
	}

	/**
	 * 版本点击
	 */
	public void onVersionClick() {
		// Each handler records a click event with a fixed code and the description looked up for
		// that code. The text and icon handlers share "FC-7000-ClickWin", so the two clicks are
		// recorded the same way.
		addClickEvent(mActivity, "FC-7000-ClickVer", "", "",
				WinCRMConstant.getFCDescription("FC-7000-ClickVer"));
	}

	/**
	 * 用户协议点击
	 */
	public void onUseragreementClick() {
		addClickEvent(mActivity, "FC-7000-ClickUA", "", "",
				WinCRMConstant.getFCDescription("FC-7000-ClickUA"));
	}

	/**
	 * hsgd文本点击
	 */
	public void onWinChannelTextClick() {
		addClickEvent(mActivity, "FC-7000-ClickWin", "", "",
				WinCRMConstant.getFCDescription("FC-7000-ClickWin"));
	}

	/**
	 * hsgd 图标点击
	 */
	public void onWinChannelIconClick() {
		addClickEvent(mActivity, "FC-7000-ClickWin", "", "",
				WinCRMConstant.getFCDescription("FC-7000-ClickWin"));
	}

	@Override
	public void onDestroy() {
		// The web view is destroyed before the pool is shut down and before the base class cleans
		// up.
		mCordovaWebView.handleDestroy();
		mThreadPool.shutdown();
		super.onDestroy();
	}

	/**
	 * Left empty, so plugins cannot start activities through this fragment and get no results
	 * back.
	 */
	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent,
			int requestCode) {
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
	}

	@Override
	public Object onMessage(String id, Object data) {
		// Every message returns null.
		return null;
	}

	@Override
	public ExecutorService getThreadPool() {
		// One pool is shared by all callers and shut down when the fragment is destroyed.
		return mThreadPool;
	}
}

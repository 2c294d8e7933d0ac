/*
 * Starts a payment from the page through one of two providers and reports the outcome back as a
 * small JSON status. An entry point passes amount, pay type and order id to dopay, which shows a
 * loading dialog and sets mIsToPaying so that a second request is dropped while one runs. The
 * provider's PayCallbackByBank clears that flag and the dialog. It then answers the bridge
 * callback, or failing that the Cordova one, with getIterfaceInfo set to 0 on success and 1
 * otherwise.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.alihelper.AlipayHelper;
import zct.hsgd.component.libadapter.alihelper.IPayResultCallback;
import zct.hsgd.component.libadapter.paymax.PaymaxHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winwebaction.R;

public class toPay extends BaseWebAction {
	//支付方式
	private static final String AKALA = "10";//米雅快驴
	private static final String ALIPAY = "14";//支付宝

	/**
	 * Set when a provider is started, and cleared only by its callback's onPostBackGround or
	 * payResult.
	 */
	private boolean mIsToPaying = false;
	private ProgressDialog mLoadingDialog;

	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		// At least six items are needed: item 0 is the amount, item 4 the pay type and item 5 the
		// order id. Shorter input starts nothing and gets no answer.
		if (args != null && args.length() > 5) {
			dopay(mActivity, args.get(0).toString(), args.get(4).toString(), args.get(5).toString());
		}
		return true;
	}

	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		JSONObject params = new JSONObject(args);
		JSONArray result = params.getJSONArray("getInterfaceInfo");
		if (result != null && result.length() > 5) {
			dopay(mActivity, result.get(0).toString(), result.get(4).toString(), result.get(5).toString());
		}
		return true;
	}

	/**
	 * @param payType
	 * 		米雅快驴：10
	 * 		支付宝：14
	 */
	private void dopay(Activity activity, String amount, String payType, String orderId) {
		IWinUserManager mUserManager = WinUserManagerHelper.getUserManager(mActivity);
		IWinUserInfo userInfo = mUserManager.getUserInfo();
        if (userInfo == null) {
            return;
        }
		// The dialog is shown before the busy check, so a repeated request while paying leaves the
		// dialog up and returns.
		showLoadingProgress();
		if (mIsToPaying) {
			//正在进行支付
			return;
		}
		// Unknown pay types set no flag and start nothing, and the loading dialog is hidden again.
		if (TextUtils.equals(ALIPAY, payType)) {
			mIsToPaying = true;
			AlipayHelper.startPay(activity, amount, userInfo.getId(), orderId, new PayCallbackByBank());
		} else if (TextUtils.equals(AKALA, payType)) {
			mIsToPaying = true;
			PaymaxHelper.startPay(activity, amount, userInfo.getId(), orderId, new PayCallbackByBank());
		} else {
			hideLoadingProgress();
		}
	}

	/**
	 * 支付结果回调.
	 */
	private class PayCallbackByBank implements IPayResultCallback {

		@Override
		public void onPreExecute() {
			// Reshows the dialog if it was cancelled since dopay; showLoadingProgress does nothing
			// when the dialog is already showing.
			showLoadingProgress();
		}

		@Override
		public void onPostBackGround() {
			hideLoadingProgress();
			mIsToPaying = false;
		}

		@Override
		public void payResult(final String msg, final boolean isPaySuccess, final boolean interfaceError) {
			hideLoadingProgress();
			mIsToPaying = false;
			// The outcome is reported inside a ForeTask's onFore rather than directly in this
			// callback.
			new ForeTask() {
				@Override
				public void onFore() {
					// An interface error takes precedence over isPaySuccess. It and a plain
					// failure both show msg and send status 1, while success sends 0 without a
					// toast.
					if (interfaceError) {
						//接口错误
						WinToast.show(mActivity, msg);
						JSONObject jsonObject = new JSONObject();        //创建json对象
						try {
							jsonObject.put("getIterfaceInfo", "1");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (mCallBackFunction != null) {
							mCallBackFunction.onCallBack(jsonObject.toString());
						} else if (mCordovaCallback != null) {
							mCordovaCallback.error(jsonObject);
						}
					} else if (isPaySuccess) {
						//支付成功
						JSONObject jsonObject = new JSONObject();        //创建json对象
						try {
							jsonObject.put("getIterfaceInfo", "0");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (mCallBackFunction != null) {
							mCallBackFunction.onCallBack(jsonObject.toString());
						} else if (mCordovaCallback != null) {
							mCordovaCallback.success(jsonObject);
						}
					} else {
						//支付失败
						WinToast.show(mActivity, msg);
						JSONObject jsonObject = new JSONObject();        //创建json对象
						try {
							jsonObject.put("getIterfaceInfo", "1");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (mCallBackFunction != null) {
							mCallBackFunction.onCallBack(jsonObject.toString());
						} else if (mCordovaCallback != null) {
							mCordovaCallback.error(jsonObject);
						}
					}
				}
			}.start();

		}
	}

	/**
	 * 正在加载的进度条.
	 */
	private void showLoadingProgress() {
		if (mLoadingDialog == null) {
			// The dialog is created once on first use as indeterminate and cancelable, then
			// reused. hideLoadingProgress cancels it but keeps the instance.
			mLoadingDialog = ProgressDialog.show(mActivity, null,
					mActivity.getString(R.string.start_activity_waiting), true, true);
		} else {
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
		}
	}

	/**
	 * 隐藏正在加载的进度条.
	 */
	private void hideLoadingProgress() {
		if (mLoadingDialog != null) {
			mLoadingDialog.cancel();
		}
	}
}

/*
 * Runs app startup the first time its window gains focus. If there is no network, it shows a
 * dialog whose OK exits the app and stops there. Otherwise, when NaviHelper already holds navi
 * addresses, it calls startInitiator directly. When it does not, it fetches the navi configuration
 * with Retrofit, parses and saves it, then calls startInitiator. A failed fetch instead opens
 * NetworkInfoFragment with a stage code, an error message and the request times. The same focus
 * pass reads query parameters from the "dataFromUrl" extra into shared preferences. MyCallback
 * links the asynchronous Retrofit results back to this activity through a weak reference.
 */
package zct.hsgd.wincrm.frame.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import zct.hsgd.component.activity.NetworkInfoFragment;
import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.winflutter.PagingConfig;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.errorcode.DataSrcManager;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsStringUrl;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.ExceptionHandle;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.WinCrmInit;
import zct.hsgd.wincrm.frame.main.support.FragmentFinished;
import zct.hsgd.wincrm.frame.main.support.StartFragmentActivityInitiator;
import zct.hsgd.wincrm.winretrofit.RetrofitClient;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class StartFragmentActivity extends StartFragmentActivityInitiator implements FragmentFinished

{
	private RetrofitClient mClient;
	/**
	 * mStartTime is set just before the navi request. mEndTime is set only in onFailure, and both
	 * are passed to NetworkInfoFragment.
	 */
	private String mStartTime, mEndTime;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addEventInfo(R.array.APP_START, R.array.APP_START);
		final Window window = getWindow();

		window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		setContentView(R.layout.crm_frgt_cmmn_start);
		removeSwipeBackConsumer();
		PagingConfig.showPagingButton = false;
		WinBase.setApplication(getApplication());
		WinNimHelper.initUI();
	}

	/**
	 * Focus changes can arrive many times, and this flag makes the startup sequence run only on
	 * the first gain of focus.
	 */
	private boolean mFocused = false;

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (!mFocused && hasFocus)
		{
			mFocused = true;
			WinFrameHelper.getFrameImpl().clearSyncTask();
			new WinCrmInit().startAppNeedPermission();


			WinLog.t();
			// Returning here also skips error-code setup and the "dataFromUrl" parameter handling
			// below.
			if (!UtilsNetwork.isNetworkConnected(mActivity))
			{
				WinLog.t();
				createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setTitleTxt("没有打开网络").setMsgTxt("请退出重新打开" + WinBase.getAppnameString())
						.setOkBtnTxt(getString(R.string.ok)).setOnOK(new Runnable()
						{
							@Override
							public void run()
							{
								WinFragmentActivityManager.exitAPP();
							}
						})).show();

				return;
			}

			// Cached navi addresses make the network request unnecessary, so startup continues at
			// once.
			if (!UtilsCollections.isEmpty(NaviHelper.getInstance(mActivity).getAllNaviAddrs()))
			{
				WinLog.t();
				startInitiator();
			}
			else
			{
				WinLog.t();
				String naviAddr = UtilsConfigProperties.getNaviAddress();

				showProgressDialog("连接后台");

				mClient = new RetrofitClient();//初始化RetrofitClient对象
				mStartTime = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis());
				Call<ResponseBody> call = mClient.get(naviAddr);
				WinLog.t("get address-------" + naviAddr);
				// The request runs asynchronously, and its result arrives through mCallback, which
				// leads to onResponse or onFailure below.
				call.enqueue(mCallback);
			}

			/**端外跳转数据接受处理 **/
			DataSrcManager.getInstance().initErrorCode();

			// SplashActivity sets this extra; it is null when the activity is started without it.
			String dataFromUrl = getIntent().getStringExtra("dataFromUrl");
			WinLog.t("h5launch","0");
			if (!TextUtils.isEmpty(dataFromUrl)){
				WinLog.t("h5launch",dataFromUrl);
			}
			WinLog.t(dataFromUrl);
			if (dataFromUrl != null)
			{
				Map<String, String> mapParams = UtilsStringUrl.getParamsMapFromUri(dataFromUrl);
				if (mapParams == null)
					WinLog.t();
				else
				{

					WinLog.t("h5launch","1");

					WinLog.t();
					// Only the first key present is handled, in the order page, treecode, liveId,
					// dealerCode. For example, a URI carrying both page=a and liveId=b stores only
					// the page value.
					if (mapParams.containsKey("page"))//保存指定页面参数和次类型
					{
						UtilsSharedPreferencesCommonSetting.setStringValue("repalce_order_num",mapParams.get("page"));
						String pagetype = mapParams.get("pagetype");
						WinLog.t("h5launch","2");
						if (!TextUtils.isEmpty(pagetype)) {
							WinLog.t("h5launch","3");
							try {
								// A non-numeric pagetype is logged and not stored, but the page
								// value saved above is kept.
								UtilsSharedPreferencesCommonSetting.setIntValue("pagetype", Integer.parseInt(pagetype));
							} catch (NumberFormatException e) {
								WinLog.e(e);
							}
						}
					} 
					else if (mapParams.containsKey("treecode"))//有treecode保存下来treecode
					{
						String treecode = mapParams.get("treecode");
						UtilsSharedPreferencesCommonSetting.setAdvertTreecode(treecode);
						WinLog.t(treecode);
					}
					else if (mapParams.containsKey("liveId"))
					{
						String liveId = mapParams.get("liveId");
						WinLog.t(liveId);
						UtilsSharedPreferencesCommonSetting.setLiveIdFromUrlScheme(liveId);
					}else if (mapParams.containsKey("dealerCode")){
						String dealerCode = mapParams.get("dealerCode");
						UtilsSharedPreferencesCommonSetting.setDealerCodeFromUrlScheme(dealerCode);
					}
				}
			}

		}
	}

	@Override
	protected boolean enableSliding()
	{
		return false;
	}

	@Override
	public void onFragmentFinished(Class<?> fragmentClass, Object... params)
	{
		WinLog.t();
	}

	/**
	 * The type -1 comes back as the index argument of onResponse and onFailure, and appears in the
	 * line written to the log file.
	 */
	private MyCallback mCallback = new MyCallback(this, -1);
	/**
	 * Stage marker for the navi request, shown by NetworkInfoFragment on failure: 1 reading the
	 * body, 2 or 3 parsing, 4 no response body, 5 to 6 log write, 7 null bytes, 8 network failure.
	 * onResult runs while it holds 3, so a parsed error code shows stage 3.
	 */
	private int mError = 0;
	private String mErrorMessage = null;

	private void onResult(final Response res)
	{
		WinLog.t();
		hideProgressDialog();
		WinLog.t();
		// Zero means the parse succeeded: the navi model is saved so the next launch finds cached
		// addresses.
		if (res.mError == 0)
		{
			NaviHelper.getInstance(mActivity).saveNaviModel(res.mContent);
			WinLog.t();
			startInitiator();
		}
		else
		{
			WinLog.t();
			NetworkInfoFragment.showNetworkInfoFragment(mActivity, mError, mErrorMessage,
					UtilsConfigProperties.getNaviAddress(), mStartTime, mEndTime);
		}
	}

	private void dispathFailedCallback(Call<ResponseBody> call)
	{
		WinLog.t();
		Response res = new Response();
		// Forces the failure branch of onResult for every transport or read problem.
		res.mError = -1;
		onResult(res);
	}

	private void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response, final int index)
	{
		if (response != null && response.body() != null)
		{
			try
			{
				mError = 1;
				// bytes() reads the whole body and can throw IOException. When it does, mError
				// stays 1 and the failure path runs.
				byte[] body = response.body().bytes();

				if (body != null)
				{
					Response res = new Response();
					mError = 2;
					WinLog.t();
					res.doParseringNavi(body);
					mError = 3;
					WinLog.t();
					onResult(res);
					mError = 5;
					// Appends a line shaped like time:index<==content to the log file. This runs
					// after onResult, on both parse success and parse failure.
					UtilsFile.writeToSDCardAsc(
							UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + index + "<==" + res.mContent + "\r\n",
							UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
					mError = 6;
				}

				else
				{
					mError = 7;
					WinLog.t();
					dispathFailedCallback(call);
				}

			}
			catch (IOException e)
			{
				WinLog.t(e);
				dispathFailedCallback(call);
			}
		}
		else
		{
			mError = 4;
			WinLog.t();
			dispathFailedCallback(call);
		}

	}

	private void onFailure(Call<ResponseBody> call, Throwable throwable, final int index)
	{
		mErrorMessage = ExceptionHandle.getMessage(throwable);
		mEndTime = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis());
		WinLog.e(throwable);
		// The call is cancelled only if it is not already cancelled, before the failure is
		// reported.
		if (!call.isCanceled())
		{
			// 取消当前请求
			call.cancel();
		}
		mError = 8;
		dispathFailedCallback(call);
	}

	private static class MyCallback implements Callback<ResponseBody>
	{
		/**
		 * Holding the activity weakly lets it be released while a request is pending; results for
		 * a released activity are ignored.
		 */
		private WeakReference<StartFragmentActivity> mRef;
		private int mType;

		public MyCallback(final  StartFragmentActivity ggAdd, final int type)
		{
			mRef = new WeakReference<StartFragmentActivity>(ggAdd);
			mType = type;
		}

		@Override
		public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response)
		{
			StartFragmentActivity ggAdd = mRef.get();
			if (ggAdd != null)
				ggAdd.onResponse(call, response, mType);
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable throwable)
		{
			StartFragmentActivity ggAdd = mRef.get();
			if (ggAdd != null)
				ggAdd.onFailure(call, throwable, mType);
		}
	}

}

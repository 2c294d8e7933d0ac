/*
 * Base fragment that fetches 399 data after its resource has downloaded. A subclass first prepares
 * the request, then the request is sent with the customer id, a data-source code and op "1". On
 * success the response is parsed into mData399Entity and cached in shared preferences under the
 * user id followed by the data-source code. On failure the cached copy is parsed instead, if
 * present, and a toast is shown. Either way, the subclass hook on399ResourceDownloadSuccess runs.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.datasrc.entity.Data399Entity;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 功能说明: 拿的到资源数据之后再请求399数据的基类Fragment
 * 使用方法： 
 * （1）继承本类
 * （2）在资源数据下载成功后的回调onResourceDownloadSuccess中，先调用WinRes399BaseFragment类的方法onResourceDownloadSuccess,
 * 再initBeforeResourceDownloadSuccess方法获取请求399参数；
 * （3）获取399数据成功后的回调，定义为：on399ResourceDownloadSuccess();
 */
public abstract class WinRes399BaseFragment extends WinResBaseFragment {

	/**
	 * Filled by parseData399Json. If the request fails and there is no cache, it keeps whatever it
	 * held before, which on first load is the fresh empty entity.
	 */
	protected Data399Entity mData399Entity;

	// 本地保存399数据的字符串
	private String mJson399;
	// 数据源标识
	protected String mDataSrc;
	// 请求399数据的Json参数
	private JSONObject mRequestJson399;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mData399Entity = new Data399Entity();
		mRequestJson399 = new JSONObject();
		mUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
		WinLog.s();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void onResourceDownloadSuccess() {
		try {
			// The subclass hook runs first, so it can set mDataSrc or add fields to the object
			// returned by getM399RequestJson before the request is built. A JSONException from
			// building the request is only logged, and the request is not sent.
			initBeforeResourceDownloadSuccess();
			send399Request();
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	/**
	 * 在获取得到资源信息之后就开始请求399数据，未指定数据源标识时使用资源信息中的sapCode<br>
	 * 
	 * @return void
	 * @throws JSONException
	 */
	private void send399Request() throws JSONException {

		// 添加用户信息
		if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getId())) {
			mRequestJson399.put("customer_id", mUserInfo.getId());
		}
		// With no data source set, the resource's sapCode is used and kept in mDataSrc, so it also
		// forms part of the cache key.
		if (TextUtils.isEmpty(mDataSrc)) {
			mDataSrc = mResObj.getResData().getSapCode();
		}
		mRequestJson399.put("datasrc", mDataSrc);
		mRequestJson399.put("op", "1");

		mActivity.showProgressDialog();
		WinProtocol399 protocol399 = new WinProtocol399(mActivity, DataSrcEntity.creatByJsonObject(mRequestJson399));
		protocol399.setCallback(getWRP(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, final Response response, String resID) {
				removeStrongReference(this);
				new ForeTask() {
					@Override
					public void onFore() {
						mActivity.hideProgressDialog();
						if (response.mError == 0) {
							request399Success(response);
						} else {
							request399Fail(response.mError);
						}
					}
				}.start();
			}
		}));
		protocol399.sendRequest(true);
	}

	/**
	 * 获取Request399请求的JSONObject对象
	 * 
	 * @return JSONObject
	 */
	public JSONObject getM399RequestJson() {
		// Returns the same object that send399Request fills in, so fields added before sending go
		// out with the request.
		return mRequestJson399;
	}

	private void request399Success(Response response) {
		mJson399 = response.mContent;
		// 缓存起来
		if (mUserInfo != null) {
			// The cache key is the plain concatenation: user id "42" and data source "X" give
			// "42X".
			UtilsSharedPreferencesCommonSetting.setStringValue((mUserInfo.getId() + mDataSrc), mJson399);
		}
		parseData399Json(mJson399);
		on399ResourceDownloadSuccess();
	}

	private void request399Fail(int error) {
		// 获取缓存
		mJson399 = mUserInfo != null
				? UtilsSharedPreferencesCommonSetting.getStringValue(mUserInfo.getId() + mDataSrc) : null;
		if (!TextUtils.isEmpty(mJson399)) {
			parseData399Json(mJson399);
		}
		// Called even when no cache was found, so the subclass must cope with an entity that was
		// never filled.
		on399ResourceDownloadSuccess();

		// 请求失败
		String errorStr = ErrorInfoConstants.getErrMsg(error);
		// Falls back to a generic request-error string when the error code has no known message.
		if (TextUtils.isEmpty(errorStr)) {
			errorStr = getString(R.string.mall_request_error);
		}
		// Toast显示错误信息
		WinToast.show(getApplicationContext(), errorStr);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void parseData399Json(String json399) {
		try {
			// A parse failure is only logged; the entity keeps any fields already set.
			Json.from(json399, mData399Entity);
		} catch (Exception e) {
			WinLog.e(e);
		}
	}

	/**
	 * 子类实现此接口用于在获取资源成功之后，返回399数据之前的业务操作<br>
	 * 例如初始化arguments或者resObj<br>
	 * 
	 * @return void
	 */
	protected abstract void initBeforeResourceDownloadSuccess();

	/**
	 * 子类实现此接口进行399数据获取成功后的操作，请求失败时从本地转换（无论如何都会回调此接口）
	 * 
	 * @return void
	 */
	protected abstract void on399ResourceDownloadSuccess();
}

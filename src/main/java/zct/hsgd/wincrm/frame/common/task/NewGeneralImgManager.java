/*
 * Sends the 898 protocol requests that fetch a user's images of a given type or upload an image,
 * and passes each outcome to the IImgImpl given to the constructor. Each callback first calls
 * requestComplete, then reports success through showImgsSuccess, tagged "imgget" or "imgupload",
 * or reports failure through showError. On a failure code, the server's message is used when
 * present, otherwise the text mapped from the error code. mIml is the only state, and both
 * requests share it.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.manager.IImgImpl;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p8xx.WinProtocol898Get;
import zct.hsgd.component.protocol.p8xx.WinProtocol898Upload;
import zct.hsgd.component.protocol.p8xx.model.M898GetRequest;
import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 通用图片去请求类
 */
public class NewGeneralImgManager {

	/**
	 * Receives every result from both requests; it is not null-checked before use.
	 */
	private IImgImpl mIml;

	/**
	 * @param aIml
	 *            结果接收接口
	 */
	public NewGeneralImgManager(IImgImpl aIml) {
		mIml = aIml;
	}

	/**
	 * 各种图片数据的获取
	 * 
	 * @param aUserInfo
	 *            用户信息
	 * @param imageType
	 *            图片类型
	 */
	public void getImageInfo(IWinUserInfo aUserInfo, final String imageType) {

		M898GetRequest request = new M898GetRequest();
		// The request is keyed by user id, the image type as bstype, and the user's "storeid"
		// value as belongsId.
		request.setUserId(aUserInfo.getId());
		request.setBstype(imageType);
		request.setBelongsId(aUserInfo.getString("storeid"));

		final WinProtocol898Get sGetPro = new WinProtocol898Get(
				WinBase.getApplicationContext(), request);
		sGetPro.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, final Response response,
					String aErrMsg) {
				// Called before the outcome is checked, so the caller can end its loading state
				// whether the request succeeds or fails.
				mIml.requestComplete();
				if (response.mError == 0) {
					List<M898Response> list = new ArrayList<M898Response>();
					JSONObject sJson;
					try {
						sJson = new JSONObject(response.mContent);
						JSONArray sItems = sJson.optJSONArray("items");
						// A missing or empty "items" array still counts as success and delivers an
						// empty list.
						if (sItems != null && sItems.length() > 0) {
							for (int i = 0; i < sItems.length(); i++) {
								// getJSONObject throws if an element is not an object, which jumps
								// to the catch block, so no partial list is reported.
								M898Response sResponse = new M898Response(
										sItems.getJSONObject(i));
								list.add(sResponse);
							}

							// 成功取得集合
							if (!UtilsCollections.isEmpty(list))
								mIml.showImgsSuccess("imgget", imageType, list);

						} else {
							mIml.showImgsSuccess("imgget", imageType, list);
						}
					} catch (JSONException e) {
						WinLog.e(e);
						// On a parse failure mError is 0 here, so the request error message is
						// shown instead of the one mapped to code 0.
						mIml.showError(WinBase.getApplicationContext()
								.getString(R.string.mall_request_error));
					}

				} else {
					// With a nonzero mError and an empty aErrMsg, for example mError 5, the
					// message shown is getErrMsg(5).
					if (!TextUtils.isEmpty(aErrMsg))
						mIml.showError(aErrMsg);
					else
						mIml.showError(ErrorInfoConstants
								.getErrMsg(response.mError));
				}
			}

		});
		sGetPro.sendRequest(true);
	}

	/**
	 * bitmap 上传
	 * 
	 * @param aInfo
	 *            参数
	 */
	public void uploadBitmap(M898UploadRequest aInfo) {
		final WinProtocol898Upload sProtocol = new WinProtocol898Upload(
				WinBase.getApplicationContext(), aInfo);
		sProtocol.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, final Response response,
					String aErrMsg) {
				mIml.requestComplete();
				if (response.mError == 0) {
					// 成功
					List<M898Response> list = new ArrayList<M898Response>();
					// The upload result comes from the protocol object rather than from
					// response.mContent.
					M898Response sItem = sProtocol.getM898Response();
					boolean isHaveItems = false;
					if (response != null
							&& !UtilsCollections.isEmpty(sItem.getItems())) {
						isHaveItems = true;
					}

					// Success needs at least one item; the single response is then wrapped in a
					// list, and the image type is reported as null.
					if (isHaveItems) {
						list.add(sItem);
						// 成功取得集合
						mIml.showImgsSuccess("imgupload", null, list);
					} else {
						// With no items, a toast is shown instead of calling showError, so mIml
						// gets only requestComplete. If the string is empty, the text for code 1
						// is used.
						String sOpt = WinBase.getApplicationContext()
								.getString(R.string.mall_request_error);
						if (!TextUtils.isEmpty(sOpt))
							WinToast.show(WinBase.getApplicationContext(), sOpt);
						else
							WinToast.show(WinBase.getApplicationContext(),
									ErrorInfoConstants
											.getErrMsg(1));
					}
				} else {
					if (!TextUtils.isEmpty(aErrMsg))
						mIml.showError(aErrMsg);
					else
						mIml.showError(ErrorInfoConstants
								.getErrMsg(response.mError));
				}
			}

		});
		sProtocol.sendRequest(false);
	}

	/**
	 * Does nothing, so requests already sent are not cancelled and their callbacks still reach
	 * mIml.
	 */
	public void onDestroy() {

	}
}

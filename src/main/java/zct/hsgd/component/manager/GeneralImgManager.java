/*
 * Uploads and fetches a user's images through the 898 and 1401 protocol requests, reporting
 * outcomes to an optional IGeneralImgCallback through the callSucc/callFail helpers, which do
 * nothing when no callback was given. Successful 898 uploads cache the response under a per-user
 * key in the common-settings store. getGeneralImgs and getGeneralImg read that key first and
 * report any cached list at once. They then send the request and overwrite the key with the server
 * reply, so one fetch can call onSucc twice, first from cache and then from the network.
 */
package zct.hsgd.component.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p14xx.WinProtocol1401;
import zct.hsgd.component.protocol.p14xx.model.M1401Request;
import zct.hsgd.component.protocol.p8xx.WinProtocol898Get;
import zct.hsgd.component.protocol.p8xx.WinProtocol898Upload;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class GeneralImgManager {

	private static final String TAG = "GeneralImgManager";
	private Context mContext;
	private IGeneralImgCallback mCallback;
	/**
	 * The three onSucc overloads carry the three result shapes: a list from the fetches, one
	 * upload response from the 898 uploads, and raw JSON from the 1401 upload.
	 */
	public interface IGeneralImgCallback {
		void onSucc(List<M898Response> list);
		void onSucc(M898Response response);
		void onSucc(JSONObject result);
		void onFail(int error, String msg);
	}

	public GeneralImgManager(Context mContext) {
		this(mContext, null);
	}

	public GeneralImgManager(Context mContext, IGeneralImgCallback mCallback) {
		this.mContext = mContext;
		this.mCallback = mCallback;
	}

	private void callSucc(M898Response response) {
		if(mCallback == null)return;
		mCallback.onSucc(response);
	}

	private void callSucc(List<M898Response> list) {
		if(mCallback == null)return;
		mCallback.onSucc(list);
	}

	private void callSucc(JSONObject result) {
		if(mCallback == null)return;
		mCallback.onSucc(result);
	}

	private void callFail(int error, String errorMsg) {
		if(mCallback == null)return;
		mCallback.onFail(error, errorMsg);
	}

	public void uploadImg(final String userId, final String spanName, final byte[] param, final String extraParam) {
		// The coordinates are read right after this call, when the request object is built.
		LocationHelper.getLocInfo();

		final WinProtocol898Upload sPtl = new WinProtocol898Upload(mContext, userId, param,
				spanName, null, null, extraParam, LocationHelper.getLatitude(), LocationHelper.getLongitude());
		sPtl.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				// Success needs a non-null M898Response and a non-empty "pics" array; for example,
				// mError 0 with "pics": [] still reports code 1 with the generic request-error
				// text.
				if (response.mError == 0) {
					boolean succ = false;
					M898Response m898Response =  sPtl.getM898Response();
					if (null != m898Response) {
						try {
							JSONObject jsonObject = new JSONObject(response.mContent);
							JSONArray itemsArray = jsonObject.optJSONArray("pics");
							if (itemsArray != null && itemsArray.length() > 0) {
								List<M898Response.M898ResponseItem> m898ResponseItemList = new ArrayList<>();
								for (int i = 0; i < itemsArray.length(); i++) {
									M898Response.M898ResponseItem item = new M898Response.M898ResponseItem(itemsArray.getJSONObject(i));
									m898ResponseItemList.add(item);
								}
								m898Response.setItems(m898ResponseItemList);
								succ = true;
							}
						} catch (JSONException e) {
							WinLog.e(e);
						}
					}

					if (!succ) {
						String errMsg = mContext.getString(R.string.mall_request_error);
						callFail(1, errMsg);
					} else {
						callSucc(m898Response);
						// The cache is written after the callback returns, so code that reads the
						// cache inside onSucc still sees the previous entry.
						store4Upd(m898Response);
					}
				} else {
					callFail(response.mError, msg);
				}

			}
		});
		sPtl.sendRequest(true);
	}

	public void uploadImg(M1401Request m1401Request) {
		final WinProtocol1401 sPtl = new WinProtocol1401(mContext, m1401Request);
		sPtl.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				// 140100 is handled like 0: the body is parsed and the whole JSON object goes to
				// onSucc.
				if(response.mError == 0 || response.mError == 140100) {
					try {
						JSONObject jsonObject = new JSONObject(response.mContent);
						callSucc(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						// A body that isn't JSON reports -1 with an empty message.
						callFail(-1, "");
					}
				} else {
					callFail(response.mError, msg);
				}
				// The callback is detached after every outcome, including a parse error.
				sPtl.removeCallback();
			}
		});
		sPtl.sendRequest(true);
	}

	public void uploadImgs(final String userId, final String spanName, final byte[] param,
						   final String extraParam, boolean isFileID, String remark) {
		LocationHelper.getLocInfo();

		final WinProtocol898Upload sPtl = new WinProtocol898Upload(mContext, userId, param,
				spanName, null, null, extraParam, LocationHelper.getLatitude(), LocationHelper.getLongitude(),
				remark, isFileID);
		sPtl.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				if (response.mError == 0) {
					boolean isData = false;
					M898Response m898Response = sPtl.getM898Response();
					if (m898Response != null) {
						try {
							JSONObject jsonObject = new JSONObject(response.mContent);
							JSONArray itemsArray = jsonObject.optJSONArray("pics");
							if (itemsArray != null && itemsArray.length() > 0) {
								List<M898Response.M898ResponseItem> m898ResponseItemList = new ArrayList<>();
								for (int i = 0; i < itemsArray.length(); i++) {
									M898Response.M898ResponseItem item =
											new M898Response.M898ResponseItem(itemsArray.getJSONObject(i));
									m898ResponseItemList.add(item);
								}
								m898Response.setItems(m898ResponseItemList);
							}
							// Unlike the single uploadImg, success here only needs the body to
							// parse: with no "pics" array, setItems is skipped and the response is
							// still reported and cached.
							isData = true;
						} catch (JSONException e) {
							WinLog.e(e);
						}
					}
					if (!isData) {
						String errMsg = mContext.getString(R.string.mall_request_error);
						callFail(1, errMsg);
					} else {
						callSucc(m898Response);
						store4Upd(m898Response);
					}
				} else {
					callFail(response.mError, msg);
				}

			}
		});
		sPtl.sendRequest(true);
	}

	/**
	 * Replaces the user's whole cache entry with a one-item {"items": [...]} object, the shape
	 * json2Itmes reads, so until the next fetch the cached list holds only this upload; the key
	 * comes from the response's user id, not the id passed to the upload.
	 */
	private void store4Upd(M898Response m898Response) {
		try {
			String key = getGrlKey(m898Response.getUserId());
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(m898Response.toJson());
			jsonObject.put("items", jsonArray);
 			UtilsSharedPreferencesCommonSetting.setStringValue(key, jsonObject.toString());
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public void getGeneralImgs(final String userId) {
		String contentFromLocal = getGrlImgsFromLocal(userId);

		if (!TextUtils.isEmpty(contentFromLocal)) {
			List<M898Response> m898ResponseList = json2Itmes(contentFromLocal);
			// A cached list is reported only when it parses to at least one item; the request
			// below is sent in every case.
			if (m898ResponseList != null && !m898ResponseList.isEmpty()) {
				callSucc(m898ResponseList);
			}
		}

		final WinProtocol898Get sPtl = new WinProtocol898Get(mContext, userId);
		sPtl.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				if (response.mError == 0) {
					List<M898Response> m898ResponseList = json2Itmes(response.mContent);
					// json2Itmes returns null for a missing or empty "items" array or non-JSON
					// text, and that null is passed to onSucc as is.
					callSucc(m898ResponseList);
                    // The raw reply is stored unparsed, so the next call's cache read parses
                    // exactly this text.
                    saveGrlImgs(userId,response.mContent);
				} else {
					callFail(response.mError, msg);
				}
			}
		});
		sPtl.sendRequest(true);
	}

	// 根据销员Id获取销员照片信息
	public void getGeneralImg(final String userId) {
		String contentFromLocal = getGrlImgsFromLocal(userId);

		if (!TextUtils.isEmpty(contentFromLocal)) {
			List<M898Response> m898ResponseList = json2Itmes(contentFromLocal);
			if (m898ResponseList != null && !m898ResponseList.isEmpty()) {
				callSucc(m898ResponseList);
			}
		}

		// Same flow as getGeneralImgs but with the getpicsbyuserid action, writing the same
		// per-user key, so the two fetches overwrite each other's cache.
		final WinProtocol898Get sPtl = new WinProtocol898Get(mContext, userId, "getpicsbyuserid");
		sPtl.setCallback(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				if (response.mError == 0) {
					List<M898Response> m898ResponseList = json2Itmes(response.mContent);
					callSucc(m898ResponseList);
                    saveGrlImgs(userId,response.mContent);
				} else {
					callFail(response.mError, msg);
				}
			}
		});
		sPtl.sendRequest(true);
	}
	
	//获取销员营业执照信息
	public void getGeneralBunessImg(final String userId) {
		
		// No cache read or write here, so the per-user cache key used by getGeneralImg keeps the
		// general images.
		final WinProtocol898Get sPtl = new WinProtocol898Get(mContext, userId,
				"getpicsbyuserid", "businessLicenses,businessLicensesScanCode");
		sPtl.setCallback(new IOnResultCallback() {
			
			@Override
			public void onProtocolResult(int requestId, Response response, String msg) {
				if (response.mError == 0) {
					List<M898Response> m898ResponseList = json2Itmes(response.mContent);
					callSucc(m898ResponseList);
				} else {
					callFail(response.mError, msg);
				}
				
			}
		});
		sPtl.sendRequest(true);
		
	}
	
	/**
	 * Returns null, not an empty list, when "items" is missing or empty or the text isn't JSON; if
	 * an element isn't a JSON object, the loop stops and the items read before it are returned.
	 */
	private List<M898Response> json2Itmes(String content) {
		List<M898Response> m898ResponseList = null;
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONArray itemsArray = jsonObject.optJSONArray("items");
			if (itemsArray != null && itemsArray.length() > 0) {
				m898ResponseList = new ArrayList<>();
				for (int i = 0; i < itemsArray.length(); i++) {
					M898Response item = new M898Response(itemsArray.getJSONObject(i));
					m898ResponseList.add(item);
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return m898ResponseList;
	}

	private String getGrlImgsFromLocal(String userId) {
		String key = getGrlKey(userId);
		return UtilsSharedPreferencesCommonSetting.getStringValue(key);
	}

	/**
	 * One key per user, for example user "42" gives "grlimg_u_42"; the general image queries share it.
	 */
	private String getGrlKey(String userId) {
		return "grlimg_u_" + userId;
	}

	private void saveGrlImgs(String userId, String content) {
		String key = getGrlKey(userId);
		UtilsSharedPreferencesCommonSetting.setStringValue(key, content);
	}

}

/*
 * Runs the mall's network calls and sharing through protocol objects: order lists and counts,
 * products and categories, cart updates, delivery addresses, order submission, dealer lookup,
 * image upload and add-to-cart. Most request methods fill a request model, build a protocol around
 * it, attach a callback and send it. Most instance methods parse the JSON body into models and
 * report through IMallCallback onSucc or onFail, then detach the callback with removeCallback.
 * Static methods mostly pass the caller's callback straight to the protocol. The only instance
 * state is mLoading, which keeps getDealers to one request at a time; category and cart methods
 * also read or write the MallLocalizeUtil cache.
 */
package zct.hsgd.wincrm.frame.mall.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M152Request;
import zct.hsgd.component.protocol.datamodle.ProdReq;
import zct.hsgd.component.protocol.exchangegoods.model.JudgeOrderProjo;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.WinUploadCommondityImgsProtocol;
import zct.hsgd.component.protocol.p1xx.WinProtocol106;
import zct.hsgd.component.protocol.p1xx.WinProtocol111;
import zct.hsgd.component.protocol.p1xx.WinProtocol152;
import zct.hsgd.component.protocol.p1xx.model.g133.M111Request;
import zct.hsgd.component.protocol.p2xx.WinProtocol202;
import zct.hsgd.component.protocol.p6xx.WinProtocol665;
import zct.hsgd.component.protocol.p6xx.model.M665Request;
import zct.hsgd.component.protocol.p7xx.WinProtocol1314;
import zct.hsgd.component.protocol.p7xx.WinProtocol701;
import zct.hsgd.component.protocol.p7xx.WinProtocol702;
import zct.hsgd.component.protocol.p7xx.WinProtocol704;
import zct.hsgd.component.protocol.p7xx.WinProtocol709;
import zct.hsgd.component.protocol.p7xx.WinProtocol731;
import zct.hsgd.component.protocol.p7xx.WinProtocol741;
import zct.hsgd.component.protocol.p7xx.WinProtocol762;
import zct.hsgd.component.protocol.p7xx.WinProtocol7913;
import zct.hsgd.component.protocol.p7xx.model.M1314Request;
import zct.hsgd.component.protocol.p7xx.model.M1314Response;
import zct.hsgd.component.protocol.p7xx.model.M701Request;
import zct.hsgd.component.protocol.p7xx.model.M701Response;
import zct.hsgd.component.protocol.p7xx.model.M702Response;
import zct.hsgd.component.protocol.p7xx.model.M704Request;
import zct.hsgd.component.protocol.p7xx.model.M709Request;
import zct.hsgd.component.protocol.p7xx.model.M731OrderCountResponse;
import zct.hsgd.component.protocol.p7xx.model.M731Request;
import zct.hsgd.component.protocol.p7xx.model.M731Response;
import zct.hsgd.component.protocol.p7xx.model.M741Request;
import zct.hsgd.component.protocol.p7xx.model.M762Request;
import zct.hsgd.component.protocol.p8xx.WinProtocol801;
import zct.hsgd.component.protocol.p8xx.model.M801Request;
import zct.hsgd.component.protocol.winretailsaler.SuggestOrderCntProtocol;
import zct.hsgd.component.protocol.zctpack.AddShopCar;
import zct.hsgd.component.protocol.zctpack.model.AddCartModel;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareResultListenerType;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsTask;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.ecommerce.activity.DealerPickerFragment;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.wingui.winactivity.WinWeakReferenceHelper;

/**
 * 商城模块管理类
 */
public class MallManager extends WinWeakReferenceHelper {

	public static void share(Context context, String title, String text, String url, String images) {
		// Delegates to the seven-argument overload with platform and imagePath null, so the result
		// is only logged; url and images land in its imageUrl and titleUrl parameters by position.
		share(context, title, text, url, images, null, null);
	}

	/**
	 * 分享方法
	 *
	 * @param title           分享标题
	 * @param text            分享内容
	 * @param imageUrl        图片url
	 * @param titleUrl        指向的url
	 * @param listener        分享回调
	 */
	public static void share(Context context, String title, String text,
							 String imageUrl, String titleUrl, String platform, String imagePath,
							 WinShareResultListener listener) {
		// Builds the parameters the same way as the logging overload, but hands the result to the
		// caller's listener instead of logging it.
		ShareParam shareParam = getShareParam(context, title, text, imageUrl,
				titleUrl, platform, imagePath);
		WinShareSDKHelper.startShare(context, shareParam, listener);
	}

	/**
	 * 分享结果仅记录日志
	 */
	public static void share(Context context, String title, String text,
							 String imageUrl, String titleUrl, String platform, String imagePath) {
		ShareParam shareParam = getShareParam(context, title, text, imageUrl,
				titleUrl, platform, imagePath);
		WinShareSDKHelper.startShare(context, shareParam, new WinShareResultListener() {

			@Override
			public void onResults(String message, ShareResultListenerType type) {
				// The share outcome is logged and not passed back, so callers of this overload
				// cannot react to success or cancel.
				WinLog.t(type);
			}
		});
	}

	/**
	 * 分享这个应用
	 *
	 * @param context
	 */
	public static void share(Context context, String message, String titleUrl) {
		// The message becomes the share text with a null title, which getShareParam replaces with
		// the app name; the download-url resource string fills the last parameter of the
		// five-argument overload.
		share(context, null, message, titleUrl, context.getString(R.string.aiyingshi_download_url));
	}

	/**
	 * Copies only non-empty values onto the ShareParam, so an empty argument leaves that field at
	 * its ShareParam default rather than setting an empty string.
	 */
	private static ShareParam getShareParam(Context context, String title,
											String text, String imageUrl, String titleUrl, String platform, String imagePath) {
		ShareParam param = new ShareParam();
		// An empty title is replaced by the app name before anything else, so the title branch
		// below and the Moments text both see the defaulted value.
		if (TextUtils.isEmpty(title)) {
			title = context.getString(R.string.app_name);
		}
		if (!TextUtils.isEmpty(text)) {
			param.setShareText(text);
			// The Moments text joins title and text with a space, e.g. title "Mall" and text "New
			// deal" give "Mall New deal"; this is set only when text is non-empty.
			param.setWechatMomentsText(title + " " + text);
		}
		if (!TextUtils.isEmpty(title)) {
			param.setTitle(title);
			param.setWechatMomentsTitle(title);
		}
		if (!TextUtils.isEmpty(titleUrl)) {
			param.setUrl(titleUrl);
			// The same link is written to both the generic url and the title url fields.
			param.setmTitleUrl(titleUrl);
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			param.setImageUrl(imageUrl);
		}
		if (!TextUtils.isEmpty(platform)) {
			param.setPlatform(platform);
		}
		if (!TextUtils.isEmpty(imagePath)) {
			param.setImagePath(imagePath);
		}
		return param;
	}

	public static void getOrdersBy731(Context context, M731Request params,
									  IOnResultCallback listener) {
		// Thin pass-through: the caller's callback gets the raw Response, with no parsing or
		// callback removal here.
		WinProtocol731 wp = new WinProtocol731(context, params);
		wp.setCallback(listener);
		wp.sendRequest(true);
	}

	public static void getProtocol762(Context context, M762Request req,
									  IOnResultCallback listener) {
		// Same pass-through pattern as getOrdersBy731, for the 762 request.
		WinProtocol762 wp = new WinProtocol762(context, req);
		wp.setCallback(listener);
		wp.sendRequest(true);
	}

	public static void getProtocol665(Context context, M665Request request,
									  IOnResultCallback listener) {
		// Same pass-through pattern, for the 665 request.
		WinProtocol665 mWP = new WinProtocol665(context, request);
		mWP.setCallback(listener);
		mWP.sendRequest(true);
	}

	/**
	 * 通过params@741查询订单列表
	 */
	public void getOrders(Context context, String orderNo, String activityId,
			String customerId, String subTotalPaid, final IMallCallback<List<M731Response>> listener) {

		M741Request params = new M741Request();
		params.setOrderNo(orderNo);
		params.setActivityId(activityId);
		params.setCustomerId(customerId);
		// The value passed as subTotalPaid is sent as the request's status filter.
		params.setStatus(subTotalPaid);
		final WinProtocol741 sProtocol = new WinProtocol741(
				context, params);
		// The anonymous callback is handed through the inherited getWRP before being set, and it
		// calls removeStrongReference on itself as its first step.
		sProtocol.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				// An mError of 0 marks success; any other value goes to onFail with the server's
				// info string and raw body.
				if (res.mError == 0) {
					// Stays null when "results" is missing or empty, so a successful call with no
					// orders reaches onSucc with null data rather than an empty list.
					List<M731Response> data = null;
					try {
						JSONObject json = new JSONObject(res.mContent);
						JSONArray array = json.optJSONArray("results");
						if (array != null && array.length() > 0) {
							data = new ArrayList<M731Response>();
							for (int i = 0; i < array.length(); i++) {
								M731Response order = new M731Response(
										array.optJSONObject(i));
								data.add(order);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
					}

					listener.onSucc(data, res.mContent);
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}

				// Detaches the callback after the listener has run, so this protocol instance does
				// not deliver again.
				sProtocol.removeCallback();
			}
		}));
		sProtocol.sendRequest(true);
	}
	/****************************************************************************
	 *****************************************************************************
	 * others in mall, especially for params@731
	 * 
	 ***************************************************************************/
	public void getOrders(Context context, String customerId, int paystatus, int pageNo,
						  int pageSize, String orderNo,
						  final IMallCallback<List<M731Response>> listener) {
		// Same flow and parsing as the 741 query, but built on a 731 request with paging;
		// customerId is sent as the user id and orderNo as the order id.
		M731Request request = new M731Request();
		request.setUserId(customerId);
		request.setStatus(paystatus);
		request.setPageNo(pageNo);
		request.setPageSize(pageSize);
		request.setOrderId(orderNo);

		final WinProtocol731 sProtocol = new WinProtocol731(
				context, request);
		sProtocol.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				// Success parsing matches the 741 overload: null data for an absent or empty
				// "results" array, and onSucc is still called when parsing fails.
				if (res.mError == 0) {
					List<M731Response> data = null;
					try {
						JSONObject json = new JSONObject(res.mContent);
						JSONArray array = json.optJSONArray("results");
						if (array != null && array.length() > 0) {
							data = new ArrayList<M731Response>();
							for (int i = 0; i < array.length(); i++) {
								M731Response order = new M731Response(
										array.optJSONObject(i));
								data.add(order);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
					}

					listener.onSucc(data, res.mContent);
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}

				sProtocol.removeCallback();
			}
		}));
		sProtocol.sendRequest(true);
	}

	public void getOrders(Context context, String customerId, int paystatus, int pageNo, int pageSize, 
			String orderNo,String startNo,String endNo, 
						  final IMallCallback<List<M731Response>> listener) {
		// Extends the paged 731 query with a date range; startNo and endNo are sent as start and
		// end dates.
		M731Request request = new M731Request();
		request.setUserId(customerId);
		request.setStatus(paystatus);
		request.setPageNo(pageNo);
		request.setPageSize(pageSize);
		request.setOrderId(orderNo);
		request.setStartDate(startNo);
		request.setEndDate(endNo);
		final WinProtocol731 sProtocol = new WinProtocol731(
				context, request);
		sProtocol.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				if (res.mError == 0) {
					List<M731Response> data = null;
					try {
						JSONObject json = new JSONObject(res.mContent);
						JSONArray array = json.optJSONArray("results");
						if (array != null && array.length() > 0) {
							data = new ArrayList<M731Response>();
							for (int i = 0; i < array.length(); i++) {
								M731Response order = new M731Response(
										array.optJSONObject(i));
								data.add(order);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
					}

					listener.onSucc(data, res.mContent);
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}

				sProtocol.removeCallback();
			}
		}));
		sProtocol.sendRequest(true);
	}

	/**
	 * 按门店（salerId）查询订单
	 */
	public void getOrdersByShop(Context context, String customerId, int paystatus, int pageNo, int pageSize,
			String orderNo,String startNo,String endNo,String salerId,
						  final IMallCallback<List<M731Response>> listener) {
		// Same as the dated 731 query plus a salerId filter, so results can be narrowed to a
		// single shop.
		M731Request request = new M731Request();
		request.setUserId(customerId);
		request.setStatus(paystatus);
		request.setPageNo(pageNo);
		request.setPageSize(pageSize);
		request.setOrderId(orderNo);
		request.setStartDate(startNo);
		request.setEndDate(endNo);
		request.setSalerId(salerId);
		final WinProtocol731 sProtocol = new WinProtocol731(
				context, request);
		sProtocol.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				if (res.mError == 0) {
					List<M731Response> data = null;
					try {
						JSONObject json = new JSONObject(res.mContent);
						JSONArray array = json.optJSONArray("results");
						if (array != null && array.length() > 0) {
							data = new ArrayList<M731Response>();
							for (int i = 0; i < array.length(); i++) {
								M731Response order = new M731Response(
										array.optJSONObject(i));
								data.add(order);
							}
						}
					} catch (JSONException e) {
						WinLog.e(e);
					}

					listener.onSucc(data, res.mContent);
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}

				sProtocol.removeCallback();
			}
		}));
		sProtocol.sendRequest(true);
	}

	public void getOrderCount(Context context, String customerId, int srStatus,
							  final IMallCallback<List<M731OrderCountResponse>> listener) {
		// Delegates with a null sale type, which goes to setDealerType.
		getOrderCount(context, customerId, srStatus, null, listener);
	}

	public void getSuggestOrderCnt(final IProtocolCallback listener) {
		// Uses the newer IProtocolCallback style: the listener is attached directly and
		// sendRequest is called with no argument.
		SuggestOrderCntProtocol protocol = new SuggestOrderCntProtocol();
		protocol.setCallback(listener);
		protocol.sendRequest();
	}

	public void getOrderCount(final Context context, String customerId, int srStatus, String saleType,
							  final IMallCallback<List<M731OrderCountResponse>> listener) {
		M731Request request = new M731Request();
		request.setUserId(customerId);
		// srStatus is sent as the isTotal flag; this request asks for per-status subtotals rather
		// than an order list.
		request.setIsTotal(srStatus);
		request.setDealerType(saleType);
		// In the two project variants checked here the request also carries srType "1"; in other
		// builds it is left unset.
		if(Project.isWinretailzctsr() || Project.isWinretailzctNewSR()){
			request.setSrType("1");
		}
		final WinProtocol731 sProtocol = new WinProtocol731(
				context, request);
		// This callback is not wrapped with getWRP, unlike the list queries, though it still calls
		// removeStrongReference on itself.
		sProtocol.setCallback(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				removeStrongReference(this);

				// Unlike the list queries, a null Response is handled: it is reported as onFail
				// with code -1 and the localized failure string as the content.
				if (res != null) {
					if (res.mError == 0) {
						List<M731OrderCountResponse> data = null;
						try {
							JSONObject json = new JSONObject(res.mContent);
							// Counts are read from the "subtotal" array, not "results"; a missing
							// or empty array gives null data passed to onSucc.
							JSONArray array = json.optJSONArray("subtotal");
							if (array != null && array.length() > 0) {
								data = new ArrayList<M731OrderCountResponse>();
								for (int i = 0; i < array.length(); i++) {
									M731OrderCountResponse order = new M731OrderCountResponse(
											array.optJSONObject(i));
									data.add(order);
								}
							}
						} catch (Exception e) {
							WinLog.e(e);
						}
						listener.onSucc(data, res.mContent);
						WinLog.t();
					} else {
						listener.onFail(res.mError, strInfo, res.mContent);
						WinLog.t();
					}
				} else {
					listener.onFail(-1,strInfo,context.getString(R.string.fail));
					WinLog.t();
				}
				sProtocol.removeCallback();
			}
		});
		sProtocol.sendRequest(true);
	}

	/**************************************************************************
	 *****************************************************************************
	 * get products from params@701
	 * 
	 ***************************************************************************/
	public void getProducts(Context context, final M701Request request,
			final int pageNo, int pageSize, final IMallCallback<M701Response> listener) {
		// The page number and size go to the protocol constructor, not into the M701Request.
		final WinProtocol701 sProtocol = new  WinProtocol701(
				context, request, pageNo, pageSize);
		sProtocol.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res,
					String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				if (res.mError == 0) {
					M701Response data = null;
					try {
						data = new M701Response(new JSONObject(res.mContent));
						// The response is stamped with the page number it was requested for, so
						// the listener can tell which page arrived.
						data.setPageNo(pageNo);
					} catch (JSONException e) {
						WinLog.e(e);
					}// end try..catch

					// A body that fails to parse is turned into onFail with code 0 and the raw
					// content, so a 0 error code here means a parse failure, not success.
					if (data == null) {
						listener.onFail(0, null, res.mContent);
					} else {
						// On success only the parsed model is passed; the raw content argument is
						// null.
						listener.onSucc(data, null);
					}// end if
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}// end if

				sProtocol.removeCallback();
			}
		}));
		sProtocol.sendRequest(true);
	}// end getProducts

	/**
	 * 获取商品产品系列列表params@702
	 * 
	 * @param catCode
	 *            -- 分类编码
	 * @param listener
	 */
	public static void getProductCategory(Context context, final String catCode, int type,
			final IMallCallback<List<M702Response>> listener) {
		// The cached body for this category code is parsed and delivered at once, before the
		// network call, so the listener's onSucc usually runs twice: first from cache (null data
		// when nothing is cached), then with fresh data.
		fireGetProdCategory(MallLocalizeUtil.get702(catCode), listener);
		final WinProtocol702 sP702 = new WinProtocol702(context, catCode, type);
		sP702.setCallback(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response resp,
					String strInfo) {
				if (resp.mError == 0) {
					// Fresh data is delivered before it is cached, and only a non-empty body
					// replaces the stored copy, so an empty reply keeps the last good cache.
					fireGetProdCategory(resp.mContent, listener);

					if (!TextUtils.isEmpty(resp.mContent)) {
						MallLocalizeUtil.store702(catCode, resp.mContent);
					}
				} else {
					// A network error arrives after the cached onSucc has already fired, so
					// listeners must cope with onSucc followed by onFail.
					listener.onFail(resp.mError, strInfo, null);
				}// end if

				sP702.removeCallback();
			}
		});// end setCallback

		sP702.sendRequest(true);
	}// end getProductCategory

	/**
	 * Always ends in onSucc: null, empty or malformed content, a missing "productCategroys" key,
	 * or an empty array all yield null data.
	 */
	private static void fireGetProdCategory(String content,
			IMallCallback<List<M702Response>> listener) {
		List<M702Response> data = null;
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jobj = new JSONObject(content);
				if (jobj.has("productCategroys")) {
					// getJSONArray throws if the key holds something other than an array; the
					// catch below logs it and data stays null, or keeps entries parsed before a
					// bad element.
					JSONArray jarr = jobj.getJSONArray("productCategroys");
					int cnt = jarr.length();

					if (cnt > 0) {
						data = new ArrayList<M702Response>();
						for (int i = 0; i < cnt; i++) {
							M702Response m = new M702Response(jarr
									.getJSONObject(i));
							data.add(m);
						}// end for
					}// end if
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}// end try..catch
		}

		listener.onSucc(data, null);
	}

	/**************************************************************************
	 *****************************************************************************
	 * 商品模块，updated by params@704
	 *****************************************************************************
	 ***************************************************************************/
	public static M704Request initM704Request(Context ctx, int opType, List<ProdReq> goods) {
		M704Request req = new M704Request();
		// The int op type is turned into its decimal string, e.g. 3 becomes "3".
		req.setOpType("" + opType);
		
		/**
		 * 
		 * 该商品是否在购物车列表中显示： 1 是，可修改金额和数量 2是，不可修改金额和数量; 3 否， 不显示在购物车列表中
		 * （当用户搜索商品时，历史有购买记录，显示该商品）
		 */
		req.setIsShow("1");
		// Car type "2" is what prod2ShoppingCart later parses and passes back to its listener as
		// the Integer result.
		req.setCarType("2");
		IWinUserManager userMgr = WinUserManagerHelper.getUserManager(ctx);
		// With no user manager or no logged-in user info, the customer id is sent as an empty
		// string rather than null.
		IWinUserInfo userInfo = userMgr != null ? WinUserManagerHelper.getUserManager(ctx).getUserInfo() : null;
		req.setCustId(userInfo != null ? userInfo.getId() : "");
		req.setProdInfos(goods);
		return req;
	}// end initM704Request

	/**
	 * 商品添加至params@704购物车
	 * 
	 * @param req
	 * @param listener
	 *            :Integer -- carType
	 */
	public void prod2ShoppingCart(Context context, final M704Request req,
			final IMallCallback<Integer> listener) {
		// The third constructor argument is "1" only in the Winretailsaler build and empty
		// otherwise; this call is sent as a POST.
		final WinProtocol704 sWp = new WinProtocol704(context, req, Project.isWinretailsaler() ? "1" : "");
		sWp.setCallback(getWRP(new IOnResultCallback() {
			
			@Override
			public void onProtocolResult(int requestId, Response res, String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				if (res.mError == 0) {
					// On success the listener gets the request's car type as an int, e.g. "2" from
					// initM704Request gives 2; a non-numeric car type would make parseInt throw
					// here.
					listener.onSucc(Integer.parseInt(req.getCarType()), res.mContent);
				} else {
					listener.onFail(res.mError, strInfo, res.mContent);
				}

				sWp.removeCallback();
			}
		}));
		sWp.sendPostRequest(true);
	}

	// 获取配送地址
	public static WinProtocol111 getMallAddressList(final Context context, final String customerId,
			final String orgId, final IOnResultCallback listener) {
		// Returns the protocol so the caller can keep a handle on the in-flight request; the
		// listener receives the raw Response.
		WinProtocol111 sWP111 = new WinProtocol111(context,
				customerId, orgId);
		sWP111.setCallback(listener);
		sWP111.sendPostRequest(true);
		return sWP111;
	}
	// 获取配送地址
	public static WinProtocol111 getMallAddressList(final Context context, final M111Request request,
											 final IOnResultCallback listener) {
		// Same as the id-based overload, but the caller supplies a prebuilt M111Request.
		WinProtocol111 sWP111 = new WinProtocol111(context,request);
		sWP111.setCallback(listener);
		sWP111.sendPostRequest(true);
		return sWP111;
	}
	public static WinProtocol111 getMallAddressList(String customerId,String agentId,String driverId,String orgId,final IOnResultCallback listener) {
		M111Request request = new M111Request();
		request.setmCustomId(customerId);
		// orgId is passed to setmPassword; agentId and driverId fill the proxied-store and driver
		// customer ids.
		request.setmPassword(orgId);
		request.setProxiedStoreCustomerId(agentId);
		request.setDriverCustomerId(driverId);
		// Uses the application context, so this overload needs no Context from the caller.
		WinProtocol111 sWP111 = new WinProtocol111(WinBase.getApplicationContext(),request);
		sWP111.setCallback(listener);
		sWP111.sendPostRequest(true);
		return sWP111;
	}

	// 管理配送地址
	public static void managerAddress(Context context, M152Request requst,
			IOnResultCallback listener) {
		// Pass-through POST of the address-management request; the listener handles the raw
		// Response.
		WinProtocol152 wp = new WinProtocol152(context, requst);
		wp.setCallback(listener);
		wp.sendPostRequest(true);
	}

	/********************************************************************************
	 ******************************************************************************** 
	 * 余量提示p704
	 * 
	 ******************************************************************************** 
	 ********************************************************************************/
	public static void updateProdInfoAmount(Context context, String custId,
			List<ProdReq> prodReqs, IOnResultCallback listener) {
		// Fills the same fixed fields as initM704Request with op type 1, but takes the customer id
		// from the caller and sends with sendRequest rather than sendPostRequest.
		M704Request request = new M704Request();
		request.setOpType("1");
		request.setIsShow("1");
		request.setCarType("2");
		request.setCustId(custId);
		request.setProdInfos(prodReqs);
		WinProtocol704 p704 = new WinProtocol704(context, request, Project.isWinretailsaler() ? "1" : "");
		p704.setCallback(listener);
		p704.sendRequest(true);
	}

	// 发起订单
	public void submitMallOrder709Pay(final Context context, final M709Request request,
			final IMallCallback<Integer> callback) {

		final WinProtocol709 sProtocol709 = new WinProtocol709(context, request);
		sProtocol709.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, Response res, String strInfo) {
				// XXX 清除强引用
				removeStrongReference(this);

				// Success is always reported with value 0; the caller reads any order details from
				// the raw content.
				if (0 == res.mError) {
					callback.onSucc(0, res.mContent);
				} else {
					callback.onFail(res.mError, strInfo, res.mContent);
				}// end if

				sProtocol709.removeCallback();

			}
		}));
		sProtocol709.sendRequest(true);
	}

	///////////////////////////////////////////// 以下为经销商相关
	private boolean mLoading = false;

	/**
	 * 获得经销商列表
	 * @param userId 用户id
	 * @param prodNo 商品编号
	 * @param activityId 活动id号
	 * @param activity 当前activity
	 * @param callback 成功和失败的回调
	 */
	public void getDealers(String userId, String prodNo, String activityId, final Activity activity,
			final IMallCallback<Integer> callback) {
		if (mLoading) {
			return;
		}

		mLoading = true;
		M1314Request request = new M1314Request();
		request.setUserId(userId);
		request.setProdId(prodNo);
		request.setActivityId(activityId);

		// The Activity serves as the protocol context and is later used for navigation and the
		// progress dialog.
		final WinProtocol1314 sP1314 = new WinProtocol1314(activity, request);
		sP1314.setCallback(getWRP(new IOnResultCallback() {

			@Override
			public void onProtocolResult(int requestId, final Response response, String strInfo) {

				removeStrongReference(this);

				// The result is handled inside a Runnable passed to UtilsTask.fore, where the
				// Activity is used for navigation and the progress dialog.
				UtilsTask.fore(new Runnable() {

					@Override
					public void run() {
						if (response != null && response.mError == 0) {
							List<M1314Response> infos = null;
							try {
								JSONObject json = new JSONObject(response.mContent);
								// Dealers are read from "dealerList"; a missing or empty array, or
								// any parse exception, leaves infos null and leads to the onFail
								// branch.
								JSONArray array = json.optJSONArray("dealerList");
								if (array != null && array.length() > 0) {
									infos = new ArrayList<M1314Response>();
									for (int i = 0; i < array.length(); i++) {
										M1314Response info = new M1314Response(array.optJSONObject(i));
										infos.add(info);
									}
								}
							} catch (Exception e) {
								WinLog.e(e);
								infos = null;
							}
							if (infos != null && !infos.isEmpty()) {
								// With more than one dealer the callback is not called; the choice
								// comes back through the activity result, request code 1.
								if (infos.size() > 1) {
									// 多个经销商时跳转到选择界面
									Intent intent = new Intent(activity, DealerPickerFragment.class);
									Bundle bundle = new Bundle();
									bundle.putParcelableArrayList("shopping_cart_dealer_list",
											(ArrayList) infos);
									intent.putExtras(bundle);
									// The list travels in the bundle under
									// "shopping_cart_dealer_list", which the picker must read with
									// the same key.
									NaviEngine.doJumpForwardWithResult(activity, intent, 1);
									((IActivityProgressDialog)activity).hideProgressDialog();
								} else {
									// With exactly one dealer the caller gets onSucc with the
									// response's error code, which is 0 here, and the raw content.
									if (callback != null) {
										callback.onSucc(response.mError, response.mContent);

									}
								}
							} else {
								if (callback != null) {
									// No dealers on an otherwise successful response is still a
									// failure, reported with code 0 and the raw content.
									callback.onFail(response.mError, null, response.mContent);
								}
							}
						} else {
							if (callback != null) {
								// A null response is reported as -1 with null content; a server
								// error passes its own code and body.
								callback.onFail(response != null ? response.mError : -1, null,
										response != null ? response.mContent : null);
							}

						}
						// Cleared after every branch, including the picker jump, so the next
						// getDealers call can proceed.
						mLoading = false;
					}
				});
			}
		}));
		sP1314.sendRequest(true);
	}

    /** 上传图片***/
    public static void upLoadImg(HashMap<String,byte[]> map,IProtocolCallback callback){
    	// The map pairs a name with the bytes to upload; the callback is attached before the files
    	// are set and sent.
    	WinUploadCommondityImgsProtocol protocol = new WinUploadCommondityImgsProtocol();
    	protocol.setCallback(callback);
    	protocol.setUploadFile(map);
    	protocol.sendRequest();
    }

    public static void requetst202Protocol(String customerID,IOnResultCallback callback){
    	// Built on the application context, so it can be called without an Activity.
    	WinProtocol202 protocol202 = new WinProtocol202(WinBase.getApplicationContext(),customerID);
    	protocol202.setCallback(callback);
    	protocol202.sendRequest(true);
    }

    public static void getJudgeOrder(WinProtocol7913.RequestPara requestPara,IProtocolCallback<JudgeOrderProjo> iProtocolCallback){
        // Request parameters go straight into the constructor; the typed callback receives a
        // JudgeOrderProjo result.
        WinProtocol7913 protocol7913 = new WinProtocol7913(requestPara);
        protocol7913.setCallback(iProtocolCallback);
        protocol7913.sendRequest();
    }

	public static void prodClearingList(final Context mContext, String prodNo, String beCleared, String orderPrice,
			final IOnResultCallback callback) {
		// Product number, clearing flag and order price are passed straight to the 106 protocol.
		WinProtocol106 wp = new WinProtocol106(mContext, prodNo, beCleared, orderPrice);
		wp.setCallback(callback);
		wp.sendRequest(true);
	}


	public static void getDealerProdList(final Context context, final M801Request m801Request,
										 final IOnResultCallback listener) {
		// Pass-through for the dealer product list; the listener parses the raw Response itself.
		WinProtocol801 protocol801 = new WinProtocol801(context, m801Request);
		protocol801.setCallback(listener);
		protocol801.sendRequest(true);
	}

    /**添加商品到购物车**/
    public static void addShopCarCommon(AddShopCar.RequestPara reqs, final IProtocolCallback<AddCartModel> callback){
    	final AddShopCar addShopCar = new AddShopCar(reqs);
    	// Wraps the caller's callback so the cart count can be refreshed after the caller has
    	// handled a successful add.
    	addShopCar.setCallback(new IProtocolCallback<AddCartModel>() {

			@Override
			public void onSuccessful(ResponseData<AddCartModel> data) {
				// The caller is notified first, so its handler runs before the count cache and the
				// broadcasts below are updated.
				callback.onSuccessful(data);
				// The cart count is refreshed only when reqs.proxiedCustomerId is empty; with a
				// proxied customer id the stored count and broadcasts are left untouched.
				if (TextUtils.isEmpty(reqs.proxiedCustomerId)) {
					//刷新购物车数量
					MallLocalizeUtil.setShopCartCount(data.getData().getProdCategoryNum());
                    LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("SHOPPING_CART_COUNT"));
					// A second local broadcast follows the count one, so receivers registered for
					// either action are notified.
					LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("REFLESH_UPDATE_SHOPPING_CART"));
					TempData.put("SHOPPING_CART_COUNT",data.getData().getProdCategoryNum());
				}

			}

			@Override
			public void onFailure(ResponseData data) {
				callback.onFailure(data);
			}

			@Override
			public void onDone() {
				callback.onDone();
			}
		});
    	addShopCar.sendRequest();
    }

    public static void delCheckShopping() {

    }

	public static String getAllCheckProdNo() {
		StringBuilder builder = new StringBuilder();
		String nos = builder.toString();
		if (!TextUtils.isEmpty(nos)) {
			nos = nos.substring(0, nos.length() - 1);
		}
		return nos;
	}
}

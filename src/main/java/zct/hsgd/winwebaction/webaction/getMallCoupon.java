/*
 * Shows the mall's redeemable coupons in a bottom popup and lets the user claim one. A JS bridge
 * call requests the coupon list, choosing the request class by the app's major version, and its
 * callback fills and shows the popup kept in mCouponPop. Picking a coupon in the popup calls
 * receiveCoupon, whose callback copies two counts from the reply into that coupon and refreshes
 * its row. Each request raises the progress dialog after sending, and onDone hides it, when the
 * activity is a WinStatBaseActivity.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;
import android.view.Gravity;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.protocol.newdatamodle.CouponList;
import zct.hsgd.component.protocol.newdatamodle.CouponModel;
import zct.hsgd.component.protocol.newdatamodle.ReceiveOkModel;
import zct.hsgd.component.protocol.newprotocol.GetMallCouponRedemptionZoneList;
import zct.hsgd.component.protocol.newprotocol.GetMallCouponRedemptionZoneListNew;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.ReceiveCoupon;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.wincrm.frame.coupons.PopCouponList;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/** 获取商场优惠券 **/
public class getMallCoupon extends BaseWebAction {
	private PopCouponList mCouponPop;

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback)
			throws Exception {
		getCouponList();
		return true;
	}

	public void getCouponList() {
		String ver = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
		// The leading digits of the version are parsed, so "3.2.1" gives 3 and "10.0" gives 10; a
		// non-digit first character throws NumberFormatException.
		int v = Integer.parseInt(ver.replaceFirst("^(\\d+).*", "$1"));
		// 主版本号3及以上使用新接口
		if (v>=3) {
			// Both branches send a null request parameter and share one callback; only the request
			// class differs.
			GetMallCouponRedemptionZoneListNew urlcrzl = new GetMallCouponRedemptionZoneListNew(null);
			urlcrzl.setCallback(mCouponListCallback);
			urlcrzl.sendRequest();
			// The dialog is raised only for a WinStatBaseActivity host; the same check in onDone
			// keeps show and hide paired.
			if (mActivity instanceof WinStatBaseActivity) {
			    ((WinStatBaseActivity) mActivity).showProgressDialog();
			}
		} else {
			GetMallCouponRedemptionZoneList getMallCcupon = new GetMallCouponRedemptionZoneList(null);
			getMallCcupon.setCallback(mCouponListCallback);
			getMallCcupon.sendRequest();
			if (mActivity instanceof WinStatBaseActivity) {
			    ((WinStatBaseActivity) mActivity).showProgressDialog();
			}
		}

	}

	/**
	 * Shared by both list requests, so either version must deliver a CouponList.
	 */
	private IProtocolCallback<CouponList> mCouponListCallback = new IProtocolCallback<CouponList>() {
		@Override
		public void onSuccessful(ResponseData<CouponList> responseData) {
			if (responseData != null) {
				CouponList couponList = responseData.getData();
				// The popup and its listener are built on the first successful reply only; later
				// replies reuse it and just swap its data.
				if (mCouponPop == null) {
					mCouponPop = new PopCouponList(mActivity);
					mCouponPop.setICouponList(new PopCouponList.ICouponList() {

						@Override
						public void getCoupon(CouponModel couponModel) {
							receiveCoupon(couponModel);
						}
					});
				}
				mCouponPop.setDataSource(couponList.getCoupons());
				// Anchored to the bottom of the activity's decor view with no offset.
				mCouponPop.showAtLocation(mActivity.getWindow()
						.getDecorView(), Gravity.BOTTOM, 0, 0);
			}
		}

		@Override
		public void onFailure(ResponseData responseData) {
			if (responseData != null) {
				// A failure without a sub-message shows nothing to the user.
				if (!TextUtils.isEmpty(responseData.getSubMessage())) {
					WinToast.show(mActivity,
							responseData.getSubMessage());
				}
			}
		}

		@Override
		public void onDone() {
			if (mActivity instanceof WinStatBaseActivity) {
				((WinStatBaseActivity) mActivity).hideProgressDialog();
			}
		}

	};

	/**
	 * The request carries the coupon's receive config id and activity id; the model itself goes to
	 * the callback so the reply updates that same object.
	 */
	public void receiveCoupon(CouponModel couponModel) {
		ReceiveCoupon.RequestPara req = new ReceiveCoupon.RequestPara();
		req.receiveConfigId = couponModel.getReceiveCouponConfigId();
		req.activityId = couponModel.mActivityId;

		ReceiveCoupon receiveCoupon = new ReceiveCoupon(req);
		receiveCoupon.setCallback(new ReceiveCouponCallback(couponModel));
		receiveCoupon.sendRequest();
		if (mActivity instanceof WinStatBaseActivity) {
			((WinStatBaseActivity) mActivity).showProgressDialog();
		}
	}

	/**
	 * One instance per claim, holding the tapped coupon so the reply updates the right row.
	 */
	class ReceiveCouponCallback implements IProtocolCallback<ReceiveOkModel> {

		private CouponModel mCouponModel;

		public ReceiveCouponCallback(CouponModel couponModel) {
			mCouponModel = couponModel;
		}

		@Override
		public void onSuccessful(ResponseData<ReceiveOkModel> responseData) {
			ReceiveOkModel receiveOk = responseData.getData();

			// When the reply has no data the counts stay as they were, but the row is still
			// refreshed below.
			if (receiveOk != null) {
				mCouponModel.setCouponRemnantInventoryNum(
						receiveOk.getCouponRemnantInventoryNum());
				mCouponModel.setStoreReceivedNum(
						receiveOk.getReceivedNum());
			}

			mCouponPop.refreshCouponItem(mCouponModel);
		}

		@Override
		public void onFailure(ResponseData responseData) {
			if (responseData != null) {
				if (!TextUtils.isEmpty(responseData.getSubMessage())) {
					WinToast.show(mActivity,
							responseData.getSubMessage());
				}
			}
		}

		@Override
		public void onDone() {
			if (mActivity instanceof WinStatBaseActivity) {
				((WinStatBaseActivity) mActivity).hideProgressDialog();
			}
		}

	}
}

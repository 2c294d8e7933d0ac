/*
 * Parcelable model of the order counts for one status, built either from JSON or from a Parcel.
 * The JSON constructor keeps both counts as strings and maps the numeric status code to one of the
 * named status keys. The Parcel constructor and writeToParcel handle the same three strings in the
 * same order, so those two must change together.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class M731OrderCountResponse implements Parcelable {

	public static final String SHOW_ORDER_STATUS_PEND_PAYMENT = "order_pend_payment";// 待付款
	public static final String SHOW_ORDER_STATUS_TO_PRINT = "order_to_print";// 待出库
	public static final String SHOW_ORDER_STATUS_SR_FOR_ORDER = "order_sr_fororder";// 代客下单
	public static final String SHOW_ORDER_STATUS_PAY = "order_pay";// 已付款
	public static final String SHOW_ORDER_STATUS_FINISHED = "order_finish";// 已完成
	public static final String SHOW_ORDER_STATUS_CHECKED = "order_checked";// 已审核
	public static final String SHOW_ORDER_STATUS_UNCHECKED = "order_check";// 待审核
	public static final String ORDER_ALL = "order_all";// 全部
	public String orderTotalCount;
	public String orderNewCount;
	public String orderStatus;

	public M731OrderCountResponse(JSONObject jobj) {
		orderNewCount = jobj.optString("cntnew");
		orderTotalCount = jobj.optString("cnt");
		String status = jobj.optString("status");
		// A missing or empty status leaves orderStatus null.
		if (!TextUtils.isEmpty(status)) {
			// A non-numeric status makes parseInt throw NumberFormatException out of the
			// constructor.
			int intStatus = Integer.parseInt(status);
			if (intStatus == 7) {
				orderStatus = SHOW_ORDER_STATUS_FINISHED;
			} else if (intStatus == 6) {
				orderStatus = SHOW_ORDER_STATUS_CHECKED;
			} else if (intStatus == 1) {
				orderStatus = SHOW_ORDER_STATUS_UNCHECKED;
			} else if (intStatus == 12) {
				orderStatus = SHOW_ORDER_STATUS_SR_FOR_ORDER;
			} else if (intStatus == 81) {
				orderStatus = SHOW_ORDER_STATUS_TO_PRINT;
			} else if (intStatus == 82) {
				orderStatus = SHOW_ORDER_STATUS_PEND_PAYMENT;
			} else if (intStatus == 0) {
				orderStatus = ORDER_ALL;
			} else if (intStatus == 20
					|| intStatus == 21) {
				orderStatus = SHOW_ORDER_STATUS_PAY;
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor: new count, then total count, then status.
		dest.writeString(orderNewCount);
		dest.writeString(orderTotalCount);
		dest.writeString(orderStatus);
	}

	public M731OrderCountResponse(Parcel in) {
		orderNewCount = in.readString();
		orderTotalCount = in.readString();
		orderStatus = in.readString();
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<M731OrderCountResponse> CREATOR = new Parcelable.Creator<M731OrderCountResponse>() {
		// 重写Creator 获得Parcelable对象
		@Override
		public M731OrderCountResponse createFromParcel(Parcel in) {
			return new M731OrderCountResponse(in);
		}

		@Override
		public M731OrderCountResponse[] newArray(int size) {
			return new M731OrderCountResponse[size];
		}
	};

}

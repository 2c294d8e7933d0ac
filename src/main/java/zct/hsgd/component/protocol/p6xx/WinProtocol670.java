/*
 * Requests payment discount information as protocol 670 and keeps the parsed result.
 * getRequestInfo turns an M670Request into JSON and saves its coordinates to location history
 * under "670". onResult parses the response content and stores up to five string fields, which the
 * getters expose. The getters return null until onResult has run on content holding the matching
 * key, and a key missing from a later response keeps its earlier value.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M670Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 获取支付优惠信息
 */
public class WinProtocol670 extends WinProtocolBase {
	private M670Request mRequest;
	private String mPayDiscountType;
	private String mPayDiscount;
	private String mPayOccurrenceDiscount;
	private String mOrderNo;
	private String mOtherTotal;
	// 定义需要解析返回的字段名字
	private final static String ORDERNO = "orderNo";
	private final static String PAYDISCOUNTTYPE = "payDiscountType";
	private final static String PAYDISCOUNT = "payDiscount";
	private final static String PAYOCCURRENCEDISCOUNT = "payOccurrenceDiscount";
	private final static String OTHERTOTAL = "otherTotal";

	public WinProtocol670(Context context, M670Request request) {
		super(context);
		PID = 670;
		this.mRequest = request;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// A null request yields "{}"; otherwise every field except nextStep is put without an
			// emptiness check, and null values drop their keys.
			if (mRequest != null) {
				json.put("orderNo", mRequest.getOrderId()); // 订单号
				json.put("payType", mRequest.getPayType()); // 支付方式
				json.put("lat", mRequest.getLat()); // 纬度
				json.put("lon", mRequest.getLon()); // 经度
				json.put("customerid", mRequest.getCustomerId()); // 客户id
				json.put("requestType", mRequest.getRequestType()); // 请求类型
				if (!TextUtils.isEmpty(mRequest.getNextStep())) {
					json.put("nextStep", mRequest.getNextStep());
				}
				json.put("promotionUseType", mRequest.getPromotionUseType()); // 促销使用方式
				json.put("promotionUseAmount", mRequest.getPromotionUseAmount()); // 促销使用金额
				UtilsLocHistory.save("670", mRequest.getLat(), mRequest.getLon());
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return json.toString();
	}

	@Override
	public void onResult(int pid, Response response, String errorInfo) {
		try {
			// A null response or empty content leaves all stored fields unchanged.
			if (response != null && !TextUtils.isEmpty(response.mContent)) {
				JSONObject json = new JSONObject(response.mContent);
				if (json.has(ORDERNO)) {
					// Android's getString turns a non-string value, such as a number, into its
					// text form.
					mOrderNo = json.getString(ORDERNO);
				}
				if (json.has(PAYDISCOUNTTYPE)) {
					mPayDiscountType = json.getString(PAYDISCOUNTTYPE);
				}
				if (json.has(PAYDISCOUNT)) {
					mPayDiscount = json.getString(PAYDISCOUNT);
				}
				if (json.has(PAYOCCURRENCEDISCOUNT)) {
					mPayOccurrenceDiscount = json
							.getString(PAYOCCURRENCEDISCOUNT);
				}
				if (json.has(OTHERTOTAL)) {
					mOtherTotal = json.getString(OTHERTOTAL);
				}
			}
		} catch (JSONException e) {
			// A parse failure partway keeps the fields already set earlier in this call and leaves
			// the rest as they were.
			WinLog.e(e.getMessage());
		}
	}

	public String getPayDiscountType() {
		return mPayDiscountType;
	}

	public String getPayDiscount() {
		return mPayDiscount;
	}

	public String getPayOccurrenceDiscount() {
		return mPayOccurrenceDiscount;
	}

	public String getOrderNo() {
		return mOrderNo;
	}
	
	public String getOtherTotal() {
		return mOtherTotal;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}
}

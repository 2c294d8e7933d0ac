/*
 * Builds a minimal order model from the first entry of the page's getInterfaceInfo array and
 * passes it, with the current activity, to getPayListBySr on the object in OrderManager's static
 * INSTANCE field, reached only through reflection. Nothing is sent to the bridge callback.
 */
package zct.hsgd.winwebaction.webaction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.protocol.winretailpack.OrderDetailModel;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 通过反射调用OrderManager的getPayListBySr
 */
public class getPayListBySr extends BaseWebAction {

	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback)
			throws Exception {
		JSONObject object = new JSONObject(data);
		// optJSONArray returns null when the key is missing; that call, like an empty array, does
		// nothing.
		JSONArray array = object.optJSONArray("getInterfaceInfo");
		try {
			if (array == null || array.length() < 1) {
				return true;
			}
			Class<?> clazz = Class.forName("zct.hsgd.wincrm.detail.order.OrderManager");
			Field field = clazz.getDeclaredField("INSTANCE");
			// A null receiver works here because INSTANCE is static.
			Object o = field.get(null);

			// Only index 0 is used; further entries are ignored.
			String orderInfo = array.getString(0);
			// 需要的几个字段: orderNo, buyerInfo.storeName, otherTotal
			JSONObject orderObj = new JSONObject(orderInfo);
			// Without orderNo nothing is called; with it, buyerInfo.storeName and otherTotal
			// become required and a missing one throws JSONException.
			if(orderObj.has("orderNo")){				
				String orderNo = orderObj.getString("orderNo");
				JSONObject buyerInfo = orderObj.getJSONObject("buyerInfo");
				String storeName = buyerInfo.getString("storeName");

				OrderDetailModel model = new OrderDetailModel();
				model.buyerInfo = new OrderDetailModel.BuyerOrSellerInfo();
				model.payInfo = new OrderDetailModel.PayInfoVO();
				model.orderNo = orderNo;
				model.buyerInfo.storeName = storeName;
				String otherTotalStr = orderObj.getString("otherTotal");
				// BigDecimal is built from the text, so "12.50" keeps its exact scale; non-numeric
				// text throws NumberFormatException.
				model.payInfo.otherTotal = new BigDecimal(otherTotalStr);
				Method method = clazz.getMethod("getPayListBySr", WinStatBaseActivity.class, OrderDetailModel.class);
				method.invoke(o, mActivity, model);	
			}

		} catch (ClassNotFoundException ex) {
			WinLog.e(ex);
		} catch (NoSuchMethodException e) {
			WinLog.e(e);
		}
		return true;
	}
}

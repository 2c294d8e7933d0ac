/*
 * Marks one order as delivery-finished for a customer. It sends a GET whose query map carries the
 * order number, customer id, latitude, longitude and a fixed opertype. Building that map also
 * records the coordinates through UtilsLocHistory. The reply is declared as ResponseData wrapping
 * a raw JsonObject, and the class has no body override.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 *
 *
 * 功能描述: 完成订单接口
 *
 */
public final class WinCompleteOrderProtocol extends WinOrderProtocol<JsonObject> {

    public static class RequestPara {
        public String mOrderNo;
        public String mCustomerid;
        public String mLatitude;
        public String mLongitude;

        public HashMap<String, String> toHashMap() {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderno", mOrderNo);
            map.put("customerid", mCustomerid);
            // opertype is the constant "5" here, whereas WinConfirmOrderProtocol sends "3" under
            // the same key.
            map.put("opertype", "5");
            map.put("lon", mLongitude);
            map.put("lat", mLatitude);
            // This is a side effect of building the map: every call saves the coordinates under
            // the "wcop" tag, so calling toHashMap twice records them twice.
            UtilsLocHistory.save("wcop", mLatitude, mLongitude);
            return map;
        }
    }

    private RequestPara mRequestPara;

    public WinCompleteOrderProtocol(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7202/v1/store/order/finishDeliver";
    }

    @Override
    protected Type getPojoType() {
        // The JsonObject type leaves the reply's data as a generic JSON tree instead of a model
        // class.
        return new TypeToken<ResponseData<JsonObject>>() {}.getType();
    }
}

/*
 * Confirms one order by sending the order number, deliverer id, customer id, an expected type and
 * a fixed opertype as GET query parameters. The reply is declared as ResponseData wrapping a plain
 * JsonObject, and the class has no body override.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *
 *
 * 功能描述: 确认订单接口
 *
 */
public final class WinConfirmOrderProtocol extends WinOrderProtocol<JsonObject> {

    public static class RequestPara {
        public String mOrderNo;
        public String mDeliverId;
        public String mCustomerid;
        public String mExpectType;

        /**
         * Every key is written even when its field is null. An unset deliverId or expectType
         * therefore sits in the map as a null value rather than being absent.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderno", mOrderNo);
            map.put("deliverId", mDeliverId);
            map.put("customerid", mCustomerid);
            map.put("expectType", mExpectType);
            // This is the constant "3" on every confirm call, unlike the "5" used by the
            // finish-delivery request.
            map.put("opertype", "3");
            return map;
        }
    }

    private RequestPara mRequestPara;

    public WinConfirmOrderProtocol(RequestPara para) {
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
        return "api-ms/hph/order/api/7201/v1/store/order/confirmOrder";
    }

    @Override
    protected Type getPojoType() {
        // The reply's data stays an untyped JsonObject.
        return new TypeToken<ResponseData<JsonObject>>() {}.getType();
    }
}

/*
 * Confirms the recovery status of one order for a customer with a GET carrying a two-entry query
 * map. The reply type is declared as ResponseData wrapping a raw JsonObject. No body is built.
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
 * 功能描述: 确认空瓶单接口
 *
 */
public final class WinConfirmRecycleOrderProtocol extends WinOrderProtocol<JsonObject> {

    public static class RequestPara {
        public String mCustomerid;
        public String mOrderNo;

        public HashMap<String, String> toHashMap() {
            HashMap<String, String> map = new HashMap<>();
            // The key is "orderNo" with a capital N, unlike the "orderno" used in the confirm and
            // complete order requests; keep the exact spelling when editing.
            map.put("orderNo", mOrderNo);
            map.put("customerid", mCustomerid);
            return map;
        }
    }

    private RequestPara mRequestPara;

    public WinConfirmRecycleOrderProtocol(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // A new map is built per call from the fields as they are at that moment.
        return mRequestPara.toHashMap();
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET with query parameters only; no body override.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7211/v1/distributor/confirm/recoveryStatus";
    }

    @Override
    protected Type getPojoType() {
        // The reply stays an untyped JsonObject inside ResponseData.
        return new TypeToken<ResponseData<JsonObject>>() {}.getType();
    }
}

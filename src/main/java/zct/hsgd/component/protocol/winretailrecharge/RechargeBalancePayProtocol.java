/*
 * Sends a POST that updates an order for payment from the recharge balance, given the order
 * number, the customer and the caller's coordinates. The reply is parsed as ResponseData wrapping
 * a plain String. getPostBody hands over the JSON built by RequestPara, which also passes the
 * coordinates to the location history.
 */
package zct.hsgd.component.protocol.winretailrecharge;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class RechargeBalancePayProtocol extends WinServiceAddressProtocolBase<String> {
    private RequestPara mRequest;

    public RechargeBalancePayProtocol(RequestPara request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<String> as the full generic type for Gson.
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/11808/v1/updateOrder4RechargeBalancePay";
    }

    public static class RequestPara {
        public String lat;
        public String lon;
        public String orderNo;
        public String customerId;

        /**
         * Each call also hands lat and lon to UtilsLocHistory.save under the tag rbpp, so building
         * the body twice makes two such calls. Null strings are written as JSON null.
         */
        public JsonObject getParams() {
            JsonObject post = new JsonObject();
            post.addProperty("lat", lat);
            post.addProperty("lon", lon);
            post.addProperty("orderNo", orderNo);
            post.addProperty("customerId", customerId);
            UtilsLocHistory.save("rbpp", lat, lon);
            return post;

        }
    }

}

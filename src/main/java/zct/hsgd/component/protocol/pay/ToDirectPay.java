/*
 * Builds a POST request that starts a direct payment. The caller fills a RequestPara with the
 * order number and pay type, and the constructor keeps it. getPostBody serialises it to JSON when
 * the base class builds the request. The reply is parsed as a ResponseData wrapping a
 * DirectPayModel, and no query parameters are sent.
 */
package zct.hsgd.component.protocol.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newdatamodle.DirectPayModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ToDirectPay extends WinServiceAddressProtocolBase<DirectPayModel> {


    @Override
    protected JsonObject getPostBody() {
        return postBody.toJson();
    }

    /**
     * Read on each getPostBody call, so it must not be null by then.
     */
    private RequestPara postBody;
    public ToDirectPay(RequestPara postBody) {
        this.postBody = postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DirectPayModel>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dockpay/api/pay/766511/toDirectPay";
    }


    /**
     * post
     */
    public static class RequestPara {
        public String orderNo;
        public String payType;
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("orderNo", orderNo);
            // Both fields are copied as they are, and Gson writes a null value as a JSON null
            // rather than dropping the key.
            object.addProperty("payType", payType);

            return object;
        }

    }
}

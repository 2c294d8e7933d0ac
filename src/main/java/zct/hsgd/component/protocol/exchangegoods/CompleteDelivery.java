/*
 * Posts one order number to the exchange-goods complete-delivery endpoint. The body is built from
 * RequestPara whenever getPostBody runs, so it reflects orderNo at that moment.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailcod.WinCodTestProtocolBase;

public class CompleteDelivery extends WinCodTestProtocolBase {
    private RequestPara mRequest;

    /**
     * The request must not be null, since getPostBody calls straight into it.
     */
    public CompleteDelivery(RequestPara request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return ExchangeConstants.COMPLETE_DELIVERY;
    }

    public static class RequestPara {
        public String orderNo;


        public JsonObject getParams() {
            JsonObject data = new JsonObject();

            // A null orderNo is sent as a JSON null entry.
            data.addProperty("orderNo", orderNo);
            return data;
        }
    }
}

/*
 * Same barcode lookup as FindByProdSku, with the same body keys and reply type
 * ResponseData<SelfSaleFactory>, but it posts to the v2 endpoint path. The caller fills
 * RequestPara with barcode, dealer and customer ids before construction, and getPostBody rebuilds
 * the JSON from it on each call.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.selfsale.model.SelfSaleFactory;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindByProdSkuV2 extends WinSelfSaleProtocolBase<SelfSaleFactory> {
    private RequestPara mRequest;

    public FindByProdSkuV2(RequestPara para) {
        mRequest = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws a NullPointerException here if the constructor was given a null RequestPara.
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SelfSaleFactory>>() {
        }.getType();
    }

    /**
     * TYPE_POST, the same value used by the other self-sale requests.
     */
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/66112/v2/findByProdSkuV2";
    }


    public static class RequestPara {
        public String prodBarcode;
        public String dealerId;
        public String customerId;

        /**
         * Adds three string properties; any field left null is written as JSON null instead of
         * being left out.
         */
        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("customerId", customerId);
            params.addProperty("dealerId", dealerId);
            params.addProperty("prodBarcode", prodBarcode);
            return params;
        }
    }
}

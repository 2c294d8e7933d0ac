/*
 * Posts a request that deletes a store product by its id. RequestParams builds a body that holds
 * only prodId, the query parameters are empty, and the reply is parsed as RBResponseData wrapping
 * a Boolean.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 *  删除自主商品
 */

public class DeleteOneselfProduct extends WinProtocolRBBase<Boolean> {

    private RequestParams mParams;

    public DeleteOneselfProduct(RequestParams params ) {
        // params must be non-null, because getPostBody dereferences it when the request is built.
        mParams=params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<Boolean>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/storeProductManage/1301/v1/deleteOneselfProduct";
    }


    public static class RequestParams {

        /**
         * 门店商品ID
         */
        public String prodId;

        /**
         * A null prodId is still added, as a JsonNull member.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("prodId", prodId);
            return object;
        }
    }
}

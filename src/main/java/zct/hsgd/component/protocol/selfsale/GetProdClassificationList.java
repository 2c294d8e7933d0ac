/*
 * Fetches one level of product classifications through a POST request to a fixed endpoint.
 * RequestPara holds the level number and the parent classification code, and getParams turns them
 * into the JSON body. The reply is declared as a single ProdCategory inside ResponseData, not as a
 * list.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.selfsale.model.ProdCategory;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetProdClassificationList extends WinSelfSaleProtocolBase<ProdCategory> {
    private RequestPara mPara;

    public GetProdClassificationList(RequestPara para) {
        this.mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws a NullPointerException here if the constructor was given a null RequestPara.
        return mPara.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ProdCategory>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/prodClassification/660002/v1/getProdClassificationList";
    }

    public static class RequestPara {
        /**
         * Left unset it stays 0 and is still sent, because an int cannot be null.
         */
        public int classificationLevel;
        public String parentClassificationCode;

        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            // The level is written as a JSON number, while a null parent code is written as JSON
            // null.
            params.addProperty("classificationLevel", classificationLevel);
            params.addProperty("parentClassificationCode", parentClassificationCode);
            return params;
        }
    }
}

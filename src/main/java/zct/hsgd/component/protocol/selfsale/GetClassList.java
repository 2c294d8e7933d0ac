/*
 * Requests category information for a dealer and a customer through a POST request to a fixed
 * endpoint. The two ids in RequestPara become the JSON body through getParams, and the reply is
 * declared as ResponseData holding a List of SelfClassList. The request object is stored by
 * reference, so edits made to it after construction change later bodies.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.selfsale.model.SelfClassList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetClassList extends WinSelfSaleProtocolBase<List<SelfClassList>> {
    private RequestPara mPara;

    public GetClassList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws a NullPointerException here if the constructor was given a null RequestPara.
        return mPara.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<SelfClassList>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/66105/v1/findCategoryInfo";
    }


    public static class RequestPara {
        public String dealerId;
        public String customerId;

        /**
         * Only two keys are sent; a null id is written as JSON null.
         */
        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("dealerId", dealerId);
            params.addProperty("customerId", customerId);
            return params;
        }
    }
}

/*
 * Requests the brands under a category for one dealer through a POST request to a fixed endpoint.
 * RequestPara carries the parent item id, the item id and the dealer id, and getParams turns them
 * into the JSON body. The reply is declared as ResponseData holding a List of SelfBrandList.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.selfsale.model.SelfBrandList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetBrandList extends WinSelfSaleProtocolBase<List<SelfBrandList>> {
    private RequestPara mPara;

    public GetBrandList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws a NullPointerException here if the constructor was given a null RequestPara.
        return mPara.getParams();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps the List<SelfBrandList> element type so that each entry of
        // the list can be read as that class.
        return new TypeToken<ResponseData<List<SelfBrandList>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/66106/v1/findBrandInfoByCategory";
    }


    public static class RequestPara {
        public String parentDictItemId;
        public String dictItemId;
        public String dealerId;

        /**
         * Null ids are written as JSON null instead of being omitted.
         */
        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("parentDictItemId", parentDictItemId);
            params.addProperty("dictItemId", dictItemId);
            params.addProperty("dealerId", dealerId);
            return params;
        }
    }
}

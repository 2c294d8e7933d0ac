/*
 * Requests a page of products filtered by category and, if given, by brand codes through a POST
 * request to a fixed endpoint. RequestPara collects the category ids, the dealer and customer ids,
 * the paging values and an optional list of brand codes, and getParams turns them into the JSON
 * body. The reply is declared as ResponseData<SelfProdInfo>.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.selfsale.model.SelfProdInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetProdList extends WinSelfSaleProtocolBase<SelfProdInfo> {
    private RequestPara mPara;

    public GetProdList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws a NullPointerException here if the constructor was given a null RequestPara.
        return mPara.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SelfProdInfo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/66108/v1/findProductByCategoryBrand";
    }


    public static class RequestPara {
        public String parentDictItemId;
        public String dictItemId;
        /**
         * 经销商ID
         */
        public String dealerId;
        /**
         * 客户ID
         */
        public String customerId;
        /**
         * Paging values are plain ints, so if they are left unset both are sent as 0.
         */
        public int pageNo;
        public int pageSize;
        /**
         * Sent under the key brandCodeList, not brandCode.
         */
        public List<String> brandCode;

        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("parentDictItemId", parentDictItemId);
            params.addProperty("dictItemId", dictItemId);
            params.addProperty("dealerId", dealerId);
            params.addProperty("customerId", customerId);
            // Both paging values go out as JSON numbers, not as strings.
            params.addProperty("pageNo", pageNo);
            params.addProperty("pageSize", pageSize);
            // A null or empty brand list leaves the brandCodeList key out entirely, so only a
            // non-empty list adds the filter.
            if (brandCode != null && brandCode.size() > 0) {
                JsonArray array = new JsonArray();
                // Copies each code in order into a JsonArray, for example ["A","B"] becomes
                // "brandCodeList":["A","B"].
                for (int i = 0; i < brandCode.size(); i++) {
                    array.add(brandCode.get(i));
                }
                params.add("brandCodeList", array);
            }
            return params;
        }
    }
}

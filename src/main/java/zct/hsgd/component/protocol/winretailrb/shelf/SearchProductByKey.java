/*
 * Builds the 1027 product search. A RequestPara holding paging, a sort field, a name and a type
 * goes to the constructor, and getPostBody converts it to a JSON object for a POST to the fixed
 * path. getPojoType tells Gson to read the reply as RBResponseData wrapping ProdData.
 */
package zct.hsgd.component.protocol.winretailrb.shelf;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.modle.ProdData;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 1027 搜索商品信息
 */

public class SearchProductByKey extends WinProtocolRBBase<ProdData> {
    private RequestPara mRequestParameter;

    public SearchProductByKey(RequestPara mRequestParameter) {
        this.mRequestParameter = mRequestParameter;
    }

    public static class RequestPara {
        // "first": true,		//是否是第一页
        // "orderBy": "string",	//排序字段
        // "pageNo": 0, 		//第几页
        // "pageSize": 0,		//一页条目数
        // "prodName": "string",	//商品名
        // "prodType": 0			//商品类型

        public boolean first;
        public String orderBy;
        public int pageNo;
        public int pageSize;
        public String prodName;
        public int prodType;

        /**
         * Writes the six fields under the keys listed above. A null orderBy or prodName becomes a
         * JSON null member instead of being left out. For example, pageNo 2 and pageSize 20 give
         * "pageNo":2,"pageSize":20.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("first", first);
            jsonObject.addProperty("orderBy", orderBy);
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("pageSize", pageSize);
            jsonObject.addProperty("prodName", prodName);
            jsonObject.addProperty("prodType", prodType);
            return jsonObject;
        }
    }

    @Override
    protected JsonObject getPostBody() {
        // Rebuilt from the current field values on each call. The RequestPara given to the
        // constructor must be non-null.
        return mRequestParameter.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<ProdData>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1027/v1/searchProductByKey";
    }
}

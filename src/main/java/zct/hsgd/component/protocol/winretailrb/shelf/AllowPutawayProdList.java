/*
 * Requests the 1012 list of products that may be put on the shelf. The caller fills a RequestPara
 * and passes it to the constructor, and getPostBody turns it into the JSON body of a POST to the
 * fixed api-store path. getPojoType gives Gson a TypeToken that reads the reply as RBResponseData
 * wrapping a ShelfKindList.
 */
package zct.hsgd.component.protocol.winretailrb.shelf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONArray;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.modle.ShelfKindList;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 1012获取所有商品列表
 */

public class AllowPutawayProdList extends WinProtocolRBBase<ShelfKindList> {
    /**
     * Kept from construction. getPostBody rebuilds the body from it on each call, so the body
     * reflects the field values at the time of that call.
     */
    private RequestPara mRequestParameter;

    public AllowPutawayProdList(RequestPara requestParameter) {
        mRequestParameter = requestParameter;
    }

    public static class RequestPara {
        public JSONArray mBrandCode;
        public String mCategorycode;
        public boolean mFirst;
        public String mProdName;
        public int mPageNo;
        public int mPageSize;
        public int mProdType;
        public String mSkuCode;
        public int mStoreId;

        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            // mBrandCode is an org.json array, so its compact text is parsed again into a Gson
            // element. It must be non-null here, because toString is called on it.
            jsonObject.add("brandCode", new JsonParser().parse(mBrandCode.toString()));
            // A null string here becomes a JSON null member rather than being left out, and the
            // same holds for prodName and skuCode.
            jsonObject.addProperty("categoryCode", mCategorycode);
            jsonObject.addProperty("first", mFirst);
            jsonObject.addProperty("prodName", mProdName);
            jsonObject.addProperty("pageNo", mPageNo);
            jsonObject.addProperty("pageSize", mPageSize);
            jsonObject.addProperty("prodType", mProdType);
            jsonObject.addProperty("skuCode", mSkuCode);
            jsonObject.addProperty("storeId", mStoreId);
            return jsonObject;
        }
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<ShelfKindList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1012/v1/allowPutawayProdList";
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestParameter.getParams();
    }
}

/*
 * Posts a paged, filtered product query to the dealer product list endpoint and reads a ProdList.
 * The caller fills RequestPara with paging, brand, category and name filters. getPostBody turns it
 * into JSON and passes it through addPlusBody, and the reply is decoded through the ProdList type
 * token.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.ProdList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取店铺商品列表
 *
 */
public class GetProductDealerList extends WinAllotBaseProtocol<ProdList> {
    /**
     * A null para throws NullPointerException in getPostBody, because it is dereferenced without a
     * check.
     */
    private RequestPara mPara;

    @Override
    protected JsonObject getPostBody() {
        return addPlusBody(mPara.toJson());
    }

    public GetProductDealerList(boolean isSpecialChannel, RequestPara para) {
        super(isSpecialChannel);
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/allot/11505/v1/getProductDealerList";
    }

    public static class RequestPara {
        public String brandCode;
        public String brandName;
        public int byBandOrCat;
        public String filters;
        public String orgId;
        public int pageNo;
        public int pageSize;
        public String prodKindId;
        public int prodKindLevel;
        public int prodLevel;
        public String prodName;

        /**
         * All eleven fields are always written. Unset int fields such as pageNo and pageSize go
         * out as 0, and unset strings as JSON null. For example, pageNo 1 and pageSize 20 with no
         * other fields gives those two numbers plus nine null or zero entries.
         */
        public JsonObject toJson(){
            JsonObject object = new JsonObject();
            object.addProperty("brandCode", brandCode);
            object.addProperty("brandName", brandName);
            object.addProperty("byBandOrCat", byBandOrCat);
            object.addProperty("filters", filters);
            object.addProperty("orgId", orgId);
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("prodKindId", prodKindId);
            object.addProperty("prodKindLevel", prodKindLevel);
            object.addProperty("prodLevel", prodLevel);
            object.addProperty("prodName", prodName);
            return object;
        }
    }

}

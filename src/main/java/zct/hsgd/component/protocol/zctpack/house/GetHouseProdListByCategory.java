/*
 * Requests a page of house products for one category, with a sort order and an optional brand
 * filter, answered as ResponseData<MallProdList>. Unlike its reflection-based siblings,
 * RequestPara writes its own body in toJson. getPostBody calls toJson each time the body is
 * needed, or falls back to {} when no para was supplied.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallProdList;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * 家居商城-家居搜索商品列表
 */
public class GetHouseProdListByCategory extends WinServiceAddress6Base<MallProdList> {
    private RequestPara mPara;
    public GetHouseProdListByCategory(RequestPara para){
        mPara = para;
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21462/v1/getHouseProdListByCategory";
    }

    @Override
    protected JsonObject getPostBody() {
        // The hand-built JSON is used so that brandCodeList can be sent as plain code strings
        // rather than as serialized ICheck objects.
        return mPara!=null?mPara.toJson():new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallProdList>>(){}.getType();
    }

    public static class RequestPara {
        public String buyerCustomerId;
        public String sellerPoiCode;
        public String dealerId;
        public int isPublicNew;
        public String proxiedCustomerId;
        public String categoryCode;
        public int categoryLevel;
        public String sortType;
        /**
         * Holds ICheck items, but only each item's getCode() value reaches the request.
         */
        public List<ICheck> brandCodeList;
        public int pageNum;
        public int pageSize;
        /**
         * Every scalar field is written under its own name. Gson's addProperty stores a null
         * String as an explicit JSON null, and ints go out as 0 when unset. brandCodeList is the
         * only key that can be absent.
         */
        public JsonObject toJson(){
            JsonObject jobj = new JsonObject();
            jobj.addProperty("isPublicNew",isPublicNew);
            jobj.addProperty("pageNum",pageNum);
            jobj.addProperty("pageSize",pageSize);
            jobj.addProperty("sortType",sortType);
            jobj.addProperty("dealerId",dealerId);
            jobj.addProperty("buyerCustomerId",buyerCustomerId);
            jobj.addProperty("sellerPoiCode",sellerPoiCode);
            jobj.addProperty("proxiedCustomerId",proxiedCustomerId);
            jobj.addProperty("categoryCode",categoryCode);
            jobj.addProperty("categoryLevel",categoryLevel);
            // When UtilsCollections reports the list empty, the brandCodeList key is left out
            // instead of sent as []. For example, two items with codes "A" and "B" produce
            // "brandCodeList":["A","B"] in list order.
            if (!UtilsCollections.isEmpty(brandCodeList)){
                JsonArray array = new JsonArray();
                for (int i = 0; i < brandCodeList.size(); i++) {
                    array.add(brandCodeList.get(i).getCode());
                }
                jobj.add("brandCodeList",array);
            }
            return jobj;
        }
    }
}

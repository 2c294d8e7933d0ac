/*
 * Builds the POST request for one page of mall products in a category, optionally narrowed to
 * chosen brands, with the reply parsed as ResponseData of MallProdList. The caller's RequestPara
 * is turned into the body on each getPostBody call. Unlike most sibling requests here, this one
 * accepts a null RequestPara.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallProdList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.impl.ICheck;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

public class GetMallProdListByCategory extends WinServiceAddressProtocolBase<MallProdList> {

    private RequestPara mPara;

    public GetMallProdListByCategory(RequestPara value) {
        mPara= value;
    }

    @Override
    protected JsonObject getPostBody() {
        // With no RequestPara the request still goes out, with an empty {} body and no paging or
        // category fields.
        if (mPara != null){
            return mPara.toJson();
        }
        return  new JsonObject();

    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallProdList>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600004/v1/getMallProdListByCategory";
    }

    public static class RequestPara {
        public int pageNum;
        public int pageSize;
        public int categoryLevel;
        public String categoryCode;
        public String sortType;
        /**
         * Only each item's getCode value is sent; the ICheck items themselves never reach the
         * body.
         */
        public List<ICheck> brandCodeList;

        public JsonObject toJson(){
            JsonObject data= new JsonObject();
            data.addProperty("pageNum",pageNum);
            data.addProperty("pageSize",pageSize);
            data.addProperty("categoryLevel",categoryLevel);
            data.addProperty("categoryCode",categoryCode);
            data.addProperty("sortType",sortType);
            // When UtilsCollections.isEmpty reports the list empty, the brandCodeList key is left
            // out rather than sent as an empty array. For example, two items whose getCode returns
            // "A" and "B" give "brandCodeList":["A","B"], in list order.
            if (!UtilsCollections.isEmpty(brandCodeList)){
                JsonArray array = new JsonArray();
                for (int i = 0; i< brandCodeList.size(); i++){
                    array.add(brandCodeList.get(i).getCode());
                }
                data.add("brandCodeList", array);
            }
            return data;
        }
    }

}

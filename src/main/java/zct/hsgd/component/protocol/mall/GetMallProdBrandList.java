/*
 * Builds the POST request that asks the mall service for the brands under a product category, and
 * names the type its reply is parsed into. The caller fills a RequestPara, and its toJson output
 * becomes the body each time getPostBody runs; the URL, method and response type are fixed.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallBrandModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @Description: 查询商城商品分类下的品牌列表
 **/
public class GetMallProdBrandList extends WinServiceAddressProtocolBase<MallBrandModel> {
    /**
     * Must be non-null, because getPostBody calls toJson on it without a check.
     */
    private RequestPara mPara;

    public GetMallProdBrandList(RequestPara value) {
        mPara= value;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses the reply as
        // ResponseData wrapping MallBrandModel rather than as a raw type.
        return new TypeToken<ResponseData<MallBrandModel>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600005/v1/getMallProdBrandList";
    }

    public static class RequestPara {
        public String  searchString;
        public String categoryCode;
        public int categoryLevel;
        public String dealerId;
        public String proxiedCustomerId;
        public int isSpecialCategory;
        public int pageNum;
        public int pageSize;

        /**
         * Every field is written on each call: a null string becomes a JSON null entry, and an
         * unset int goes out as 0.
         */
        public JsonObject toJson(){
            JsonObject data= new JsonObject();
            data.addProperty("searchString", searchString);
            data.addProperty("categoryCode", categoryCode);
            data.addProperty("categoryLevel", categoryLevel);
            data.addProperty("dealerId", dealerId);
            data.addProperty("proxiedCustomerId", proxiedCustomerId);
            data.addProperty("isSpecialCategory", isSpecialCategory);
            data.addProperty("pageNum", pageNum);
            data.addProperty("pageSize", pageSize);
            return data;
        }
    }
}

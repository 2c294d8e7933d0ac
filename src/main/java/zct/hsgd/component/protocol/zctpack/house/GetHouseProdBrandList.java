/*
 * Loads the brands offered for a house product search, for example to fill a brand filter. It
 * POSTs to getHouseProdBrandList and parses the reply as ResponseData<List<MallBrandInfo>>. All
 * request fields live in RequestPara, which getPostBody serializes through UtilsGson, falling back
 * to {} when no para was given.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallBrandInfo;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 家居商城-家居搜索商品筛选品牌
 */
public class GetHouseProdBrandList extends WinServiceAddress6Base<List<MallBrandInfo>> {
    private RequestPara mPara;
    public GetHouseProdBrandList(RequestPara para){
        mPara = para;
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21463/v1/getHouseProdBrandList";
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara!=null? UtilsGson.toJsonObject(mPara):new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // Because the payload is itself generic, the TypeToken nests List<MallBrandInfo> inside
        // ResponseData so the element type survives erasure.
        return new TypeToken<ResponseData<List<MallBrandInfo>>>(){}.getType();
    }

    public static class RequestPara {
        public String dealerId;
        public String buyerCustomerId;
        public String sellerPoiCode;
        public String proxiedCustomerId;
        /**
         * isSpecialCategory and categoryLevel are ints and read as 0 when the caller leaves them
         * unset.
         */
        public int isSpecialCategory;
        public String categoryCode;
        public int categoryLevel;
        public String searchString;
        /**
         * Paging fields use the same 0 default as the category ints.
         */
        public int pageNum;
        public int pageSize;
    }
}

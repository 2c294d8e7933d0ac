/*
 * Loads the brands available for a mall product search, paged, through a POST to the
 * getMallProdBrandList path. The reply is parsed as ResponseData<List<MallBrandInfo>>. The stored
 * RequestPara, with dealer, buyer, proxied customer, category and search fields, is turned into
 * the body by UtilsGson, or replaced by {} when null.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallBrandInfo;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class GetMallProdBrandListNew extends WinServiceAddress6Base<List<MallBrandInfo>> {
    private RequestPara mPara;

    public GetMallProdBrandListNew(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para sends {}, so the search applies no filters.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // Nesting List<MallBrandInfo> inside the TypeToken preserves the element type for parsing.
        return new TypeToken<ResponseData<List<MallBrandInfo>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21453/v1/getMallProdBrandList";
    }
    public static class RequestPara {
        public String dealerId;
        public String buyerCustomerId;
        /**
         * isSpecialCategory, categoryLevel and the paging ints all default to 0 when not set.
         */
        public int isSpecialCategory;
        public String searchString;
        public int pageNum;
        public int pageSize;
        public String proxiedCustomerId;
        public int categoryLevel;
        public String categoryCode;
    }
}

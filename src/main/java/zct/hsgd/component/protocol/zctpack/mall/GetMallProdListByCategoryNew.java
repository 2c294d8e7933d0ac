/*
 * Builds a POST request for one page of mall products in a category for a buyer. getPostBody turns
 * the caller's RequestPara into JSON via toJson. getPojoType names ResponseData<MallProdList> as
 * the reply type, and getUrl gives the service path.
 */
package zct.hsgd.component.protocol.zctpack.mall;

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

public class GetMallProdListByCategoryNew extends WinServiceAddress6Base<MallProdList> {

    private RequestPara mPara;

    public static class RequestPara {
        public String buyerCustomerId;    //买家卖家编号
        public int pageNum;    //页码
        public int pageSize;    //每页记录数
        public int categoryLevel;    //查询结果分类级别
        public String categoryCode;    //分类编码
        public String sortType;    //排序类型
        public List<ICheck> brandCodeList;    //品牌编码

        /**
         * Int fields left unset go out as 0. Null Strings are written as JSON null by Gson's
         * addProperty, not dropped.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("buyerCustomerId", buyerCustomerId);
            object.addProperty("pageNum", pageNum);
            object.addProperty("pageSize", pageSize);
            object.addProperty("categoryLevel", categoryLevel);
            object.addProperty("categoryCode", categoryCode);
            object.addProperty("sortType", sortType);
            // If UtilsCollections.isEmpty judges the brand list empty, the brandCodeList key is
            // left out. Otherwise each item's code is added in list order.
            if (!UtilsCollections.isEmpty(brandCodeList)) {
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < brandCodeList.size(); i++) {
                    jsonArray.add(brandCodeList.get(i).getCode());
                }
                object.add("brandCodeList", jsonArray);
            }
            return object;
        }
    }

    public GetMallProdListByCategoryNew(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null RequestPara yields an empty object {} instead of failing.
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous subclass keeps the generic type that erasure would lose, so the reply
        // parses as ResponseData<MallProdList>.
        return new TypeToken<ResponseData<MallProdList>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21452/v1/getMallProdListByCategory";
    }

    @Override
    protected byte getProtocolType() {
        // All requests in this package return TYPE_POST.
        return TYPE_POST;
    }
}

/*
 * Requests a page of one dealer's featured products by POST and decodes the reply as ResponseData
 * of MallProdList. The caller fills a RequestPara and passes it to the constructor. When the base
 * class asks for the body, getPostBody turns that object into JSON through toJson, or sends an
 * empty object if none was given. The object is held by reference, so its fields are read when the
 * body is built.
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

/**
 * 获取经销商商品列表数据
 */
public class GetMallDealerFeaturedProdList extends WinServiceAddressProtocolBase<MallProdList>{
    /**
     * May be null, in which case getPostBody posts an empty body.
     */
    private RequestPara mPara;

    public GetMallDealerFeaturedProdList(RequestPara para) {
        this.mPara = para;
    }
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected String getUrl() {
        return  "api-mall/api/mall/1600014/v1/getMallDealerFeaturedProdList";
    }

    public static class RequestPara {
        /**
         * pageNum : 1
         * pageSize : 10
         * sortType : new_r
         * dealerId : {{mock.add.suppliercode}}
         * categoryCode : {{mock.add.categorycode}}
         * categoryLevel :
         * brandCodeList : ["{{mock.add.suppliercode}}","{{mock.add.suppliercode}}"]
         */

        public  int pageNum;
        public  int pageSize;
        public String sortType;
        public String dealerId;
        public String proxiedCustomerId;
        public String categoryCode;
        public int categoryLevel;
        public List<ICheck> brandCodeList;

        /**
         * Every scalar field is written even when unset: ints go out as 0 and null strings as JSON
         * null. For example, a fresh RequestPara with only dealerId set yields pageNum 0, pageSize
         * 0 and sortType null.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();

            json.addProperty("pageNum", pageNum);
            json.addProperty("pageSize", pageSize);
            json.addProperty("sortType", sortType);
            json.addProperty("dealerId", dealerId);
            json.addProperty("proxiedCustomerId", proxiedCustomerId);
            json.addProperty("categoryCode", categoryCode);
            json.addProperty("categoryLevel", categoryLevel);
            JsonArray brandCodeArray = new JsonArray();
            // The brandCodeList key is left out entirely when the list is null or empty. Otherwise
            // each ICheck adds its getCode() value in list order, so every element must be
            // non-null.
            if (!UtilsCollections.isEmpty(brandCodeList)) {
                JsonArray array = new JsonArray();
                for (int i = 0; i < brandCodeList.size(); i++) {
                    array.add(brandCodeList.get(i).getCode());
                }
                json.add("brandCodeList", array);
            }

            return json;
        }
    }
}

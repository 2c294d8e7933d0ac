/*
 * Requests a dealer's product list by category via POST and decodes the reply as ResponseData of
 * MallProdList. When the base class asks for the body, toJson serialises the RequestPara given to
 * the constructor; a null one yields an empty object. The body has the same keys as the
 * featured-list requests plus isPublicNew.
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
 * 获取经销商商品列表数据(按品类显示接口)
 */
public class GetMallDealerProdListByCategory extends WinServiceAddressProtocolBase<MallProdList> {
    /**
     * Kept by reference; its fields are read only when getPostBody runs.
     */
    private RequestPara mPara;

    public GetMallDealerProdListByCategory(RequestPara para) {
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
        return "api-mall/api/mall/1600016/v1/getMallDealerProdListByCategory";
    }

        /**
         * isPublicNew : 0
         * pageNum : 1
         * pageSize : 4
         * sortType : new_r
         * dealerId :
         * categoryCode : ''
         * categoryLevel : 1
         * brandCodeList : ["1","2","3"]
         */

    public static class RequestPara {
        public  int isPublicNew;
        public  int pageNum;
        public  int pageSize;
        public String sortType;
        public String dealerId;
        public String proxiedCustomerId;
        public String categoryCode;
        public int categoryLevel;
        public List<ICheck> brandCodeList;

        /**
         * isPublicNew, pageNum, pageSize and categoryLevel are primitives, so they are always sent
         * and default to 0 when not set. String fields left null become JSON null.
         */
        public JsonObject toJson() {

            JsonObject json = new JsonObject();
            json.addProperty("isPublicNew", isPublicNew);
            json.addProperty("pageNum", pageNum);
            json.addProperty("pageSize", pageSize);
            json.addProperty("sortType", sortType);
            json.addProperty("dealerId", dealerId);
            json.addProperty("proxiedCustomerId", proxiedCustomerId);
            json.addProperty("categoryCode", categoryCode);
            json.addProperty("categoryLevel", categoryLevel);
            // A null or empty brandCodeList leaves the key out. A list of three ICheck items gives
            // a three-element array of their getCode() results in the same order.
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

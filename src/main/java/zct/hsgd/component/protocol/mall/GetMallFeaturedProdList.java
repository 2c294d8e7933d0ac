/*
 * Requests a page of the mall's featured products by POST and decodes the reply as ResponseData of
 * MallProdList. Paging, sorting, dealer, category and brand filters travel in a RequestPara passed
 * to the constructor. getPostBody serialises it with toJson when asked, or posts an empty object
 * if it is null. The body has the same keys as the dealer featured-list request; only the endpoint
 * differs.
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
 * 获取商品列表数据
 */
public class GetMallFeaturedProdList extends WinServiceAddressProtocolBase<MallProdList> {
    /**
     * Null is allowed and means no filters at all, not even a page size.
     */
    private RequestPara mPara;

    public GetMallFeaturedProdList(RequestPara para) {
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
        return "api-mall/api/mall/1600002/v1/getMallFeaturedProdList";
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
         * A field that was never set still appears in the body: ints as 0 and null strings as JSON
         * null. So pageNum and pageSize are sent as 0 unless the caller sets them.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();

            json.addProperty("pageNum", pageNum);
            json.addProperty("pageSize", pageSize);
            json.addProperty("sortType", sortType);
            json.addProperty("dealerId", dealerId);
            json.addProperty("proxiedCustomerId",proxiedCustomerId);
            json.addProperty("categoryCode", categoryCode);
            json.addProperty("categoryLevel", categoryLevel);
            JsonArray brandCodeArray = new JsonArray();
            // Brand codes are added only when the list has entries. Each element's getCode() fills
            // the array in order, and a null element would make get(i).getCode() throw.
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

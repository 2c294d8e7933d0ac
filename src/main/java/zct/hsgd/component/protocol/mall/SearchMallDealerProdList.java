/*
 * Builds the POST request that searches one dealer's mall products by name and returns a page of
 * results, parsed as ResponseData of MallSearchProdModel. The caller's RequestPara supplies the
 * dealer, the proxied customer, the search text and paging, and it is serialized on each
 * getPostBody call.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallSearchProdModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SearchMallDealerProdList extends WinServiceAddressProtocolBase<MallSearchProdModel> {

    /**
     * Must be non-null, because getPostBody calls toJson on it without a check.
     */
    private RequestPara mPara;

    public SearchMallDealerProdList(RequestPara value) {
        mPara= value;
    }


    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallSearchProdModel>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600017/v1/searchMallDealerProdList";
    }

    public static class RequestPara {
        public int pageNum;
        public String dealerId;
        public String proxiedCustomerId;
        public String searchName;
        public int pageSize;

        /**
         * Keys are written in a fixed order with no filtering. A null dealerId, searchName or
         * proxiedCustomerId is sent as a JSON null, and unset paging ints are sent as 0.
         */
        public JsonObject toJson(){
            JsonObject data= new JsonObject();
            data.addProperty("pageNum", pageNum);
            data.addProperty("pageSize", pageSize);
            data.addProperty("dealerId", dealerId);
            data.addProperty("searchName", searchName);
            data.addProperty("proxiedCustomerId", proxiedCustomerId);
            return data;
        }
    }
}

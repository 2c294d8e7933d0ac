/*
 * Builds the POST request that searches mall dealers by name and returns a page of results, parsed
 * as ResponseData of MallSearchDealerModel. The body is the caller's RequestPara, serialized on
 * each getPostBody call.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallSearchDealerModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SearchMallSimpleDealerList extends WinServiceAddressProtocolBase<MallSearchDealerModel> {

    /**
     * Must be non-null, because getPostBody uses it without a check.
     */
    private RequestPara mPara;

    public SearchMallSimpleDealerList(RequestPara value) {
        mPara= value;
    }


    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallSearchDealerModel>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600009/v1/searchMallSimpleDealerList";
    }

    public static class RequestPara {
        public  String searchName;
        public int pageNum;
        public int pageSize;

        /**
         * searchName is sent even when null, as a JSON null, and pageNum and pageSize default to 0
         * if the caller leaves them unset.
         */
        public JsonObject toJson(){
            JsonObject data= new JsonObject();
            data.addProperty("searchName", searchName);
            data.addProperty("pageNum", pageNum);
            data.addProperty("pageSize", pageSize);
            return data;
        }
    }
}

/*
 * Builds the POST request for a page of hot products in the store's mall, parsed as ResponseData
 * of HotProdList. Paging comes from the caller's RequestPara, which is serialized on each
 * getPostBody call.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.HotProdList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetSrStoreHotProdList extends WinServiceAddressProtocolBase<HotProdList> {

    private RequestPara mPara;
    public GetSrStoreHotProdList(RequestPara value){
        this.mPara = value;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null RequestPara passed to the constructor makes this throw a NullPointerException.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<HotProdList>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600019/v1/querySrStoreMallHotProductList";
    }

    public static class RequestPara{
        /**
         * Serialized under the key pageNo, unlike the pageNum key that the other requests in this
         * package use.
         */
        public int pageNo;
        public int pageSize;

        public JsonObject toJson(){
            JsonObject data= new JsonObject();
            data.addProperty("pageNo", pageNo);
            data.addProperty("pageSize", pageSize);
            return data;
        }
    }
}

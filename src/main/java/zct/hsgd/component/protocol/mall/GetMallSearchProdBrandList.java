/*
 * Builds the POST request for a keyword search of mall brands. One page of MallBrandInfo comes
 * back, wrapped in WinPojoPager inside ResponseData. The body comes from the caller's RequestPara
 * on each getPostBody call.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallBrandInfo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetMallSearchProdBrandList extends WinServiceAddressProtocolBase<WinPojoPager<MallBrandInfo>> {

    private RequestPara mPara;
    public GetMallSearchProdBrandList(RequestPara value){
        this.mPara=value;
    }

    @Override
    protected JsonObject getPostBody() {
        // Needs a non-null mPara; there is no fallback body here.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        // Nesting both generic levels in the TypeToken lets Gson rebuild the pager and its
        // MallBrandInfo items instead of untyped maps.
        return new TypeToken<ResponseData<WinPojoPager<MallBrandInfo>>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600008/v1/getMallSearchProdBrandList";
    }

    public static class RequestPara {
        public String searchString;
        public int pageNum;
        public int pageSize;

        /**
         * All three keys are always present; a null searchString goes out as a JSON null.
         */
        public JsonObject toJson(){
            JsonObject json = new JsonObject();
            json.addProperty("searchString",searchString);
            json.addProperty("pageNum",pageNum);
            json.addProperty("pageSize",pageSize);
            return json;
        }
    }
}

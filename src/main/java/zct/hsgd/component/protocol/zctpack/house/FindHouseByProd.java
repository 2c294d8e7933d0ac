/*
 * Sends a product search to the house findHouseByProd endpoint as a POST. The constructor only
 * stores a RequestPara, and getPostBody turns it into JSON when the body is built. getPojoType
 * tells the WinServiceAddress6Base parent to parse the reply as ResponseData<SearchProdListModel>.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.SearchProdListModel;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindHouseByProd extends WinServiceAddress6Base<SearchProdListModel> {
    /**
     * The reference is kept rather than copied, so field changes made after construction still
     * reach the body.
     */
    private RequestPara mPara;

    public FindHouseByProd(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para still produces a request, with an empty JSON object {} as its body.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<SearchProdListModel>, which erasure would drop from a plain class literal.
        return new TypeToken<ResponseData<SearchProdListModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21465/v1/findHouseByProd";
    }

    public static class RequestPara {
        /**
         * The int paging fields default to 0 when the caller does not set them.
         */
        public int pageNum;
        public int pageSize;
        public String buyerCustomerId;
        public String sellerPoiCode;
        public String searchName;
    }
}

/*
 * Requests one page of a dealer's product data through a POST request to a fixed endpoint, with
 * the reply declared as ResponseData<HotProdBean>. The user id and page number come from the
 * constructor, while the page size is fixed in the body.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.selfsale.model.HotProdBean;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetHotProdProtocol extends WinSelfSaleProtocolBase<HotProdBean> {
    /**
     * The default of 1 is always overwritten by the constructor argument.
     */
    private int mPage = 1;
    private String mUserId;

    public GetHotProdProtocol(String userId, int page) {
        mUserId = userId;
        mPage = page;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject params = new JsonObject();
        params.addProperty("pageNo", mPage);
        // The page size is fixed at 10, so page 3 covers items 21 to 30 if the server counts pages
        // from 1.
        params.addProperty("pageSize", 10);
        // The user id passed in is sent under the vtcDealerId key.
        params.addProperty("vtcDealerId", mUserId);
        return params;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<HotProdBean>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/66114/v1/findSyncDealerProdData";
    }
}

/*
 * Builds a POST request that fetches the mall's seller list groups for a buyer. The reply is
 * parsed as ResponseData<MallSellListModel>.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.component.protocol.zctpack.model.MallSellListModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 类描述: 获取首页商品列表
 */

public class GetMallSellerListGroup extends WinServiceAddress6Base<MallSellListModel> {

    private RequestPara mPara;

    /**
     * Carries only the buyer's customer number. It is not mapped by hand; getPostBody converts the
     * whole object with UtilsGson.
     */
    public static class RequestPara {
        public String buyerCustomerId;//买家客户编号
    }

    public GetMallSellerListGroup(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // With no RequestPara the body is an empty object {}.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument so the reply can be parsed
        // with it.
        return new TypeToken<ResponseData<MallSellListModel>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21454/v1/getMallSellerListGroup";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}

/*
 * Asks the shopping-cart service's shopCarCategoryNum endpoint for per-category counts via a POST,
 * with proxiedCustomerId as the only request field. The reply is parsed as
 * ResponseData<CarCategoryModel>. The body comes from the stored RequestPara through UtilsGson, or
 * is {} when none was given.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.component.protocol.zctpack.model.CarCategoryModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class ShopCarCategoryNum extends WinServiceAddress6Base<CarCategoryModel> {
    private RequestPara mPara;

    public ShopCarCategoryNum(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Passing null instead of a RequestPara sends {}, leaving out proxiedCustomerId.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken captures the generic response type for the parent's JSON parsing.
        return new TypeToken<ResponseData<CarCategoryModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24396/v1/shopCarCategoryNum";
    }

    public static class RequestPara {
        public String proxiedCustomerId;
    }
}

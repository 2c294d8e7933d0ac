/*
 * Fetches a category list from the house findHouseCategoryList endpoint with a POST whose body is
 * built from seller, buyer and iconEnum strings. The reply is read as ResponseData<MallCategory>.
 * The para is only stored at construction and serialized when getPostBody runs.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallCategory;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 家居商城-商场分类
 */
public class FindHouseCategoryList extends WinServiceAddress6Base<MallCategory> {
    private RequestPara mPara;
    public FindHouseCategoryList(RequestPara para){
        mPara = para;
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21460/v1/findHouseCategoryList";
    }

    @Override
    protected JsonObject getPostBody() {
        // When no para was given the endpoint receives {} rather than a missing body.
        return mPara!=null?UtilsGson.toJsonObject(mPara):new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // An anonymous TypeToken is needed because a class literal cannot carry the generic
        // ResponseData<MallCategory> type.
        return new TypeToken<ResponseData<MallCategory>>(){}.getType();
    }

    public static class RequestPara {
        public String sellerPoiCode;
        public String buyerCustomerId;
        public String iconEnum;
    }
}

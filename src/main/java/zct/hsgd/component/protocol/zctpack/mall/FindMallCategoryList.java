/*
 * Loads the mall category list via a POST to findMallCategoryList, identified by buyerCustomerId
 * and iconEnum. The reply is read as ResponseData<MallCategory>. The stored para is serialized
 * with UtilsGson when the body is built, with {} as the body when there is no para.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallCategory;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindMallCategoryList extends WinServiceAddress6Base<MallCategory> {
    private RequestPara mPara;

    public FindMallCategoryList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Without a para, neither buyerCustomerId nor iconEnum is sent.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken carries the generic response type that a class literal cannot.
        return new TypeToken<ResponseData<MallCategory>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21450/v1/findMallCategoryList";
    }
    public static class RequestPara {
        public String buyerCustomerId;
        public String iconEnum;
    }
}

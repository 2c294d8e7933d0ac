/*
 * Describes a POST request for the search content list (hot search terms and live ranking) for one
 * buyer, parsed into a single SearchContentModel. Parameters are held from construction and
 * serialized when the body is built.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.model.SearchContentModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 获取搜索的，热搜词内容，实时榜
 */
public class GetSearchContentList extends WinServiceAddress6Base<SearchContentModel> {
    public static class RequestPara {
        public String buyerCustomerId;  // 用户id
    }

    private RequestPara mPara;

    public GetSearchContentList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, ResponseData wrapping
        // SearchContentModel, which a plain class literal would lose to erasure.
        return new TypeToken<ResponseData<SearchContentModel>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21485/v1/getSearchContentList";
    }
}

/*
 * Searches the mall by seller through a paged POST to findMallBySeller. The reply is parsed as
 * ResponseData<MallSearchDealer>. Its RequestPara has the same five fields as the brand search,
 * and getPostBody serializes it with UtilsGson or sends {} when the para is null.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallSearchDealer;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindMallBySeller extends WinServiceAddress6Base<MallSearchDealer> {
    private RequestPara mPara;

    public FindMallBySeller(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para yields {}, so no paging or search text is sent.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic ResponseData<MallSearchDealer> type for parsing.
        return new TypeToken<ResponseData<MallSearchDealer>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21457/v1/findMallBySeller";
    }
    public static class RequestPara {
        /**
         * The paging ints default to 0.
         */
        public int pageNum;
        public int pageSize;
        public String buyerCustomerId;
        public String searchName;
        public String zhgdActivityConfId;
    }
}

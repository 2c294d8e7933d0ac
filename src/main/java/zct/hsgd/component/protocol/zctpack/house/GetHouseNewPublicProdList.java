/*
 * Requests a page of newly published house products as a POST to getHouseNewPublicProdList. The
 * result type is ResponseData<MallProdList>. The constructor stores a RequestPara of paging and
 * buyer/seller ids, which getPostBody converts through UtilsGson.
 */
package zct.hsgd.component.protocol.zctpack.house;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallProdList;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 家居商城-上新首发
 */
public class GetHouseNewPublicProdList extends WinServiceAddress6Base<MallProdList> {
    private RequestPara mPara;
    public GetHouseNewPublicProdList(RequestPara para){
        mPara = para;
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21466/v1/getHouseNewPublicProdList";
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para gives the body {}, so the request is still sent without any fields.
        return mPara!=null? UtilsGson.toJsonObject(mPara):new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallProdList>>(){}.getType();
    }

    public static class RequestPara {
        /**
         * Both paging ints start at 0, so a fresh RequestPara asks for page 0 with size 0 unless
         * they are set.
         */
        public int pageNum;
        public int pageSize;
        public String buyerCustomerId;
        public String sellerPoiCode;
    }
}

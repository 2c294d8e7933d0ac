/*
 * Requests product policy details with a POST to the findMallHouseProdPolicyVO path. The reply is
 * parsed as ResponseData<MallProdPolicyModel>. RequestPara holds buyer, category, seller, spec,
 * product and policy ids plus ordering strings, and UtilsGson serializes it when the body is
 * built.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.component.protocol.zctpack.model.MallProdPolicyModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindMallProdPolicyVO extends WinServiceAddress6Base<MallProdPolicyModel> {

    /**
     * These two int sort constants are public for callers to use.
     */
    public static final int SORT_TYPE_ONE = 1;
    public static final int SORT_TYPE_TWO = 2;
    private RequestPara mPara;

    public FindMallProdPolicyVO(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // With no para the body is {} and none of the ids are sent.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken captures ResponseData<MallProdPolicyModel> for the parent's parsing.
        return new TypeToken<ResponseData<MallProdPolicyModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21458/v1/findMallHouseProdPolicyVO";
    }

    public static class RequestPara {
        public String buyerCustomerId;
        public String categoryCode;
        public String prodPolicyOrderEnum;
        public String sellerPoiCode;
        /**
         * All RequestPara fields are Strings, sortType included, so they default to null rather
         * than 0.
         */
        public String specId;
        /**
         * 商品id
         */
        public String prodId;
        /**
         * 套餐ID
         */
        public String policyId;
        /**
         * 排序
         */
        public String sortType;
    }
}

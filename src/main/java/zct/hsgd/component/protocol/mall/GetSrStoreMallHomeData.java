/*
 * Describes a POST for the store's mall home page data, parsed as ResponseData of
 * MallSrStoreHomeModel. It takes no caller-supplied parameters.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallSrStoreHomeModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询分销商商城线上商城首页
 */
public class GetSrStoreMallHomeData extends WinServiceAddressProtocolBase<MallSrStoreHomeModel> {


    public GetSrStoreMallHomeData() {
    }

    @Override
    protected JsonObject getPostBody() {
        // A fresh object holding only showFlag set to 1 is built on every call, so the body is
        // always {"showFlag":1}.
        JsonObject data= new JsonObject();
        data.addProperty("showFlag", 1);
        return data;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MallSrStoreHomeModel>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600018/v1/getSrStoreMallHomeData";
    }


}

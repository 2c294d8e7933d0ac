/*
 * Declares a POST request to the mall activity endpoint that sends an empty JSON body and has its
 * reply parsed as a ResponseData wrapping MallActivityVO. The base class calls these overrides to
 * build the request and to decode the response.
 */
package zct.hsgd.component.protocol.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.mall.model.MallActivityVO;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取商城活动数据
 */
public class GetMallActivityList extends WinServiceAddressProtocolBase<MallActivityVO> {
    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<MallActivityVO>, which type erasure would drop from a plain class literal.
        return new TypeToken<ResponseData<MallActivityVO>>() {
        }.getType();
    }

    /**
     * Every mall request in this package returns TYPE_POST here. The base class decides what the
     * value selects.
     */
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return  new JsonObject();
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600001/v1/getMallActivityData";
    }
}

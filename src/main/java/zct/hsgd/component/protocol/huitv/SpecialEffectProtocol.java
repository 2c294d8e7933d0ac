/*
 * Fetches the list of special effects with a POST whose body is an empty JSON object, and takes no
 * input. It extends WinServiceAddressProtocolBase and expects ResponseData wrapping a List of
 * SpecialEffectPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.SpecialEffectPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：获取特效列表
 */
public class SpecialEffectProtocol extends WinServiceAddressProtocolBase<List<SpecialEffectPojo>> {

    @Override
    protected JsonObject getPostBody() {
        // Returns a new empty object on each call rather than null, so the POST always carries a
        // body.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the List element type, so each entry is built as a
        // SpecialEffectPojo.
        return new TypeToken<ResponseData<List<SpecialEffectPojo>>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/api/videoEffects/6034/v1/getList";
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST, unlike the parameter-based protocols in this package.
        return TYPE_POST;
    }
}

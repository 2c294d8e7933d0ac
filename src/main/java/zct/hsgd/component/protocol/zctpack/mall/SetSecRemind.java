/*
 * Builds a POST request that turns on a reminder for one flash-sale policy. The body holds just
 * the policy id, and the reply is kept as a raw JsonObject inside ResponseData.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 开启秒杀提醒
 */

public class SetSecRemind extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public static class RequestPara {
        public String policyId;     //秒杀政策id
    }

    public SetSecRemind(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // UtilsGson converts the RequestPara, and a null one sends an empty object {}.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // Using JsonObject as the payload type leaves the reply's payload as generic JSON for the
        // caller to read.
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/mall/21481/v1/setSecRemind";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}

/*
 * Requests reward data with an empty JSON body and reads the reply as a GrowRewardVO.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.GrowRewardVO;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 帮扶奖励
 * 根据帮扶关系获取点亮奖励
 */

public class GetReward extends WinServiceAddressProtocolBase<GrowRewardVO> {

    public GetReward(RequestPara mPara) {
        this.mPara = mPara;
    }

    /**
     * The class has no fields, so toJson always returns {}. The body is therefore empty whether or
     * not a RequestPara is passed.
     */
    public static class RequestPara {
        public JsonObject toJson() {
            return new JsonObject();
        }
    }

    private RequestPara mPara;

    /**
     * The null fallback and toJson produce the same empty object, so both branches send identical
     * requests.
     */
    @Override
    protected JsonObject getPostBody() {
        return mPara != null ? mPara.toJson() : new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<GrowRewardVO>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "api-srlevel/api/srlevel/221001/v1/getReward";
    }
}

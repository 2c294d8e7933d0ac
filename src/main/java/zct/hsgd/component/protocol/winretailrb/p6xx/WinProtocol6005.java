/*
 * Describes a parameterless POST to the pay service's getBanks path. WinProtocolRBBase reads the
 * empty body, the relative URL and the response type from these overrides.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6005Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 获取银行列表
 */
public class WinProtocol6005 extends WinProtocolRBBase<M6005Response> {
    @Override
    protected JsonObject getPostBody() {
        // Sends {} because the call takes no inputs.
        return new JsonObject();
    }

    /**
     * Every protocol in this group returns TYPE_POST here. The value is read by WinProtocolRBBase.
     */
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the RBResponseData<M6005Response> argument that
        // erasure would otherwise drop, so Gson can build the nested model.
        Type type = new TypeToken<RBResponseData<M6005Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6005/v1/getBanks";
    }
}

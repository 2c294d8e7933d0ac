/*
 * Describes a parameterless POST to the getStoreBankrollByStoreId path. The empty body, the
 * relative URL and the RBResponseData<M6013Response> type are handed back to WinProtocolRBBase
 * through the overrides.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6013Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol6013 extends WinProtocolRBBase<M6013Response> {
    @Override
    protected JsonObject getPostBody() {
        // An empty object is sent, since this class holds no state to put in it.
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        Type type = new TypeToken<RBResponseData<M6013Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6013/v1/getStoreBankrollByStoreId";
    }
}

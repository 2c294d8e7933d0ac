/*
 * Asks the pay service for withdrawal types with a parameterless POST and declares the reply as
 * RBResponseData<M6107Response>, which WinProtocolRBBase reads back.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6107Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol6107 extends WinProtocolRBBase<M6107Response> {
    @Override
    protected JsonObject getPostBody() {
        // An empty object is sent because the query has no inputs.
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // A fresh TypeToken is built on every call, and its anonymous subclass preserves the
        // generic argument at run time.
        Type type = new TypeToken<RBResponseData<M6107Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6107/v1/getWithdrawalType";
    }
}

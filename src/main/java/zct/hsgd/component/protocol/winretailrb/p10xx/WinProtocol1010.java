/*
 * Logs the store user out with a POST whose JSON body is always empty. The explicit no-argument
 * constructor does nothing, and no response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;

public class WinProtocol1010 extends WinProtocolRBBase {
    public WinProtocol1010() {
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1010/v1/storeUserLogout";
    }
}

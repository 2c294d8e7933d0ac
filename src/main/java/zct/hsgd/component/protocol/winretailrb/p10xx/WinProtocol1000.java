/*
 * Requests the store region status from the api-store service with a POST whose JSON body is
 * always empty; the base class is extended raw, so no response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;

public class WinProtocol1000 extends WinProtocolRBBase {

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
        return "api-store/store/1000/v1/getStoreRegionStatus";
    }
}

/*
 * Fetches the store's base info with a POST whose JSON body is always empty, and ties the reply to
 * the M1002Response model through the type returned by getPojoType.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1002Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol1002 extends WinProtocolRBBase<M1002Response> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type, RBResponseData of
     * M1002Response, which erasure would otherwise drop at runtime.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<M1002Response>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1002/v1/getStoreBaseInfo";
    }
}

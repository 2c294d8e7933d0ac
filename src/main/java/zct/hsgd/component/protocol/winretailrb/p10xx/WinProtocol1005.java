/*
 * Fetches the store user's info with a POST whose JSON body is always empty, and ties the reply to
 * the M1005Response model.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1005Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol1005 extends WinProtocolRBBase<M1005Response> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    /**
     * The TypeToken subclass keeps RBResponseData of M1005Response as a full generic type, which
     * erasure would otherwise reduce to the raw class at runtime.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<M1005Response>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1005/v1/findStoreUserInfo";
    }
}

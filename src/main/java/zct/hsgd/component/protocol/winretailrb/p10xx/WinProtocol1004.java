/*
 * Fetches the store's business info with a POST whose JSON body is always empty, and ties the
 * reply to the StoreBusinessInfo model.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.StoreBusinessInfo;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol1004 extends WinProtocolRBBase<StoreBusinessInfo> {

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    /**
     * The TypeToken subclass keeps RBResponseData of StoreBusinessInfo as a full generic type,
     * which erasure would otherwise reduce to the raw class at runtime.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<StoreBusinessInfo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1004/v1/getStoreBusinessInfo";
    }
}

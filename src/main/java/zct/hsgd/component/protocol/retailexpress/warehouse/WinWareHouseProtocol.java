/*
 * Base for the warehouse requests: it returns an empty parameter map and an empty JSON body, so
 * each subclass overrides only the side it sends.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;

public abstract class WinWareHouseProtocol<T>  extends WinNProtocolBase<T> {

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }
}

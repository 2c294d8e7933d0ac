/*
 * Base for the pay requests: it supplies an empty JSON body and an empty parameter map, so a
 * subclass overrides only the part it sends.
 */
package zct.hsgd.component.protocol.retailexpress.pay;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;

public  abstract  class WinPayProtocol<T> extends  WinNProtocolBase<T> {
    @Override
    protected JsonObject getPostBody() {
        return  new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return  new HashMap<>();
    }
}

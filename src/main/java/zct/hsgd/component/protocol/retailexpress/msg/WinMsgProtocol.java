/*
 * Abstract base for message requests. On each call it supplies a new empty JSON body and a new
 * empty parameter map, so subclasses override only the hooks they need.
 */
package zct.hsgd.component.protocol.retailexpress.msg;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;

public abstract class WinMsgProtocol<T> extends WinNProtocolBase<T> {
    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }
}

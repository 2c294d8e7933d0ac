/*
 * Base for payment requests that supplies an empty JSON body and an empty parameter map by
 * default. Subclasses override only the part they actually send.
 */
package zct.hsgd.component.protocol.retailhdh.pay;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.retailhdh.WinProtocolHdhBase;

/**
 * 支付协议基类
 */
public abstract class WinPayProtocol<T> extends WinProtocolHdhBase<T> {

    @Override
    protected JsonObject getPostBody() {
        // A new object is returned on each call, so one request cannot leak values into another.
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }
}

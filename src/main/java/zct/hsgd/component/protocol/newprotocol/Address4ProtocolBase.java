/*
 * Base for requests sent to the ADDRESS4 server: the constructor looks up that base URL through
 * NaviHelper once and stores it in the inherited mServer.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class Address4ProtocolBase<T> extends WinSimpleProtocolBase<T> {
    public Address4ProtocolBase() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).
                getBaseUrl(BaseUrlType.ADDRESS4);
    }

    /**
     * The defaults supply an empty query map and an empty JSON body; subclasses override these
     * when they have data to send.
     */
    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }
}

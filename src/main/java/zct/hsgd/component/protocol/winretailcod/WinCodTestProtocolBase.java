/*
 * Base for requests that have no body or parameters of their own. The constructor reads the
 * SERVICE_ADDRESS base URL from NaviHelper with the application context and stores it in mServer.
 * Subclasses that do not override getPostBody or getParameter send an empty JSON object and an
 * empty parameter map.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinCodTestProtocolBase<T> extends WinNProtocolBase<T> {

    public WinCodTestProtocolBase() {
        // This runs in each subclass constructor, so the server is fixed when the request is
        // created, not when it is sent.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

}

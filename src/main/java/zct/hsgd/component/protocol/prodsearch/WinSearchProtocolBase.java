/*
 * Base for the search protocols: it sets the server to the search base URL and by default supplies
 * an empty parameter map and an empty JSON body.
 */
package zct.hsgd.component.protocol.prodsearch;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinSearchProtocolBase<T> extends WinNProtocolBase<T> {

    public WinSearchProtocolBase() {

        // Runs before each subclass constructor body, since Java calls super() first.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SEARCH_ADDRESS);
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }
}

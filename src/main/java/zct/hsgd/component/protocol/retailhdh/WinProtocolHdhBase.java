/*
 * Base for requests against the activity-address server, giving subclasses an empty parameter map
 * and an empty JSON body by default.
 */
package zct.hsgd.component.protocol.retailhdh;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinProtocolHdhBase<T> extends WinNProtocolBase<T> {
    public WinProtocolHdhBase() {
        // Set in the constructor so that every subclass instance points at the ACT_ADDRESS base
        // URL before its own constructor runs.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ACT_ADDRESS);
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

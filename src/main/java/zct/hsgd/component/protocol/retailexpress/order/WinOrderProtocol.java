/*
 * Shared base for the retail express order requests. Its constructor picks the server base URL,
 * and it supplies empty defaults for the post body and the parameters, which each subclass
 * replaces with content built from its own RequestPara.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinOrderProtocol<T> extends WinNProtocolBase<T> {

    public WinOrderProtocol() {
        // Resolved once per instance at construction, from the MESSAGE entry of the NaviHelper
        // base URLs, and stored in the inherited mServer field.
        mServer = NaviHelper
	.getInstance(WinBase.getApplicationContext())
	.getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected JsonObject getPostBody() {
        // Returns a new empty object on each call, so a subclass that keeps this default sends {}.
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

}

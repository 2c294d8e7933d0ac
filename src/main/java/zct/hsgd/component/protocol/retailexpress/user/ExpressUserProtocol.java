/*
 * Base for the express user requests: the constructor points mServer at the MESSAGE base URL, and
 * the empty body and parameter defaults let subclasses override only what they send.
 */
package zct.hsgd.component.protocol.retailexpress.user;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public  abstract  class ExpressUserProtocol<T> extends  WinNProtocolBase<T> {


    public ExpressUserProtocol() {
        // This runs before any subclass constructor body, so subclasses see mServer already set.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected JsonObject getPostBody() {
        return  new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return  new HashMap<>();
    }
}

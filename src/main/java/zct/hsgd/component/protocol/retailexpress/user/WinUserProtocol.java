/*
 * Base for the Win user requests, with the same behaviour as ExpressUserProtocol: the constructor
 * sets mServer to the MESSAGE base URL, and the body and parameter defaults are empty.
 */
package zct.hsgd.component.protocol.retailexpress.user;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public  abstract  class WinUserProtocol<T> extends  WinNProtocolBase<T> {


    public WinUserProtocol() {
        // The URL is looked up once per instance, when the protocol object is created.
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

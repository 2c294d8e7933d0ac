/*
 * Points subclasses at the SERVICE_ADDRESS base URL by filling mServer when each request object is
 * built. Unless a subclass overrides them, it also supplies empty query parameters and an empty
 * JSON body.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * SERVICE_ADDRESS服务器
 *
 * @param <T>
 */
public abstract class WinServiceAddressProtocolBase<T> extends WinNProtocolBase<T> {

    public WinServiceAddressProtocolBase() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    protected JsonObject getPostBody() {
        return new JsonObject();
    }
}

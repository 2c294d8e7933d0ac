/*
 * Base for retail requests that point at the service address base URL. Unless a subclass overrides
 * them, it sends an empty JSON body and an empty parameter map.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinProtocolRetailSrBase<T> extends WinNProtocolBase<T> {
    public WinProtocolRetailSrBase(){
        // mServer is assigned once here from NaviHelper, so each instance holds the service
        // address base URL looked up at construction.
        mServer= NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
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

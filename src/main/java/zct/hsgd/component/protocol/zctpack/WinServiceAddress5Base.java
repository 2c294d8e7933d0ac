/*
 * Base for requests sent to the ADDRESS5 server. The constructor looks up that base URL through
 * NaviHelper when each object is created and stores it in the inherited mServer. The defaults give
 * no query parameters and an empty JSON body, which subclasses override as needed.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 公共的 服务基类，地址在 address5
 */
public abstract class WinServiceAddress5Base<T> extends WinNProtocolBase<T> {
    public WinServiceAddress5Base() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).
                getBaseUrl(BaseUrlType.ADDRESS5);
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }
}

/*
 * Base for request classes aimed at the ADDRESS6 server. The constructor resolves that base URL
 * through NaviHelper into the inherited mServer when each request object is created. getParameter
 * returns a new empty map per call and getPostBody an empty JSON object, so subclasses override
 * only what they send.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 公共的 服务基类，地址在 address6
 */
public abstract class WinServiceAddress6Base<T> extends WinNProtocolBase<T> {
    public WinServiceAddress6Base() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).
                getBaseUrl(BaseUrlType.ADDRESS6);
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

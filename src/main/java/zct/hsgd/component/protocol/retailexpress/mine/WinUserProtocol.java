/*
 * Abstract base for user requests. It sets the server to the MESSAGE base URL in its constructor,
 * and by default gives subclasses a new empty JSON body and a new empty parameter map, never null,
 * on each call; subclasses override whichever of these they need.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 *
 *
 * 功能描述: 用户相关接口的默认配置
 *
 */

public abstract class WinUserProtocol<T> extends WinNProtocolBase<T> {

    public WinUserProtocol() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

}

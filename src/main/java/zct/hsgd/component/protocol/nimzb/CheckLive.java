/*
 * Describes a POST call with an empty JSON body whose reply is decoded as ResponseData wrapping
 * CheckLiveBean. The path comes from ZBCon and the host from the service-address base URL.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class CheckLive extends WinNProtocolBase<CheckLiveBean> {

    public CheckLive() {
        // Resolves the service-address base URL once, when the object is built, using the
        // application context.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getCHECK_LIVE();
    }

    @Override
    protected JsonObject getPostBody() {
        // An empty object, so the body sent is {} rather than no body at all.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CheckLiveBean>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

}

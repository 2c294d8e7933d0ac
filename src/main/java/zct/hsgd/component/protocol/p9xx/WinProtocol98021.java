package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaImageInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 上传晒图
 */
public class WinProtocol98021 extends WinServiceAddressProtocolBase<SfaImageInfo> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SfaImageInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns an empty map rather than the inherited value, so no extra query parameters are
        // added.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // Empty JSON object; no fields from this class go into the body.
        return new JsonObject();
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SAVE_UPLOAD_IMG;
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST_IMG differs from the TYPE_POST used by the other protocols here; the empty parameter map and
        // body below leave the request content to whatever that type sends.
        return TYPE_POST_IMG;
    }
}

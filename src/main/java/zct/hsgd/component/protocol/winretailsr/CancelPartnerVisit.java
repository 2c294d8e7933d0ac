/*
 * Builds the POST request that cancels a coordinated visit. The caller's RequestPara is serialized
 * whole into the JSON body, and the reply is parsed as ResponseData wrapping a plain String.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 协同拜访取消
 */

public class CancelPartnerVisit extends WinServiceAddressProtocolBase<String> {
    /**
     * The public field names become the body's keys, srCode and storeCode, so renaming a field
     * changes what is sent.
     */
    public static class RequestPara {
        public String srCode;
        public String storeCode;

    }

    private RequestPara mRequestPara;

    public CancelPartnerVisit(RequestPara mRequestPara) {
        this.mRequestPara = mRequestPara;
    }

    /**
     * This class has no null fallback, unlike most of its siblings, so what a null RequestPara
     * yields depends on UtilsGson.toJsonObject.
     */
    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(mRequestPara);

    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        // Every protocol in this package returns TYPE_POST, so this must stay in step with how the
        // base class dispatches by type.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99054/v1/cancelVisit";
    }
}

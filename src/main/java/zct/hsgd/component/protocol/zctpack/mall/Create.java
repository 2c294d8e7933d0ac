/*
 * Posts a mobile number and an operationType to the mybankSms create endpoint. This class extends
 * WinServiceAddressProtocolBase rather than WinServiceAddress6Base, and expects a ResponseData
 * whose payload is a bare String. Like its siblings, it stores the RequestPara and serializes it
 * only when getPostBody runs.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class Create extends WinServiceAddressProtocolBase<String> {
    private RequestPara mPara;

    public Create(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para sends {} with neither mobile nor operationType.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The payload is read as a String, so any structured data in the reply must be parsed by
        // the caller.
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankSms/778002/v1/create";
    }
    public static class RequestPara {
        public String mobile;
        public String operationType;
    }
}

/*
 * Same request as the v5 class beside it, differing only in the v6 path. The constructor's
 * RequestPara becomes the POST body through UtilsGson, and the reply is read as ResponseData
 * around a plain Object.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class UpdateEndStatusByDealerSrSalerCodeV6 extends WinServiceAddressProtocolBase<Object> {
    private RequestPara mRequestPara;

    public UpdateEndStatusByDealerSrSalerCodeV6(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(mRequestPara);
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100028/v6/updateEndStatusByDealerSrSalerCode";
    }

    public static class RequestPara {
        public String storeCode;
        public String visitId;
        /**
         * face is an int, so when it is never set it holds 0 rather than being absent.
         */
        public int face;
    }
}

/*
 * Sends the stored RequestPara as a POST body to the sfapt 99028
 * updateEndStatusByDealerSrSalerCode path, and reads the reply as ResponseData carrying an
 * M98027Response.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98027Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class UpdateEndVisitByCode extends WinServiceAddressProtocolBase<M98027Response> {
    private RequestPara mRequestPara;

    public UpdateEndVisitByCode(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected Type getPojoType() {
        // An anonymous TypeToken subclass lets the M98027Response argument survive erasure.
        return new TypeToken<ResponseData<M98027Response>>() {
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
        return "api-sfa/api/sfapt/99028/v5/updateEndStatusByDealerSrSalerCode";
    }

    public static class RequestPara {
        public String storeCode;
        public String visitId;
        /**
         * Unlike the sfsalerapt classes, face is a String here, so an unset value stays null
         * instead of defaulting to 0.
         */
        public String face;
    }
}

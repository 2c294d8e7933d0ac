/*
 * Fetches the detail of one store, keyed by its POI code, with a POST call and reads the reply as
 * a SfaStoreInfoEntity in ResponseData. The constructor keeps the parameters, which getPostBody
 * converts with UtilsGson.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class GetSrCorrectMyStoreDetail extends WinServiceAddressProtocolBase<SfaStoreInfoEntity> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrectDetail/11906/v3/getSrCorrectMyStoreDetail";
    }

    @Override
    protected JsonObject getPostBody() {
        // The parameters from the constructor go to UtilsGson.toJsonObject as given, with no
        // empty-object fallback like the other requests here use.
        return UtilsGson.toJsonObject(mRequestPara);
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<SfaStoreInfoEntity> as a full generic type for
        // reading the reply.
        return new TypeToken<ResponseData<SfaStoreInfoEntity>>() {
        }.getType();
    }

    public static class RequestPara {
        public String storePoiCode;
    }

    public GetSrCorrectMyStoreDetail(RequestPara requestPara) {
        mRequestPara = requestPara;
    }
}

/*
 * Fetches the information of a single store with a POST call and reads a StoreInfoModel from
 * ResponseData. Its only parameter is the store code. It is converted with UtilsGson, or an empty
 * JSON object is posted when no parameters were given.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.StoreInfoModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class StoreInfo extends WinServiceAddressProtocolBase<StoreInfoModel> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/srStoreLabel/14602/v6/storeInfo";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // Without parameters the body has no storeCode at all.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<StoreInfoModel> as a full generic type for
        // reading the reply.
        return new TypeToken<ResponseData<StoreInfoModel>>() {
        }.getType();
    }

    public static class RequestPara {
        /**
         * Stays null when unset.
         */
        public String storeCode;
    }

    public StoreInfo(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

}

/*
 * Posts a store code to cancel a visit and reads the reply as an SfaImageResponse. The constructor
 * stores the parameters. getPostBody converts them with UtilsGson, or sends an empty JSON object
 * when none were given.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.SfaImageResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class SynergyCancelVisit extends WinServiceAddressProtocolBase<SfaImageResponse> {

    private RequestPara mRequestPara;

    public SynergyCancelVisit(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    // 协销 放弃拜访
    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100054/v1/cancelVisit";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // In this case no storeCode is posted.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<SfaImageResponse> as a full generic type for
        // reading the reply.
        return new TypeToken<ResponseData<SfaImageResponse>>() {
        }.getType();
    }

    public static class RequestPara {
        /**
         * The only field, and it stays null when unset.
         */
        public String storeCode;
    }
}

/*
 * Builds the POST request that saves a customer agreement record, serializing an M11731Request as
 * the body. The reply is parsed as a plain ResponseData with no typed payload.
 */
package zct.hsgd.component.protocol.p11xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p11xx.model.M11731Request;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinProtocol11731 extends WinServiceAddressProtocolBase {

    private M11731Request mRequest;


    public WinProtocol11731(M11731Request request) {
        mRequest = request;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/customerAgreement/11731/v1/saveCustomerAgreementRecord";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // Before the body is built, the request's latitude and longitude are recorded under the
        // key "11731". This side effect happens on every call and is skipped when there is no
        // request.
        if (mRequest != null) {
            UtilsLocHistory.save("11731", mRequest.mLatitude, mRequest.mLongitude);
        }
        return UtilsGson.toJsonObject(mRequest);
    }

    @Override
    protected Type getPojoType() {
        // Raw ResponseData is used, so any payload in the reply is not mapped to a model type.
        return new TypeToken<ResponseData>() {
        }.getType();
    }
}

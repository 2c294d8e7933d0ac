/*
 * Posts a RetailSrMyStoreRequest to the v1 srCorrectFindStoreList path and reads the reply as
 * ResponseData around RetailSrMyStoreResponse. Before UtilsGson converts the request, its latitude
 * and longitude are recorded in UtilsLocHistory under the tag ms.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailsr.model.RetailSrMyStoreRequest;
import zct.hsgd.component.protocol.winretailsr.model.RetailSrMyStoreResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinProtocolMyStore extends WinProtocolRetailSrBase<RetailSrMyStoreResponse> {
    private RetailSrMyStoreRequest mRequest;

    public WinProtocolMyStore(RetailSrMyStoreRequest request) {
        mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RetailSrMyStoreResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequest != null) {
            // The recording is skipped when the request is null, but the conversion below still
            // runs on the null request.
            UtilsLocHistory.save("ms", mRequest.mLatitude, mRequest.mLongitude);
        }

        return UtilsGson.toJsonObject(mRequest);
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrect/11902/v1/srCorrectFindStoreList";
    }
}

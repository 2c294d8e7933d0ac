/*
 * Describes a POST call that submits a new special-channel store. The caller's SrNewSpecialParam
 * is serialized whole into the body, its coordinates are logged along the way, and the reply is
 * decoded as ResponseData wrapping NewSpecialOrderResponse.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinSrNewSpecialRequest extends WinServiceAddressProtocolBase<NewSpecialOrderResponse> {

    private SrNewSpecialParam mRequest;

    public WinSrNewSpecialRequest(SrNewSpecialParam request) {
        mRequest = request;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/specialChannel/1552/v1/addSpecialChannelStore";
    }

    @Override
    protected JsonObject getPostBody() {
        // Saves the coordinates under the "wsnsr" tag each time the body is built, before
        // serialization, so every build of the body adds a record.
        UtilsLocHistory.save("wsnsr", mRequest.getLatitude(), mRequest.getLongitude());
        // A fresh default Gson maps every non-transient field of the parameter object by
        // reflection and leaves out fields that are null.
        return new Gson().toJsonTree(mRequest).getAsJsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<NewSpecialOrderResponse>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}

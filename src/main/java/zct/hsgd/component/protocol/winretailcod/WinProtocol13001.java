/*
 * Posts driver details to the driver-modify endpoint. The reply type is raw ResponseData with no
 * payload type. The constructor stores an M13001Request, and getPostBody copies its getters into a
 * flat JSON object whose keys do not always match the getter names. The server address comes from
 * WinServiceAddressProtocolBase.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailcod.model.M13001Request;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol13001 extends WinServiceAddressProtocolBase {

    private M13001Request mRequest;

    public WinProtocol13001(M13001Request request) {
        mRequest = request;
    }

    @Override
    protected Type getPojoType() {
        // The raw ResponseData token declares no payload type, so only the envelope is described
        // to the parser.
        return new TypeToken<ResponseData>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/driver/13001/v1/modifyDriverInfo4Cod  ";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject object = new JsonObject();
        // A null request gives an empty body rather than an exception. Otherwise all seventeen
        // keys are written, with null getter results sent as JSON null.
        if (null != mRequest) {
            object.addProperty("bankCode", mRequest.getBankCode());
            // The key codName takes its value from getDriverName, and btelephone below takes its
            // value from getBuserPhone. The wire names differ from the model's getter names.
            object.addProperty("codName", mRequest.getDriverName());
            object.addProperty("blankname",mRequest.getBlankname());
            object.addProperty("blanksmartcode",mRequest.getBlanksmartcode());
            object.addProperty("blanksmartname",mRequest.getBlanksmartname());
            object.addProperty("busername",mRequest.getBusername());
            object.addProperty("cityCode",mRequest.getCityCode());
            object.addProperty("cityName",mRequest.getCityName());
            object.addProperty("customerId",mRequest.getCustomerId());
            object.addProperty("poiCode",mRequest.getPoiCode());
            object.addProperty("idImgFront",mRequest.getIdImgFront());
            object.addProperty("idImgHand",mRequest.getIdImgHand());
            object.addProperty("idImgReverse",mRequest.getIdImgReverse());
            object.addProperty("tel",mRequest.getTel());
            object.addProperty("zhanghao",mRequest.getZhanghao());
            object.addProperty("idNo",mRequest.getIdNo());
            object.addProperty("btelephone",mRequest.getBuserPhone());
        }
        return object;
    }

}

/*
 * Posts a single poiCode to the driver-info endpoint and reads the reply as
 * ResponseData<M13002Response>. The code passed to the constructor is sent unchanged in the body,
 * and the server address comes from WinServiceAddressProtocolBase.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailcod.model.M13002Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol13002 extends WinServiceAddressProtocolBase<M13002Response> {

    private String mPoiCod;

    public WinProtocol13002(String cod) {
        mPoiCod = cod;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M13002Response>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/driver/13002/v1/getDriverInfo4Cod ";
    }

    @Override
    protected JsonObject getPostBody() {
        // The key is always written. A null code is sent as {"poiCode":null} rather than left out.
        JsonObject object = new JsonObject();
        object.addProperty("poiCode", mPoiCod);
        return object;
    }

}

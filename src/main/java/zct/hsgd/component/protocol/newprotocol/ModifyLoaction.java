/*
 * Sends a customer's new location to the saler service and receives a Boolean. Building the body
 * also records the coordinates in the local location history.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class ModifyLoaction extends WinServiceAddressProtocolBase<Boolean> {

    private RequestPara mPara;

    public ModifyLoaction(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/saler/1115/v1/modifyLocation";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Boolean>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    public static class RequestPara {
        public String customerId;
        public String lon;
        public String lat;
        public String locationAddress;

        public JsonObject toJson() {
            // Field names differ from the JSON keys: lat goes to latitude, lon to longitude, and
            // locationAddress to address.
            JsonObject ret = new JsonObject();
            ret.addProperty("customerId", customerId);
            ret.addProperty("latitude", lat);
            ret.addProperty("longitude", lon);
            ret.addProperty("address", locationAddress);
            // This is a side effect inside toJson. Each call saves lat and lon under the "ml" tag,
            // whether or not the request is then sent.
            UtilsLocHistory.save("ml", lat, lon);
            return ret;
        }
    }
}

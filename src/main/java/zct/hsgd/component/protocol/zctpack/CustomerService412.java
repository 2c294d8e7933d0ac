/*
 * Posts a customer record to customerService412 along with the device position, a selected
 * position and channel fields, and reads back a raw JsonObject. getPostBody calls
 * UtilsLocHistory.save with the tag "c412" and lat/lon, not the select coordinates, then
 * serializes the RequestPara. A null RequestPara posts an empty object.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class CustomerService412 extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public CustomerService412(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300412/v1/customerService412";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            UtilsLocHistory.save("c412", mPara.lat, mPara.lon);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }


    public static class RequestPara {

        public String lat;
        public String lon;
        public String selectLat;
        public String selectLon;
        public String channel;
        public String channelId;

        /**
         * A JsonElement, so whatever JSON tree the caller builds is embedded as a subtree under
         * "customer".
         */
        public JsonElement customer;
    }
}

/*
 * Posts a GPS check for a pre-registered user, sending srMobile, preUserMobile and the position,
 * and reads the reply as a raw JsonObject in ResponseData. getPostBody passes the position to
 * UtilsLocHistory.save under the tag "c138" before serializing the RequestPara. A null RequestPara
 * posts an empty object without that call.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class CrmCheckGps138 extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public CrmCheckGps138(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300138/v1/crmCheckGPS138";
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
            // latitude goes first and longitude second, the same lat-then-lon order the other save
            // calls use.
            UtilsLocHistory.save("c138", mPara.latitude, mPara.longitude);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String srMobile;
        public String longitude;
        public String latitude;
        public String preUserMobile;

    }
}

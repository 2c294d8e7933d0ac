/*
 * Sends a customer pre-registration request as a POST whose JSON body comes from a RequestPara,
 * and has the reply read as ResponseData wrapping a raw Gson JsonObject. The constructor stores
 * the parameters, and the overridden hooks give the base class the URL, method, body and response
 * type.
 */
package zct.hsgd.component.protocol.zctsr;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 访员-社区-客户预注册接口
 */

public class ZhgdSalerPreRegister extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mRequestPara;

    public ZhgdSalerPreRegister(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<JsonObject>,
        // which a plain class literal would lose to erasure.
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/zhgdSalerPreRegister/1310001/v1/ZhgdSalerPreRegister";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // The body is rebuilt from the current field values on every call.
        return mRequestPara.toJsonObject();
    }

    public static class RequestPara {
        public String operflag;
        public String lat;
        public String lon;
        public String selectLat;
        public String selectLon;
        public JSONObject preUserInfo;

        public JsonObject toJsonObject() {
            // String fields left null are written as JSON null rather than omitted.
            JsonObject body = new JsonObject();
            body.addProperty("operflag", operflag);
            body.addProperty("lat", lat);
            body.addProperty("lon", lon);
            body.addProperty("selectLat", selectLat);
            body.addProperty("selectLon", selectLon);
            // preUserInfo is an org.json object, so it is turned into text and reparsed into a
            // Gson tree; it must not be null, or the toString call throws NullPointerException.
            body.add("preUserInfo", JsonParser.parseString(preUserInfo.toString()));
            return body;
        }
    }
}

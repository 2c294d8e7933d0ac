/*
 * Sends a POST that asks whether a dealer has a promotion activity configured, passing the dealer
 * id and the caller's coordinates. The reply is parsed as ResponseData wrapping a plain String.
 * RequestPara builds the body and also passes the coordinates to the location history.
 */
package zct.hsgd.component.protocol.winretailsaler;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class HasPromotionActConfProtocol extends WinServiceAddressProtocolBase<String> {
    private RequestPara mRequest;

    public HasPromotionActConfProtocol(RequestPara request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        // mRequest must be non-null; its JSON is rebuilt on each call.
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<String> available at runtime for Gson.
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-activity/api/dealer/228006/v1/hasPromotionActivityConf";
    }

    public static class RequestPara {
        public String lat;
        public String lon;
        public String dealerId;

        /**
         * Each call also hands lat and lon to UtilsLocHistory.save under the tag hpap, so every
         * body build makes one such call. Null strings are written as JSON null.
         */
        public JsonObject getParams() {
            JsonObject post = new JsonObject();
            post.addProperty("lat", lat);
            post.addProperty("lon", lon);
            post.addProperty("dealerId", dealerId);
            UtilsLocHistory.save("hpap", lat, lon);
            return post;
        }
    }
}

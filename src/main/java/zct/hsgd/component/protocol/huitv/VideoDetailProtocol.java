/*
 * Fetches play details for one video with a POST. Unlike the GET protocols in this package, the
 * RequestPara fields go into a JSON body from getPostBody, while getParameter returns null. The
 * reply is parsed as ResponseData of VideoDetailPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.VideoDetailPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class VideoDetailProtocol extends WinServiceAddressProtocolBase<VideoDetailPojo> {

    private RequestPara mRequest;

    public VideoDetailProtocol(RequestPara request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<VideoDetailPojo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns null because every input travels in the body.
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-htv/api/video/6030/videoPlayDetail";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


    public static class RequestPara {
        public String userCode;
        public String id;
        public String customerId;

        public JsonObject getParams() {
            // Builds a new JsonObject per call with all three keys. Gson's addProperty records a
            // null string as JSON null, so an unset customerId is sent as a null value rather than
            // omitted.
            JsonObject json = new JsonObject();
            json.addProperty("userCode", userCode);
            json.addProperty("id", id);
            json.addProperty("customerId", customerId);

            return json;
        }
    }
}

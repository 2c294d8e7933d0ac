/*
 * Sends a video id and user code as GET query parameters to the DEL_VIDEO address, with no body.
 * The protocol keeps the caller's RequestPara by reference and builds the query map from its
 * fields each time the base class asks for parameters. The reply is read as a bare Integer, not
 * wrapped in ResponseData as in the protocols beside it.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DelVideoProtocol extends WinProtocolHtvBase<Integer> {
    private RequestPara mRequest;

    public DelVideoProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.DEL_VIDEO;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<Integer>() {}.getType();
    }

    public static class RequestPara {
        public String videoId;
        public String userCode;

        public RequestPara() {
        }

        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("userCode", userCode);
            // The field videoId is sent under the key vId; an unset field goes into the map as a
            // null value.
            map.put("vId", videoId);
            return map;
        }
    }
}

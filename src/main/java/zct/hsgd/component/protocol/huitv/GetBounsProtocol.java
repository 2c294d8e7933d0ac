/*
 * Sends a video id and user code by GET to the GET_BOUNS address and reads the reply as
 * ResponseData wrapping a BounusPojo. The protocol keeps the caller's RequestPara and turns it
 * into a new query map each time parameters are requested; no body is sent.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.BounusPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetBounsProtocol extends WinProtocolHtvBase<BounusPojo> {
    private RequestPara mRequest;

    public GetBounsProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.GET_BOUNS;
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
        return new TypeToken<ResponseData<BounusPojo>>() {}.getType();
    }

    public static class RequestPara {
        public String videoId;
        public String userCode;

        public RequestPara() {
        }

        /**
         * Both keys are always present; an unset field is stored as a null value.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("videoId", videoId);
            map.put("userCode", userCode);
            return map;
        }
    }
}

/*
 * Sends only the user code by GET to the GET_SIGNATURE address, with no body. It is typed to a
 * String result and gives no getPojoType override of its own.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class GetSignatureProtocol extends WinProtocolHtvBase<String> {
    private RequestPara mRequest;

    public GetSignatureProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.GET_SIGNATURE;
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

    public static class RequestPara {
        public String userCode;
        public RequestPara() {
        }
        /**
         * A single-entry map is built on each call; if userCode is unset the entry holds null.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("userCode", userCode);
            return map;
        }
    }
}

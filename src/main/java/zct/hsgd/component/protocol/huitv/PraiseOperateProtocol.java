/*
 * Sends six string fields by GET to the PRAISE_OPERATE address, with no body and a String result
 * type; this class gives no getPojoType override.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class PraiseOperateProtocol extends WinProtocolHtvBase<String> {
    private RequestPara mRequest;

    public PraiseOperateProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.PRAISE_OPERATE;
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
        public String authorCode;
        public String videoId;
        public String videoName;
        public String userCode;
        public String likeTime;
        public String flag;

        public RequestPara() {
        }

        /**
         * Each key equals its field name and is always added; a field left unset goes in as a null
         * value. The map is rebuilt from the current fields every time the base class asks for
         * parameters.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("authorCode", authorCode);
            map.put("videoId", videoId);
            map.put("videoName", videoName);
            map.put("userCode", userCode);
            map.put("likeTime", likeTime);
            map.put("flag", flag);
            return map;
        }
    }
}

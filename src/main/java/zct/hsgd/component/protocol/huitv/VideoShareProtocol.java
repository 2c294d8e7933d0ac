/*
 * Records a video share as a GET call with no body. The five RequestPara fields become query
 * parameters, and the response is declared as a plain String.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class VideoShareProtocol extends WinProtocolHtvBase<String> {

    /**
     * Read on every getParameter call and never replaced after the constructor. It must not be
     * null, because getParameter dereferences it.
     */
    private RequestPara mRequest;

    public VideoShareProtocol(RequestPara request) {
        this.mRequest = request;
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
    protected String getUrl() {
        return "api-htv/htv/video/api/6009/v1/saveVideoShare";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    public static class RequestPara {
        public String poiCode;
        public String videoId;
        public String videoName;
        public String userCode;
        public String sharingApproach;

        public HashMap<String, String> getParams() {
            // All five keys are always put, each null where unset. sharingApproach is passed
            // through as the caller's string without any check.
            HashMap<String, String> param = new HashMap<>();

            param.put("poiCode", poiCode);
            param.put("videoId", videoId);
            param.put("videoName", videoName);
            param.put("userCode", userCode);
            param.put("sharingApproach", sharingApproach);

            return param;
        }
    }
}

/*
 * Sends eight string fields by GET to the FOLLOW_OPERATE address as query parameters, with no
 * body. The result type is String, and this class gives no getPojoType override, unlike the list
 * protocols beside it.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class FollowOperateProtocol extends WinProtocolHtvBase<String> {
    private RequestPara mRequest;

    public FollowOperateProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.FOLLOW_OPERATE;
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
        public String followUserCode;
        public String userCode;
        public String recommendFollow;
        public String mayCancel;
        public String flag;
        public String srcType;
        public String videoId;
        public String customerId;

        public RequestPara() {
        }

        /**
         * Each of the eight keys is always put, using the field name as the key. Fields left unset
         * go in as null values, and the map is rebuilt from the current fields on every call.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("followUserCode", followUserCode);
            map.put("userCode", userCode);
            map.put("recommendFollow", recommendFollow);
            map.put("mayCancel", mayCancel);
            map.put("srcType", srcType);
            map.put("videoId", videoId);
            map.put("flag", flag);
            map.put("customerId", customerId);
            return map;
        }
    }
}

/*
 * Sends a reply by GET to the REPLY_COMMENTS address. The video id, comment id, reply text, user
 * code and display time all travel as query parameters, and getPostBody returns null.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class ReplyCommentsProtocol extends WinProtocolHtvBase<String> {
    private RequestPara mRequest;

    public ReplyCommentsProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.REPLY_COMMENTS;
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
        public String videoId;
        public String commentId;
        public String replyContent;
        public String userCode;
        public String displayTime;

        public RequestPara() {
        }

        /**
         * The reply text is put in the map unchanged, with no encoding applied here; unset fields
         * are stored as null values.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("videoId", videoId);
            map.put("commentId", commentId);
            map.put("replyContent", replyContent);
            map.put("userCode", userCode);
            map.put("displayTime", displayTime);
            return map;
        }
    }
}

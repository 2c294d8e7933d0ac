/*
 * Sends the video id and user code by GET to the COMMENT_LIST address as query parameters, with no
 * body. The reply is read as ResponseData wrapping a List of CommentPojo, matching the List type
 * given to the base class.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.p.CommentPojo;

public class GetCommentProtocol extends WinProtocolHtvBase<List<CommentPojo>> {
    private RequestPara mRequest;

    public GetCommentProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.COMMENT_LIST;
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
        return new TypeToken<ResponseData<List<CommentPojo>>>() {}.getType();
    }

    public static class RequestPara {
        public String videoId;
        public String userCode;

        public RequestPara() {
        }

        /**
         * Builds a fresh map on each call, so later edits to the fields are picked up; unset
         * fields become null values.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("videoId", videoId);
            map.put("userCode", userCode);
            return map;
        }
    }
}

/*
 * Posts a comment on a video as a GET with no body. The video id and name, the comment text, the
 * user code and displayTime go out as query parameters, and the reply is parsed into ResponseData
 * carrying a CommentBackPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.CommentBackPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@todo: 提交评论
 */
public class CommitCommentProtocol extends WinProtocolHtvBase<CommentBackPojo> {
    public static class RequestPara{
        public String videoId;
        public String videoName;
        public String content;
        public String userCode;
        public String displayTime;

        /**
         * Values are copied as given, so comment text with spaces or non-ASCII characters reaches
         * the map unchanged. A null field still adds its key with a null value.
         */
        public HashMap<String, String> getParams(){
            HashMap<String,String> mMap = new HashMap<>();
            mMap.put("videoId",videoId);
            mMap.put("videoName",videoName);
            mMap.put("content",content);
            mMap.put("userCode",userCode);
            mMap.put("displayTime",displayTime);
            return mMap;
        }
    }

    private RequestPara mRequest;

    public CommitCommentProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/comment/api/6013/v1/insertComment";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass preserves the nested generic type, so the CommentBackPojo inside
        // ResponseData can be built from the reply.
        return new TypeToken<ResponseData<CommentBackPojo>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}

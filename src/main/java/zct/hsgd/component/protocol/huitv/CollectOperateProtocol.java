/*
 * Sends a collection action for a video as a GET with no body. The video id, video name, author,
 * user, creatd and flag go out as query parameters, and the reply type is String.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * @todo: 收藏操作
 */
public class CollectOperateProtocol extends WinProtocolHtvBase<String> {
    public static class RequestPara{
        public String userCode;
        public String videoId;
        public String flag;
        public String videoName;
        public String authorCode;
        public String creatd;

        /**
         * Insertion order here has no effect on the HashMap. Each of the six keys is put even when
         * its field is null.
         */
        public HashMap<String, String> getParams(){
            HashMap<String,String> mMap = new HashMap<>();
            mMap.put("authorCode",authorCode);
            mMap.put("videoId",videoId);
            mMap.put("videoName",videoName);
            mMap.put("userCode",userCode);
            mMap.put("creatd",creatd);
            mMap.put("flag",flag);
            return mMap;
        }
    }

    private RequestPara mRequest;

    public CollectOperateProtocol(RequestPara requestPara){
        // The reference is stored, not copied, and must be non-null before getParameter is called.
        mRequest = requestPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/collection/api/6011/v1/clickCollection";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}

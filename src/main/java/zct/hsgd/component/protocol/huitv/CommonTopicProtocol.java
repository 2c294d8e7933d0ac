/*
 * Requests a page of videos that share a topic. The user code, topicId and paging fields form a
 * JSON body sent with TYPE_POST, the query map is null, and the reply is parsed as ResponseData of
 * TopicCommonVideosPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.TopicCommonVideosPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@todo: 同话题视频列表
 */
public class CommonTopicProtocol extends WinServiceAddressProtocolBase<TopicCommonVideosPojo> {
    public static class RequestPara{
        public String userCode;
        public String topicId;
        public String pageNo;
        public String pageSize;

        public JsonObject getParams(){
            JsonObject mObject = new JsonObject();
            mObject.addProperty("userCode",userCode);
            mObject.addProperty("topicId",topicId);
            mObject.addProperty("pageNo",pageNo);
            mObject.addProperty("pageSize",pageSize);
            return mObject;
        }
    }

    private RequestPara mRequest;

    /**
     * The parameter object is kept by reference and is only read when the body is built, so it
     * must be non-null by then.
     */
    public CommonTopicProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-htv/api/topic/6037/v1/getSameTopicVideo";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // An anonymous TypeToken subclass keeps the generic arguments that erasure would otherwise
        // lose.
        return new TypeToken<ResponseData<TopicCommonVideosPojo>>() {}.getType();
    }
}

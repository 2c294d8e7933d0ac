/*
 * Asks the server for a user's info as a GET with query parameters and no body, given the caller's
 * code and another user's code; the reply is parsed as ResponseData wrapping a UserInfoPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.UserInfoPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @todo 检查用户信息
 */
public class CheckUserInfoProtocol extends WinProtocolHtvBase<UserInfoPojo> {
    /**
     * Kept by reference, so the parameter object must be non-null before getParameter runs.
     */
    private RequestPara mRequest;

    public CheckUserInfoProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/user/api/6015/v1/getUserInFo";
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
        // The anonymous TypeToken subclass keeps the full generic type that erasure would drop
        // from a plain class literal, so the nested UserInfoPojo can be built from the reply.
        return new TypeToken<ResponseData<UserInfoPojo>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    public static class RequestPara{
        public String userCode;
        public String otherUserCode;

        public HashMap<String, String> getParams(){
            HashMap<String,String> mHashMap = new HashMap<>();
            mHashMap.put("userCode",userCode);
            mHashMap.put("otherUserCode",otherUserCode);
            return mHashMap;
        }
    }
}

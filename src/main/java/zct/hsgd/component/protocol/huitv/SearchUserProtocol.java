/*
 * Describes a paged user search sent as a GET call. Callers fill a RequestPara, and the protocol
 * keeps a reference to it. getParameter turns its four fields into query parameters when the base
 * class asks for them. The reply is typed as ResponseData of UserListPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.UserListPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SearchUserProtocol extends WinProtocolHtvBase<UserListPojo> {
    /**
     * Held by reference, so field changes made after construction still show up in later
     * getParameter calls. It must not be null, because getParameter dereferences it.
     */
    private RequestPara mRequest;

    public SearchUserProtocol(RequestPara request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<UserListPojo>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/search/api/6003/searchUser";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    public static class RequestPara {
        public String userNickName;
        public String pageNo;
        public String pageSize;
        public String userCode;

        public HashMap<String, String> getParams() {
            // All four keys are always present, and a field left unset maps to null. Page values
            // travel as strings exactly as the caller set them.
            HashMap<String, String> param = new HashMap<>();

            param.put("userNickName", userNickName);
            param.put("pageNo", pageNo);
            param.put("pageSize", pageSize);
            param.put("userCode", userCode);

            return param;
        }
    }
}

/*
 * Requests one page of a user list from the FOLLOW_LIST address by GET and reads the reply as
 * ResponseData wrapping a UserListPojo. The caller's RequestPara is held by reference, and its
 * five fields are copied into a fresh query map on each getParameter call; nothing is posted in a
 * body.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.UserListPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FollowListProtocol extends WinProtocolHtvBase<UserListPojo> {
    private RequestPara mRequestPara;

    public FollowListProtocol(RequestPara requestPara) {
        this.mRequestPara = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.FOLLOW_LIST;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.getParams();
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<UserListPojo>>() {}.getType();
    }

    public static class RequestPara {
        public String userCode;   //用户code
        public String reqUserCode; //请求用户code
        /**
         * Paging values are plain strings passed through unchanged, so no number check or default
         * applies here.
         */
        public String pageNo;    //页码
        public String pageSize;   //每页显示多少条
        public String type;      //获取类型

        /**
         * Every key is always added; an unset field is stored as a null value rather than left
         * out.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("userCode", userCode);
            map.put("reqUserCode", reqUserCode);
            map.put("pageNo", pageNo);
            map.put("pageSize", pageSize);
            map.put("type", type);
            return map;
        }
    }
}

/*
 * Requests one page from the HOME_FOLLOW address by GET and reads the reply as ResponseData
 * wrapping a HomeFollowPojo. Its parameter holder is named Request instead of RequestPara but is
 * used the same way: the protocol keeps the reference and turns its fields into a fresh query map
 * on each getParameter call, with no body.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.HomeFollowPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class HomeFollowProtocol extends WinProtocolHtvBase<HomeFollowPojo> {
    private Request mRequest;

    public HomeFollowProtocol(Request requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.HOME_FOLLOW;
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
        return new TypeToken<ResponseData<HomeFollowPojo>>() {}.getType();
    }

    public static class Request {
        public int pageNo;          //第几页
        public String pageSize;     //每页显示多少条
        public String userCode;     // 用户code
        public String showType;     //展示类型

        public Request() {
        }

        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("showType", showType);
            map.put("userCode", userCode);
            // pageNo is an int, so an unset page is sent as 0, and a page of 3 becomes the text 3.
            map.put("pageNo", pageNo+"");
            map.put("pageSize", pageSize);
            return map;
        }
    }
}

/*
 * Describes a paged video search by name as a GET call, shaped like the user search. A
 * caller-filled RequestPara is read through getParameter each time parameters are needed, and no
 * body is sent. The reply is parsed as ResponseData of SearchVideoListPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.SearchVideoListPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：搜索视频
 */
public class SearchVideoProtocol extends WinProtocolHtvBase<SearchVideoListPojo> {
    private RequestPara mRequest;

    public SearchVideoProtocol(RequestPara request) {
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
        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop.
        // This lets Gson build the nested SearchVideoListPojo rather than a raw map.
        return new TypeToken<ResponseData<SearchVideoListPojo>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/search/api/6004/searchVideo";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }


    public static class RequestPara {
        public String videoName;
        public String userCode;
        public String pageNo;
        public String pageSize;

        public HashMap<String, String> getParams() {
            // Builds a new map per call with videoName, userCode, pageNo and pageSize always
            // present, each null where unset.
            HashMap<String, String> param = new HashMap<>();
            param.put("videoName", videoName);
            param.put("userCode", userCode);
            param.put("pageNo", pageNo);
            param.put("pageSize", pageSize);

            return param;
        }
    }
}

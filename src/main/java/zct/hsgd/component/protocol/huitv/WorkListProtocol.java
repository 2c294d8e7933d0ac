/*
 * Lists a user's works page by page as a GET call. A caller-filled RequestPara supplies type,
 * authorCode, userCode, pageNo and pageSize as query parameters, with authorCode and userCode sent
 * as separate keys. The reply is parsed as ResponseData of WorkListPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.WorkListPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：用户作品列表
 */
public class WorkListProtocol extends WinProtocolHtvBase<WorkListPojo> {
    /**
     * Held by reference, so fields changed after construction appear in the next getParameter
     * call. It must not be null.
     */
    private RequestPara mRequest;

    public WorkListProtocol(RequestPara request) {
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
        return new TypeToken<ResponseData<WorkListPojo>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/video/api/6020/v1/listForUser";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    public static class RequestPara {
        public String type;
        public String authorCode;
        public String userCode;
        public String pageNo;
        public String pageSize;

        public HashMap<String, String> getParams() {
            // Returns a fresh map on each call, with all five keys present and null where unset.
            // Paging values stay strings, so a pageNo of "2" with a pageSize of "20" goes out
            // exactly as those strings.
            HashMap<String, String> param = new HashMap<>();
            param.put("type", type);
            param.put("authorCode", authorCode);
            param.put("userCode", userCode);
            param.put("pageNo", pageNo);
            param.put("pageSize", pageSize);


            return param;
        }
    }
}

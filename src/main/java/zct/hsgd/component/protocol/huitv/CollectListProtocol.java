/*
 * Fetches one page of a user's collection list as a GET. The four RequestPara fields become query
 * parameters, and the reply is read as ResponseData holding a WorkListPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.WorkListPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@todo: 我的收藏列表
 */
public class CollectListProtocol extends WinProtocolHtvBase<WorkListPojo> {
    public static class RequestPara{
        public String userCode;
        /**
         * Paging values are kept as strings and passed through without a range check, so a pageNo
         * of "2" is sent as the text 2.
         */
        public String pageNo;
        public String pageSize;
        public String reqUserCode;

        public HashMap<String, String> getParams(){
            HashMap<String,String> mMap = new HashMap<>();
            mMap.put("userCode",userCode);
            mMap.put("pageNo",pageNo);
            mMap.put("pageSize",pageSize);
            mMap.put("reqUserCode",reqUserCode);
            return mMap;
        }
    }

    private RequestPara mRequest;

    public CollectListProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }

    /**
     * No body is supplied; all the request values come from getParameter.
     */
    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/collection/api/6019/v1/list";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Reads the fields at call time, so edits made to the RequestPara after construction are
        // still sent.
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WorkListPojo>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}

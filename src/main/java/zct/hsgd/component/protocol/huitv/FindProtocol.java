/*
 * Sends a paged GET request to the HOME_FIND address and reads the reply as ResponseData wrapping
 * a FindPojo. The protocol holds the caller's RequestPara by reference and rebuilds the query map
 * from its fields on every getParameter call, so fields changed after construction are still sent;
 * no body is posted.
 */
package zct.hsgd.component.protocol.huitv;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.FindPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindProtocol extends WinProtocolHtvBase<FindPojo> {
    private RequestPara mRequest;

    public FindProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.HOME_FIND;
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
        return new TypeToken<ResponseData<FindPojo>>() {
        }.getType();
    }

    public static class RequestPara {
        /**
         * Kept as an int, so an unset page number is 0 and is sent as the text 0.
         */
        public int pageNo;
        public String pageSize;
        public String userCode;
        public String showType;
        public String tagId; //-1、-2 不作为标签参数传递

        public RequestPara() {
        }

        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("showType", showType);
            map.put("userCode", userCode);
            map.put("pageNo", pageNo+"");
            map.put("pageSize", pageSize);
            // The tag is also dropped when it is null or empty; the match is exact, so a tagId of
            // 7 is put in the map while -1 or -2 leave the key out.
            if (!TextUtils.isEmpty(tagId) && !tagId.equals("-1") && !tagId.equals("-2")) {
                map.put("tagId", tagId);
            }
            return map;
        }
    }
}

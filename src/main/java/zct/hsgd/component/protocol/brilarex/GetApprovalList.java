/*
 * Fetches one page of activities filtered by an approval-type flag. RequestPara holds the flag,
 * page number and page size, and toJson writes them as numbers in the POST body for
 * GET_COUPON_ACTIVITY_LIST. The reply is read as a ResponseData of ActivityPojo.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.ActivityPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetApprovalList extends WinServiceAddressProtocolBase<ActivityPojo> {

    public static class RequestPara {
        /**
         * 活动审批类型
         */
        public int flag;
        public int pageNo;
        public int pageSize;

        public JsonObject toJson() {
            // All three fields are ints and always written, so unset ones go out as 0. For
            // example, flag 1, pageNo 2 and pageSize 20 give {"flag":1,"pageNo":2,"pageSize":20}.
            JsonObject objData = new JsonObject();
            objData.addProperty("flag", flag);
            objData.addProperty("pageNo", pageNo);
            objData.addProperty("pageSize", pageSize);
            return objData;
        }
    }

    private RequestPara mPara;

    public GetApprovalList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return BrandConstants.GET_COUPON_ACTIVITY_LIST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ActivityPojo>>() {
        }.getType();
    }
}

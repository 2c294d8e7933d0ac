/*
 * Claims one coupon from an activity by posting the receive configuration id and the activity id,
 * and reads the result as a ReceiveOkModel.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ReceiveOkModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ReceiveCoupon extends WinServiceAddressProtocolBase<ReceiveOkModel> {

    private RequestPara mPara;

    public ReceiveCoupon(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-activity/api/dealer/227005/v1/receiveCoupon";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReceiveOkModel>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // Needs a non-null mPara; there is no empty-body fallback here.
        return mPara.toJson();
    }

    public static class RequestPara {
        /**
         * This is a long, so it is written as a JSON number while activityId goes as a string. If
         * unset, it is sent as 0.
         */
        public long receiveConfigId;
        public String activityId;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("receiveConfigId", receiveConfigId);
            ret.addProperty("activityId", activityId);
            return ret;
        }
    }
}

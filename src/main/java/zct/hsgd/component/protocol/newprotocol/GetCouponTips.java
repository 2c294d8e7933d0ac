/*
 * Asks the activity service for coupon tip text for one store and dealer pair, posting both ids
 * and reading the response data as a plain String.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetCouponTips extends WinServiceAddressProtocolBase<String> {
    private RequestPara mPara;

    public GetCouponTips(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-activity/api/dealer/227003/v1/getCouponTips";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara is used without a null check, so the constructor must be given one.
        return mPara.toJson();
    }

    public static class RequestPara {
        public String storeId;
        public String dealerId;

        /**
         * A null id is added as JSON null rather than left out.
         */
        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("storeId", storeId);
            ret.addProperty("dealerId", dealerId);
            return ret;
        }
    }
}

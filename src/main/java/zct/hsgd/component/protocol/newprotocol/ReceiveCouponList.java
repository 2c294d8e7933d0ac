/*
 * Lists the coupons a store can receive from a dealer, posting storeId and dealerId and reading
 * the response as a CouponList.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.CouponList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ReceiveCouponList extends WinServiceAddressProtocolBase<CouponList> {

    private RequestPara mPara;

    public ReceiveCouponList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // Shares the api-activity dealer path with GetCouponTips and ReceiveCoupon; only the
        // numeric segment and the method name differ.
        return "api-activity/api/dealer/227004/v1/receiveCouponList";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CouponList>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara is dereferenced directly, so it must be set. Null ids inside it are sent as JSON
        // null.
        return mPara.toJson();
    }

    public static class RequestPara {
        public String storeId;
        public String dealerId;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("storeId", storeId);
            ret.addProperty("dealerId", dealerId);
            return ret;
        }
    }
}

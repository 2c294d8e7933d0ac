/*
 * Queries the mall service for the coupon redemption zone as a CouponList, optionally narrowed by
 * a dealer code. A null RequestPara is allowed and produces an empty JSON body instead of failing.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.CouponList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetMallCouponRedemptionZoneList extends WinServiceAddressProtocolBase<CouponList> {
    private RequestPara mPara;

    public GetMallCouponRedemptionZoneList(RequestPara para) {
        this.mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600011/v1/getMallCouponRedemptionZoneList";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CouponList>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // With no RequestPara, the body is {} and has no dealerCode key at all. A RequestPara
        // whose dealerCode is null instead sends {"dealerCode":null}.
        if (mPara != null) {
            return mPara.toJson();
        } else {
            return new JsonObject();
        }
    }

    public static class RequestPara {
        public String dealerCode;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("dealerCode", dealerCode);
            return ret;
        }
    }
}

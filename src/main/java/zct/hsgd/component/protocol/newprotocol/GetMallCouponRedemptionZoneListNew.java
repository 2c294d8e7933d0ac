/*
 * Builds the same request shape as GetMallCouponRedemptionZoneList, but sends it to a
 * customerProduct house endpoint and builds it on WinServiceAddress6Base instead of
 * WinServiceAddressProtocolBase. The response data is still read as a CouponList.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.CouponList;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetMallCouponRedemptionZoneListNew extends WinServiceAddress6Base<CouponList> {
    private RequestPara mPara;

    public GetMallCouponRedemptionZoneListNew(RequestPara para) {
        this.mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21468/v1/getMallCouponRedemptionZoneList";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CouponList>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // A null mPara yields {}. A present one always writes a dealerCode key, even when its
        // value is null.
        if (mPara != null) {
            return mPara.toJson();
        } else {
            return new JsonObject();
        }
    }

    /**
     * This is a separate nested class, so callers must build this RequestPara rather than the one
     * from GetMallCouponRedemptionZoneList.
     */
    public static class RequestPara {
        public String dealerCode;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("dealerCode", dealerCode);
            return ret;
        }
    }
}

/*
 * Sends four identifiers by GET to the GET_COUPONS address and reads the reply as ResponseData
 * wrapping a CouponsPojo. The caller's RequestPara is kept by reference. getParameter copies its
 * fields into a new map on every call, and getPostBody returns null, so only the query string
 * carries data.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.CouponsPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetCouponsProtocol extends WinProtocolHtvBase<CouponsPojo> {
    private RequestPara mRequest;

    public GetCouponsProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.GET_COUPONS;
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
        return new TypeToken<ResponseData<CouponsPojo>>() {}.getType();
    }

    public static class RequestPara {
        public String videoId;      //视频id
        public String userCode;     //用户code
        public String couponId;     //券id
        public String id;           //领券id

        public RequestPara() {
        }

        /**
         * All four keys are always put, even when a value is unset and therefore null; the key
         * names match the field names one for one.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("videoId", videoId);
            map.put("userCode", userCode);
            map.put("couponId", couponId);
            map.put("id", id);
            return map;
        }
    }
}

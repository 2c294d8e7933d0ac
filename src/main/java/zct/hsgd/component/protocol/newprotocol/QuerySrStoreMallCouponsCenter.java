/*
 * Pages through the mall coupon center as a CouponList, posting page number, page size and dealer
 * code. A null RequestPara posts an empty body instead.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.CouponList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class QuerySrStoreMallCouponsCenter extends WinServiceAddressProtocolBase<CouponList> {
    private RequestPara mPara;

    public QuerySrStoreMallCouponsCenter(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mall/api/mall/1600020/v1/querySrStoreMallCouponsCenter";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CouponList>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // With no parameters, the server gets {} and no paging keys at all, which differs from
        // sending zeros.
        if (mPara != null) {
            return mPara.toJson();
        } else {
            return new JsonObject();
        }
    }

    public static class RequestPara {
        /**
         * Both paging ints default to 0, so an untouched RequestPara sends
         * {"pageNum":0,"pageSize":0,"dealerCode":null}.
         */
        public int pageNum;
        public int pageSize;
        public String dealerCode;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("pageNum", pageNum);
            ret.addProperty("pageSize", pageSize);
            ret.addProperty("dealerCode", dealerCode);
            return ret;
        }
    }
}

/*
 * Looks up coupons for a coupon code by POST and decodes the reply as a ResponseData envelope
 * around a list of CouponBean.ItemCoupon. The live type given at construction picks which of two
 * coupon endpoints is called, and the body is the same for both.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetCouponList extends WinNProtocolBase<List<CouponBean.ItemCoupon>> {

    private String mCouponCode;
    private int live_type;

    public GetCouponList(String couponCode, int live_type) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        this.mCouponCode = couponCode;
        this.live_type = live_type;
    }

    @Override
    protected String getUrl() {
        // Only a live type of exactly 1 selects the coupon list path; any other value, such as 0
        // or 2, selects the second coupon list path.
        return live_type == 1 ? ZBCon.Companion.getCOUPON_LIST() : ZBCon.Companion.getTWOC_COUPON_LIST();
    }

    @Override
    protected Type getPojoType() {
        // A List inside the envelope needs a TypeToken, because List<CouponBean.ItemCoupon>.class
        // cannot be written in Java.
        return new TypeToken<ResponseData<List<CouponBean.ItemCoupon>>>(){}.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("couponCode", mCouponCode);
        return body;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}

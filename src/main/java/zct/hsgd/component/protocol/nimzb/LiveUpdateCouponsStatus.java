/*
 * Request that posts a coupon code, live id and new status to the coupon status endpoint. It maps
 * the reply's data to a single LiveCouponItem, the item class declared in LiveGetCouponsList.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * <p>
 * Description: 零售助手直播房间 修改优惠券状态 <br>
 */
public class LiveUpdateCouponsStatus extends WinNProtocolBase<LiveGetCouponsList.LiveCouponItem> {
    /**
     * 优惠券编码
     */
    private String mcouponCode;
    /**
     * 直播ID
     */
    private String mLiveId;
    /**
     * 优惠券状态
     */
    private int status;

    /**
     * The status value is posted exactly as given; this class does no range check on it.
     */
    public LiveUpdateCouponsStatus(String coupons, String liveId, int status) {
        this.mLiveId = liveId;
        this.status = status;
        this.mcouponCode = coupons;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveCoupons/6301804/v1/updateStatus";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        // Uses the same keys as the list request, e.g.
        // {"couponCode":"C1","liveId":"9","status":2}; a null code is sent as JSON null.
        jo.addProperty("couponCode", mcouponCode);
        jo.addProperty("liveId", mLiveId);
        jo.addProperty("status", status);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        // Because this reuses the list request's item class, a field change there also changes how
        // this reply is parsed.
        return new TypeToken<ResponseData<LiveGetCouponsList.LiveCouponItem>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }
}

/*
 * Submits coupon codes for a customer in a live session and parses the reply as a list of
 * ClientGetCouponsList.ClientCouponItem. The constructor stores the codes, both ids and the batch
 * flag, and resolves the service base URL into mServer. getPostBody builds the JSON body, and the
 * other overrides fix a POST to a constant path with no query parameters.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonArray;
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

public class ClientUpdateCouponsStatus extends WinNProtocolBase<List<ClientGetCouponsList.ClientCouponItem>> {

    private String mLiveId;
    private String mCustomerId;
    private List<String> mCouponCodeList;
    /**
     * The initial 0 never survives, since the only constructor assigns batchFlag.
     */
    private int mBatchFlag = 0;

    /**
     * Argument order is list, customer id, live id, the reverse of the id order in
     * ClientGetCouponsListForPop. Both ids are Strings, so swapped arguments still compile.
     */
    public ClientUpdateCouponsStatus(List<String> list, String mCustomerId, String mLiveId, int batchFlag) {
        this.mLiveId = mLiveId;
        this.mBatchFlag = batchFlag;
        this.mCustomerId = mCustomerId;
        this.mCouponCodeList = list;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();

        postbody.addProperty("liveId", mLiveId);
        postbody.addProperty("customerId", mCustomerId);
        // batchFlag is always sent as a number. couponCodes is added only for a non-null,
        // non-empty list: ["A"] adds "couponCodes":["A"], while null or an empty list omits the
        // key.
        postbody.addProperty("batchFlag", mBatchFlag);
        if (mCouponCodeList != null && mCouponCodeList.size() > 0) {
            JsonArray cids = new JsonArray();
            for (int i = 0; i < mCouponCodeList.size(); i++) {
                cids.add(mCouponCodeList.get(i));
            }
            postbody.add("couponCodes", cids);
        }
        return postbody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ClientGetCouponsList.ClientCouponItem>>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveCoupons/6301805/v1/watchReceiveCoupon";
    }

}

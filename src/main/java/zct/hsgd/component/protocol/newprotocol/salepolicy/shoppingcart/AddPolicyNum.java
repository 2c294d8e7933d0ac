/*
 * Sends a request to raise the count of one shop-car policy item and reads back a Boolean result.
 * The constructor sets the server from the ADDRESS6 base URL and keeps the caller's condition.
 * getPostBody then turns that condition into the JSON body. As a side effect, it records the
 * condition's lat and lon under the "apn" tag through UtilsLocHistory.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shoppingcart;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class AddPolicyNum extends WinNProtocolBase<Boolean> {
    /**
     * Held by reference and read only when getPostBody runs, so changes the caller makes after
     * construction still reach the body.
     */
    public ZhgdShopCarSingleCondition condition;

    public AddPolicyNum(ZhgdShopCarSingleCondition condition){
        // getUrl returns a relative path, so the full address depends on this base URL.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24391/v1/addPolicyNum";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // Example: buyerId "b1", policyProdNum 2, prodPolicyRecordId "r9", preOrderNo "" and
        // proxiedCustomerId null give a body with buyerId, lat, lon, policyProdNum 2 and
        // prodPolicyRecordId. TextUtils.isEmpty drops both the null and the empty string.
        JsonObject body = new JsonObject();
        body.addProperty("buyerId", condition.buyerId);
        body.addProperty("lat", condition.lat);
        body.addProperty("lon", condition.lon);
        // An int is always written, so 0 goes out as 0 rather than being left out.
        body.addProperty("policyProdNum", condition.policyProdNum);
        if (!TextUtils.isEmpty(condition.proxiedCustomerId)) {
            body.addProperty("proxiedCustomerId", condition.proxiedCustomerId);
        }
        if (!TextUtils.isEmpty(condition.prodPolicyRecordId)) {
            body.addProperty("prodPolicyRecordId", condition.prodPolicyRecordId);
        }
        if (!TextUtils.isEmpty(condition.preOrderNo)) {
            body.addProperty("preOrderNo", condition.preOrderNo);
        }
        // 保存经纬度
        UtilsLocHistory.save("apn", condition.lat, condition.lon);
        return body;
    }

    @Override
    protected byte getProtocolType() {
        // Every protocol in these files returns TYPE_POST here.
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic ResponseData<Boolean> type that
        // erasure would otherwise lose.
        return new TypeToken<ResponseData<Boolean>>() {}.getType();
    }

    /**
     * 入参
     */
    public static class ZhgdShopCarSingleCondition{
        /**
         * Fields are public and set directly by callers; lat and lon are strings and are sent
         * unchanged.
         */
        public String buyerId;
        public String lat;
        public String lon;
        public int policyProdNum;
        public String proxiedCustomerId;
        public String prodPolicyRecordId;
        public String preOrderNo;
        public int activityLiveId; //是否活动直播 1是；0否
        public String gridWarehouseFlag;//是否自提 1是；0否
    }
}

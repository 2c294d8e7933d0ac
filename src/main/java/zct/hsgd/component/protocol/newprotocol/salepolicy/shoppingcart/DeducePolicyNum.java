/*
 * Sends a request to lower the count of one shop-car policy item and reads back a Boolean. It
 * mirrors AddPolicyNum line for line. It differs only in the deducePolicyNum path, the "dpn"
 * location tag and its own condition class, which has the same fields as AddPolicyNum's but is a
 * separate type.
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

public class DeducePolicyNum extends WinNProtocolBase<Boolean> {
    /**
     * Read only when the body is built, so the caller's later changes to it still take effect.
     */
    public ZhgdShopCarSingleCondition condition;

    public DeducePolicyNum(ZhgdShopCarSingleCondition condition){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24392/v1/deducePolicyNum";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("buyerId", condition.buyerId);
        body.addProperty("lat", condition.lat);
        body.addProperty("lon", condition.lon);
        // policyProdNum is an int and is always written. The body has no field marking it as a
        // decrease; only the path differs from AddPolicyNum.
        body.addProperty("policyProdNum", condition.policyProdNum);
        // Optional strings are sent only when TextUtils.isEmpty is false, so null and "" both
        // leave their key out.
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
        UtilsLocHistory.save("dpn", condition.lat, condition.lon);
        return body;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps the full generic type ResponseData<Boolean> at runtime.
        return new TypeToken<ResponseData<Boolean>>() {}.getType();
    }

    /**
     * 入参
     */
    public static class ZhgdShopCarSingleCondition{
        /**
         * Also the condition type of DeducePolicyNumV2; fields are public and filled directly by
         * callers.
         */
        public String buyerId;
        public String lat;
        public String lon;
        public int policyProdNum;
        public String proxiedCustomerId;
        public String prodPolicyRecordId;
        public String preOrderNo;
        public int activityLiveId;
        public String gridWarehouseFlag;
    }
}

/*
 * Same decrease request as DeducePolicyNum, but against the v2 path, and it returns a
 * ZhgdShopCarListOperateNumVO. It takes DeducePolicyNum's condition class and adds
 * gridWarehouseFlag to the body when it is non-empty. It saves lat and lon under the "dpn" tag,
 * like the v1 request.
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

public class DeducePolicyNumV2 extends WinNProtocolBase<DeducePolicyNumV2.ZhgdShopCarListOperateNumVO> {
    /**
     * Must be DeducePolicyNum's condition class; AddPolicyNum's has the same fields but is a
     * different type.
     */
    public DeducePolicyNum.ZhgdShopCarSingleCondition condition;

    public DeducePolicyNumV2(DeducePolicyNum.ZhgdShopCarSingleCondition condition){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        // The condition is kept by reference and read later in getPostBody.
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24392/v2/deducePolicyNum";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        // buyerId, lat, lon and policyProdNum are written unconditionally; in Gson, a null string
        // passed to addProperty becomes JSON null rather than being skipped.
        body.addProperty("buyerId", condition.buyerId);
        body.addProperty("lat", condition.lat);
        body.addProperty("lon", condition.lon);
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
        // Example: gridWarehouseFlag "0" is still sent, because only null and "" are skipped.
        if (!TextUtils.isEmpty(condition.gridWarehouseFlag)) {
            body.addProperty("gridWarehouseFlag", condition.gridWarehouseFlag);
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
        return new TypeToken<ResponseData<ZhgdShopCarListOperateNumVO>>() {}.getType();
    }

    
   /**
    * Has the same fields as AddPolicyNumV2.ZhgdShopCarListOperateNumVO but is a separate class, so
    * the two results cannot be assigned to each other.
    */
   public static class ZhgdShopCarListOperateNumVO {
        public int sellerPoiCode;
        public String couponMessageTip;
        public String addCouponProdUrl;
       
    }
}

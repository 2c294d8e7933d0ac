/*
 * Same add-count request as AddPolicyNum, but against the v2 path, and it returns a
 * ZhgdShopCarListOperateNumVO instead of a Boolean. It reuses
 * AddPolicyNum.ZhgdShopCarSingleCondition and builds the body the same way, adding
 * gridWarehouseFlag when it is non-empty. It records lat and lon under the same "apn" tag as the
 * v1 request.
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

public class AddPolicyNumV2 extends WinNProtocolBase<AddPolicyNumV2.ZhgdShopCarListOperateNumVO> {
    /**
     * Typed as AddPolicyNum's condition class, not DeducePolicyNum's, so the conditions of the two
     * count requests are not interchangeable.
     */
    public AddPolicyNum.ZhgdShopCarSingleCondition condition;

    public AddPolicyNumV2(AddPolicyNum.ZhgdShopCarSingleCondition condition){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24391/v2/addPolicyNum";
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
        // Example: gridWarehouseFlag "1" adds "gridWarehouseFlag":"1", while null or "" leaves the
        // key out of the body.
        if (!TextUtils.isEmpty(condition.gridWarehouseFlag)) {
            body.addProperty("gridWarehouseFlag", condition.gridWarehouseFlag);
        }
        // 保存经纬度
        UtilsLocHistory.save("apn", condition.lat, condition.lon);
        return body;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // Names the same ZhgdShopCarListOperateNumVO as the class's type argument, so change both
        // together.
        return new TypeToken<ResponseData<ZhgdShopCarListOperateNumVO>>() {}.getType();
    }

   public static class ZhgdShopCarListOperateNumVO {
        /**
         * An int here, while ShopCarList's ZhgdShopCarSellerProdPolicyVO holds sellerPoiCode as a
         * String.
         */
        public int sellerPoiCode;
        public String couponMessageTip;
        public String addCouponProdUrl;
       
    }
}

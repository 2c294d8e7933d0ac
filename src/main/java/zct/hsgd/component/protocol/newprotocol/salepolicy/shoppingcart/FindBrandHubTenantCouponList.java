/*
 * Fetches a list of brand coupons for one customer and parses it into BrandhubTenantCouponVO
 * items. Unlike the shop-car requests, the body is not built field by field: the whole condition
 * goes through UtilsGson.toJsonObject, and no location history is saved. The server comes from the
 * ADDRESS6 base URL, with a path on api-customerProduct.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shoppingcart;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindBrandHubTenantCouponList extends WinNProtocolBase<List<FindBrandHubTenantCouponList.BrandhubTenantCouponVO>> {
    /**
     * Read when the body is built, so fields set after construction still end up in the request.
     */
    public BrandhubTenantCouponCondition condition;


    public FindBrandHubTenantCouponList(BrandhubTenantCouponCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }
    @Override
    protected String getUrl() {
        return "api-customerProduct/api/house/21472/v1/findBrandHubTenantCouponList";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a new empty map on every call; all input travels in the POST body.
        return new HashMap<>();
    }
    @Override
    protected byte getProtocolType(){
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps the list type inside ResponseData, so items parse as
        // BrandhubTenantCouponVO rather than generic maps.
        return new TypeToken<ResponseData<List<BrandhubTenantCouponVO>>>() {}.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // There are no per-field null or empty checks here, unlike the shop-car requests; how
        // unset fields appear is left to UtilsGson.toJsonObject.
        return UtilsGson.toJsonObject(condition);
    }

    public static class BrandhubTenantCouponCondition {
      public   String customerId;
      /**
       * customerType and receiveSite are ints, so an unset value is 0, not null.
       */
      public   int    customerType;
      public   int    receiveSite;
      public   String poiCode;
      public   String regionCode;
      public   String grp;
    }
    public class BrandhubTenantCouponVO {
        public int templateId;
        public int couponType;     // 1：全平台券
        public int ruleCode;      // 0：通用券
        public int moreGrade;     // 0：非多档
        public int bonusType;     // 代金券
        /**
         * BigDecimal keeps the money amounts exact, without the rounding a double would bring.
         */
        public  BigDecimal discounted;   // 通用券  优惠金额
        public  BigDecimal gradeDiscountedAmt;  //多档券 优惠金额
        public  BigDecimal gradeDiscountedMaxAmt; //多档券 优惠金额
        public String title;
        public String validStartTime;
        public String validEndTime;
        public String memo;       // 使用门槛
        public int activityId;   //请求券数据的id
        public int storeReceiveNum; //可领券数
        public int storeReceivedNum;//商家已领取的券数
        public int  couponRemnantInventoryNum; //库存不足标识
        public String  productListUrl;
    }
}

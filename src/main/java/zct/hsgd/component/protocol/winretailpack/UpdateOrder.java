/*
 * Sends an order change as a POST request and parses the reply as an OrderModifyVO. The
 * constructor takes the server base URL from NaviHelper for BaseUrlType.ADDRESS6 and keeps the
 * caller's condition. Each time the body is built, the condition's lat and lon go to
 * UtilsLocHistory under the key "uo", then the whole condition is serialized with Gson. The query
 * parameters are empty, and the nested classes give the request and response shapes.
 */
package zct.hsgd.component.protocol.winretailpack;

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
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class UpdateOrder extends WinNProtocolBase<UpdateOrder.OrderModifyVO> {
    private final OrderUpdateCondition condition;

    public UpdateOrder(OrderUpdateCondition condition) {
        this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected JsonObject getPostBody() {
        // This runs every time the body is built, before serialization, so the saved location
        // matches the lat and lon sent in the same request.
        UtilsLocHistory.save("uo", this.condition.lat, this.condition.lon);
        // Gson writes every public field of the condition, including the nested prodList, under
        // the field's own name.
        return UtilsGson.toJsonObject(this.condition);
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the parser
        // knows the response data is an OrderModifyVO.
        return new TypeToken<ResponseData<OrderModifyVO>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/161111/v1/updateOrder";
    }

    /**
     * lat and lon are plain strings that are passed through unchanged, both into the body and into
     * the location history.
     */
    public static class OrderUpdateCondition {
        public String orderNo;
        public List<OrderProdUpdateCondition> prodList;
        public String lat;
        public String lon;
    }

    /**
     * A per-item change. policyPrice is a BigDecimal, so its exact decimal value is what gets
     * serialized.
     */
    public static class OrderProdUpdateCondition {
        public String orderItemId;
        public String prodId;
        public int policyId;
        public BigDecimal policyPrice;
        public int policyNum;
    }

    /**
     * Amounts come back as strings, exactly as the server sent them, and any arithmetic on them
     * needs parsing first.
     */
    public static class OrderModifyVO {
        public String otherTotal;
        public String totalMoney;
        public String voucher;
        public List<OrderModifyVOCouponInfo> coupons;
    }

    public static class OrderModifyVOCouponInfo {
        public String addPrice;
        public String conditionAmount;
        public String configId;
        public String couponType;
        public String discount;
        public String hasFormula;
        public String id;
        public String investor;
        public List<HxdCouponInvestorDetailVO> investorList;
        public String maxBonus;
        public String orderAmount;
        public String pic;
        public String reducePrice;
        public String sponsor;
        public String title;
        public String type;
    }

    public static class HxdCouponInvestorDetailVO {
        public BigDecimal cost;
        public int id;
        public String ids;
        public int investor;
        public int investorId;
        public int investorType;
        public String names;
        public BigDecimal percent;
    }
}

/*
 * Posts the final order for a pre-order and reads back a ResponseData<ZctPreOrder>. The caller
 * builds a RequestPara holding the address, the chosen cart ids and one SellInfo per seller, each
 * with its products and coupons, and getPostBody serializes that whole tree in one step. Before
 * serializing, it hands the request's lat and lon to UtilsLocHistory.save under the tag "co". A
 * null RequestPara posts an empty object and makes no save call.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.PreOrderModel;
import zct.hsgd.component.protocol.zctpack.model.ZctPreOrder;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class CreateOrder extends WinServiceAddress6Base<ZctPreOrder> {

    private RequestPara mPara;

    public CreateOrder(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/16107/v2/createOrder";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ZctPreOrder>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {

        if (mPara != null) {
            // Runs ahead of serialization on every getPostBody call with a non-null RequestPara,
            // so building the body twice calls save twice.
            UtilsLocHistory.save("co", mPara.lat, mPara.lon);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }


    public static class RequestPara {
        /**
         * Both kept as strings; they are serialized into the body and also passed to
         * UtilsLocHistory.save.
         */
        public String lat;
        public String lon;
        public String pageSource;
        public String totalProdPolicyNum;//商品总数(去重)[4]
        public String totalPrice;//订单总价[5]
        public String otherTotal;//附加信息，跟totalPrice一致[6]
        public String preOrderNo;//预单号[7]
        public String proxiedCustomerId;//顾代模式下的买家id[8]
        public String prodCategoryNum;//商品种类总数[9]
        public PreOrderModel.CustomerAddressBookVO addressBook;//收货地址[10]
        public List<String> shopCarIdList;//不为空[11]
        public List<SellInfo> sellerInfoList;//不为空[12]


    }

    public static class SellInfo {
        public String poiName;//卖家名称
        /**
         * An int, unlike the string ids elsewhere, so Gson writes it as a JSON number, and an
         * unset value goes out as 0.
         */
        public int poiCode;//卖家poiCode
        public String inviter;//邀请人
        public String remark;//订单备注
        public String prodCategoryNum;//商品种类总数[5]
        public String totalProdPolicyNum;//规格商品总数（去重）[6]
        public String totalPrice;//卖家商品总额（分）,总额=折扣价格总和，即每个折扣商品的单价乘以数量的总和，其中折扣=商品优惠+卖家优惠（当前不需要计算卖家优惠金额，即直接使用商品优惠）[7]
        public String promotionTotal;//子订单优惠金额，该字段用于表示针对于这个子订单，只减去卖家优惠的金额（商品优惠不考虑在内）[8]
        public String preOrderId;//预单Id（格式：preOrderId_poiCode）
        public List<PreOrderModel.OrderProductVo> productList;//商品列表[10]不为空
        public List<CouponItem> couponList;//优惠卷[11]
        public String payInfo;//大订单type+total[12]

    }


    public static class CouponItem {
        public String couponId;//保存到卖家
        /**
         * Nested inside each coupon, so the body runs seller list, then coupon list, then gift
         * list.
         */
        public List<OrderCreateConditionCouponGiftInfo> giftInfos;//领券传过来的
    }

    public static class OrderCreateConditionCouponGiftInfo {

        public String prodId;
        public String prodNum;
        public String gradeGiftID;
    }
}

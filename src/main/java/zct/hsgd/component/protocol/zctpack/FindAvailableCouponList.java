/*
 * Posts one seller's part of a pre-order to find the coupons it can use, reading the reply as a
 * raw JsonObject in ResponseData. The RequestPara carries the pre-order number, an optional
 * proxied buyer and a single SellInfo rather than a list. getPostBody serializes it whole, or
 * posts an empty object when it is null.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.PreOrderModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindAvailableCouponList extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public FindAvailableCouponList(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/16401/v1/findAvailableCouponList";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {

        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String proxiedCustomerId;
        public String preOrderNo;
        /**
         * A single object, so the body has "sellerInfo":{...} rather than the array CreateOrder
         * sends.
         */
        public SellInfo sellerInfo;
    }

    /**
     * Same seller fields as CreateOrder.SellInfo, without promotionTotal and couponList.
     */
    public static class SellInfo {
        public String poiName;//卖家名称
        /**
         * An int, so Gson writes it as a JSON number, and an unset value goes out as 0.
         */
        public int poiCode;//卖家poiCode
        public String inviter;//邀请人
        public String remark;//订单备注
        public String prodCategoryNum;//商品种类总数[5]
        public String totalProdPolicyNum;//规格商品总数（去重）[6]
        public String totalPrice;//卖家商品总额（分）,总额=折扣价格总和，即每个折扣商品的单价乘以数量的总和，其中折扣=商品优惠+卖家优惠（当前不需要计算卖家优惠金额，即直接使用商品优惠）[7]
        public String preOrderId;//预单Id（格式：preOrderId_poiCode）
        public List<PreOrderModel.OrderProductVo> productList;//商品列表[10]不为空
        public String payInfo;//大订单type+total[12]

    }

}

/*
 * Posts a suggested-order request and reads back a ResponseData<ZctPreOrder>, the same reply type
 * as CreateOrder. The RequestPara is serialized whole, and its sellerInfoList reuses
 * CreateOrder.SellInfo, so each seller entry can carry promotionTotal and coupons with gift infos.
 * When the RequestPara is non-null, getPostBody first passes lat and lon to UtilsLocHistory.save
 * under the tag "cso". When it is null, the body is an empty object and no save call is made.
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

public class CreateSuggestOrder extends WinServiceAddress6Base<ZctPreOrder> {

    private RequestPara mPara;
    public CreateSuggestOrder(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/16108/v1/createSuggestOrder";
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
            // Called each time the body is built, before serialization.
            UtilsLocHistory.save("cso", mPara.lat, mPara.lon);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String prodCategoryNum;//商品种类总数
        public String totalProdPolicyNum;//规格商品总数（去重）
        public String totalPrice;//当前实时的预单总金额（ 筛选勾选的购物车单 【未被禁用的单】，
        public String otherTotal;//处理前该值与totalPrice为同一个值 //处理后实时读的后台服务的订单总额，包含不同的优惠信息
        public String preOrderNo;//预单号
        public String proxiedCustomerId;//顾代模式下的买家id
        public PreOrderModel.CustomerAddressBookVO addressBook;//收货地址
        public List<String> shopCarIdList;//不为空，或购物车id数组
        /**
         * Typed as CreateOrder.SellInfo, not the SellInfo nested below, so each seller entry is
         * sent with CreateOrder.SellInfo's fields.
         */
        public List<CreateOrder.SellInfo> sellerInfoList;//不为空
        public String pageSource;//页面入口0-3：首页轮播图；4-6：商品详情；7-10：所有订单列表；11:搜索
        public String lon;
        public String lat;

    }

    /**
     * Same fields as CreateOrder.SellInfo except promotionTotal, and its couponList is typed on
     * CreateOrder.CouponItem.
     */
    public static class SellInfo {
        public String poiName;//卖家名称
        public int poiCode;//卖家poiCode
        public String inviter;//邀请人
        public String remark;//订单备注
        public String prodCategoryNum;//商品种类总数[5]
        public String totalProdPolicyNum;//规格商品总数（去重）[6]
        public String totalPrice;//卖家商品总额（分）,总额=折扣价格总和，即每个折扣商品的单价乘以数量的总和，其中折扣=商品优惠+卖家优惠（当前不需要计算卖家优惠金额，即直接使用商品优惠）[7]
        public String preOrderId;//预单Id（格式：preOrderId_poiCode）
        public List<PreOrderModel.OrderProductVo> productList;//商品列表[10]不为空
        public List<CreateOrder.CouponItem> couponList;//优惠卷[11]
        public String payInfo;//大订单type+total[12]


    }

    /**
     * Holds only couponId, with no gift list.
     */
    public static class CouponItem {
        public String couponId;//保存到卖家
    }

}

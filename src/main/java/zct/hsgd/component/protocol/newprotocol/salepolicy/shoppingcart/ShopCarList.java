/*
 * Loads a buyer's whole shop car and parses it into a nested tree. ZhgdShopCarListVO holds
 * sellers, each seller holds combinations, each combination holds products, and each product holds
 * its policies. The constructor sets the ADDRESS6 server and keeps the query condition.
 * getPostBody always sends buyerId, lat and lon, adds activityLiveId, proxiedCustomerId and
 * preOrderNo only when non-empty, and records the location under the "scl" tag. Many totals and
 * prices in the tree are typed as String rather than as numbers.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shoppingcart;

import android.text.TextUtils;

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
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class ShopCarList extends WinNProtocolBase<ShopCarList.ZhgdShopCarListVO> {
    /**
     * Held by reference and read in getPostBody, so callers can change it until the body is built.
     */
    public ZhgdShopCarQueryCondition condition;

    public ShopCarList(ZhgdShopCarQueryCondition condition){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        // Uses the same shopCar service as the add, deduce and remove requests.
        return "api-shopcar/api/shopCar/24390/v1/shopCarList";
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
        // Example: activityLiveId "1" adds "activityLiveId":"1", null or "" leaves it out, and "0"
        // is still sent.
        if (!TextUtils.isEmpty(condition.activityLiveId)) {
            body.addProperty("activityLiveId", condition.activityLiveId);
        }
        if (!TextUtils.isEmpty(condition.proxiedCustomerId)) {
            body.addProperty("proxiedCustomerId", condition.proxiedCustomerId);
        }
        if (!TextUtils.isEmpty(condition.preOrderNo)) {
            body.addProperty("preOrderNo", condition.preOrderNo);
        }
        // 保存经纬度
        UtilsLocHistory.save("scl", condition.lat, condition.lon);
        return body;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps ResponseData<ZhgdShopCarListVO> as a full generic type, so the
        // nested lists parse into the VO classes below.
        return new TypeToken<ResponseData<ZhgdShopCarListVO>>() {}.getType();
    }

    /**
     * 入参
     */
    public static class ZhgdShopCarQueryCondition{
        public String buyerId;
        public String lat;
        public String lon;
        public String preOrderNo;
        public String proxiedCustomerId;
        /**
         * A String here, whereas ZhgdShopCarListVO reports activityLiveId as an int.
         */
        public String activityLiveId;
    }

    /**
     * Root of the response; the seller entries are reached through sellerProdPolicyVoList.
     */
    public class ZhgdShopCarListVO {
        public int txdSrCustomer;                                    //退单是否发起救治,1:是 其他：否
        public int txdSrType;                                        //退单是否在处理中,1:是 其他：否
        /**
         * Totals and counts here are Strings, while customerId and the two txdSr fields are ints.
         */
        public String totalPrice;                                    //购物车所有套餐总价
        public String gridWarehouseTip;                              //网格仓提示，空字符串不显示
        public int customerId;                                       //用户ID
        public String totalProdPolicyNum;                            //购物车套餐总数量（驿站零度及开单数量为0无法下单商品套餐不记入总数）
        public int activityLiveId;                                   //是否直播或是活动 1是及入其他0：否
        public String prodCategoryNum;                               //购物车套餐种类数量（驿站零度及开单数量为0无法下单商品套餐不记入种类数）
        public List<ZhgdShopCarSellerProdPolicyVO> sellerProdPolicyVoList; //套餐列表
    }

    /**
     * One seller's share of the car; its combinationVoList holds the grouped products.
     */
    public class ZhgdShopCarSellerProdPolicyVO {
        public String sellerName;                          //供应商名称
        public String totalPrice;                          //供应商套餐总价
        public String sellerPoiCode;                       //供应商POICode
        public String prodCategoryNum;                     //供应商套餐总种类数
        public String totalProdPolicyNum;                  //供应商总套餐数
        public List<ZhgdShopCarCombinationVO> combinationVoList;   //组合套餐列表
        /**
         * Same names as the coupon fields in ZhgdShopCarListOperateNumVO, which the v2 add and
         * deduce requests return.
         */
        public String addCouponProdUrl;//满赠券-提示的跳转商品列表链接
        public String couponMessageTip;//满赠券-提示内容
        public String gridWarehouseFlag; //自提仓标志 1是；0否
        public boolean canSend;
        /**
         * A double, unlike the String totalPrice of the same seller.
         */
        public double minOrderAmount;   //起送价
    }

    /**
     * One group of products; each product in combinationProdVoList carries its own policyVoList.
     */
    public class ZhgdShopCarCombinationVO {
        public String combinationDesc;                     //组合套餐描述
        public String combinationName;                     //组合套餐名称
        public boolean show;                               //是否展示组合，true:展示，false 不展示
        public List<ZhgdShopCarCombinationProdVO> combinationProdVoList; //套餐商品列表
        public String combinationId;
        /**
         * Group-level value; ZhgdShopCarPolicyVO has a field of the same name for each policy.
         */
        public int minQuantityNum;                         //组合套餐中哪个商品最小数量
        public boolean combination;//false 非组合套餐  true 表明是组合套餐
    }

    /**
     * One product, whose policyVoList holds the per-policy counts and record ids.
     */
    public class ZhgdShopCarCombinationProdVO {
        public String prodUnitName;                        //计量单位名称
        public String saleSpecification;                   //销售规格
        public String prodName;                            //商品名称
        public String appShow;                             //商品图片(加载图片URL)
        public String showType;                            //套餐类型
        public List<ZhgdShopCarPolicyVO> policyVoList;             //商品套餐列表
        public String prodId;
        public int gridWarehouseProd; //是否自提商品
        public String detailUrl;
        public String imageUrl;
    }

    /**
     * One purchasable policy of a product, the deepest level of the tree.
     */
    public class ZhgdShopCarPolicyVO {
        public String policyRemark;                      //套餐名称
        public String price;                             //套餐价 传String因为有可能«多价格“价格区间”»–价格不固定
        public String promotionDetail;                   //品牌方活动时物料展示 可少可无
        public String policyId;                          //套餐ID
        public int promotionTag;                        //0: 正常  1：满赠 2：限购
        public String daysOfLife;                         //保质期   String
        public int prodPolicyNum;                       //当前套餐品数
        public int purchaseType;   //购买数量模式 固定 0 按斤 1
        public int quotaNum; //限购数量
        public int promotionActivityProdId; //banner设置的商品需要promotionActivityProdId,若不是banner模式，则不需要。0是无效
        /**
         * Same field name that the count conditions send and the remove condition lists.
         */
        public String  prodPolicyRecordId;
        public int minQuantityNum;//重点商品起批量
        public int addPurchaseNum; //重点商品起批数量
        public int status;                              //状态
        public int chooseStatus;                        //是否选中，0：选中，1：未选中
    }
}

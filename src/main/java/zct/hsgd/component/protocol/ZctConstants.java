/*
 * Collects endpoint paths as String constants, grouped by comment banners into login, customer,
 * shopping cart, order, mall, route center, grid warehouse, house and license sections. Each path
 * follows service/api/group/number/version/method. The version segment is part of the string, so
 * v1 and v2 of one call are separate constants.
 */
package zct.hsgd.component.protocol;

/**
 * The paths carry no leading slash, although several comments quote the request URL with one. Any
 * code that joins them to a host has to supply the separator itself.
 */
public class ZctConstants {
    // 会员短信请求接口
    public static final String REGISTER_SMS_CODE ="api-customer/api/userLogin/1300122/v1/registerSmsCode";
    // 校验短信验证码
    public static final String CHECK_SMS_CODE="api-customer/api/userLogin/1300123/v1/checkSmsCode";
    // 账号登录
    public static final String USER_LOGIN="api-customer/api/userLogin/1300120/v1/userLogin";

    //密码认证校验
    public static final String PASSWOR_VERIFICATION="api-customer/api/userLogin/1300121/v1/passworVerification";

    //查询指定编号、类型的字典项列表
    public static final String DICT_ITEM_LIST_SERVICE_350="api-customer/api/userLogin/1300350/v1/dictItemListService350";
    //新版查询指定编号、类型的字典项列表
    public static final String DICT_ITEM_LIST_SERVICE_350V2 = "api-customer/api/userLogin/1300350/v2/dictItemListService350";

    /**
     * Same api-customer userLogin group and v1 pattern as the calls around it, with number
     * 1300412.
     */
    public static final String CUSTOMER_SERVICE_412="api-customer/api/userLogin/1300412/v1/customerService412";
    //服务提交
    public static final String CUSTOMER_SERVICE_103="api-customer/api/userLogin/1300103/v1/customerService103";
    /**
     * The path selects the v2 segment and a method name ending in V2, while the constant name
     * carries no version.
     */
    public static final String PICINFO_SERVICE898="api-customer/api/userLogin/1300898/v2/picInfoService898V2";

    // 获取失败图片
    public static final String SELECT_PIC_INFO_SERVICE897="api-customer/api/userLogin/1300897/v1/selectPicInfoService897";
    /**
     * Sits in the api-customerProduct house group as number 21466, next to the house calls 21460,
     * 21462, 21463 and 21465 further down.
     */
    public static final String GET_HOUSE_NEW_PUBLIC_PROD_LIST="api-customerProduct/api/house/21466/v1/getHouseNewPublicProdList";
    // 获客参数
    public static final String CRM_FIND_PRE_REG_USER_INFO135="api-customer/api/userLogin/1300135/v1/CrmFindPreRegUserInfo135";

    // 根据poi和名称查询门店列表
    public static final String LIST_STORE_INFO_BY_POI_AND_NAME="api-customer/api/salerInfo/1300901/v1/listStoreInfoByPoiAndName";

    // 专业版选择服务商
    public static final String FIND_STORE_INFO_BY_POI_STORE_CODE="api-customer/api/salerInfo/1300902/v1/findStoreInfoByPoiAndStoreCode";

    //服务返回信息验证接口
    public static final String CRM_CHECK_GPS138="api-customer/api/userLogin/1300138/v1/crmCheckGPS138";

    //组合加入购物车
    public static final String COMBINATION = "api-shopcar/api/shopCar/24395/v1/addShopCar/combination";
    //添加购物车
    //请求URL /api-shopcar/api/shopCar/24394/v1/addShopCar
    public static final String ADD_SHOP_CAR="api-shopcar/api/shopCar/24394/v1/addShopCar";
    // 购物车分类数量统计
    // 请求URL  /api-shopcar/api/shopCar/24396/v1/shopCarCategoryNum
    // 请求协议 POST JSON
    public static final String SHOP_CAR_CATEGORY_NUM="api-shopcar/api/shopCar/24396/v1/shopCarCategoryNum";
    // 创建预订单
    // 请求URL  /api-order/api/order/16106/v2/createPreOrder
    // 请求协议 POST JSON
    public static final String CREATE_PRE_ORDER="api-order/api/order/16106/v2/createPreOrder";
    // 创建订单
    // 请求URL  /api-order/api/order/16107/v2/createOrder
    // 请求协议 POST JSON
    public static final String CREATE_ORDER="api-order/api/order/16107/v2/createOrder";
    // 创建建议订单
    public static final String CREATE_SUGGEST_ORDER="api-order/api/order/16108/v1/createSuggestOrder";

    //校验经销商白名单
    public static final String WHITE_LIST_VALIDATE = "api/Whitelist/security/134002/v1/validateDealerWhite";
    //按品类查询商城商品列表
    public static final String NEW_GET_MALL_PROD_LIST_BY_CATEGORY="api-customerProduct/api/mall/21452/v1/getMallProdListByCategory";
    //查询商城卖家分组列表
    public static final String GET_MALL_SELLER_LIST_GROUP="api-customerProduct/api/mall/21454/v1/getMallSellerListGroup";
    //查询可用优惠券列表
    public static final String FIND_AVAILABLE_COUPON_LIST="api-order/api/order/16401/v1/findAvailableCouponList";

    //查询商城品类列表
    public static final String FIND_MALL_CATEGORY_LIST = "api-customerProduct/api/mall/21450/v1/findMallCategoryList";

    //查询商城商品品牌
    public static final String  GET_MALL_PROD_BRAND_LIST = "api-mall/api/mall/1600005/v1/getMallProdBrandList";
    /**
     * Ends in the same method name as GET_MALL_PROD_BRAND_LIST, but on api-customerProduct under
     * number 21453 instead of api-mall 1600005. The constant a caller picks therefore decides
     * which service receives the call.
     */
    public static final String  GET_MALL_PROD_BRAND_LIST_NEW = "api-customerProduct/api/mall/21453/v1/getMallProdBrandList";
    //查询营养舍策略
    public static final String FIND_MALL_PROD_POLICY_VO = "api-customerProduct/api/mall/21458/v1/findMallHouseProdPolicyVO";

    //查询营养舍组合产品活动提示
    public static final String FIND_MALL_PROD_POLICY_VO_2 = "api-customerProduct/api/mall/21459/v1/findMallHouseProdPolicyCominationList";

    //查询品牌信息
    public static final String FIND_MALL_BY_BRAND = "api-customerProduct/api/mall/21456/v1/findMallByBrand";

    //查询产品信息
    public static final String FIND_MALL_BY_PROD = "api-customerProduct/api/mall/21455/v1/findMallByProd";

    //按卖家查询商城信息
    public static final String FIND_MALL_BY_SELLER = "api-customerProduct/api/mall/21457/v1/findMallBySeller";
    //查询价格方案列表接口（分页）

    public static final String FIND_PRICE_TYPE_LIST="api-customerProduct/api/pricetype/21330/v1/findPricetypeList";

    //查询优惠券兑换专区列表
    public static final String GET_MALL_COUPON_REDEMPTION_ZONE_LIST = "api-mall/api/mall/1600011/v1/getMallCouponRedemptionZoneList";

    //查询优惠券兑换专区列表（新）
    public static final String GET_MALL_COUPON_REDEMPTION_ZONE_LIST_NEW = "api-customerProduct/api/house/21468/v1/getMallCouponRedemptionZoneList";

    /**
     * Uses the pricetypeLink group of api-customerProduct, separate from the pricetype group that
     * FIND_PRICE_TYPE_LIST calls.
     */
    public static final String EDIT_CUSTOMER_PRICE_TYPE_LINK="api-customerProduct/api/pricetypeLink/21352/v1/editCustomerPricetypeLink";

    // =========================================================================
    //                         ↓↓↓↓↓↓↓↓↓↓ 路由中心对接 ↓↓↓↓↓↓↓↓↓↓
    // 查询会员品类数量信息
    public static final String GET_MALL_PROD_CATEGORY_LIST = "api-mall/api/mall/1600003/v1/getMallProdCategoryList";

    //根据会员选择品类，获取门店信息
    public static final String GET_MALL_DEALER_AND_PRODLIST_GROUP = "api-mall/api/mall/1600006/v1/getMallDealerAndProdListGroup";

    //会员爆款
    public static final String GET_MALL_FEATURED_PROD_LIST = "api-mall/api/mall/1600002/v1/getMallFeaturedProdList";

    //商品
    public static final String GET_MALL_PROD_LIST_BY_CATEGORY = "api-mall/api/mall/1600004/v1/getMallProdListByCategory";

    //会员搜索商品品牌
    public static final String GET_MALL_SEARCH_PROD_BRAND_LIST = "api-mall/api/mall/1600008/v1/getMallSearchProdBrandList";
    //门店信息
    public static final String GET_MALL_DEALER_WAREHOUSE_INFO ="api-mall/api/mall/1600013/v1/getMallDealerWarehouseInfo";
    /**
     * Number 1600001 is the lowest in the api-mall 16000xx series of this route center block, and
     * every path in the block uses v1.
     */
    public static final String GET_MALL_ACTIVITY_DATA ="api-mall/api/mall/1600001/v1/getMallActivityData";

    //门店爆款
    public static final String GET_MALL_DEALER_FEATURED_PROD_LIST = "api-mall/api/mall/1600014/v1/getMallDealerFeaturedProdList";

    //品类
    public static final String GET_MALL_DEALER_PROD_CATEGORY_LIST = "api-mall/api/mall/1600015/v1/getMallDealerProdCategoryList";

    //根据品类查询商品
    public static final String GET_MALL_DEALER_PROD_LIST_BY_CATEGORY = "api-mall/api/mall/1600016/v1/getMallDealerProdListByCategory";

    //查询门店（搜索）
    public static final String SEARCH_MALL_DEALER_PROD_LIST = "api-mall/api/mall/1600017/v1/searchMallDealerProdList";

    //广告，幻灯片， 会议信息
    public static final String GET_SR_STORE_MALL_HOME_DATA = "api-mall/api/mall/1600018/v1/getSrStoreMallHomeData";

    //热门促销，热门商品
    public static final String GET_SR_STORE_HOT_LIST = "api-mall/api/mall/1600019/v1/querySrStoreMallHotProductList";

    //优惠券列表
    public static final String QUERY_SR_STORE_MALL_COUPONS_CENTER = "api-mall/api/mall/1600020/v1/querySrStoreMallCouponsCenter";

    //搜索全部商品
    public static final String SEARCH_MALL_PROD_LIST = "api-mall/api/mall/1600007/v1/searchMallProdList";

    //搜索门店列表（搜索）
    public static final String SEARCH_MALL_SIMPLE_DEALER_LIST = "api-mall/api/mall/1600009/v1/searchMallSimpleDealerList";
    // =========================================================================
    public static final String SET_SEC_REMIND = "api-customerProduct/api/mall/21481/v1/setSecRemind";

    // ********************* 网格仓接口 BEGIN *****************************************
    //待接单仓库配送单列表
    public static final String GRID_WAREHOUSE_TRANSPORT_ORDER_LIST = "api-gridWarehouse/api/warehouse/1400201/v1/gridWarehouseTransportOrderList";

    //根据调拨单号
    public static final String GRID_WAREHOUSE_TRANSPORT_ORDER_DETAILS = "api-gridWarehouse/api/warehouse/1400202/v1/gridWarehouseTransportOrderDetails";

    //接单
    public static final String GRID_WAREHOUSE_TRANSPORT_ORDER_STATUS = "api-gridWarehouse/api/warehouse/1400203/v1/gridWarehouseTransportOrderStatus";

    //查询是否有对应的出货单
    public static final String TRANSPORT_ORDER_CONFIRM_CODE = "api-gridWarehouse/api/warehouse/1400204/v1/gridWarehouseTransportOrderConfirmCode";

    //汇总列表
    public static final String FIND_GATHER_ORDER_LIST = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400613/v1/findAppTransportGatherOrderListReceiving";

    //汇总单详情1-门店商品维度
    public static final String TRANSPORT_GATHER_ORDER_DETAIL_APP_PC = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400604/v1/transportGatherOrderDetailAppPc";

    //汇总单详情2-商品维度
    public static final String TRANSPORT_GATHER_ORDER_DETAIL_ORDER_LIST_APPPC = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400605/v1/transportGatherOrderDetailOrderListAppPc";

    //汇总单接单
    public static final String TRANSPORT_GATHER_ORDER_RECEIVE = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400606/v1/transportGatherOrderReceive";

    //通过箱码获取汇总单详情
    public static final String TRANSPORT_GATHER_ORDER_DETAIL_BY_SCANCODE = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400616/v1/transportGatherOrderDetailByScanCode";
    // ********************* 网格仓接口 END *****************************************
    //****************************************** 房产 接口 start **********************************
    //getHouseProdBrandList
    public static final String GET_HOUSE_PROD_BRAND_LIST = "api-customerProduct/api/house/21463/v1/getHouseProdBrandList";
    //findHouseCategoryList
    public static final String FIND_HOUSE_CATEGORY_LIST = "api-customerProduct/api/house/21460/v1/findHouseCategoryList";
    //getHouseProdListByCategory
    public static final String GET_HOUSE_PROD_LIST_BY_CATEGORY = "api-customerProduct/api/house/21462/v1/getHouseProdListByCategory";
    //findHouseByProd
    public static final String FIND_HOUSE_BY_PROD = "api-customerProduct/api/house/21465/v1/findHouseByProd";
    // ****************************************** 房产 接口 end ***********************************
    //****************************************** 功能升级 资质图片 接口 start ******************************
    //findLicenseQualificationImg
    public static final String FIND_LICENSE_QUALIFICATION_IMG = "api-dealer/api/license/security/150001/v1/findLicenseQualificationImg";

    //saveOrUpdateLicenseQualificationImg
    public static final String SAVE_OR_UPDATE_LICENSE_IMG = "api-dealer/api/license/security/150002/v1/saveOrUpdateLicenseQualificationImg";
    // ****************************************** 功能升级 资质图片 接口 end ***********************************
}

/*
 * Lists tree codes: string identifiers matched by equality to choose a module or page entry,
 * grouped around retail and dealer order, warehouse and payment flows. Nearly every field is a
 * compile-time constant copied into callers. TREE_CODE_SR_STEAD_DEAL and TV_TREECODE instead call
 * UtilsConfigProperties.isReleaseCondition() during class initialization, so that check fixes
 * their values once per process, and neither can serve as a switch case label. Several names carry
 * the same value, which matters wherever codes act as map keys or case labels, since two equal
 * constants cannot both label one switch.
 */
package zct.hsgd.component;

import zct.hsgd.winbase.utils.UtilsConfigProperties;

/**
 * treecode
 */

public class WinTreeCodeCon {
    /**
     * 跳转手机及零售采购换位模块开始--------------------------------------------------------------------------------------------
     */
    public final static String NEW_WAREHOUST_DEALER = "xjxswarehouse"; //新的经销商待配送仓库
    public final static String NEW_WAREHOUSE_SALER = "newwarehousesaler";//新的经销商待配送仓库
    public final static String NEW_WAREHOUSE_VTC = "newwarehouse";//新的经销商自提库

    /**
     * Same value as jxsqbdd below, so either name matches the same code.
     */
    public final static String DEALER_ALL_ORDER = "jxsqbdd";//今年全年订单

    public final static String DEALER_ORDER_LIST = "jinhuodanqueren";

    public final static String SONGHUODITU = "songhuoditu";// 送货底图

    public static final String promotino_mp = "promotino_mp";//促销活动

    /**
     * The _vtc suffix marks a separate code from jinhuodanqueren. Matching is exact, so neither
     * code matches the other.
     */
    public final static String VTC_ORDER_NOT_CONFIRM = "jinhuodanqueren_vtc";//自提订单待确认

    public static final String COUPON = "reducde_mp";// 零售优惠券

    public static final String PAYMENTS_MP = "payments_mp";// 付款记录


    /**
     * Both pay codes are fixed literals. Unlike TREE_CODE_SR_STEAD_DEAL, neither is chosen by
     * isReleaseCondition() in this class.
     */
    public final static String HUI_PAY_TREECODE_UAT = "33bc4d3d-04eb-421e-bd83-ea2a6fe05c3b";
    public final static String HUI_PAY_TREECODE_REL = "079eec15-d2a3-4379-a241-4437e007109b";

    public static final String REPORT_IN_PACK = "report_mp";// 报单(包列表)
    public static final String REPORT_IN_SR = "reports_mp";// 经销商报单
    public static final String SR_MODIFY_ORDER = "srmodifyorder";//零售修改订单

    /**
     * Holds the same value as PeripheralSalerPoiFragment_poi. A switch on tree codes cannot list
     * both as case labels, because duplicate case constants fail to compile.
     */
    public final static String ORDER_CHECKED = "e6f24596-37ee-40d9-a84b-fd02608d5831";//审核订单
    public final static String PST_ORDER_CHECKED = "ddyqr_pst";//今日新增已处理订单审核订单


    public final static String PeripheralSalerPoiFragment_poi = "e6f24596-37ee-40d9-a84b-fd02608d5831";
    public final static String GOU_WU_CHE = "a238fec8-ce18-4ff0-8577-fa1c6d0da26e";//零售购物车

    public final static String RETAIL_SR_MY_ORDER = "14d8005e-4396-426e-822e-994506ad34d7";//零售我的订单
    public final static String RETAIL_SR_MY_INSTALL = "1b2286e7-44be-451d-95e1-c0213b914745";//零售安装工单
    public final static String ROB_COUPONS = "944cd86e-919b-473d-a813-3e1b022adc65";//抢优惠券
    public final static String VTC_LIST = "vtclist";//VTC列表
    public final static String RETAIL_SR_MY_TASK = "woderenwubao";//零售任务包


    public static final String SR_PACK_WAREHOURSE = "hsjxs_mp";// 保险售后仓库主页入口


    /**
     * Same value as BUYORDER_DJD below.
     */
    public static final String WAITING_MP = "orders_mp";// 待处理

    public static final String SELLORDER_MANAGE = "markets_mp";// 销售管理

    public static final String STORAGE = "storages_mp";// 库存

    public final static String FC_2242_SALER = "60b7e8e5-8751-419b-a4fb-7110cb0f27e8";//零售添加经销商购车送券统计

    /**
     * Equals the non-release branch of TREE_CODE_SR_STEAD_DEAL, so outside release builds both
     * names resolve to this one code.
     */
    public final static String TIXIADAN_SALER_LIST = "8cee3555-e496-4ace-89c9-fdd521c8c477";//零售 提单 列表

    public final static String TIXIADAN_DEALER = "sryhxdgggn";//零售 提单 列表

    /**
     * Same value as yhxdgggn further down.
     */
    public final static String DEALER_WAREHOUSE = "yhxdgggn";// 经销商仓库

    /**
     * When isReleaseCondition() returns true, the field holds the first code. Otherwise it holds
     * the second, which equals TIXIADAN_SALER_LIST. The choice is made once, when the class
     * initializes, and later changes to the condition do not alter it.
     */
    public final static String TREE_CODE_SR_STEAD_DEAL = UtilsConfigProperties.isReleaseCondition() ? "e43f76fd-5a09-4094-a8bc-ac4ce761e569" : "8cee3555-e496-4ace-89c9-fdd521c8c477"; //工单列表操作

    public static final String BUYORDER_MANAGE = "purchase_mp";// 购货订单管理

    public static final String SR_STORE_INFO_TIP = "zgxxsm"; //零售端的资格信息说明

    public static final String STORE_INFO_TIP = "mdsm"; //流通店铺信息说明

    public final static String NEW_WAREHOUSE_HXDGG = "sryhxdgggnnew";//新的经销商 商品和改配页面入口


    public static final String SR_MALL = "jyddsc"; // 零售margin检查

    public final static String SR_EVALUATIO = "wcwenjuan";//零售申请完工评价

    public final static String SR_CANCEL_ORDER = "qxwenjuan";//零售取消单子后操作

    public static final String PURCHASE = "oftenbuy_mp";// 采购

    public static final String PACK_MALL = "shopping_mp";// 商城

    public static final String PACK_SHOP_CART = "shoppingcart_mp";// 购物车主页入口

    public static final String BRAND_FEEDBACK = "zhtyjfk";//综合体意见反馈进入需要的值
    /**
     * 跳转手机及零售采购换位模块结束--------------------------------------------------------------------------------------------
     */


    public static final String TV_TREECODE = UtilsConfigProperties.isReleaseCondition() ? "e3261add-f3f2-4883-a7ca-7508852778c5" : "85e0e20c-7e60-4ffa-813c-b9fd11e03c53";//gb视频对应的treecode
    public static final String PACK_WALLET = "wallet_mp";// 钱包主页入口
    public static final String PACK_WAREHOURSE = "warehouses_mp";// 仓库主页入口
    public static final String SR_MY_ORDER = "wddd";//零售终端 我的订单
    public static final String SR_CHECK_INFO_PERMISSION_TAG = "5bfc54df-e0bf-45ba-b600-a5a5069c3eca";//零售check_info 中权限关联的treecode

    public static final String shezhis_mp = "shezhis_mp";

    public static final String DEALER_MY_ORDER = "ywcdd";//经销商我的订单
    public static final String VTV_QIAN_BAO = "qb";// 经销商钱包
    /**
     * Same value as BUYORDER_DZF, so both names match one code.
     */
    public static final String UNPAID_MP = "alipay_mp";// 待付款

    /**
     * COD_ORDER_LIST, VTC_ORDER_LIST and DST_ORDER_LIST share the base qujinhuodaiqueren with the
     * suffixes _cod, _vtc and _dst. Each is matched as a whole string, so the base alone matches
     * none of them.
     */
    public static final String COD_ORDER_LIST = "qujinhuodaiqueren_cod";// 门店配送方法列表
    public static final String VTC_ORDER_LIST = "qujinhuodaiqueren_vtc";// 自提选自提点列表

    public static final String SR_REPLACE_SHOPPING_CART = "2a510fd4-4154-4cdc-ae9f-e5d459054716"; //零售-- 购车流程：中间替换公共组件
    public static final String JUMP_SHOP_CAR = "gouwuche";

    public static final String DST_ORDER_LIST = "qujinhuodaiqueren_dst";// 经销商配送

    public static final String JUMP_TO_UPLOAD_FILE = "FailedPhoto";//跳转到上传文件页面h5update

    public static final String JUMP_SR_SHOP_CAR = "shoppingtrolleysr";
    /**
     * BUYORDER_DZF, BUYORDER_DJD and BUYORDER_DSH repeat the values of UNPAID_MP, WAITING_MP and a
     * distinct harvest_mp code respectively.
     */
    public static final String BUYORDER_DZF = "alipay_mp";///购买订单待支付
    public static final String BUYORDER_DJD = "orders_mp";///购买订单待接单
    public static final String BUYORDER_DSH = "harvest_mp";///购买订单待收货
    public static final String DST_SIGN_SALER_ORDER = "SalerTotalOrder";//签收代配送
    /**
     * Built from DST_SIGN_SALER_ORDER's text plus _vtc. The two are still separate exact codes.
     */
    public static final String VCT_SIGN_SALER_ORDER = "SalerTotalOrder_vtc";//签收代自提
    public final static String YXD_FEEDBACK = "feedbacks";//营销部进入营销部意见反馈的treecstring
    public static final String DINGDGL = "dingdgl";
    public static final String DEALER_WAREHOUSE_HPH = "hph";// 小票
    public static final String CONFIRMED_MP = "confirmed_mp";// 待确认
    public static final String DELIVER_MP = "deliver_mp";// 待发货
    public static final String TREE_CODE_DZF = "daizhifugaiban";// 待支付定制
    public static final String SALER_ORDER_LIST = "dqrgb";// 手机商城订单跳转到商城订单管理的定位
    public static final String LOCAL_MALL = "localmall_mp";// 精选商品
    public static final String ZHAO_MU = "zm";// 招募
    public static final String CANCEL_ORDER = "gg_qxddwj";// 主账号取消单子后操作
    public static final String EVALUATIO = "gg_wcddwj";// 主账号申请完工评价
    /**
     * Both names hold the same text. Java identifiers are case-sensitive, so the upper-case and
     * lower-case names coexist as two fields.
     */
    public static final String JXSZIZHUSHANGJIAPINPAI = "jxszizhushangjiapinpai";// 自主上架品牌
    public static final String jxszizhushangjiapinpai = "jxszizhushangjiapinpai";// 自主上架品牌
    public static final String sousuolan = "sousuolan";// 品牌聚合页搜索栏
    /**
     * Same value as DEALER_WAREHOUSE above.
     */
    public static final String yhxdgggn = "yhxdgggn";// 经销商--我的仓库
    public static final String coupon_mp = "coupon_mp";// 经销商优惠券
    /**
     * Same value as DEALER_ALL_ORDER near the top.
     */
    public static final String jxsqbdd = "jxsqbdd";// 经销商全部订单
    public final static String WODEDINGDAN_YD = "wodedingdan_yd";

    /**
     * The four JXSCANGKU_* codes share the prefix jxscangku with distinct suffixes, so an exact
     * match selects only one of them.
     */
    public final static String JXSCANGKU_COD = "jxscangku_cod";//流通窗口自提
    public final static String JXSCANGKU_VTC = "jxscangku_vtc";//流通窗口配送
    public final static String JXSCANGKU_DEALER = "jxscangku_dealer";//流通窗口散件
    public final static String JXSCANGKU_DST = "jxscangku_dst";//流通窗口整车


}

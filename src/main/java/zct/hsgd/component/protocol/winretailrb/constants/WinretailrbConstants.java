/*
 * Holds relative endpoint paths for the store-side backend, plus a few hash-route pages of an
 * embedded H5 web app, all as static string constants with no methods. Backend paths follow one
 * pattern: a service prefix, a module, an optional security segment, a numeric interface code,
 * version v1, then the action name. The activity analysis paths per promotion type skip the
 * prefix, code and version. Entries differ on whether they start with a slash, so whatever joins
 * them to a host must cope with both forms. Some constants hold the same path: MYCOMMODITYACTION
 * and STORE_PROD_OPERATE, and SHARE_LOCAL_IMG and URL_SHARE, so editing one leaves its twin
 * unchanged.
 */
package zct.hsgd.component.protocol.winretailrb.constants;

/**
 * 接口共用方法
 */
public class WinretailrbConstants {
    /**
     * 验证码
     */
    public static final String VERIFICATION = "api-store/store/security/1009/v1/sendVerification";
    /**
     * 注册
     */
    public static final String CHECKSTOREINFO = "api-store/store/1001/v1/checkStoreInfo";
    /**
     * 登录
     */
    public static final String LOGIN = "api-store/store/security/1008/v1/storeLogin";
    /**
     * 重置密码
     */
    public static final String URL_RESET_PASSWORD = "api-store/store/security/1011/v1/storeUserUpdatePassword";
    /**
     * 获取设置当前门店常用信息
     */
    public static final String GETSETTINGSTORERBASEINFO = "api-store/store/1004/v1/getStoreBusinessInfo";
    /**
     * 门店所在地区状态查询
     */
    public static final String STOREREGIONSTATUS = "api-store/store/1000/v1/getStoreRegionStatus";
    /**
     * 门店基础信息查询
     */
    public static final String STORERBASEINFO = "api-store/store/1002/v1/getStoreBaseInfo";
    /**
     * 门店基础信息存储
     */
    public static final String STORERBASEINFOSAVE = "api-store/store/1003/v1/modifyStoreBaseInfo";
    /**
     * 门店经营信息存储
     */
    public static final String STORERBASEINFOMODIFYINFO = "api-store/store/1025/v1/modifyStoreBusinessInfo";
    /**
     * 门店信息查询
     */
    public static final String GETSTROEINFO = "api-store/store/1005/v1/findStoreUserInfo";
    /**
     * 门店用户应用权限列表
     */
    public static final String GETSTOREHOME = "/api-store/store/1007/v1/getUserAppPermissionList";
    /**
     * 门店退出
     */
    public static final String LOGINOUT = "api-store/store/1010/v1/storeUserLogout";
    /**
     * 获取自营商品列表
     */
    public static final String GETMYCOMMODITYLIST = "api-store/storeProductManage/1028/v1/myStoreProdManage";
    /**
     * 获取自营商品列表
     */
    public static final String GETSUBMISSIONCOMMONDITYLIST = "/api-store/storeProductManage/1015/v1/findStoreSubmitProductList";
    /**
     * 门店自营商品操作
     自营商品删除：商品下架
     自营商品上架：商品上架
     */
    public static final String MYCOMMODITYACTION = "/api-store/storeProductManage/1013/v1/storeProdOperate";
    /**
     * 商品经营信息存储  提交表单
     */
    public static final String GETSUBMISSIONUPLOADCOMMONDITYS = "api-store/storeProductManage/1014/v1/saveStoreSubmitProduct";
    /**
     * 删除门店自营商品详情
     */
    public static final String DELETE_ONESELF_PRODUCT = "/api-store/storeProductManage/1301/v1/deleteOneselfProduct";
    /**
     * 商品上传
     */
    public static final String GETSUBMISSIONUPLOADCOMMONDITYIMGS = "/api-store/storeProductManage/1049/v1/uploadSubmitProductImg";
    /**
     * 获取门店已有的我的差异化商品分类以及品牌:查询经营信息，差异化商品类别
     */
    public static final String GET_PRODUCT_CATEGORY = "api-store/storeProductManage/1058/v1/getProductCategory";
    /**
     * 获取商城商品分类类别及品牌列表
     */
    public static final String GET_BRAND_AND_MAKER_API_VOLIST = "api-product/brand/1323/v1/getBrandAndMakerApiVOList";
    /**
     * 商品保存信息
     */
    public static final String SAVE_PRODUCT_DETAIL = "api-store/storeProductManage/1052/v1/saveProductDetail";
    /**
     *  商家小店营业额信息查询
     */
    public static final String GETSTORETURNOVERINFO = "/api-store/store/1026/v1/getStoreTurnoverInfo";
    /**
     * 门店的最新订单
     */
    public static final String GETMYORDERLIST = "api-order/order/4012/v1/listOrder4Store";
    /**
     * 门店订单统计
     */
    public static final String GETORDERCOUNTS = "/api-order/order/4013/v1/getOrderCountByStatus";
    /**
     * 查询门店统计信息
     */
    public static final String GET4BUSINESSDATA = "/api-store/store/1048/v1/getStoreManageInfo";
    /**
     * Web page paths, unlike the API entries, point at index.html with a hash fragment, and the
     * part after '#/' selects the page route inside the H5 app.
     */
    public static final String CONTRACT_URL = "app-h5/index.html#/contract";
    /**
     * Same H5 entry page as CONTRACT_URL with only the route name changed; route names differ in
     * letter case between entries and are kept exactly as written.
     */
    public static final String MERCHANDISE_URL = "app-h5/index.html#/Merchandise";
    /**
     * Budget route of the same H5 entry page, built the same way as the neighbouring entries.
     */
    public static final String BUDGET_URL = "app-h5/index.html#/Budget";
    /**
     * Revenue route of the same H5 entry page; it is separate from the pay-service income and
     * expense endpoint INCOME_AND_EXPENSE below.
     */
    public static final String REVENUE_URL = "app-h5/index.html#/Revenue";
    /**
     * Withdraw page route, distinct from the pay-service withdrawal endpoints TO_WITHDRAW_PAGE and
     * TO_WITHDRAW declared below.
     */
    public static final String WINTHDRAW_URL = "app-h5/index.html#/Withdraw";
    /**
     * Hash route regist in the same H5 entry page; if the route name changes on the web side, this
     * text has to change with it.
     */
    public static final String REGISTER_URL = "app-h5/index.html#/regist";
    /**
     * Stops at the route root '#/' with no page name, unlike the other H5 entries, so any page
     * name would have to be appended to it.
     */
    public static final String NOTICE_URL="app-h5/index.html#/";

    /**
     * 订单取消
     */
    public static final String ORDERCANCEL = "/api-order/order/4026/v1/cancelOrderByStore";
    /**
     * 订单退款
     */
    public static final String ORDERREFUND = "/api-order/order/4022/v1/handleOrderRefundByStore";
    /**
     * 订单确认
     */
    public static final String ORDERCONFIRM = "/api-order/order/4023/v1/orderConfirm4Store";
    /**
     * 自提订单确认提货
     */
    public static final String ORDERSELFPICKUP = "/api-order/order/4024/v1/orderPickup4Store";
    /**
     * 商家改价
     */
    public static final String ORDERPRICECHANGE = "/api-order/order/4025/v1/orderPriceChange4Store";
    /**
     * Order-service endpoint with code 4029 for the logistics delivery action; unlike the
     * surrounding order entries, it is written without a leading slash.
     */
    public static final String ORDER_EXPRESS = "api-order/order/4029/v1/changeLogisticsDeliverGoods";
    /**
     * 获取商家订单详情
     */
    public static final String GETORDERDETAIL = "/api-order/order/4014/v1/getOrderDetailForStoreByOrderNo";
    /**
     * 获取商家自提优惠券列表
     */
    public static final String MYCOUPONLIST = "/api-promotion/coupon/5047/v1/getCouponInStoreGetedAndUsedPage";
    /**
     * 发放给员工的券在门店下拉列表中查询员工
     */
    public static final String STORE_PERSION_QUERY_CONDITION = "/api-store/person/4001/v1/findStorePersonSimpleInfos";
    /**
     * 商品上下架检测接口。
     */
    public static final String LOGIN_CHECK_SELL_MONEY = "api-store/storeProductManage/1018/v1/loginCheckSellMoney";
    /**
     * 根据条件查询商品信息集合
     */

    public static final String SEARCH_PRODUCT_BY_KEY = "api-store/storeProductManage/1027/v1/searchProductByKey";
    /**
     * 查询商品详情
     */

    public static final String GET_PRODUCT_DETAIL = "api-store/storeProductManage/1053/v1/getProductDetail";
    /**
     * 可以上架的商品。
     */

    public static final String ALLOW_PUTAWAY_PROD_LIST = "api-store/storeProductManage/1012/v1/allowPutawayProdList";
    /**
     * 自营商品上下架接口。
     */

    public static final String STORE_PROD_OPERATE = "api-store/storeProductManage/1013/v1/storeProdOperate";
    /**
     * 7001 获取二维码图片
     */
    public static final String SHARE_LOCAL_IMG = "/api-message/message/7001/v1/generateQRCodePic";
    /**
     * 获取商品分享连接
     */
    public static final String URL_SHARE = "/api-message/message/7001/v1/generateQRCodePic";
    /**
     * Message-service endpoint under the netease module with code 7011 for finding the message
     * box; URL_BOX_READ is its read-status counterpart.
     */
    public static final String URL_BOX = "/api-message/netease/7011/v1/findNeteaseMsgBox";
    /**
     * Code 7010 in the same netease module, modifying message read status; it pairs with URL_BOX
     * above.
     */
    public static final String URL_BOX_READ = "/api-message/netease/7010/v1/modifyNeteaseMsgReadStatus";
    /**
     * Code 7003 product QR picture endpoint, separate from code 7001 used by SHARE_LOCAL_IMG and
     * URL_SHARE and from the 7005 distribution variant further down.
     */
    public static final String URL_SHARE_MINI_PROD = "api-message/message/7003/v1/shareProductQRCodePic";

    /**
     * Pay-service entries in this block carry no leading slash; URL_SHARE_MINI, placed among them,
     * belongs to the message service.
     */
    public static final String GET_BANK_LIST = "api-pay/pay/6005/v1/getBanks";//获取支持的银行列表
    /**
     * Message-service code 7002 for fetching mini program configuration, although it sits in the
     * pay block.
     */
    public static final String URL_SHARE_MINI = "api-message/message/7002/v1/fetchMiniProgramConfig";
    /**
     * Code 6105, part of the numbering run with 6106 GET_VERIFICATION and 6107 GET_WITHDRAW_TYPE.
     */
    public static final String BIND_STOREBANKCARD = "api-pay/pay/6105/v1/bindStoreBankCard";//绑定门店银行卡
    /**
     * Pay-service verification code endpoint 6106, separate from VERIFICATION, the store security
     * send-verification endpoint.
     */
    public static final String GET_VERIFICATION = "api-pay/pay/6106/v1/verificationCode";
    public static final String GET_WITHDRAW_TYPE = "api-pay/pay/6107/v1/getWithdrawalType";//获取提现到帐时间及话费
    /**
     * WITHDRAW_PAGE (6013) reads the store bankroll by store id, while TO_WITHDRAW_PAGE (6108) is
     * a different endpoint even though the trailing remarks read the same; check the action name
     * before swapping them.
     */
    public static final String WITHDRAW_PAGE = "api-pay/pay/6013/v1/getStoreBankrollByStoreId";//可提现余额，可结算佣金，未到帐佣金相关信息查询
    public static final String TO_WITHDRAW_PAGE = "api-pay/pay/6108/v1/toWithdrawalPage";//可提现余额，可结算佣金，未到帐佣金相关信息查询
    /**
     * Code 6111 calculates the fee amount for a withdrawal, whereas TO_WITHDRAW (6109) is the
     * withdrawal call itself.
     */
    public static final String GET_RATE = "api-pay/pay/6111/v1/calculationCmmsAmt";//计算提现金额费率
    /**
     * Code 6110 binds a WeChat account for withdrawal; BIND_STOREBANKCARD covers the bank card
     * side.
     */
    public static final String WECHAT_BIND = "api-pay/pay/6110/v1/bindWeixiAccount"; //微信提现绑定
    public static final String TO_WITHDRAW = "api-pay/pay/6109/v1/withdrawal";//到微信提现和到银行卡提现
    public static final String INCOME_AND_EXPENSE = "api-pay/pay/6014/v1/getPayStoreTransRecordByStoreId"; //门店收支记录查询
    /**
     * Code 6015 sits beside INCOME_AND_EXPENSE (6014); both are queries scoped by store id, as
     * their action names show.
     */
    public static final String WITHDRAW_RECORD = "api-pay/pay/6015/v1/getPayWithdrawalsByStoreId";
    /**
     * Lies under the message service's security segment with code 7005, unlike the QR endpoints
     * 7001 and 7003 above, which have no security segment.
     */
    public static final String DISTRIBUTE_SHARE_PROD_QRCODE = "/api-message/message/security/7005/v1/distributeShareProductQRCodePic";//推广小店二维码



    // ------------------------------秒杀活动明细数据接口----------------------------
	public static final String secKillActivityDetailAnalysis = "/activity/secKill/secKillActivityDetailAnalysis";
	// ------------------------------秒杀创建活动接口--------------------------------
	public static final String secKillCreate = "/api-activity/secKill/8200/v1/create";
	// ------------------------------秒杀活动修改接口-------------------------------
	public static final String secKillMod = "/api-activity/secKill/8201/v1/mod";
	// ------------------------------秒杀活动操作接口-------------------------------
	public static final String secKillOperation = "/api-activity/secKill/8202/v1/operation";
	// ------------------------------秒杀活动信息查询接口---------------------------
	public static final String secKillDetail = "/api-activity/secKill/8203/v1/detail";

	// -------------------------------秒杀活动商品数据接口------------------------------
	public static final String secKillActivityProdAnalysis = "/activity/secKill/secKillActivityProdAnalysis";
	// ----------------------------秒杀活动列表数据接口-------------------------------
	public static final String secKillList = "/api-activity/secKill/8204/v1/list";
    // ------------------------------拼团活动明细数据接口----------------------------
	public static final String spellGroupActivityDetailAnalysis = "/activity/spellGroup/spellGroupActivityDetailAnalysis";

    // ------------------------------拼团活动商品数据接口----------------------------
	public static final String spellGroupActivityProdAnalysis = "/activity/spellGroup/spellGroupActivityProdAnalysis";
    // ----------------------------拼团列表数据接口-------------------------------
	public static final String spellGroupList = "/api-activity/spellGroup/8103/v1/list";
    // ----------------------------拼团活动创建接口-------------------------------
	public static final String spellGroupCreate = "/api-activity/spellGroup/8104/v1/create";
    // ----------------------------拼团活动信息查询接口---------------------------
	public static final String spellGroupDetail = "/api-activity/spellGroup/8105/v1/detail";
    // ---------------------------拼团活动修改接口--------------------------------
	public static final String spellGroupMod = "/api-activity/spellGroup/8106/v1/mod";
    // ---------------------------拼团活动操作接口--------------------------------
	public static final String spellGroupOperation = "/api-activity/spellGroup/8107/v1/operation";
}

/*
 * Holds the string constants used to reach backend services: two absolute host strings and a set
 * of relative endpoint paths in RequestPath, one request parameter name in ParamsKey, and the
 * remaining endpoint paths as top-level fields grouped by business area under banner comments.
 * There are no methods and no mutable state, only static final String fields set from literals.
 * Most paths share one shape: a service prefix, an api segment, a resource name, a numeric
 * segment, a version segment such as v1, v2 or v5, and an operation name. The relative paths carry
 * no scheme or host, whereas the two HOST strings do. Names mix upper snake case and camelCase,
 * and FIND_PAY_PER_STATUS and findPayPerStatus are distinct fields with different paths, so case
 * matters when referring to them. Every field is a compile-time constant, so the Java compiler
 * copies its value into each class that reads it, and an edited value only takes effect in classes
 * that are recompiled too.
 */
package zct.hsgd.component.protocol.newconstants;

/**
 * Declared final with only static members, so it serves as a namespace. Fields are read as
 * Constants.NAME or Constants.RequestPath.NAME, and no instance is needed. Fields outside the two
 * nested classes are ordered by business area, not by service prefix. The same service, such as
 * api-mybank or api-customer, appears under several banners.
 */
public final class Constants {

    /**
     * Static nested class, so its fields are reachable without a Constants instance. It holds the
     * two absolute host strings alongside relative paths for the sales-representative coupon,
     * order and income endpoints and the account check. Keeping hosts and paths in one class does
     * not join them, since each field is a separate literal. URL_VERIFICATION ends in a slash
     * instead of an operation name, unlike the other paths here.
     */
    public static final class RequestPath {

        /**
         * Absolute base made of scheme, address and port, ending in a slash. A path without a
         * leading slash, such as URL_SR_GET_SPECIAL_LIST, appends to it directly. The few
         * constants that begin with a slash, such as UPLOAD_IMG_FORM or GET_SR_CLOCK_IN_DAY_TOTAL,
         * give a doubled slash if simply concatenated with it.
         */
        public static final String HOST="http://192.168.60.114:5000/";
        /**
         * Same scheme and address as HOST but a different port, so choosing between the two
         * changes only the port. It also ends in a slash and combines with relative paths in the
         * same way as HOST.
         */
        public static final String HOST4000 = "http://192.168.60.114:4000/";

        /**
         *  营业代表 (SR)领取专享优惠券
         */
        public static final String URL_SR_GET_SPECIAL_LIST="api-dealer/api/specialChannel/1551/v1/findSpecialChannelStoreInfo";

        /**
         * 营业代表 (SR)专享优惠券-代下单列表
         */
        public static final String URL_SR_SPECIAL_ORDER_LIST="api-dealer/api/specialChannel/1553/v1/findSpecialChannelOrderInfo";

        /**
         * 营业代表 (SR)专享优惠券-代下单 (提单接口)
         */
        public static final String URL_SR_MAKE_SPECIAL_ORDER="api-dealer/api/specialChannel/1554/v1/createOfflineOrder";


        /**
         *  营业代表-新增专享优惠券
         */
        public static final String URL_SR_NEW_SPECIAL="api-dealer/api/specialChannel/1552/v1/addSpecialChannelStore";


        /**
         * 营业代表-工作首页-获取个人收益信息
         */
        public static final String URL_SR_HOME_INCOME_INFO="api-customer/api/sr/11701/v5/getSRRewardInfo";


        /**
         * 校验账号服务
         */
        public static final String URL_VERIFICATION = "api-user/users/mobile/";
    }

    /**
     * Holds request parameter names rather than paths, so code that builds a request and code that
     * reads it can share one literal instead of repeating the string.
     */
    public static final class ParamsKey {


        /**
         * Parameter name exactly as written, in lowercase. As a compile-time constant, a changed
         * value alters the key sent by every caller once they are recompiled.
         */
        public static final String PHONE_KEY = "phone";
    }




    /** 查询购物车商品  */
    public static final String  ShopCarList= "api-shopcar/api/shopCar/24390/v1/shopCarList";
    /** 增加购物车商品数量  */
    public static final String  addPolicyNum= "api-shopcar/api/shopCar/24391/v1/addPolicyNum";

    /**
     * Shares the numeric segment 24391 and the operation name with addPolicyNum and differs only
     * in the version segment, v2 instead of v1. Both constants remain, so the version used depends
     * on which constant a caller reads. Removing either one stops the callers that still reference
     * it from compiling.
     */
    public static final String  addPolicyNumV2= "api-shopcar/api/shopCar/24391/v2/addPolicyNum";
    /** 地址簿接口  */
    public static final String FIND_ADDRESS_BOOK = "api-customer/api/book/600000/v5/findAddressBook";
    /** 新增的地址簿接口  */
    public static final String FIND_ADDRESS_BOOK_NEW = "api-customer/api/addressBook/135001/v1/findAddressBook";
    /** 地址簿详情  */
    public static final String findAddressBookDetail = "api-customer/api/addressBook/135002/v1/findAddressBookDetail";

    /** 减少购物车商品数量  */
    public static final String  deducePolicyNum= "api-shopcar/api/shopCar/24392/v1/deducePolicyNum";
    /**
     * Same pairing as addPolicyNumV2: the path is identical to deducePolicyNum except that v1
     * becomes v2, with the numeric segment 24392 unchanged.
     */
    public static final String  deducePolicyNumV2= "api-shopcar/api/shopCar/24392/v2/deducePolicyNum";
    /** 购物车设置选中  */
    public static final String  updateChooseStatus= "api-shopcar/api/shopCar/24398/v1/updateChooseStatus";
    /** 删除购物车商品  */
    public static final String  removeProd= "api-shopcar/api/shopCar/24393/v1/removeProd";
    /** 获取验证码  */
    public static final String   GET_SMS_CONFIRM_CODE= "api-customer/api/userLogin/security/1300124/v1/getSmsConfirmCode";

    /**
     * 【工作圈】
     *  */
    /*区域经理统计*/
    public static final String FIND_AREA_MANAGER_STATISTICS= "api-sr/api/apiSrLeave/13413/v5/findAreaManagerStatistics";
    /*SR新增统计*/
    public static final String SR_NEW_STATISTIC= "api-sr/api/srGroup/13216/v5/srNewStatistic";
    /*分组新增统计*/
    public static final String GROUP_NEW_STATISTIC= "api-sr/api/srGroup/13215/v5/groupNewStatistic";
    /*中国区CEO*/
    public static final String CHINA_CEO= "api-sr/api/srGroup/13212/v1/chinaCEO";
    /*区域*/
    public static final String AREA= "api-sr/api/srGroup/13213/v5/area";
    /*店长*/
    public static final String SHOP_KEEPER= "api-sr/api/srGroup/13211/v5/shopkeeper";
    /*分组考勤统计*/
    public static final String GROUP_ATTENDANCE= "api-sr/api/srGroup/13214/v5/groupAttendance";
    /**SR考勤天数统计*/
    public static final String FIND_SR_ATTENDANCE_DAYS= "api-sr/api/apiSrLeave/13407/v5/findSrAttendanceDays";
    /**SR 考勤统计*/
    public static final String FIND_SR_ATTENDANCE_STATISTICS= "api-sr/api/apiSrLeave/13415/v5/findSrAttendanceStatistics";
    /**每天打卡次数统计*/
    public static final String GET_SR_CLOCK_IN_DAY_TOTAL= "/api-customer/api/clock/12302/v5/getSrClockInDayTotal";
    /**在职与离职列表*/
    public static final String FIND_IN_OUT= "api-sr/api/srGroup/13231/v1/findInOut";
    /**SR列表*/
    public static final String FIND_SR_List= "api-sr/api/srGroup/13300/v5/findSrList";
    /**CRM 区域树*/
    public static final String FIND_CRM_SRGROUP_TREE= "api-sr/api/srGroup/13201/v5/findCrmSrGroupTree";
    /**SR绑定的VTC*/
    public static final String SR_RELATION_VTC_LIST= "/api-customer/api/sr/11717/v5/querySrRelationVtcList";
    /**新建任务中的VTC列表*/
    public static final String VTC_LIST_ANALYSIS= "api-sr/api/vtcManage/13891/v5/vtcListAnalysis";
    /**待办历史拜访的VTC*/
    public static final String VTC_VISIT_LIST_ANALYSIS= "api-sr/api/vtcManage/13893/v1/vtcVisitListAnalysis";
    /**查询进行中的任务*/
    public static final String FIND_PROGRESS_TASK= "api-sr/api/partnerTask/13901/v1/findProgressTask";
    /**查询经销商前置仓列表*/
    public static final String QUERY_DEALER_FRONT_WAREHOUSE_LIST = "api-sr/api/dealerManager/13901/v5/queryDealerFrontWarehouseList";


    /**
     * 保存客户协议同意记录
     */
    public static final String URL_AGREE_PROTOCOL = "api-customer/api/customerAgreement/11731/v1/saveCustomerAgreementRecord";

    /**
     * 上传图片(表单)
     */
    public static final String UPLOAD_IMG_FORM = "/api-customer/api/agreement/12404/img/v1/picture/savePicture";


    /**
     * 自定义事件 - 保存客户行为数据-正式
     */
    public static final String SAVE_BEHAVIOR_PROD = "etl/v1/10001/saveBehavior";
    /**
     * 自定义事件 - 保存客户行为数据-uat
     */
    public static final String SAVE_BEHAVIOR_UAT = "etl/v1/10001/saveBehavior";

    /**
     * 自定义事件 - 保存客户行为数据-dev（没有dev）
     */
    public static final String SAVE_BEHAVIOR = "etl/v1/10001/saveBehavior";



    /** 播控端 - 开始直播  */
    public static final String ANCHOR_BEGIN_LIVE = "api-live/api/channelManager/6301102/v1/beginToLive";
    /** 播控端 - 直播完成  */
    public static final String ANCHOR_END_LIVE = "api-live/api/channelManager/6301103/v1/endToLive";


    /** 播出端 - 预加载优惠券活动列表 */
    public static final String LIVE_GET_COUPON_LIST = "api-live/api/liveCoupons/6301801/v1/liveCouponsList";

    /** 播出端 - 更新优惠券状态 */
    public static final String LIVE_UPDATE_COUPLE_STATUS = "api-live/api/liveCoupons/6301804/v1/updateStatus";

    /** 播出端 - 预加载导购车--商品列表 */
    public static final String LIVE_GET_PROD_LIST = "api-live/api/studio/6301701/v1/prodList";

    /** 播出端 - 更新购物车里商品直播状态 */
    public static final String LIVE_UPDATE_PROD_STATUS = "api-live/api/studio/6301702/v1/updProdStatus";


    /** 客户端 - 获取优惠券列表 */
    public static final String CLIENT_GET_COUPON_LIST = "api-live/api/liveCoupons/6301802/v1/watchCouponsList";

    /** 客户端 - 弹窗优惠券列表 */
    public static final String CLIENT_GET_COUPON_LIST_FOR_POP = "api-live/api/liveCoupons/6301803/v1/watchCouponsListForPop";

    /**  领取优惠券 */
    public static final String CLIENT_UPDATE_COUPLE_STATUS = "api-live/api/liveCoupons/6301805/v1/watchReceiveCoupon";


    /** 观看端 - 进入直播间 */
    public static final String CLIENT_JOIN_LIVE = "api-live/api/liveWatch/6301403/v1/joinLive";

    /**  观看端 - 商品列表 */
    public static final String CLIENT_GET_PROD_LIST = "api-live/api/liveWatch/6301407/v1/prodList";


    /**  观看端 - 结束观看直播 */
    public static final String CLIENT_END_LIVE = "api-live/api/liveWatch/6301406/v1/endLive";

    /**  观看端 - 点赞功能 */
    public static final String CLIENT_DO_LIKE = "api-live/api/liveWatch/6301404/v1/doLike";


    /**
     * 直播频道列表
     */
    public static final String ZB_GETLIVELIST_TEST = "api-live/api/ChannelManager/6301101/v1/channelList";




    /* *******************************************************************************
     *  -------------易融平台----------------
     */

    /**
     * 风险评估--风险测试结果上报
     */
    public static final String POST_REPORT_INFORMATION = "api-dealer/api/Whitelist/security/1513/v1/updateCrmDealerWhitelistCondition";


    /**
     * 打款方式切换---发送短信验证码---SMS
     */
    public static final String POST_SMS_SEND_MOBILE = "api-dealer/api/Whitelist/security/1513/v1/smsSendMobile";

    /**
     * 打款方式切换---短信验证码验证校验---SMS
     */
    public static final String POST_SMS_CODE_VALIDATE = "api-dealer/api/Whitelist/security/1513/v1/smsCodevalidate";

    /**
     * 校验经销商白名单
     */
    public static final String POST_DEALER_WHITE_VALIDATE = "api-dealer/api/Whitelist/security/1517/v1/validateDealerWhite";

    /**
     * 短信验证成功后，获取打款方式
     */
    public static final String GET_AUTHORIZE_INFO = "api-dealer/api/Whitelist/1515/v1/getAuthorizeInfo";

    /**
     * 短信验证成功后，保存打款方式切换
     */
    public static final String SAVE_AUTHORIZE_INFO = "api-dealer/api/Whitelist/1516/v1/saveAuthorizeInfo";


    /**
     * 获取打款方式
     */
    public static final String GET_DIRECT_PAY_STATE = "api-dockpay/api/pay/766512/getDirectPayState";

    /**
     * 保存打款方式
     */
    public static final String TO_DIRECT_PAY = "api-dockpay/api/pay/766511/toDirectPay";


    /**
     * 获取机构银行卡
     */
    public static final String POST_GET_ORG_BANK = "api-customer/api/bank/1614/v1/getCrmOrgBank";

    /**
     * 修改机构银行卡
     */
    public static final String POST_MODIFY_ORG_BANK = "api-customer/api/bank/1613/v1/modifyCrmOrgBank";


    /**
     * 查询机构的核心打款状态
     */
    public static final String FIND_PAY_PER_STATUS = "api-mybank/api/LargePayment/779005/v1/findPayPerStatus";


    /* *******************************************************************************
     *  -------------易融平台----------------
     */

    /* *******************************************************************************
     *  -------------现金券----------------
     */

    /**
     * 优惠券提示
     */
    public static final String GET_COUPON_TIPS = "api-activity/api/dealer/227003/v1/getCouponTips";

    /**
     * 领券中心
     */
    public static final String RECEIVE_COUPON_LIST = "api-activity/api/dealer/227004/v1/receiveCouponList";

    /**
     * 去领券
     */
    public static final String RECEIVE_COUPON = "api-activity/api/dealer/227005/v1/receiveCoupon";



    /* *******************************************************************************
     *  -------------现金券----------------
     */





    /* ********************************************************************************
     *  获取机构银行类数据
     */

    public static final String FIND_BANK_INFO_LIST = "api-customer/api/bank/security/1611/v1/findBankInfoList";

    /**
     * Second of the two bank lookups under this heading. Like FIND_BANK_INFO_LIST, it places a
     * security segment after the resource name, and their numeric segments are consecutive, 1611
     * and 1612. The other bank paths, POST_GET_ORG_BANK and POST_MODIFY_ORG_BANK, omit that
     * segment.
     */
    public static final String FIND_BANK_BRANCH_LIST = "api-customer/api/bank/security/1612/v1/findBankBranchList";


    /**
     * 修改位置信息
     */
    public static final String MODIFY_LOCATION = "api-customer/api/saler/1115/v1/modifyLocation";

    /**
     * 获取账号覆盖范围
     */
    public static final String GET_ACCOUNT_COVERRANGE = "api-customer/api/saler/1114/v5/getAccountCoverRange";


    /**
     * 营业代表 - 获取我的店铺详情
     */
    public static final String GET_SR_CORRECT_MY_STORE_DETAIL = "api-customer/api/srCorrectDetail/11906/v2/getSrCorrectMyStoreDetail";

    /**
     * 营业代表 - 获取我的店铺详情 v3
     */
    public static final String GET_SR_STORE_DETAIL = "api-customer/api/srCorrectDetail/11906/v3/getSrCorrectMyStoreDetail";


    /**
     * 自适应H5 - 点睛2期  -  VTC拜访门店
     */
    public static final String SELECT_VISIT_INFO = "api-sfa/api/sfsalerapt/100027/v1/selectEndOfVisitByDealerSrSalerCode";

    /**
     * 根据拜访编号查询拜访记录详情
     */
    public static final String SELECT_END_VISIT_BY_CODE = "api-sfa/api/sfapt/99027/v1/selectEndOfVisitByDealerSrSalerCode";


    /**
     * 自适应H5 - 点睛2期  -  拜访总结信息更新门店
     */
    public static final String UPDATE_END_STATUS = "api-sfa/api/sfsalerapt/100028/v5/updateEndStatusByDealerSrSalerCode";


    /**
     * 更新维护拜访记录表的拜访总结信息
     */
    public static final String UPDATE_END_VISIT_BY_CODE = "api-sfa/api/sfapt/99028/v5/updateEndStatusByDealerSrSalerCode";


    /**
     * 补充登记页面的获取上次拜访记录 (VTC拜访商户)
     */
    public static final String FIND_VISIT_LOG_DETAIL = "api-sfa/api/sfapt/99057/v1/findVisitLogDetail";


    /**
     * 获取上次VTC拜访合作商备注信息
     */
    public static final String FIND_VTC_REMARK = "api-sfa/api/sfapt/99059/v1/findPartnerVisitSummary";


    /**
     * 保存VTC拜访合作商备注信息
     */
    public static final String SAVE_VTC_REMARK = "api-sfa/api/sfapt/99058/v1/savePartnerVisitSummary";




    /* ********************************************************************************
     *  企业开通微信通知
     */

    public static final String WECHAT_AUTH_ADD_DISTRIBUTE_CUSTOMER = "api-distribute/customer/security/13102/v1/addDistributeCustomerB";

    /**
     * Pairs with WECHAT_AUTH_ADD_DISTRIBUTE_CUSTOMER. Both sit under
     * api-distribute/customer/security with no api segment after the service prefix, unlike most
     * other paths. They differ only in numeric segment, 13101 against 13102, and in operation
     * name.
     */
    public static final String WECHAT_AUTH_CHECK_IS_EXIST = "api-distribute/customer/security/13101/v1/checkIsExist";


    /* ********************************************************************************
     *  店铺打标------- 店铺标签
     */

    /**
     * 保存店铺标签编辑
     */
    public static final String UPDATE_STORE_LABEL_BY_POI_CODE = "api-sr/api/srStoreLabel/14601/v1/updateStoreLabelByPoiCode";



    /* ********************************************************************************
     *  SR拜访店铺公共方法
     */

    /**
     * VTC业务员端 - 营业员维护店铺的最后一次拜访信息
     */
    public static final String FIND_SR_SALER_VISIT = "api-sfa/api/sfsalerapt/100031/v2/findSrSalerVisit";

    /**
     * 查询门店备注
     */
    public static final String FIND_STORE_REMARK = "api-sfa/api/sfsalerapt/100030/v2/findStoreRemark";

    /**
     * 保存店铺备注信息
     */
    public static final String SAVE_STORE_REMARK = "api-sfa/api/sfsalerapt/100029/v2/saveStoreRemark";


    /**
     * VTC端 - VTC拜访门店接口
     */
    public static final String FIND_SR_VTC_VISIT = "api-sfa/api/sfapt/99055/v1/findSrVtcVisit";


    /**
     * VTC端 - VTC拜访合作商接口
     */
    public static final String FIND_SR_SALER = "api-sfa/api/sfsalerapt/100032/v2/findSrSaler";


    /**
     * 获取拜访状态
     */
    public static final String GET_SFA_SR_VISIT_STATUS = "api-sfa/api/sfsalerapt/100053/v2/getSfaSrVisitStatus";


    /**
     * VTC/模板 - 拜访合作商/VTC 时 取消拜访
     */
    public static final String CANCEL_PARTNER_VISIT = "api-sfa/api/sfapt/99054/v1/cancelVisit";




    /* ********************************************************************************
     *  订单消息
     */

    /**
     * 发送订单发货提醒消息
     */
    public static final String SEND_ORDER_REMIND_MSG = "api-order/api/orderMsg/0102/v1/sendOrderDeliverRemindMsg";


    /**
     * 查询常购商品列表
     */
    public static final String FIND_ALWAYS_BUY_PRODUCT_LIST = "api-customer/api/srCorrectDetail/11907/v1/findAlwaysBuyProductList";



    /* ********************************************************************************
     *  易融平台 - 经销商接口部分
     */

    /**
     * 【易融平台】查询经销商司机列表
     */
    public static final String POST_GET_DEALER_DRIVER = "api-order/api/returns/7911/v1/findDealerDriverList";

    /**
     * 【易融平台】确认退货
     */
    public static final String POST_CONFIRM_SALESRETURN = "api-order/api/returns/7914/v1/confirmSalesReturn";

    /**
     * 【易融平台】获取合同地址
     */
    public static final String POST_GET_CONTRACT = "api-customer/api/contract/11661/v2/getContractAddress";


    /**
     * 【易融平台】 协议签署
     */

    public static final String INITIATE_CONTRACT = "api-customer/api/contract/security/11001/v1/requestContractSign";

    /**
     * Belongs with INITIATE_CONTRACT under the signing heading. Both use the contract/security
     * prefix with consecutive numeric segments, 11001 and 11002. POST_GET_CONTRACT and
     * SEND_MAIL_CONTRACT, in the same contract resource, omit the security segment.
     */
    public static final String CONTRACT_SIGN_INFO = "api-customer/api/contract/security/11002/v1/contractSignInfo";



    /**
     * Sits in the contract resource next to POST_GET_CONTRACT, whose numeric segment 11661 is one
     * below its own 11662. It uses version v1, whereas that one uses v2, so neighbouring contract
     * paths do not share a version.
     */
    public static final String SEND_MAIL_CONTRACT = "api-customer/api/contract/11662/v1/sendMailContract";


    /**
     *  【易融平台】判断订单是否包含退货单
     */
    public static final String POST_JUDGE_ORDERCONTAINS = "api-order/api/returns/7913/v1/judgeOrderContainsReturnOrder";


    /**
     *  【易融平台】 查询经销商的厂商与品牌
     */
    public static final String POST_FIND_DEALER_AND_BRAND = "api-hxdproduct/api/hxdproduct/6755/v1/findDealerMakerAndBrand";




    /* ********************************************************************************
     *  营业代表易融平台接  二期
     */


    /**
     * 营业代表易融平台 - 微信订阅消息
     */
    public static final String WECHAT_SUBSCRIBE_MESSAGE = "/api-wechatofficial/api/wechatofficial/890001/v1/sendOnetimeMsg";



    /**
     *  营业代表易融平台接 - 经销商信息填报提交接口
     */
    public static final String POST_SR_REPORT_INFORMATION = "api-sr/api/infoReport/security/13802/v1/businessInfoReport";

    /**
     *  营业代表易融平台接 - 校验账号状态
     */
    public static final String POST_SR_WHITE_VALIDATE = "api-sr/api/infoReport/security/13801/v1/validateAccountStatus";



    /* ********************************************************************************
     *  品牌
     */

    /**
     * 获取常用品牌与品牌目录列表
     */
    public static final String GET_BRAND_COMMON_AND_CATELOG_LIST = "api-hxdproduct/api/brandCategory/67100/v1/getBrandCommonListAndBrandCatelogList";

    /**
     * 获取品牌详情列表
     */
    public static final String GET_BRAND_DETAIL_LIST = "api-hxdproduct/api/brandCategory/67101/v1/getBrandList";

    /**
     * 获取品牌列表
     */
    public static final String GET_BRAND_LIST = "api-hxdproduct/api/saler/brandCategory/67100/v1/getBrandList";


    /* ********************************************************************************
     *  应用配置与客户管理
     */

    /**
     * 查询APPUI配置JSON路径
     */
    public static final String FIND_APPUI_JSON_PATH = "api-base/api/appuiConfig/security/13400/v1/findAppuiJsonPath";

    /**
     * The name keeps camelCase and a trailing 170, which repeats the end of the numeric segment
     * 1300170 and of the operation name. The neighbouring customer-manager paths share the prefix
     * api-customer/api/customerManager and version v1.
     */
    public static final String crmRetailCustomerService170 = "api-customer/api/customerManager/1300170/v1/crmRetailCustomerService170";

    /**
     * Next in the same customerManager sequence, with numeric segment 1300171, one above
     * crmRetailCustomerService170, and the same trailing-number naming. getCustomerRoleList
     * continues the sequence at 1300172 without a number in its name.
     */
    public static final String dealerUserListService171 = "api-customer/api/customerManager/1300171/v1/dealerUserListService171";

    /**
     * 获取客户角色列表
     */
    public static final String getCustomerRoleList = "api-customer/api/customerManager/1300172/v1/getCustomerRoleList";

    /**
     * 查询客户覆盖区域列表
     */
    public static final String findCustomerCoverRegionList = "api-customer/api/customerRegion/13130/v1/findCustomerCoverRegionList";

    /**
     * 根据角色编码查询应用管理
     */
    public static final String findZhgdAppManagementByRoleCode = "api-system/api/zhgdAppManagement/20008/v1/findZhgdAppManagementByRoleCode";

    /**
     * 保存客户的应用管理
     */
    public static final String saveAppManagementCustomer = "api-system/api/zhgdAppManagement/20010/v1/saveAppManagementCustomer";

    /**
     * 查询用户的基础应用
     */
    public static final String listBaseAppByUser = "api-system/api/zhgdAppManagement/20014/v1/listBaseAppByUser";

    /**
     * 根据树编码获取资源
     */
    public static final String getResourceByTreeCode = "api-resource/api/resourceJson/20309/v1/getResourceByTreeCode";


    /* ********************************************************************************
     *  订单
     */

    /**
     * 获取订单详情
     */
    public static final String getOrderDetail = "api-order/api/order/16100/v1/getOrderDetail";

    /**
     * 修改订单
     */
    public static final String updateOrder = "api-order/api/order/161111/v1/updateOrder";


    /* ********************************************************************************
     *  商品上下架与入库
     */

    /**
     * 查询上架商品列表
     */
    public static final String findShelfProdList = "api-customerProduct/api/pricetypeProd/21340/v1/findShelfProdList";

    /**
     * 批量上架商品
     */
    public static final String batchProductShelf = "api-customerProduct/api/pricetypeProd/21341/v1/batchProductShelf";

    /**
     * 批量下架商品
     */
    public static final String batchProductDownShelf = "api-customerProduct/api/pricetypeProd/21342/v1/batchProductDownShelf";

    /**
     * 提醒VTC已下架商品列表
     */
    public static final String remindVtcDownShelfProdList = "api-customerProduct/api/pricetypeProd/21405/v1/remindVtcDownShelfProdList";

    /**
     * 查询价格类型品牌列表
     */
    public static final String selectPricetypeBrandList = "api-customerProduct/api/pricetype/21335/v1/selectPricetypeBrandList";

    /**
     * 查询未入库商品列表
     */
    public static final String selectNotWarehousedProdList = "api-customerProduct/api/ProdLink/21360/v1/selectNotWarehousedProdList";

    /**
     * 查询已入库商品列表
     */
    public static final String selectWarehousedProdList = "api-customerProduct/api/ProdLink/2136/v1/selectWarehousedProdList";

    /**
     * 商品入库
     */
    public static final String customerWarehousedProd = "api-customerProduct/api/ProdLink/21362/v1/customerWarehousedProd";

    /**
     * 商品移出库
     */
    public static final String customerRemoveHousedProd = "api-customerProduct/api/ProdLink/21363/v1/customerRemoveHousedProd";

    /**
     * 查询商品分类树
     */
    public static final String selectProdClassificationTreeList = "api-customerProduct/api/ProdLink/21364/v1/selectProdClassificationTreeList";

    /**
     * 查询商品关联品牌列表
     */
    public static final String selectProdLinkBrandList = "api-customerProduct/api/ProdLink/21365/v1/selectProdLinkBrandList";

    /**
     * 提醒VTC未入库商品列表
     */
    public static final String remindVtcNotWareProdList = "api-customerProduct/api/ProdLink/21369/v1/remindVtcNotWareProdList";

    /**
     * 提醒VTC入库商品
     */
    public static final String remindVtcWareHouseProd = "api-customerProduct/api/ProdLink/21370/v1/remindVtcWareHouseProd";

    /**
     * 根据商品ID查询商品政策
     */
    public static final String findProductPolicyByProdId = "api-customerProduct/api/productPolicy/21013/v1/findProductPolicyByProdId";

    /**
     * 查询品牌租户优惠券列表
     */
    public static final String findBrandHubTenantCouponList = "api-customerProduct/api/house/21472/v1/findBrandHubTenantCouponList";


    /* ********************************************************************************
     *  预付款与余额支付
     */

    /**
     * 经销商预付款列表
     */
    public static final String rechargeDealerVostroList = "api-mybank/api/mybankVostro/777004/v1/vostroList";

    /**
     * Unlike the shopping-cart V2 constants, this second version does not reuse the v1 path with
     * only a new version segment. The numeric segment changes from 777004 to 777114, the version
     * from v1 to v2, and the operation name gains a V2 suffix. The two paths therefore differ in
     * three segments and cannot be derived from each other by swapping the version.
     */
    public static final String rechargeDealerVostroListV2 = "api-mybank/api/mybankVostro/777114/v2/vostroListV2";

    /**
     * 预付款详情头部信息
     */
    public static final String rechargeFindDetailHead = "api-mybank/api/mybankVostro/777005/v1/findDetailHead";

    /**
     * Follows the same scheme as rechargeDealerVostroListV2: numeric segment 777115 instead of
     * 777005, version v2, and operation findDetailHeadV2. rechargeFindDetail, which follows it,
     * has no v2 counterpart in this class.
     */
    public static final String rechargeFindDetailHeadV2 = "api-mybank/api/mybankVostro/777115/v2/findDetailHeadV2";

    /**
     * 预付款详情
     */
    public static final String rechargeFindDetail = "api-mybank/api/mybankVostro/777010/v1/findDetail";

    /**
     * 是否已创建预付款账户
     */
    public static final String checkIsCreateVostro = "api-mybank/api/mybankVostro/777017/v1/checkIsCreateVostro";

    /**
     * 查询预付款状态
     */
    public static final String findPayPerStatus = "api-mybank/api/mybankVostro/777021/v1/findPayPerStatus";

    /**
     * 门店预付款首页信息
     */
    public static final String rechargeSalerVostroList = "api-mybank/api/mybankStoreVostro/775305/v1/storePreHomeInfo";

    /**
     * 门店预付款订单列表
     */
    public static final String findStorePerOrderList = "api-mybank/api/mybankStoreVostro/775303/v1/findStorePreOrderList";

    /**
     * 门店查看VTC预付款详情头部信息
     */
    public static final String storeLookVtcPerpayDetailTopInfo = "api-mybank/api/mybankStoreVostro/775306/v1/storeLookVtcPrepayDetailTopInfo";

    /**
     * 门店是否已创建预付款订单
     */
    public static final String checkStoreIsCreatePerPayOrder = "api-mybank/api/mybankStoreVostro/775314/v1/checkStoreIsCreatePrePayOrder";

    /**
     * 查询门店预付款状态
     */
    public static final String findPayPerStatusSaler = "api-mybank/api/mybankStoreVostro/775318/v1/findPayPreStatus";

    /**
     * 根据订单号检查余额支付状态
     */
    public static final String checkBalancePayStatusByOrderNo = "api-mybank/api/mybankBalance/776007/v1/checkBalancePayStatusByOrderNo";

    /**
     * 根据订单号检查卖家余额支付状态
     */
    public static final String checkBalancePayStatusByOrderNoSaler = "api-mybank/api/mybankBalance/776008/v1/checkSellerBalancePayStatusByOrderNo";

}

/*
 * Central int codes for the network layer. These are result codes, request type codes handed to
 * ParserManager calls, message types and notification action codes (501 to 507), plus the default
 * charset for API calls. Every request, message and action code here is distinct from the others.
 * The value -1, however, is shared by ERROR_CODE_NETWORK_FAILED, ERROR_CODE_UNLIMITED and
 * GET_TYPE_NAVI, so what -1 means depends on where it is read.
 */
package zct.hsgd.winbase.parser;

/**
 * Every member is a static final compile-time constant, so Java inlines the values into callers;
 * changing a value means recompiling the code that uses it.
 */
public class ParserConstants {

    /** 调用接口API 默认编码格式 */
    public final static String DEFAULT_CHARSET = "UTF-8";

    /**
     * Result codes: -1 marks a network failure and 0 success, the value NaviHelper checks in
     * Response.mError before saving a fetched navigation document; 1 covers errors with no
     * specific code.
     */
    public final static int ERROR_CODE_NETWORK_FAILED = -1;//网络连接失败
    public final static int ERROR_CODE_SUCCESS = 0;//响应成功
    public final static int ERROR_CODE_UNKNOWN = 1; //未知错误

    /**
     * Verification-code failure outside login, with its own value; a check against
     * ERROR_CODE_LOGIN_VERIFY_ERROR (102119) does not match it.
     */
    public final static int ERROR_CODE_VERIFY_ERROR = 110119;//验证码错误

    /**
     * Login outcome codes sit at 102111, 102118 to 102121 and 102200; a handler that switches on
     * them has to list each value, as they do not form one contiguous range.
     */
    public final static int ERROR_CODE_LOGIN_DID = 102118;//获取第三方登录did
    public final static int ERROR_CODE_LOGIN_VERIFY_ERROR = 102119;//验证码错误、为空或为已过期
    public final static int ERROR_CODE_LOGIN_THREE_ERROR = 102120;//第三方登录did错误或者未绑定账号
    public final static int ERROR_CODE_LOGIN_VERIFY_INVALID = 102121;//校验码过期
    public final static int ERROR_CODE_VERIFY_WHATE_LIST = 102111;//白名单验证失败

    public final static int ERROR_CODE_VERIFY_FIRST_LOGIN = 102200;//首次登录后需绑定账号和设备
    /**
     * Product-not-found result for searches; like the other server codes it is six digits, so it
     * cannot clash with the request type codes below, none of which exceed 7161.
     */
    public final static int ERROR_CODE_PRODUCT_UNFOUND = 757006;//没搜到产品

    /**
     * Means no purchase limit; it is not a response code, so it must not be compared with
     * Response.mError, where -1 means network failure.
     */
    public final static int ERROR_CODE_UNLIMITED = -1; //不限购

    /**
     * Request type codes start here. Each is handed to ParserManager as the type argument along
     * with the URL and tag, and IParserListener.onResult also receives an int type.
     */
    public final static int GET_TYPE_101_ENTERPRISE_LOGIN = 101;//企业登录
    public final static int GET_TYPE_102_USER_LOGIN = 102;//用户登录
    public final static int GET_TYPE_103_REGISTER_USER = 103;//注册用户
    public final static int GET_TYPE_104_QUERY_USER_INFO = 104; // 查询用户信息
    public final static int GET_TYPE_106_DELETE_USER = 106;//删除用户
    public final static int GET_TYPE_107_MODIFIY_USER_PWD = 107;//修改用户密码
    public final static int GET_TYPE_110_ACQUIRE_COUNTER_ACTIVATE_SMSCODE = 110;//用户注册后重新获取校验码
    public final static int GET_TYPE_111_QUERY_USER_ADDRESS = 111;//查询用户地址
    public final static int GET_TYPE_113_ACQUIRE_PWD_RESET_SMS_CODE = 113;// 找回密码时，发送验证码
    public final static int GET_TYPE_115_FOUND_PWD_BY_SMS_CODE = 115;// 验证找回密码验证码

    /**
     * The 130 to 139 block covers member and user information queries; 130 itself is sent after
     * installation.
     */
    public final static int GET_TYPE_130_INSTALL_MESSAGES = 130;//用于安装后发送消息
    public final static int GET_TYPE_131_QUERY_MEMBER_INTEGRAL = 131;//积分查询
    public final static int GET_TYPE_132_QUERY_COUPON = 132;//优惠劵查询
    public final static int GET_TYPE_133_MECITY_USER_INFO = 133; //三端用户信息
    public final static int GET_TYPE_134_GET_USER_INFO = 134; //获取用户信息
    public final static int GET_TYPE_135_QUERY_BIND_MEMBER_INFO = 135; //获取绑定的会员列表信息
    public final static int GET_TYPE_136_QUERY_BIND_BA_INFO = 136; //获取店代信息
    public final static int GET_TYPE_137_MODIFY_MEMBER_REMARKORTAG = 137; //信息修改
    public final static int GET_TYPE_138_QUERY_MEMBER_ESTIMATE_RECORDS = 138; //看客回访记录
    public final static int GET_TYPE_139_QUERY_MEMBER_PURCHASE_RECORDS = 139; //看客购买记录

    public final static int GET_TYPE_149_IS_REGISTED = 149;//查询该会员是否激活了华商云
    public final static int GET_TYPE_152_ADDRESS_MANAGER = 152;//地址管理接口
    public final static int GET_TYPE_154_WE_CHAT_BINDING = 154;//微信绑定

    /**
     * 158 requests an SMS code for a phone number, while 169 changes a password using such a code.
     */
    public final static int GET_TYPE_158_GET_VERIFY_CODE = 158;//获取为手机号发送验证码
    public final static int GET_TYPE_161_UPLOAD_PKGS_USAGE_STATUS = 161;//上传普通数据
    public final static int GET_TYPE_162_UPLOAD_PKGS_STATUS = 162;//上传全量数据

    public final static int GET_TYPE_169_UPDATE_PASSWORD_CODE = 169;//通过短信验证码修改密码
    public final static int GET_TYPE_170_REGISTER_USER = 170;//使用扫描获取的参数来注册新用户
    public final static int GET_TYPE_171_RETAIL_DEALER_PERSON_MNG = 171;//经销商人员管理
    public final static int GET_TYPE_186_MASTERMENU = 186;//变色龙主菜单
    public final static int GET_TYPE_187_ARTICLELISTS = 187;//文章接口列表信息
    public final static int GET_TYPE_188_ARTICLE_DETAIL = 188;//文章接口
    public final static int GET_TYPE_191_UGC_OR_ARTICLE_PARISE = 191;//UGC或文章点赞
    public final static int GET_TYPE_192_UGC_OR_ARTICLE_COLLECTION = 192;//UGC或文章收藏
    public final static int GET_TYPE_193_GAIN_UGC_OR_ARTICLE_COLLECTION = 193;//查询UGC或文章是否收藏
    public final static int GET_TYPE_194_DEL_UGC_OR_ARTICLE_COLLECTION = 194;//删除UGC或文章收藏
    public final static int GET_TYPE_195_UGC_OR_ARTICLE_BROWSE = 195;//UGC或文章，活动查看详情接口
    public final static int GET_TYPE_197_COUPON_SEND = 197;//变色龙活动优惠券领取
    public final static int GET_TYPE_198_COUPON_QUERY = 198;//优惠券列表查询

    /**
     * Brand-dealer queries share the 210 to 219 block; 220 next to them is the C-side store query.
     */
    public final static int GET_TYPE_210_GET_BRD_DIST_DASH = 210;//品牌经销商注册营销仪表盘
    public final static int GET_TYPE_212_GET_BRD_DIST_ORDERS = 212;//品牌经销商当日业绩订单列表
    public final static int GET_TYPE_213_GET_BRD_DIST_LIST = 213;//品牌经销商管理订单列表
    public final static int GET_TYPE_214_GET_BRD_DIST_DETAIL = 214;//品牌经销商管理订单内详情
    public final static int GET_TYPE_215_GET_BRD_DIST_PRODS = 215;//查询机型列表
    public final static int GET_TYPE_219_GET_BRD_STORES = 219; // 获取管辖门店

    public final static int GET_TYPE_220_GET_ACVT_STORES = 220; // C端 项目/派单门店查询接口

    public final static int GET_TYPE_301_UPDATE = 301;
    public final static int GET_TYPE_302_STRATEGY = 302;//用户信息上传的策略
    public final static int GET_TYPE_326_ADD_FRIEND = 326;//加好友

    public final static int GET_TYPE_330_ADVERT = 330;//招财猫机顶盒

    public final static int GET_TYPE_350_SELECT_IDENTITY = 350;//选择身份
    public final static int GET_TYPE_370_PUSH_MESSAGES = 370;//获取或关闭push消息


    public final static int GET_TYPE_388_APPS_MANAGEMENT = 388;//更新应用软件列表

    public final static int GET_TYPE_393_RESOURCE_TREE = 393;//工作节点
    public final static int GET_TYPE_396_HISTORY_WEATHER = 396;//获取近三月门店的天气情况
    public final static int GET_TYPE_398_DOWNLOAD = 398;//下载
    public final static int GET_TYPE_399_OTHERS = 399;//其他

    /**
     * Used by NaviHelper.SubNavisFetcher with blockGetInfo to fetch each sub navigation document.
     * Being negative, it cannot collide with the positive request codes.
     */
    public final static int GET_TYPE_NAVI = -1;//获取Navi地址


    public final static int GET_TYPE_499_OTHERS = 499;//其他

    /**
     * 6601 is a separate value from POST_TYPE_7161_MORE_DEALER_FOR_PROD; the two differ in their
     * digits.
     */
    public final static int GET_TYPE_6601_SELF_SALE = 6601; // 获取品牌自营店列表


    /**
     * Product and ordering requests occupy the 701 to 802 range.
     */
    public final static int GET_TYPE_701_PRODUCT_LIST = 701; //获取商品列表
    public final static int GET_TYPE_702_PRODUCT_CATEGORYS = 702; //获取商品分类



    public final static int GET_TYPE_709_SUBMIT_ORDER = 709; // 提交下单数据

    public final static int GET_TYPE_714_DEFAULT_DEALERS = 714; //默认商家列表

    public final static int GET_TYPE_717_FILTER_PROD = 716; // 经销商购买列表商品筛选

    public final static int GET_TYPE_729_GET_BANK_INFO = 729; // 获取银行列表

    public final static int GET_TYPE_757_OBTAIN_PRODUCTINFO_BY_BARCODE = 757; // 获取商品名称


    public final static int GET_TYPE_763_RETAIL_ORDER_COUPONS = 763; // 导购提交订单发送用券信息接口
    public final static int GET_TYPE_764_RETAIL_PRICE_QUERY = 764; // 提交订单价格查询接口

    public final static int GET_TYPE_769_PAY_TIPS = 769; // 对账单


    public final static int GET_TYPE_770_PROD_COMMENT = 770; // 商品评论
    public final static int GET_TYPE_771_SHARE_CONTENT = 771; // 获取商品分享内容
    public final static int GET_TYPE_790_SEARCH_PRODUCT_LIST = 790; // 搜索商品列表

    public final static int GET_TYPE_795_COUPON_LIST = 795; // 获取经销商用券信息
    public final static int GET_TYPE_796_SUBMIT_ORDER_LIST = 796; // 提交订单列表
    public final static int GET_TYPE_797_ADDRESS_LIST = 797; // 地址列表
    public final static int GET_TYPE_768_SCAN_CODE = 768; //扫码功能

    public final static int GET_TYPE_799_GET_CITY_LIST = 799; // 获取城市列表
    public final static int GET_TYPE_801_BUY_MY = 801; // 寄售商品列表 门店购买
    public final static int GET_TYPE_802_GET_REGION = 802; //获取区域

    /**
     * Invoice requests are numbered consecutively from 1001 to 1007, from bill query through
     * detail lookup.
     */
    public final static int GET_TYPE_1001_QUERY_INVOICE_BILL = 1001; //查询开票账单
    public final static int GET_TYPE_1002_QUERY_INVOICE_RECORD = 1002; //查询开票记录
    public final static int GET_TYPE_1003_APPYL_FOR_INVOICE = 1003; //开票申请
    public final static int GET_TYPE_1004_SAVE_INVOICE = 1004; //保存发票信息
    public final static int GET_TYPE_1005_CHECK_INVOICE = 1005; //核对发票信息
    public final static int GET_TYPE_1006_TAXPAYER_DETAILS = 1006; //企业详情
    public final static int GET_TYPE_1007_INVOICE_DETAILS = 1007; //详情接口

    /**
     * Coupon and contact requests use the 1101 to 1108 block.
     */
    public final static int GET_TYPE_1101_COUPONS_LIST = 1101; //获取可发券活动列表及优惠劵的列表
    public final static int GET_TYPE_1103_CREATE_COUPONS = 1103; //创建定额或开放优惠劵
    public final static int GET_TYPE_1104_RECEIVE_COUPONS = 1104; //领取优惠劵
    public final static int GET_TYPE_1105_COUPONS_RECEIVE_DETAILS = 1105; //优惠劵的剩余额度和领取列表
    public final static int GET_TYPE_1106_COUPONS_CAN_RECEIVE = 1106; //获取用户可领取的优惠劵
    public final static int GET_TYPE_1107_CONTACT_INFO_LIST = 1107; //获取通讯录列表
    public final static int GET_TYPE_1108_CONTACT_SIGNUSER_INFO = 1108; //查询同业点签用户信息及账单详情

    /**
     * Sales figures and bonus order lists use 1201 and 1202; 1211 to 1219 cover store and dealer
     * lists.
     */
    public final static int GET_TYPE_1201_GMV_INFO = 1201; //获取gmv数据
    public final static int GET_TYPE_1202_BONUS_ORDER_LIST = 1202; //获取提成制订单列表

    public final static int GET_TYPE_1211_STORE_LIST = 1211;//	获取店主门店接口
    public final static int GET_TYPE_1212_TASK_LIST =	1212;//获取门店动态列表接口
    public final static int GET_TYPE_1213_TASK_RECORD_LIST = 1213;//根据用户关联的门店和记录类型获取记录列表
    public final static int GET_TYPE_1214_PROD_LIST = 1214; // 获取产品列表
    public final static int GET_TYPE_1215_DEALER_LIST = 1215;//查询经销商 (同城送搜索好友)
    public final static int GET_TYPE_1219_STORE_LIST = 1219;//	根据gid获取门店列表


    public final static int GET_TYPE_1503_RANK_DEALER = 1503;//	经销商和导购升级排行榜

    /**
     * Upload and report codes share the same int space as the request codes without overlapping
     * them; for example 329 lies between 326 and 330.
     */
    public final static int POST_TYPE_329_UPLOAD_IMAGE = 329;//创建空间相册上传图片
    public final static int POST_TYPE_412_UPDATE_USER_INFO = 412;//更新用户信息
    public final static int POST_TYPE_432_ERRRO_LOG = 432;//错误崩溃上传
    public final static int POST_TYPE_433_USER_EVENT = 433; //用户事件记录上传

    public final static int POST_TYPE_425_OB_SHARE_BEHAVIOR = 425;//门店维护文章分享行为记录
    public final static int POST_TYPE_426_COMMENT_OR_PRAISE = 426;//评论点赞

    /**
     * Crash log (444) and debug log (446) reports use separate codes from 432, the error crash
     * upload.
     */
    public final static int POST_TYPE_444_CRASH_LOG = 444;//上报崩溃日志

    public final static int POST_TYPE_446_DEBUG_LOG = 446;//上报调试日志

    /**
     * 提交订单/取消订单
     */
    public final static int POST_TYPE_704_SHOPPING_CAR = 704; //购物车
    /**
     * 产品多商户查找商家
     */
    public final static int POST_TYPE_7161_MORE_DEALER_FOR_PROD = 7161; // 产品多商户查找商家
    public final static int POST_TYPE_885_STORE_ERROR_CORRECTION_ACTIVITY = 885; // 门店纠错记录
    public final static int POST_TYPE_898_UPLOAD_IMG = 898; // 图片上传
    public final static int POST_TYPE_899_GROW_RECORD= 899; //门店动态记录

    /**
     * Message type codes for pushed content; 204 and 299 match no request or upload code.
     */
    public final static int MSG_TYPE_299_OTHERS = 299;//其他

    public final static int MSG_TYPE_204_PROMPTION = 204;//信息推送


    /**
     * 1407 and 1408 query and delete the images uploaded with 1401.
     */
    public final static int POST_TYPE_1407_QUERY_UPLOAD_IMG= 1407; //查询导购上传的图片

    public final static int POST_TYPE_1408_DEL_UPLOAD_IMG= 1408; //删除导购上传的图片

    public final static int POST_TYPE_1401_UPLOAD_IMG= 1401; //导购利润图片上传

    /**
     * Action 命令值
     */

    /** 通知 不播放声音，不震动 **/
    public final static int ACTION_TYPE_501_NTF_SILENT = 501;

    /** 通知 播放声音 **/
    public final static int ACTION_TYPE_502_NTF_AUDIO = 502;

    /** 通知 播放声音 并且 震动 **/
    public final static int ACTION_TYPE_503_NTF_VIB_AUDIO = 503;

    /** 消息弹窗 不播放声音，不震动 **/
    public final static int ACTION_TYPE_504_DLG_SILENT = 504;

    /** 消息弹窗 播放声音 **/
    public final static int ACTION_TYPE_505_DLG_AUDIO = 505;

    /** 消息弹窗 播放声音 并且 震动  **/
    public final static int ACTION_TYPE_506_DLG_VIB_AUDIO = 506;

    /** 保留 **/
    public final static int ACTION_TYPE_507 = 507;


    public final static String COMPANY_NAME = "examplecorp";
    public final static String COMPANY_ADDR = "1 Example Street, Example City";
    public final static String COMPANY_SITE = "http://www.company.example";

}

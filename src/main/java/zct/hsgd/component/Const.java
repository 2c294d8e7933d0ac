/*
 * Holds the shared string keys and integer codes that screens and modules pass to each other:
 * extra and preference keys, request codes, status flags, and MECARD prefixes for QR cards. No
 * logic runs here. The final fields are compile-time constants that javac copies into each caller,
 * so changing a value means rebuilding the callers. The few static Strings without final are read
 * at run time, so an assignment anywhere is seen by every reader in the process. Several keys
 * share one literal value, so they land on the same entry when put into one map or bundle.
 */
package zct.hsgd.component;

/**
 * 常量
 */


public class Const {
    public final static String ISREFRESH = "refresh";
    public final static String SMSP_FILE_NAME = "shuMeng";
    public final static String SMSP_KEY_PROTOCOL = "smKey";
    public final static String SM_ISLOGIN = "login";
    public final static String SM_ISREGISTER = "register";

    //硬件检查常量
    public static final int SMSP_REQ_CHECK_FAILER = 1;  //传值标识,有异常提交err_msg
    public static final int SMSP_REQ_CHECK_SUCCESS = 0;  //传值标识,无异常
    /**
     * The values 1001 and 1002 lie outside the 0 and 1 used by the two check flags above, so one
     * int compared against all four constants matches at most one of them.
     */
    public static final int SMCHECK_PHONESTATUS_ERROR = 1001;       //按钮监听时，IMEI号异常
    public static final int SMRESULT_PHONESTATUS_ERROR = 1002;        //结果界面，IMEI号异常

    //选择等级
    public static final int SELECT_ONE = 1;
    /**
     * The five levels run from 1 to 5 in steps of one, counting SELECT_ONE above, so level n is
     * simply the int n.
     */
    public static final int SELECT_TWO = 2;
    public static final int SELECT_THREE = 3;
    public static final int SELECT_FOUR = 4;
    public static final int SELECT_FIVE = 5;

    public static final String NOT_LIMIT = "不限";

    //重新下单
    public static final String REPLACE_ORDER_FROM = "repalce_order_from";
    public static final String REPLACE_ORDER_FROM_NIM = "repalce_order_from_nim";
    public static final String REPLACE_ORDER_FROM_H5 = "repalce_order_from_h5";
    public static final String REPLACE_ORDER_NUM = "repalce_order_num";

    //二维码推荐
    public static final String QR_CARD_START = "MECARD:";//MECARD 前缀
    public static final String QR_CARD_NICKNAME = "N:";//昵称
    public static final String QR_CARD_TEL = "TEL:";//电话
    public static final String QR_CARD_EMAIL = "EMAIL:";//邮箱
    public static final String QR_CARD_TITLLE = "TIL:";//头衔
    /**
     * Joined in MECARD order, QR_CARD_START + QR_CARD_NICKNAME + "abc" + QR_CARD_VALUE_SPLIT +
     * QR_CARD_TEL + "123" + QR_CARD_VALUE_SPLIT gives MECARD:N:abc;TEL:123; with each field closed
     * by the separator.
     */
    public static final String QR_CARD_VALUE_SPLIT = ";";//分隔符

    public static final String DIFFERENCETYPE = "differenceType";
    /**
     * Same text as WinCRMConstant.WINCRM_COMMON_TREECODE_ID, so code using either constant reads
     * and writes the same entry.
     */
    public static final String COMMON_TREECODE = "commonTreeCode";//强更到应用市场treecode key值

    // WinActivityWebView 所需传递参数具体值。
    public static final int JUMP_TYPE_NEW = 1;      //跳新界面
    /**
     * The two jump types differ, so a receiver comparing against JUMP_TYPE_NEW and
     * JUMP_TYPE_FINISH never matches both.
     */
    public static final int JUMP_TYPE_FINISH = 2;   //关闭本界面

    /**
     * Declared without final, like the ADDRESS_* keys and IS_PERFECT_INFO below. Such a field is
     * read at run time rather than copied into callers, so reassigning it affects every later
     * reader.
     */
    public static String WINCRM_CHECK_FROM_CODE = "check_from_code";
    //选择地址，是否为对比页面调用lable
    public static String ADDRESS_ISCOMPARISON="iscomparison";
    //选择地址的数据
    public static String ADDRESS_PROVICES="provices";
    //选择地址，接口返回标签
    public static String ADDRESS_TAG="tag";

    //选择地址，对比页面返回省code
    public static String ADDRESS_PROVICE="provice";
    //是否完善个人信息 0是 1不是
    public static String IS_PERFECT_INFO="0";

    /**
     * Shares the value 2 with WARE_PROD_REQUEST_CODE. A screen that starts both requests gets the
     * same code back for each and must tell the results apart some other way.
     */
    public static final int HUITV_MINE_REQUESTCODE = 2;

    public static final int LOGIN_REQUEST_CODE = 6789;

    public static final String BUILD_CONFIG_RELEASE="release";

    public static final String MUSIC_VALUE="musicvalue";

    /**
     * The three music request values "-1", "2" and "1" are distinct Strings, so a comparison with
     * equals picks out exactly one of them.
     */
    public static final String DEFAULT_MUSIC_REQ="-1";
    public static final String MUSIC_LOCAL_REQ = "2";

    public static final String MUSIC_EDITER_REQ = "1";

    public static final String MUSIC_EDITER = "music_editer";

    public static final String CITY_KEY = "city_key";

    public static final  String DATA_FROM_URL="dataFromUrl";

    public static final  String PRECHARGE_JSONOBJECT="jsonobject";

    public static final String PRECHARGE_CREATEBY="createdBy";
    public static final String PRECHARGE_CREATE="create";

    /**
     * "orderNo" is also the value of HP_ORDER_NUM and ORDERNO, so all three address one entry in a
     * shared bundle.
     */
    public static final String PRECHARGE_ORDERNO="orderNo";
    /**
     * Same text as HP_CUSTOMER_ID, so both constants address the same entry.
     */
    public static final String PRECHARGE_CUSTOMERID="customerId";
    public static final String PRECHARGE_DEALERNAME="orgName";
    /**
     * Same text as MOBILE further down.
     */
    public static final String PRECHARGE_DEALERMOBILE="mobile";
    public static final String PRECHARGE_TOTALMNEY="amount";
    public static final String PRECHARGE_CHARGETYPE="chargeType";
    public static final String PRECHARGE_STOREID="storeId";

    public static final String PRECHARGE_UPDATEBY="updatedBy";
    public static final String PRECHARGE_UPDATE="updated";
    /**
     * "dealerId" is shared by PRECHARGE_DEALERID, DEALER_ID and SEARCH_DEALER_ID. A value put
     * under any one of them overwrites the others in the same map.
     */
    public static final String PRECHARGE_DEALERID="dealerId";
    public static final String PRECHARGE_REFUNDTYPE="refundType";

    public static final String PRECHARGE_JUMP_TYPE="jumptype";
    public static final String BRAND_CODE="brandCode";

    public final static String DEFAULT_DEALER = "DefaultDealer";
    public final static String KEY_DEALER = "key_dealer";
    public final static String LOCAL_DRIVER = "local_driver" ;  // 本地司机

    public final static String KEY_LOGIN_VERIFY = "key_login_verify";  // 登录校验

    public final static String SELLER_CODE = "seller_code";
    public final static String BUYER_CODE = "buyer_code";
    public final static String USER_CODE = "user_code";
    public final static String DEALER_ID = "dealerId";
    public final static String BUYER_ID = "buyer_id";
    public final static String SALER_ID = "salerId";

    public final static String HP_REQ = "hpreq";// 必传
    public final static String HP_TYPE = "payType";
    public final static String EXTRA_PARAM = "extra_param";

    public final static String HP_ORDER_NUM = "orderNo";
    public final static String HP_CUSTOMER_ID = "customerId";
    public final static String DETAIL_ADDRESS = "detail_address";

    public final static String SEARCH_DEALER_ID = "dealerId";
    public final static String SEARCH_SCAN_NUM = "scan";
    public final static String DATA_SOURCE = "data_source";

    public final static String HP_LAT = "lat";
    public final static String HP_LON = "lon";
    public final static String HP_PLAT_FORM = "payPlatform";

    /**
     * Same text as EXTRA_TASK_ID, so both keys address one entry.
     */
    public final static String SR_DEFAULT_DEALER_TASKID = "taskId";

    public final static String SR_HOME_MONTH = "sr_home_month";
    public final static String SR_WAREHOUSE_UPDATE = "sr_warehouse_update";

    public final static String ORDERNO = "orderNo";

    public final static String REGIONCODE = "regionCode";

    public final static String POLICY_COMBINATION_ITEM = "policy_combination_item";
    public final static String REPORT_INFO = "report_info";
    public static final String POI_ITEM_SHOW = "poi.item.show";// 指定要显示的quoitem

    public final static String MAX_PICK_ADDRESS_LEVEL = "max_pick_level";
    public final static String SIMPLE_ADDRESS = "simple_address";
    public final static String PROVICE_KEY = "provice_key";
    //参考县级需求真实地址传 的区县，而非3级分销的真实区县
    public final static String COUNTY_KEY = "county_key";
    public final static String DISTRICT_KEY = "district_key";
    public final static String VILLAGE_KEY = "village_key";

    // 跳转到银行list 必传
    public final static String PICK_BANK_CODE = "pick_bank_code";

    // 跳转到城市
    public final static String PICK_CITY_CODE = "pick_city_code";
    /**
     * 跳转到选取界面是传递item对象，用于判断是否需要默认选中
     */
    public final static String PICK_ITEM = "pick_item";
    public final static String DATA_PAGE_KEY = "page";
    public final static String DATA_PAGE_VALUE_KEY = "pagetype";


    public final static String EXTRA_TASK_ID = "taskId";

    public final static int WARE_PROD_REQUEST_CODE = 2;

    /**
     * Same value as WinCRMConstant.SHOPPING_CART_REQUEST_CODE, so a result handler cannot tell
     * those two requests apart by code alone.
     */
    public final static int REPORT_MSG_REQUEST_CODE = 1;

    public final static String MOBILE = "mobile";

    public final static String NO_TITLE = "notitle";

    public static final String OPERATIONTYPE = "operationType";

    public static final String MMBR_FILE_MD5 = "mmbr.file.md5";

    public final static String SPEECH_CONTENT = "speech_content";

    /**
     * 用于判断几期数据 type2=====new
     */
    public final static String TYPE2 = "type2";

    /**
     * 经销商安全库存需求
     */
    public static final String SFA_STORE_INFO = "sfa_store_info";

    public final static String SR_CUSTOMER_ID = "sr_customer_id";

}

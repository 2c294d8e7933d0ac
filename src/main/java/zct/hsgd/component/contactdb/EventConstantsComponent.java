/*
 * String constants that name events and pages across the retail, personal centre, public and
 * workflow areas. Several values differ from their field names, for example
 * RETAIL_SM_CHECK_REPEAT_DID maps to "RETAIL_SM_CHECK_DID". Only the value matters at runtime.
 * These are compile-time constants that get inlined into the classes using them, so changing a
 * value needs those classes recompiled. Renaming a field leaves the key unchanged.
 */
package zct.hsgd.component.contactdb;

public class EventConstantsComponent {

    /**
     * Value equals the field name.
     */
    public static final String NIM_LOCATION_PAGE = "NIM_LOCATION_PAGE";
    /******
     * 公共模块
     ********/
    public static final String COMMON_LOGIN_PAGE_EVENT = "COMMON_LOGIN_PAGE";

    /******
     * 【winRetail部分】
     ********/

 /******
     * 零售【注册导购门店身份】
     ********/
    public static final String RETAIL_SM_CHECK_REGISTER_ILLEGAL = "RETAIL_SM_CHECK_REGISTER_ILLEGAL";
    /**
     * The register check keys below are upper-case strings, while several later click and page
     * keys are lower-case; the exact case must be kept for any comparison to match.
     */
    public static final String RETAIL_SM_CHECK_LOGIN_FAILER = "RETAIL_SM_CHECK_LOGIN_FAILER";
    public static final String RETAIL_SM_CHECK_LOGIN_FAILER_DATAERROR = "RETAIL_SM_CHECK_LOGIN_FAILER_DATAERROR";
    public static final String RETAIL_SM_CHECK_REGISTER_REPEAT = "RETAIL_SM_CHECK_REGISTER_REPEAT";
    /**
     * The value drops the REPEAT part of the field name.
     */
    public static final String RETAIL_SM_CHECK_REPEAT_DID = "RETAIL_SM_CHECK_DID";
    /**
     * The value drops the REPEAT part of the field name, like the one above.
     */
    public static final String RETAIL_SM_CHECK_REPEAT_SUCCESS = "RETAIL_SM_CHECK_SUCCESS";
    public static final String RETAIL_SM_CHECK_TIME_DID = "RETAIL_SM_CHECK_TIME_DID";
    public static final String RETAIL_SM_CHECK_NET_WORK_ERROR = "RETAIL_SM_CHECK_NET_WORK_ERROR";
    public static final String RETAIL_SM_CHECK_FAILER_DERVER_ILLEGAL = "RETAIL_SM_CHECK_FAILER_DERVER_ILLEGAL";
    public static final String RETAIL_SM_WHITE_LIST = "RETAIL_SM_WHITE_LIST";
    /**
     * 零售:查询清单所有页面导航
     */
    public static final String PAGE_QUERY_UPLOAD_FILE = "page_query_upload_file";
    /**
     * 零售:查询列表上另存为查询接口
     */
    public static final String CLICK_QUERY_UPLOAD_FILE = "click_query_upload_refresh";
    /**
     * Logout key for the main tab fragment; the value is identical to the name.
     */
    public static final String MAINTAB_FRAGMENT_LOGOUT_EVENT = "MAINTAB_FRAGMENT_LOGOUT_EVENT";
    /**
     * 个人中心:注册导购门店身份界面
     */
    public static final String RETAIL_REGISTER_GEOGRAPHICAL_POSITION_PAGE = "RETAIL_REGISTER_GEOGRAPHICAL_POSITION_PAGE";
    /**
     * 个人中心:点击短信标识
     */
    public static final String CLICK_SMS_YDD = "click_SMS_ydd";
    /**
     * 个人中心:点击关于页面去完善按钮，成功跳转到绑定客户页面
     */
    public static final String RETAIL_USER_EVPI_GO_PERFECT_CLICK = "RETAIL_USER_EVPI_GO_PERFECT_CLICK";
    /**
     * 个人中心:点击重新提交审批按钮
     */
    public static final String RETAIL_USER_EVPI_RESUBMIT_CLICK = "RETAIL_USER_EVPI_RESUBMIT_CLICK";
    /**
     * 个人中心:按钮点击监听(短信)--从导购号出发点击
     */
    public static final String CLICK_SMS_YDDDHH = "click_sms_ydddhh";
    /**
     * 个人中心:按钮点击监听(云信)--从导购号出发点击
     */
    public static final String CLICK_YUNXIN_YDD = "click_yunxin_ydd";

    /**
     * 供应商详情(系统拍照并裁剪页面)
     */
    public static final String SYS_TAKE_CROP_PHOTO_EVENT = "SYS_TAKE_CROP_PHOTO";

    /**********************公共事件模块****************************/
    /**
     * 公共事件:打开相机
     */
    public static final String COMMON_TAKE_PHOTO_CLICK = "COMMON_TAKE_PHOTO_CLICK";
    /**
     * 公共事件:打开相册
     */
    public static final String COMMON_PHOTO_ALBUM_CLICK = "COMMON_PHOTO_ALBUM_CLICK";

    /**
     * 零售：选择联系人事件
     */
    public static final String RETAIL_CONTACT_INSERT_CLICK = "RETAIL_CONTACT_INSERT_CLICK";

    /******************* 工作流事件 *********************/
    public static final String COMMON_ORDERMANAGE_CHATBTN_CLICK = "COMMON_ORDERMANAGE_CHATBTN_CLICK";
}

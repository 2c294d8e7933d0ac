/*
 * Holds only public string constants grouped under short headings, with no methods or state. Code
 * refers to the fields, but anything that compares strings sees the values. Some values equal
 * their field name, some are lower-case or differ from it, and a few carry a dotted prefix. Two
 * fields with the same value would be indistinguishable to code that matches on the string, so
 * each new value should be unique.
 */
package zct.hsgd.winbase.broadcast;

public class LocalBroadCastFilterConstant {

    // MESSAGE BOX
    public static final String HX_GET_NEW_MESSAGE = "HX_GET_NEW_MESSAGE";
    public static final String MSG_BOX_NOTIFY = "MSG_BOX_NOTIFY";
    public static final String MSG_TOKENERROR = "MSG_TOKENERROR";

    /**
     * These three values differ only by their TAG and ACTION parts. Picking the wrong field among
     * them still compiles but yields a different string.
     */
    public static final String ORDER_INCOME_TAG_NEW_MESSAGE = "ORDER_INCOME_TAG_NEW_MESSAGE";
    public static final String ORDER_INCOME_NEW_MESSAGE_ACTION = "ORDER_INCOME_NEW_MESSAGE_ACTION";
    public static final String ORDER_INCOME_TAG_NEW_MESSAGE_ACTION = "ORDER_INCOME_TAG_NEW_MESSAGE_ACTION";

    // ORDER
    public static final String REFRESH_ORDER_COUNTS = "refresh_order_counts";
    /**
     * The value drops the _COMMON part, so it reads REFRESH_ORDER rather than the field name.
     */
    public static final String REFRESH_ORDER_COMMON = "REFRESH_ORDER";
    public static final String REFRESHSENDINGLIST
            = "winretaildealer.zct.hsgd.refreshsendinglist"; // 订单发货页面
    /**
     * The field name is camelCase, unlike the other constants, and the value matches it.
     */
    public static final String salespolicyUpdate = "salespolicyUpdate"; //商城政策调整

    // account
    public static final String MSG_LOGIN = "MSG_LOGIN";
    public static final String MSG_LOGOUT = "MSG_LOGOUT";
    public static final String FINISH_QA_ACTIVITY = "FINISH_QA_ACTIVITY";
    /**
     * This value and the debug and contact-sync actions share one dotted prefix.
     * REFRESHSENDINGLIST uses a different dotted prefix, and the rest are bare words.
     */
    public static final String ACTION_FORCE_LOGOUT = "brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT";

    // debug
    public static final String ACTION_START_DEBUG_ACTIVITY = "brilarex.zct.hsgd.action.START_DEBUG_ACTIVITY";
    public static final String ACTION_START_DOWNLOAD_ACTIVITY = "brilarex.zct.hsgd.action.START_DOWNLOAD_ACTIVITY";

    // update file
    public static final String UPGRADE_APP = "UPGRADE_APP";
    public static final String ANDFIX_UPGRADE_APP = "ANDFIX_UPGRADE_APP";
    /**
     * These two values are lower-case words rather than the field name, so matching code must use
     * each value exactly as written.
     */
    public static final String ACTION_DOWNLOAD_COMPLETE_APP = "download_complete_app";
    public static final String ACTION_DOWNLOAD_COMPLETE_SO = "dowanload_complete_so";

    // IM
    public static final String IM_PROTOCOL_STATUS_FINISH = "IM_PROTOCOL_STATUS_FINISH";
    public static final String MSG_LOGOUT_AND_FINISH_MAINTAB = "MSG_LOGOUT_AND_FINISH_MAINTAB";
    /**
     * The numeric suffixes are part of the value, and the two values must stay distinct.
     */
    public static final String MSG_UPLOAD_161 = "MSG_UPLOAD_161";
    public static final String MSG_UPLOAD_162 = "MSG_UPLOAD_162";
    public static final String SHOPPING_CART_COUNT = "SHOPPING_CART_COUNT";
    public static final String REFLESH_UPDATE_SHOPPING_CART = "REFLESH_UPDATE_SHOPPING_CART";
    public static final String CHAT_INCOME_NEW_MESSAGE = "CHAT_INCOME_NEW_MESSAGE";
    public static final String CHAT_CONVERSATION_CLOSED = "CHAT_CONVERSATION_CLOSED";
    public static final String FINISH_QA_FROM_DOCUMENT_ACTIVITY = "FINISH_QA_FROM_DOCUMENT_ACTIVITY";

    // single show
    public static final String ACTION_SHOW_PAGE = "ACTION_SHOW_PAGE";

    public static final String ACTION_SHOW_LEFTTAB = "ACTION_SHOW_LEFTTAB";

    public static final String ACTION_SHOW_HOME = "ACTION_SHOW_HOME";

    // 新帮帮消息
    public static final String NEW_MSG_COMMING = "NEW_MSG_COMMING";

    /**
     * The count values come in a pair with and without TAG, like the order-income group.
     */
    public static final String ORDER_MRG_MESSAGE_COUNT = "ORDER_MRG_MESSAGE_COUNT";
    public static final String ORDER_MRG_TAG_MESSAGE_COUNT = "ORDER_MRG_TAG_MESSAGE_COUNT";

    // WinDoc
    public static final String NEW_ARTICLE = "NEW_ARTICLE";

    //share
    public static final String SHARE_SUCCESS = "SHARE_SUCCESS";
    public static final String SHARE_FAILED = "SHARE_FAILED";
    /**
     * Unlike its neighbours, this value is a lower-case phrase that contains spaces.
     */
    public static final String AUTOFOCUS_FAILED = "auto focus failed";

    // sina
    public static final String SINA_AUTH_NOTICE_MSG = "SINA_AUTH_NOTICE_MSG";

    // wechat
    public static final String WECHAT_SEND_AUTH = "wechat_send_auth";
    public static final String WECHAT_SEND_AUTH_CODE = "wechat_send_auth_code";
    /**
     * The ACTION_ prefix is not part of the value, which is the lower-case wechat_get_userInfo
     * with a capital I.
     */
    public static final String ACTION_WECHAT_GET_USERINFO = "wechat_get_userInfo";
    public static final String WECHAT_SUBSCRIBE_MESSAGE = "wechat_subscribe_message";
    public static final String WECHAT_GET_DIST = "wechat_get_dist";
    public static final String FINISH_SHARE_ACTIVITY_BY_CANCEL = "FINISH_SHARE_ACTIVITY_BY_CANCEL";
    public static final String WECHAT_UNINSTALL = "WECHAT_UNINSTALL";
    public static final String MSG_ACTIVITY_OPENED = "MSG_ACTIVITY_OPENED";

    // Baidu LOCATIONAND MAP
    public static final String LOCATION_UPDATED = "LOCATION_UPDATED";

    public static final String GET_CITY_CODE = "GET_CITY_CODE";

    public static final String LOCATION_UPDATE_NOTIFY = "LOCATION_UPDATE_NOTIFY";

    public static final String EMPLOYER_CHANGED = "EMPLOYER_CHANGED";

    public static final String USER_INFO_CHANGED = "USER_INFO_CHANGED";

    // zcm product sort
    public static final String ACTION_SR_TASK_SORT = "sr_task_list";

    // zcm POI search
    public static final String POI_CITY_SELECTED = "POI_CITY_SELECTED";
    public static final String POI_ROUTE = "POI_ROUTE";

    //hxim
    public static final String NIM_CLICK_MESSAGE_COUNT = "NIM_CLICK_MESSAGE_COUNT";
    //e兵账号同步
    public static final String ACTION_SYNC_CONTACT_COMPLETED="brilarex.zct.hsgd.action.ACTION_SYNC_CONTACT_COMPLETED";
}

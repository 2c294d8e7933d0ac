/*
 * Defines integer page-type codes for jump targets, a map from many of those codes to Chinese
 * labels, and string keys for values that go with a jump. The map is filled once, when the class
 * loads. Codes with no entry, namely JUMP_ALERT_ACTIVITY (9), JUMP_TO_NEW_REPLACE_ORDER (18),
 * JUMP_TO_UPLOAD_FILE (19) and JUMP_TO_CHATACTIVITY (100), make a map lookup return null. Several
 * codes share one label.
 */
package zct.hsgd.component.libadapter.hxhelper;

import java.util.HashMap;

/**
 * 类描述：跳转类型
 */
public class PageTypeConstant {

    /**
     * Codes are not contiguous: there is no 2, 20, 21, 22 or 24. Each value must stay unique,
     * because codes are the map keys and a duplicate would overwrite another code's label.
     */
    public static final int JUMP_TREECODE = 1;
    public static final int JUMP_ORDER_INFO = 3;
    public static final int JUMP_TO_PAY_SR = 33;
    public static final int JUMP_IN_STOCK_ORDERINFO = 10;
    public static final int JUMP_ORDER_INFO_RB = 15;
    public static final int JUMP_ORDER_INFO_RB_SYSTEM_NOTICE = 16;
    public static final int JUMP_TO_ORDER_PAY_COMPLETE = 8;
    public static final int JUMP_ALERT_ACTIVITY = 9;
    public static final int JUMP_WEBVIEW_DECODE = 17;
    public static final int JUMP_TO_UPLOAD_FILE = 19;


    public static final int JUMP_WEBVIEW = 0;
    public static final int JUMP_DOWN_URL = 4;
    public static final int JUMP_REPORT_DATA = 5;


    public static final int JUMP_TO_OTHER_TVPAGE = 11;
    public static final int JUMP_TO_UPDATE_USERINFO = 14;


    public static final int JUMP_TO_REPLACE_ORDER = 13;

    public static final int JUMP_TO_RETAIL_TV_PLAY = 6;
    public static final int JUMP_TO_SALERINFO = 7;
    /**
     * 100 sits well apart from the other codes and has no label in the map.
     */
    public static final int JUMP_TO_CHATACTIVITY = 100;
    public static final int JUMP_TREE_CODE_BY_VERSION = 23;
    public static final int JUMP_TO_BRAND_SYSTEM_NOTICE = 25;
    public static final int JUMP_TO_BRAND_SHENHE_NOTICE = 26;
    public static final int JUMP_TO_ZB_NOTICE = 27;
    public static final int JUMP_TO_WARE_HOUSE_ORDER_LIST = 28;
    public static final int JUMP_TO_WARE_HOUSE_RECEIVE_LIST = 29;

    public static final int JUMP_TO_LOGIN = 30;
    public static final int JUMP_TO_STORE_LIST = 31;
    public static final int WEEK_SUGGEST = 32;

    public static final int JUMP_TO_NEW_REPLACE_ORDER = 18;

    public static final int JUMP_TO_30_ORDER = 12;

    /**
     * Labels repeat: 3, 8, 12 and 13 all map to the same order-details label, and 1 and 23 share
     * the same label.
     */
    public static final HashMap<Integer, String> mMaidianMap = new HashMap<Integer, String>();

    static {
        // Insertion order here has no effect on lookups, and HashMap iteration does not follow it.
        mMaidianMap.put(JUMP_WEBVIEW, "跳转网页");
        mMaidianMap.put(JUMP_TREECODE, "跳转tc");
        mMaidianMap.put(JUMP_ORDER_INFO, "订单详情");
        mMaidianMap.put(JUMP_DOWN_URL, "下载url");
        mMaidianMap.put(JUMP_REPORT_DATA, "上报数据");
        mMaidianMap.put(JUMP_TO_RETAIL_TV_PLAY, "tv播放");
        mMaidianMap.put(JUMP_TO_SALERINFO, "门店详情");
        mMaidianMap.put(JUMP_TO_ORDER_PAY_COMPLETE, "订单详情");
        mMaidianMap.put(JUMP_IN_STOCK_ORDERINFO, "入库订单详情");
        mMaidianMap.put(JUMP_TO_OTHER_TVPAGE, "惠TV个人主页");
        mMaidianMap.put(JUMP_TO_30_ORDER, "订单详情");
        mMaidianMap.put(JUMP_TO_REPLACE_ORDER, "订单详情");
        mMaidianMap.put(JUMP_TO_UPDATE_USERINFO, "门店用户信息修改界面");
        mMaidianMap.put(JUMP_ORDER_INFO_RB, "惠小店订单详情");
        mMaidianMap.put(JUMP_ORDER_INFO_RB_SYSTEM_NOTICE, "惠小店通知");
        mMaidianMap.put(JUMP_WEBVIEW_DECODE, "跳到h5");
        mMaidianMap.put(JUMP_TREE_CODE_BY_VERSION, "跳转tc");
        mMaidianMap.put(JUMP_TO_BRAND_SYSTEM_NOTICE, "系统通知");
        mMaidianMap.put(JUMP_TO_BRAND_SHENHE_NOTICE, "审核通知");
        mMaidianMap.put(JUMP_TO_ZB_NOTICE, "NIM ZB");
        mMaidianMap.put(JUMP_TO_WARE_HOUSE_ORDER_LIST, "汇总订单列表");
        mMaidianMap.put(JUMP_TO_WARE_HOUSE_RECEIVE_LIST, "待收货列表");
        mMaidianMap.put(JUMP_TO_LOGIN, "强制签约");
        mMaidianMap.put(JUMP_TO_STORE_LIST, "掌柜门店管理");
        mMaidianMap.put(WEEK_SUGGEST, "本周建议采购单");
        mMaidianMap.put(JUMP_TO_PAY_SR, "跳掌柜收款");
    }

    /**
     * Values are case-sensitive; KEY_URL, KEY_NOTIFY_ID and KEY_STORE_NO lack the key_ prefix the
     * others use, and KEY_VIDEO_ID's value has a capital V.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_OTHER_ID = "key_other_id";
    public static final String KEY_NOTIFY_ID = "notifyID";
    public static final String KEY_VIDEO_ID = "key_Video_id";
    public static final String KEY_PAGE_TVOTHER = "key_page_tvother";
    public static final String KEY_CHAT_CLASSNAME = "key_chat_classname";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_TREE_CODE = "key_treecode";
    public static final String KEY_ORDERNO = "key_orderno";
    public static final String KEY_SCAN_CODE = "key_scan_code";
    public static final String KEY_PAGE_TYPE = "key_page_type";
    /**
     * The value is "DealerID", not derived from the constant's name, so it must be matched exactly
     * as written.
     */
    public static final String KEY_STORE_NO = "DealerID";
    public static final String KEY_PAGE = "key_page";
}

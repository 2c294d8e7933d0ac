/*
 * Holds broadcast action strings. Most are a fixed literal prefix joined to a dotted suffix; both
 * parts are constants, so each field is a compile-time constant that sender and receiver must
 * match exactly.
 */
package zct.hsgd.winbase.constant;

/**
 *
 * @ClassName: ActionConstant
 * @Description: 引用的广播ACTION
 *
 */
public class ActionConstant {

    //通知栏点击统计的广播
    public static final String NOTIFICATION_ACTION = "zct.hsgd.im.notificationaction_count";

    //转发已读信息给主界面未读数统计广播
    public static final String ACTION_DELIVER_EVENT = "brilarex" + ".zct.hsgd.action.ACTION_DELIVER_EVENT";

    //转发主界面未读数变化广播给个人中心、IM模块
    public static final String ACTION_SEND_EVENT = "brilarex" + ".zct.hsgd.action.ACTION_SEND_EVENT";

    //预订单相关
    public static final String ACTION_PREORDER_FINISH = "brilarex" + ".zct.hsgd.action.ACTION_PREORDER_FINISH";

    /**
     * The two WebView refresh actions differ only by the _H5 suffix, so a receiver registered for
     * one does not get the other.
     */
    public static final String ACTION_WEBVIEW_REFRESH = "brilarex" + ".zct.hsgd.action.ACTION_WEBVIEW_REFRESH";

    public static final String ACTION_WEBVIEW_REFRESH_H5 = "brilarex" + ".zct.hsgd.action.ACTION_WEBVIEW_REFRESH_H5";

    public static final String ACTION_SYNC = "brilarex" + ".zct.hsgd.action.ACTION_SYNC";

}

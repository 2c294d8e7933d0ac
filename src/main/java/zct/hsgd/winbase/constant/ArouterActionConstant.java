/*
 * Holds route action paths, each a string beginning with a slash, kept as constants so every
 * caller uses identical text.
 */
package zct.hsgd.winbase.constant;

/**
 *
 * @ClassName: ArouterActionConstant
 * @Description: 路由action 常量
 *
 */
public class ArouterActionConstant {

    public static final String MODULE_ACTION_SHOW_WEBVIEW_DIALOG = "/showWebViewDialog";

    // 搜索
    public static final String MODULE_ACTION_OPENSEARCHFRAGMENT = "/openSearchFragment";

    // 获取地址
    public static final String MODULE_ACTION_GET_LOCATION = "/getLocation";

    // 打印
    public static final String MODULE_ACTION_PRINT = "/goPrint";

}

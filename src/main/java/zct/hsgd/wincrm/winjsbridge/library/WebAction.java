/*
 * Holds bridge action names as string constants: reload, load a URL, set or show the title, watch
 * the back button, fetch interface info and signal readiness.
 */
package zct.hsgd.wincrm.winjsbridge.library;

public class WebAction {
    /**
     * 重新加载页面处理
     */
    public static final String RELOAD = "webReloadAction";
    /**
     * webview加载url
     */
    public static final String LOADURL = "loadUrl";

    /**
     * 设置页面标题
     */
    public static final String SETTITLE = "setTitle";

    /**
     *是否显示原生标题
     */
    public static final String SHOWTITLE = "showTitle";

    /**
     * 返回按钮监听
     */
    public static final String BACKMONITOR = "backMonitor";

    /**
     * 获取接口信息
     */
    public static final String GETINTERFACEINFO = "getInterfaceInfo";

    /**
     * 就绪监听
     */
    public static final String READY = "ready";
}

package zct.hsgd.component.libadapter.winflutter;

import android.app.Activity;

import java.util.Map;

/**
 * Implemented outside this module and obtained through WinFlutterHelper, which may return null.
 */
public interface IFlutter {
    /**
     * 跳转flutter 无参
     *
     * @param activity 容器activity
     * @param route    路由向量
     */
    void launch(Activity activity, String route);

    /**
     * 跳转flutter 携带参数
     *
     * @param activity  容器activity
     * @param route     路由向量
     * @param arguments 参数
     */
    void launch(Activity activity, String route, Map<String, String> arguments);

    /**
     * 跳转flutter 无参
     *
     * @param activity    容器activity
     * @param route       路由向量
     * @param requestCode 请求码
     */
    void launch(Activity activity, String route, int requestCode);

    /**
     * 跳转flutter 携带参数
     *
     * @param activity    容器activity
     * @param route       路由向量
     * @param arguments   参数
     * @param requestCode 请求码
     */
    void launch(Activity activity, String route, Map<String, String> arguments, int requestCode);
}

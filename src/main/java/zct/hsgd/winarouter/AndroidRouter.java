package zct.hsgd.winarouter;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import zct.hsgd.winarouter.operators.CPromise;

/**
 *
 * AndroidRouter 的入口
 */
public final class AndroidRouter {

    /**
     * 打开一个模块提供的服务
     * @param action 服务的标记
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String action) {
        return new CPromise<R>(new Promise(new Asker(action)));
    }

    /**
     * 打开一个模块提供的服务
     *
     * @param action 服务的标记
     * @param argStr 指定参数
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String action, String argStr) {
        return new CPromise<R>(new Promise(new Asker(action, argStr)));
    }

    /**
     * 打开一个模块提供的服务
     *
     * @param action 服务的标记
     * @param params 指定参数
     * @return 服务的问询者
     */
    public static <R>CPromise<R> open(String action, Map<String, Object> params) {
        return new CPromise<R>(new Promise(new Asker(action, params)));
    }

    /**
     * 打开一个模块提供的服务
     *
     * @param action 服务的标记
     * @param list 指定参数
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String action, List list) {
        return new CPromise<R>(new Promise(new Asker(action, list)));
    }

    /**
     * 打开一个指定模块提供的服务
     *
     * @param project 服务的项目
     * @param group 服务的组别
     * @param action 服务的标记
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String project, String group, String action) {
        return new CPromise<R>(new Promise(new Asker(project, group, action, null)));
    }

    /**
     * 打开一个指定模块提供的服务
     *
     * @param project project 服务的项目
     * @param group 服务的组别
     * @param action 服务的标记
     * @param params 指定参数
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String project, String group, String action, Map<String, Object> params) {
        return new CPromise<R>(new Promise(new Asker(project, group, action, params)));
    }

    /**
     * 打开一个指定模块提供的服务
     *
     * @param project project 服务的项目
     * @param group 服务的组别
     * @param action 服务的标记
     * @param list 指定参数
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String project, String group, String action, List list) {
        return new CPromise<R>(new Promise(new Asker(project, group, action, list)));
    }

    /**
     * 打开一个指定模块提供的服务
     *
     * @param project project 服务的项目
     * @param group 服务的组别
     * @param action 服务的标记
     * @param argStr 指定参数
     * @return 服务的问询者
     */
    public static <R> CPromise<R> open(String project, String group, String action, String argStr) {
        return new CPromise<R>(new Promise(new Asker(project, group, action, argStr)));
    }

    /**
     * Returns null for a null or empty tag without consulting RouterHelper; otherwise the promise
     * is popped, so a second lookup with the same tag goes through the helper again.
     */
    public static VPromise findPromiseByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return RouterHelper.getInstance().popPromiseByTag(tag);
    }

    /**
     * Unlike findPromiseByTag, the tag is passed on without an empty check.
     */
    public static void removePromiseByTag(String tag) {
        RouterHelper.getInstance().removePromiseByTag(tag);
    }
}

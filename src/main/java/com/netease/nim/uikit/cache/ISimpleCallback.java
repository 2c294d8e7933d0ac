package com.netease.nim.uikit.cache;

/**
 * Generic callback that reports a success flag together with a result of type T.
 */
public interface ISimpleCallback<T> {
    /**
     * 执行结果回调
     *
     * @param success 是否成功
     * @param result  results
     */
    void onResult(boolean success, T result);
}

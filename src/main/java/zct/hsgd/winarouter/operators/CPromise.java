/*
 * A typed front for Promise. Both call overloads forward to Promise.call, and the one-argument
 * form passes null for reject. A ClassCastException thrown inside the resolve callback reaches
 * reject through Promise.resolve.
 */
package zct.hsgd.winarouter.operators;

import zct.hsgd.winarouter.IReject;
import zct.hsgd.winarouter.IResolve;
import zct.hsgd.winarouter.Promise;

/**
 * 带结果类型的请求：AndroidRouter.open 返回它，call 发出请求并在服务响应时回调。
 */
public class CPromise<R> {

    private final Promise mPromise;

    public CPromise(Promise promise) {
        mPromise = promise;
    }

    /**
     * 发出请求，成功时回调 resolve（结果按 R 使用），失败时回调 reject；二者都可为 null。
     */
    public void call(IResolve<R> resolve, IReject reject) {
        mPromise.call(resolve, reject);
    }

    /**
     * 只关心成功结果的请求，失败只记日志。
     */
    public void call(IResolve<R> resolve) {
        mPromise.call(resolve, null);
    }

    public String getTag() {
        return mPromise.getTag();
    }
}

/*
 * Ties a request to its callbacks. call stores them and hands the promise to RouterHelper. The
 * first resolve or reject wins and also takes the promise out of RouterHelper's pending table.
 */
package zct.hsgd.winarouter;

import java.util.concurrent.atomic.AtomicInteger;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 一次服务请求的响应体：call 把请求交给 RouterHelper 派发给注册的服务，
 * 服务处理完后用 resolve 交回结果或用 reject 交回异常，二者只有第一次生效。
 * 每个 Promise 有唯一的 tag，服务可以只保存 tag，稍后用 AndroidRouter.findPromiseByTag 取回再响应。
 */
public class Promise {

    private static final AtomicInteger sSeq = new AtomicInteger();

    private final Asker mAsker;
    private final String mTag;
    private IResolve mResolve;
    private IReject mReject;
    private boolean mDone;

    public Promise(Asker asker) {
        mAsker = asker;
        // Tags join the action and a counter shared by the whole process. If the first two
        // promises in the process are for "pay", they get "pay#1" and "pay#2"; a null asker uses
        // "promise".
        mTag = (asker == null ? "promise" : asker.getAction()) + "#" + sSeq.incrementAndGet();
    }

    public Asker getAsker() {
        return mAsker;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * 发出请求。resolve、reject 可为 null（不关心结果）。
     */
    public void call(IResolve resolve, IReject reject) {
        // The callbacks are stored before dispatch because a service may resolve synchronously
        // inside dispatch.
        synchronized (this) {
            mResolve = resolve;
            mReject = reject;
        }
        RouterHelper.getInstance().dispatch(this);
    }

    /**
     * 交回结果；已经响应过的忽略。
     */
    @SuppressWarnings("unchecked")
    public void resolve(Object data) {
        IResolve resolve;
        synchronized (this) {
            if (mDone) {
                return;
            }
            // mDone is set under the lock, but the callback runs outside it, so a callback can
            // start new requests without holding this promise's lock.
            mDone = true;
            resolve = mResolve;
        }
        RouterHelper.getInstance().removePromiseByTag(mTag);
        if (resolve != null) {
            try {
                resolve.call(data);
            } catch (ClassCastException e) {
                WinLog.e(e);
                reportError(e);
            }
        }
    }

    /**
     * 交回失败原因；已经响应过的忽略。
     */
    public void reject(Exception reason) {
        synchronized (this) {
            if (mDone) {
                return;
            }
            mDone = true;
        }
        RouterHelper.getInstance().removePromiseByTag(mTag);
        reportError(reason);
    }

    private void reportError(Exception reason) {
        IReject reject;
        synchronized (this) {
            reject = mReject;
        }
        if (reject != null) {
            reject.call(reason);
        } else {
            WinLog.e(reason);
        }
    }
}

/*
 * Wraps a Promise and passes resolve, reject and getTag straight to it; only code in this package
 * can construct it.
 */
package zct.hsgd.winarouter;

/**
 *
 * 对外暴露的响应类的壳体
 */
public class VPromise {

    private Promise mTarget;

    VPromise(Promise target) {
        mTarget = target;
    }

    public <R> void resolve(R data) {
        mTarget.resolve(data);
    }

    public void reject(Exception reason) {
        mTarget.reject(reason);
    }

    public String getTag() {
        return mTarget.getTag();
    }
}

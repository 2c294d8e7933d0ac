/*
 * Presenter base class that borrows the view's WinWeakReferenceHelper and routes reference lookups
 * and removal through it. With a null view the helper stays null, and every helper call then
 * throws NullPointerException.
 */
package zct.hsgd.wingui.winactivity;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 带有生命周期管理的MVP-P基础类
 */
public class WRPBasePresenter {
    /**
     * Set once in the constructor; stays null when the view is null.
     */
    private WinWeakReferenceHelper mHelper;

    public WRPBasePresenter(IShareWinWeakReferenceHelper view) {
        if (view != null) {
            mHelper = view.getWinWeakReferenceHelper();
        }
    }

    /**
     * Only logs by default; subclasses override it to release what they hold.
     */
    public void onDestroy() {
        // 子类重写, 可回收部分资源, 释放强持有的View引用

        WinLog.t();
    }

    protected <T> void removeStrongReference(T t) {
        if (mHelper != null) {
            mHelper.removeStrongReference(t);
        } else {
            throw new NullPointerException("no WinWeakReferenceHelper");
        }
    }

    /**
     * Delegates to the helper; throws instead of returning null when no helper is set.
     */
    protected <T> T getWRP(T wrp) {
        if (mHelper != null) {
            return mHelper.getWRP(wrp);
        }
        throw new NullPointerException("no WinWeakReferenceHelper");
    }

    /**
     * get from IV/IP
     */
    protected <T> T getWRPFromField(T wrp) {
        if (mHelper != null) {
            return mHelper.getWRPFromField(wrp);
        }
        throw new NullPointerException("no WinWeakReferenceHelper");
    }
}

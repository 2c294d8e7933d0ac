/*
 * Base manager callback that holds its caller only weakly, so subclasses must null-check
 * mAcvt.get() before use.
 */
package zct.hsgd.component.manager;

import java.lang.ref.WeakReference;

import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;

/**
 * 管理器回调基类，弱引用持有调用方
 */

public abstract class ManagerCallback<T, K> implements IManagerCallback<T> {
    public WeakReference<K> mAcvt;

    public ManagerCallback(K acvt) {
        mAcvt = new WeakReference<>(acvt);
    }
}

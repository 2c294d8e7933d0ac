/*
 * Throttles clicks app-wide with one shared timestamp guarded by a class lock.
 */
package zct.hsgd.winbase.utils;

import android.os.SystemClock;

/**
 * 防止按钮被连续点击。
 */
public class UtilsMultipleClick {

    /** 两次点击的最小间隔，毫秒 */
    private static final long MIN_INTERVAL = 800L;

    private static long sLastClickTime;

    private UtilsMultipleClick() {
    }

    /**
     * 距上一次（未被判为连击的）点击不足 800ms 时返回 true，调用方应忽略这次点击。
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click yet. Rejected clicks leave the timestamp alone: clicks at 1000, 1500
        // and 1900 ms give false, true, false.
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}

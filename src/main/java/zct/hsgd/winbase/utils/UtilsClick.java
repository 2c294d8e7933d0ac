/*
 * Throttles clicks process-wide: any call within 600 ms of the last accepted click reports a fast
 * click.
 */
package zct.hsgd.winbase.utils;

public class UtilsClick {
    private static long lastClickTime; // 上次点击的时间

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();

        if (time - lastClickTime < 600) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

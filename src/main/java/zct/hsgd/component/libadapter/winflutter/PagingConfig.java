/*
 * Process-wide static paging settings. They hold class-name registries keyed by the name itself, a
 * button flag and tab index, and a click throttle.
 */
package zct.hsgd.component.libadapter.winflutter;

import java.util.HashMap;

public class PagingConfig {

    public static long mLastPagingClickMiliseconds;

    public static HashMap<String, String> multi_paging_screenshot = new HashMap<>();
    public static HashMap<String, String> single_paging_no_screenShot_treecode_for_webview = new HashMap<>();
    public static HashMap<String, String> single_paging_has_screenShot = new HashMap<>();
    public static boolean showPagingButton = false;
    public static int PagingIndexInMaintab = 0;

    public static void registMultiPagingCls(String clsname){
        multi_paging_screenshot.put(clsname,clsname);
    }

    //3秒内只允许点击一次分页按钮
    public static boolean isPagingIconClickAvaliable() {
        long now = System.currentTimeMillis();
        // Example: last click at 10000 ms and now 12500 gives 2500 < 3000, so it is rejected and
        // the time is kept. At 13000 the call passes and becomes the new reference. The initial 0
        // lets the first click pass.
        if (now - mLastPagingClickMiliseconds < 3 * 1000) {
            return false;
        }
        mLastPagingClickMiliseconds = now;
        return true;
    }

}

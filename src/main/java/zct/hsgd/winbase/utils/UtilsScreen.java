/*
 * Reads screen size, density and status bar height, and converts dp and sp to whole pixels. All
 * values come from the DisplayMetrics chosen by getMetrics: the caller's context, else the
 * application context, else the system resources.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Pair;

import zct.hsgd.winbase.WinBase;

/**
 * 屏幕尺寸与单位换算工具，数值都取自当前的 DisplayMetrics。
 */
public class UtilsScreen {

    private static DisplayMetrics getMetrics(Context context) {
        // A null context falls back to the application context, and if that is not set either, the
        // system-wide metrics are used, so callers may pass null.
        Context ctx = context != null ? context : WinBase.getApplicationContext();
        if (ctx != null) {
            return ctx.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px，四舍五入到整数像素。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = getMetrics(context).density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 与 dip2px 相同的换算。
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * 屏幕宽度，单位 px。
     */
    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度，单位 px。
     */
    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * 屏幕密度 dpi，例如 160、320、480。
     */
    public static int getScreenDpi(Context context) {
        return getMetrics(context).densityDpi;
    }

    /**
     * 屏幕尺寸，first 为宽，second 为高，单位 px。
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics dm = getMetrics(context);
        return new Pair<Integer, Integer>(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 状态栏高度，读取系统的 status_bar_height 尺寸；取不到时按 25dp 计算。
     */
    public static int getStatusBarHeight() {
        Context context = WinBase.getApplicationContext();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, and a zero size is also treated
        // as missing.
        if (resId > 0) {
            int height = res.getDimensionPixelSize(resId);
            if (height > 0) {
                return height;
            }
        }
        // Fallback of 25dp: at density 3 this is 75 + 0.5 = 75.5, cast to 75 pixels.
        return (int) (25 * res.getDisplayMetrics().density + 0.5f);
    }

    /**
     * 与 dip2px 相同的换算。
     */
    public static int dip2pix(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * sp 转 px，按字体缩放比例换算并四舍五入。
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = getMetrics(context).scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度，单位 dp。
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = getMetrics(context);
        // Pixel width is divided by density and rounded: 1080 px at density 3 gives 360 dp.
        return (int) (dm.widthPixels / dm.density + 0.5f);
    }
}

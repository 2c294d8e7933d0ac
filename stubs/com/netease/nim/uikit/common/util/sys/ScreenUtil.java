// Stand-in for the NetEase IM UIKit ScreenUtil: screen size and dp conversion.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** px; set by init, 0 before */
    public static int screenWidth;
    public static int screenHeight;
    private static float sDensity = Resources.getSystem().getDisplayMetrics().density;

    /** Reads the screen size; NimUIKit.init calls it. */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        sDensity = dm.density;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * sDensity + 0.5f);
    }
}

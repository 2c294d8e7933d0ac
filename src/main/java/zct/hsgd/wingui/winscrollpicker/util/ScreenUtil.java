package zct.hsgd.wingui.winscrollpicker.util;

import android.content.res.Resources;

/**
 * Screen unit conversions based on the display's density.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

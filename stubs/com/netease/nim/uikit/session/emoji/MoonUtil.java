// Stand-in for the NetEase IM UIKit MoonUtil: puts message text with emoji into views.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The UIKit's emoji pictures aren't available, so emoji codes stay as text.
 */
public class MoonUtil {

    /**
     * Shows value in textView (a TextView) as the recent-sessions list does; align and scale size
     * the emoji pictures, which the stand-in doesn't draw.
     */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align,
                                                             float scale) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}

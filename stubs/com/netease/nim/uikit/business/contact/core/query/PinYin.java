// Stand-in for the NetEase IM UIKit PinYin: pinyin of names, for sorting and searching contacts.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

import java.text.Collator;
import java.util.Locale;

/**
 * The UIKit's pinyin table isn't available, so names are compared with the platform's Chinese
 * collator, which orders hanzi by their pinyin.
 */
public class PinYin {

    private static Collator sCollator;

    public static void init(Context context) {
        sCollator = Collator.getInstance(Locale.CHINA);
    }

    /** whether init has run and names can be compared */
    public static boolean validate() {
        return sCollator != null;
    }

    /** orders two names by pinyin; init must have run */
    public static int compare(String a, String b) {
        return sCollator.compare(a == null ? "" : a, b == null ? "" : b);
    }
}

/*
 * Converts Chinese names to toneless lowercase pinyin with the platform ICU transliterator, built
 * once and shared by every caller; before Android 10, or when it can't be created, input comes
 * back unchanged.
 */
package zct.hsgd.winlocatearea.areas;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 汉字转拼音，用系统 ICU 的 Han-Latin 转写（Android 10 起公开）。
 */
public class HanziToPinyin {

    private static Transliterator sTransliterator;
    private static boolean sUnavailable;

    private static synchronized Transliterator getTransliterator() {
        // A failed creation is remembered in sUnavailable so getInstance isn't retried;
        // synchronized so only one instance is built.
        if (sTransliterator == null && !sUnavailable) {
            try {
                sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            } catch (Exception e) {
                WinLog.e(e);
                sUnavailable = true;
            }
        }
        return sTransliterator;
    }

    /**
     * 名称的全拼，小写、无声调、无空格，例如 "北京市" 得到 "beijingshi"；非汉字原样保留。
     * 系统不支持转写（Android 10 以下）时返回原文；null 返回 null。
     */
    public static String toPinyin(String hanzi) {
        if (TextUtils.isEmpty(hanzi) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hanzi;
        }
        Transliterator transliterator = getTransliterator();
        if (transliterator == null) {
            return hanzi;
        }
        String latin = transliterator.transliterate(hanzi);
        // Syllables come back space-separated and are joined; Locale.US keeps the result free of
        // the device's locale rules.
        return latin.replace(" ", "").toLowerCase(Locale.US);
    }
}

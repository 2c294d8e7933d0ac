/*
 * Builds styled text for TextViews by attaching size, colour or image spans to a
 * SpannableStringBuilder. toBuilder reuses a builder that is passed in, so styles stack when the
 * result of one call is fed to the next. Any other text is copied into a new builder, with null
 * treated as empty.
 */
package zct.hsgd.winbase.utils;

import zct.hsgd.winbase.WinBase;
import androidx.core.content.ContextCompat;
import android.text.style.ImageSpan;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 给字符串的一段设置字号、颜色，得到可直接 setText 的 SpannableStringBuilder。
 * start、end 超出文字范围时收到范围内，start 不小于 end 时不加样式。
 */
public class UtilsStringSpannable {

    private static SpannableStringBuilder toBuilder(CharSequence str) {
        if (str instanceof SpannableStringBuilder) {
            // Returning the same instance means the caller's builder is changed in place rather
            // than copied.
            return (SpannableStringBuilder) str;
        }
        return new SpannableStringBuilder(str == null ? "" : str);
    }

    /**
     * [start, end) 这段文字的字号设为 size（单位 dp）。
     */
    public static SpannableStringBuilder setStrSize(CharSequence str, int size, int start, int end) {
        SpannableStringBuilder builder = toBuilder(str);
        int s = Math.max(0, start);
        // Clamping keeps setSpan from throwing on out-of-range indices: for "hello" with start -2
        // and end 9, the span covers 0 to 5.
        int e = Math.min(builder.length(), end);
        if (s < e) {
            // The true flag makes size a dp value, scaled by the device density when drawn.
            builder.setSpan(new AbsoluteSizeSpan(size, true), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * [start, end) 这段文字的颜色设为 color（ARGB）。
     */
    public static SpannableStringBuilder setStrCorlor(CharSequence str, int color, int start, int end) {
        SpannableStringBuilder builder = toBuilder(str);
        int s = Math.max(0, start);
        int e = Math.min(builder.length(), end);
        if (s < e) {
            builder.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 用图片 drawableRes 替换 str 的第一个字符（调用方通常以空格开头），图片高度与文字行高相近（16dp）。
     * 图片取不到时原样返回文字。
     */
    public static SpannableStringBuilder addHeadImageToString(String str, int drawableRes) {
        // An empty or null string becomes a single space, so the image has one character to
        // replace.
        SpannableStringBuilder builder = toBuilder(str == null || str.length() == 0 ? " " : str);
        Drawable drawable = null;
        if (WinBase.getApplicationContext() != null) {
            drawable = ContextCompat.getDrawable(WinBase.getApplicationContext(), drawableRes);
        }
        if (drawable == null) {
            return builder;
        }
        int height = UtilsScreen.dip2px(WinBase.getApplicationContext(), 16);
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}

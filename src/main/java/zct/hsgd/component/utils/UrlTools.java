/*
 * Turns an HTML string into styled text in which each link also carries a click handler. That
 * handler passes the link's href to WinJSBridgeHelper.toUrl together with the given activity.
 */
package zct.hsgd.component.utils;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;

/**
 * 用html 标签区分跳转逻辑
 */

public class UrlTools {

    //将网页中的urlSpan 做简单的处理
    public static CharSequence zctClickableHtml(final Activity activity, String html) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        int len = spanned.length();
        URLSpan[] urlspans = ssb.getSpans(0, len, URLSpan.class);
        // Each added span keeps a reference to the activity for as long as the returned text
        // lives.
        for (final URLSpan span : urlspans) {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            int flags = ssb.getSpanFlags(span);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //span.getURL()-->用于拿到标签中保存的 href 值
                    WinJSBridgeHelper.toUrl(activity,span.getURL(),null);
                }
            };
            // The ClickableSpan covers the same range with the same flags. The original URLSpan is
            // not removed, so both spans sit on the link text.
            ssb.setSpan(clickableSpan, start, end, flags);
        }
        return ssb;
    }
}

/*
 * URLSpan that draws in the normal link colour but without an underline, plus a helper that swaps
 * it in for every URLSpan in a TextView.
 */
package zct.hsgd.component.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

public class  URLSpanNoUnderline extends URLSpan{
    public URLSpanNoUnderline(String url) {
        super(url);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and the underline first, then the underline is turned off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    /**
     * 去掉 TextView 中链接的下划线
     */
    public static void  stripUnderlines (TextView textView){
        // Only Spannable text is changed, and plain text is left as it is.
        if (null != textView && (textView.getText() instanceof Spannable)){
            Spannable s = (Spannable) textView.getText();
            URLSpan[] spans = s.getSpans(0,s.length(),URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new URLSpanNoUnderline(span.getURL());
                // Keeps the URL and range of the removed span, but uses flags 0 instead of the
                // original flags.
                s.setSpan(span,start,end,0);
            }
            textView.setText(s);
        }
    }

}

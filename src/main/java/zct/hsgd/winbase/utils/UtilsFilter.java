/*
 * An InputFilter that limits input length: each char below 128 counts as 1 and any other char
 * counts as 2, against maxLen. It first counts the existing text outside the range being replaced,
 * then keeps as much of the new text as still fits. maxLen is 0 until setMaxLen is called.
 */
package zct.hsgd.winbase.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class UtilsFilter {
    private int maxLen;
    
    public InputFilter filter = new InputFilter() {// 通过对InputFilter
                                                   // 的实现，重写filter方法来达到限制输入的效果
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 限制字符长度，包括汉字和字母
            int dindex = 0;
            int count = 0;
            // Counts only the existing text outside the range being replaced.
            while (count <= maxLen && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                // dindex has already been advanced, so this skips the char at dindex-1 when it
                // falls in [dstart, dend).
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }
            // When the existing text is already over the limit, the inserted text is rejected.
            if (count > maxLen) {
                return "";
            }
            int sindex = 0;
            while (count <= maxLen && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }
            if (count > maxLen) {
                // The char that pushed the count over the limit is dropped. For example, with
                // maxLen 5, an existing count of 4 and source "中a", "中" raises the count to 6, so
                // nothing is inserted.
                sindex--;
            }
            return source.subSequence(0, sindex);
        }
    };
    
    public int getMaxLen() {
        return maxLen;
    }
    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }
}

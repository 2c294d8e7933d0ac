/*
 * Wraps one StringBuilder and lets a single append call add any number of values in order,
 * returning itself for chaining.
 */
package zct.hsgd.winbase.utils;

/**
 * StringBuilder 的简便包装：append 一次可接多个片段，null 片段按 "null" 追加，与 StringBuilder 一致。
 */
public class UtilsStringBuilder {

    private final StringBuilder mBuilder;

    public UtilsStringBuilder() {
        mBuilder = new StringBuilder();
    }

    public UtilsStringBuilder(int capacity) {
        mBuilder = new StringBuilder(capacity);
    }

    /**
     * 依次追加各个片段。
     */
    public UtilsStringBuilder append(Object... parts) {
        // A null varargs array, as from append((Object[]) null), appends the text "null" once, the
        // same as a single null part.
        if (parts == null) {
            mBuilder.append((Object) null);
            return this;
        }
        for (Object part : parts) {
            mBuilder.append(part);
        }
        return this;
    }

    public int length() {
        return mBuilder.length();
    }

    @Override
    public String toString() {
        return mBuilder.toString();
    }
}

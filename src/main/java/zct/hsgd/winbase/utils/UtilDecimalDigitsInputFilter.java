package zct.hsgd.winbase.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits how many digits can follow a single '.' or ',' in edited text.
 */
public class UtilDecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * Constructor.
     *
     * @param decimalDigits maximum decimal digits
     */
    public UtilDecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }

        // A dot typed at the very start is rejected.
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        }

        if (dotPos >= 0) {

            // protects against many dots
            if ((source.equals(".") || source.equals(",")))
                return "";

            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null;
            }
            // For "1.23" with 2 digits, the 2 digits after the dot plus 1 typed digit make 3,
            // greater than 2, so more input after the dot is dropped.
            if (len - dotPos - 1 - (dend - dstart) + (end - start) > decimalDigits) {
                return "";
            }

        }

        return null;
    }

}

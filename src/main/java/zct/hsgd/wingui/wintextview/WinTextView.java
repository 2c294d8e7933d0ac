package zct.hsgd.wingui.wintextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view; layouts and code refer to it wherever a plain label is shown.
 */
public class WinTextView extends AppCompatTextView implements IWinTextView {

    public WinTextView(Context context) {
        super(context);
    }

    public WinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The upgrade module's bubble progress bar, fed with a fraction: 0.75 shows 75%.
 */
public class BubbleProgressView extends zct.hsgd.winupgrade.BubbleProgressView {

    public BubbleProgressView(Context context) {
        super(context);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the progress as a fraction of 1, rounded to whole percent; 1 and more fill the bar.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress * 100));
    }
}

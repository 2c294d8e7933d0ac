package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that moves by exactly one item per fling, like turning a page, instead of spinning
 * through several items.
 */
@SuppressWarnings("deprecation")
public class GalleryForOne extends Gallery {

    public GalleryForOne(Context context) {
        super(context);
    }

    public GalleryForOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryForOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean toLeft = e1 != null && e2 != null ? e2.getX() > e1.getX() : velocityX > 0;
        onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }
}

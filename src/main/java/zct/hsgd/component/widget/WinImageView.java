package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * ImageView that survives a bitmap recycled behind its back (image caches recycle bitmaps
 * they evict): such a bitmap is not drawn instead of crashing the drawing pass.
 */
public class WinImageView extends AppCompatImageView {

    public WinImageView(Context context) {
        super(context);
    }

    public WinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.isRecycled()) {
                WinLog.t("skip drawing a recycled bitmap");
                return;
            }
        }
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            WinLog.e(e);
        }
    }
}

/*
 * Finger drawing pad for signatures. The stroke in progress lives in a Path drawn live over an
 * off-screen bitmap; when the finger lifts, the stroke is painted into that bitmap and the path is
 * reset. The white-filled bitmap is created in onSizeChanged, and it is what clear wipes and what
 * save writes as a JPEG, optionally cropped to the written area plus a margin. mTouched records
 * whether any stroke was made since the last clear.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Signature pad: the user writes with a finger, the strokes can be cleared, and the writing is
 * saved as a JPEG on a white background.
 */
public class GesturesView extends View {

    private static final int DEFAULT_PEN_COLOR = Color.BLACK;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path mPath = new Path();
    /**
     * Holds every finished stroke. It is null until the view first gets a non-zero size, and until
     * then save answers null.
     */
    private Bitmap mBitmap;
    /**
     * Draws into mBitmap and is replaced together with it on every size change.
     */
    private Canvas mCanvas;
    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;
    private boolean mTouched = false;
    private String mDisplayMode;

    public GesturesView(Context context) {
        this(context, null);
    }

    public GesturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 6 dp wide, converted to pixels.
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mPaint.setColor(DEFAULT_PEN_COLOR);
    }

    /**
     * Display mode handed over by the page that opens the pad: a colour ("#RRGGBB") sets the pen
     * colour; anything else keeps the black pen.
     */
    public void setDispalyMode(String mode) {
        mDisplayMode = mode;
        int color = DEFAULT_PEN_COLOR;
        if (!TextUtils.isEmpty(mode) && mode.startsWith("#")) {
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, and
                // the pen then stays black. Every call sets the colour, so a non-colour mode
                // resets an earlier colour to black.
                color = Color.parseColor(mode);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            }
        }
        mPaint.setColor(color);
    }

    public String getDisplayMode() {
        return mDisplayMode;
    }

    /** Whether anything has been written since the last clear. */
    public boolean getTouched() {
        return mTouched;
    }

    /** Wipes the writing. */
    public void clear() {
        // Only the in-progress path and the bitmap contents are wiped; the bitmap keeps its size.
        mPath.reset();
        if (mCanvas != null) {
            mCanvas.drawColor(Color.WHITE);
        }
        mTouched = false;
        invalidate();
    }

    /**
     * Saves the writing as a JPEG file.
     *
     * @param uri        file uri to write to
     * @param clearBlank true to cut off the empty border around the writing
     * @param blank      border (pixels) kept around the writing when cutting
     * @return the file's path, or null when it could not be written
     */
    public String save(Uri uri, boolean clearBlank, int blank) {
        if (mBitmap == null || uri == null || uri.getPath() == null) {
            return null;
        }
        Bitmap bitmap = mBitmap;
        if (clearBlank) {
            // A negative margin counts as zero.
            bitmap = cropBlank(mBitmap, Math.max(0, blank));
        }
        File file = new File(uri.getPath());
        File dir = file.getParentFile();
        // A failure to create the directory is only logged; opening the stream then fails and the
        // method answers null.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            WinLog.e("can't create " + dir);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        }
    }

    private static Bitmap cropBlank(Bitmap bitmap, int blank) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Every pixel that is not pure white counts as writing, including the pale
                // anti-aliased edge pixels of strokes.
                if (pixels[y * width + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // With no written pixel, the whole bitmap is returned uncropped.
        if (right < 0) {
            return bitmap;
        }
        // Example: writing from x 40 to 120 with blank 10 gives left 30, right 130 and width 101.
        // The margin is clamped at the bitmap edges.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size would make createBitmap throw, so the old bitmap is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
        if (old != null) {
            // Copying the old bitmap at the top-left keeps the writing across size changes; parts
            // outside a smaller new size are lost.
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // The finished strokes are drawn first, then the stroke in progress on top.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture over as a scroll while the
                    // user writes.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment curves from the previous end, with the last touch point as control,
                // to the midpoint of the last and new points, which smooths the line. E.g. last
                // (0,0) and new (10,4) end at (5,2).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is finished at the lift point, painted into the bitmap and reset, so
                // from now on onDraw shows it from mBitmap.
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                // A tap without movement also counts as writing.
                mTouched = true;
                break;
            default:
                break;
        }
        invalidate();
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}

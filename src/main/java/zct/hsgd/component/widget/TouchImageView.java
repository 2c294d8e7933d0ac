/*
 * Shows a picture that can be zoomed and panned, all through one Matrix. resetMatrix sets the base
 * fit whenever the picture or the view size changes. Touch events feed a ScaleGestureDetector, a
 * GestureDetector and a one-finger pan; each of them changes mMatrix, lets fixTranslation pull the
 * picture back into the view, then applies it with setImageMatrix. mCurrentScale tracks the zoom
 * on top of the base fit and stays between 1 and MAX_SCALE.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for looking at a picture: it starts fitted into the view (or, after
 * {@link #autoMatchScreenWidth()}, filling the view's width), and can be zoomed with two fingers
 * or a double tap and moved with one finger. A single tap is reported as a click.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Largest zoom over the base fit; with a base scale of 0.5 the picture reaches 2x its pixel
     * size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final PointF mLast = new PointF();

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    /** Scale of the picture relative to its base (fitted) size. */
    private float mCurrentScale = 1f;
    /**
     * Scale that fits the picture into the view (or fills the width); assigned only in
     * resetMatrix.
     */
    private float mBaseScale = 1f;
    private boolean mMatchWidth = false;
    /**
     * True while a single finger pans. A second finger going down or up clears it, so the first
     * move afterwards only re-anchors mLast.
     */
    private boolean mDragging = false;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clickable so that a single tap, passed on through performClick, reaches a click
        // listener. The MATRIX scale type is what makes setImageMatrix take effect.
        super.setClickable(true);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Anything above 1.01 counts as zoomed. For example, at 2.5 the target is 1,
                // giving a factor of 0.4; at 1 the target is 2, giving a factor of 2.
                float target = mCurrentScale > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoom(target / mCurrentScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * From the next picture on, the base size fills the view's width (tall pictures can then be
     * scrolled vertically) instead of fitting the whole picture into the view.
     */
    public void autoMatchScreenWidth() {
        // Also re-fits the current picture at once, since resetMatrix reads mMatchWidth.
        mMatchWidth = true;
        resetMatrix();
    }

    /**
     * Lets go of the picture (the screen is going away).
     */
    public void destroy() {
        setImageDrawable(null);
        mMatrix.reset();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Each image setter re-fits, so a new picture never keeps the zoom and pan of the previous
        // one.
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture the normal ImageView handling applies and no gesture is tracked.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so pinch, double tap and single tap are recognised
        // alongside the pan below.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast.set(event.getX(), event.getY());
                mDragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress. E.g. a move from (100,200)
                // to (130,180) shifts the picture 30 right and 20 up before clamping.
                if (mDragging && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - mLast.x;
                    float dy = event.getY() - mLast.y;
                    mMatrix.postTranslate(dx, dy);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                mLast.set(event.getX(), event.getY());
                // After a second finger lifts, this first single-finger move only updates mLast,
                // so the picture does not jump by the distance between the two fingers.
                if (event.getPointerCount() == 1) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // a zoomed picture keeps the gesture to itself (no pager swipe while panning)
        if (mCurrentScale > 1.01f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamps the resulting scale to 1..MAX_SCALE by shrinking the factor. E.g. at 3 a factor
        // of 2 would give 6, so 4/3 is used and the scale ends at 4. Scaling is about the focus
        // point, then the translation is corrected.
        float target = mCurrentScale * factor;
        if (target < 1f) {
            factor = 1f / mCurrentScale;
        } else if (target > MAX_SCALE) {
            factor = MAX_SCALE / mCurrentScale;
        }
        mCurrentScale *= factor;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    private void resetMatrix() {
        if (mMatrix == null) {
            // called from the ImageView constructor, before the fields are set
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mMatrix.reset();
        mCurrentScale = 1f;
        // Before the first layout, or for a drawable with no intrinsic size, the identity matrix
        // is applied. The fit then waits for onSizeChanged or the next image.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setImageMatrix(mMatrix);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        if (mMatchWidth) {
            mBaseScale = viewWidth / dw;
        } else {
            // Example: a 540x2000 picture in a 1080x1920 area fits at min(2, 0.96) = 0.96, is
            // 518.4 wide and is centred 280.8 from the left. With mMatchWidth it scales by 2 to
            // 4000 high, so it starts at its top edge and can be panned down.
            mBaseScale = Math.min(viewWidth / dw, viewHeight / dh);
        }
        mMatrix.setScale(mBaseScale, mBaseScale);
        float top = dh * mBaseScale < viewHeight ? (viewHeight - dh * mBaseScale) / 2f : 0;
        mMatrix.postTranslate((viewWidth - dw * mBaseScale) / 2f, top);
        setImageMatrix(mMatrix);
    }

    /**
     * Keeps the picture on screen: centred along an axis where it is smaller than the view,
     * edge to edge where it is larger.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the picture's bounds through the current matrix to find where it lies in the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            // Example: a picture 2160 wide in a 1080-wide area, with its left edge at 100, moves
            // by -100 so no gap shows on the left.
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }
}

/*
 * Hosts one Indicator drawable and plays it. A name from the XML attributes or from setIndicator
 * is resolved to an Indicator class, instantiated, tinted with the stored colour and registered
 * with this view as its drawable callback, so the indicator's invalidateSelf calls redraw the
 * view. Visibility changes, attach and detach, show and hide start or stop the indicator's
 * animators. mShouldStartAnimation carries the last start request over to an indicator swapped in
 * later. Measurement asks for a 48dp square plus padding, and onSizeChanged places the indicator
 * in a centred square that onDraw shifts by the padding before drawing.
 */
package zct.hsgd.wingui.winloadingprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winloadingprogress.indicators.BallBeatIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.BallClipRotateIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.BallPulseIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.BallScaleIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.BallSpinFadeLoaderIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.LineScaleIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.LineSpinFadeLoaderIndicator;
import zct.hsgd.wingui.winloadingprogress.indicators.SemiCircleSpinIndicator;

/**
 * View that plays one of the looping {@link Indicator} animations. The indicator is chosen by
 * class name (see {@link #INDICATORS}); it runs while the view is shown and attached.
 */
public class AVLoadingIndicatorView extends View {

    /** The available indicators, in the order the app refers to them by index. */
    private static final Class<?>[] INDICATOR_CLASSES = new Class<?>[]{
            BallPulseIndicator.class,
            BallClipRotateIndicator.class,
            BallScaleIndicator.class,
            LineScaleIndicator.class,
            BallSpinFadeLoaderIndicator.class,
            BallBeatIndicator.class,
            LineSpinFadeLoaderIndicator.class,
            SemiCircleSpinIndicator.class,
    };

    /** Names of the available indicators (simple class names), index for index. */
    public static final String[] INDICATORS = new String[INDICATOR_CLASSES.length];

    static {
        // Fills the names from the classes so INDICATORS[i] always names INDICATOR_CLASSES[i];
        // setIndicator(String) matches against the same simple names.
        for (int i = 0; i < INDICATOR_CLASSES.length; i++) {
            INDICATORS[i] = INDICATOR_CLASSES[i].getSimpleName();
        }
    }

    /**
     * Wanted edge of the indicator square in dp; onMeasure converts it to pixels by screen
     * density.
     */
    private static final int DEFAULT_SIZE_DP = 48;

    private Indicator mIndicator;
    /**
     * Kept on the view so that a colour set before any indicator exists, or before the indicator
     * is replaced, is applied to each new one.
     */
    private int mIndicatorColor = Color.WHITE;
    /**
     * Set by startAnimation and cleared by stopAnimation, so an indicator passed to setIndicator
     * later starts at once when the previous one was running.
     */
    private boolean mShouldStartAnimation;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays null without attributes, so the first entry of INDICATORS, BallPulseIndicator,
        // becomes the default; an empty attribute value falls back the same way.
        String indicatorName = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView,
                    defStyleAttr, 0);
            indicatorName = a.getString(R.styleable.AVLoadingIndicatorView_avi_indicatorName);
            mIndicatorColor = a.getColor(R.styleable.AVLoadingIndicatorView_avi_indicatorColor, Color.WHITE);
            // The TypedArray must be recycled once read, so its values are copied into locals and
            // fields first.
            a.recycle();
        }
        setIndicator(TextUtils.isEmpty(indicatorName) ? INDICATORS[0] : indicatorName);
    }

    /**
     * @param indicatorName a simple class name from {@link #INDICATORS}, or a fully qualified
     *                      name of an {@link Indicator} subclass
     */
    public void setIndicator(String indicatorName) {
        // A null or empty name leaves the current indicator unchanged.
        if (TextUtils.isEmpty(indicatorName)) {
            return;
        }
        Class<?> clazz = null;
        // Built-in classes are matched by simple or fully qualified name first, so they need no
        // reflection lookup.
        for (Class<?> candidate : INDICATOR_CLASSES) {
            if (candidate.getSimpleName().equals(indicatorName) || candidate.getName().equals(indicatorName)) {
                clazz = candidate;
                break;
            }
        }
        try {
            if (clazz == null) {
                // Any other name must be a fully qualified class name loadable here; a missing
                // class only logs and keeps the current indicator.
                clazz = Class.forName(indicatorName);
            }
            // Requires a public no-argument constructor; a class that is not an Indicator throws
            // ClassCastException, which is logged like the other failures.
            setIndicator((Indicator) clazz.newInstance());
        } catch (ClassNotFoundException e) {
            WinLog.e("AVLoadingIndicatorView: no indicator " + indicatorName);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (ClassCastException e) {
            WinLog.e(e);
        }
    }

    public void setIndicator(Indicator indicator) {
        // Setting the same instance again does nothing, so it is not stopped and restarted.
        if (mIndicator == indicator) {
            return;
        }
        if (mIndicator != null) {
            // The old indicator is detached from this view before it stops, so its last
            // invalidations do not reach the view.
            mIndicator.setCallback(null);
            unscheduleDrawable(mIndicator);
            mIndicator.stop();
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setColor(mIndicatorColor);
            indicator.setCallback(this);
            // Bounds come from the current size; before the first layout this is 0 by 0, and
            // onSizeChanged sets them again later.
            updateDrawableBounds(getWidth(), getHeight());
            // Starts the new indicator when a start was already requested, or when the view is on
            // screen now.
            if (mShouldStartAnimation || (getVisibility() == VISIBLE && isAttachedToWindow())) {
                startAnimation();
            }
        }
        // postInvalidate may be called from any thread; the view redraws with the new indicator,
        // or with nothing when it is null.
        postInvalidate();
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    /**
     * Applies to the current indicator and to any set later.
     */
    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        if (mIndicator != null) {
            mIndicator.setColor(color);
        }
    }

    /**
     * Visibility must be VISIBLE before startAnimation, which returns early otherwise.
     */
    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    /**
     * Stops first, so the start request is cleared and the indicator is not restarted while gone.
     */
    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        // A hidden or gone view does not start and leaves mShouldStartAnimation unchanged.
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.start();
        }
        mShouldStartAnimation = true;
        postInvalidate();
    }

    private void stopAnimation() {
        if (mIndicator != null) {
            mIndicator.stop();
        }
        mShouldStartAnimation = false;
        postInvalidate();
    }

    /**
     * Lets the indicator's scheduleSelf and invalidateSelf calls through to this view, which is
     * its callback.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // An invalidation from the indicator redraws the whole view.
        if (dr == mIndicator) {
            invalidate();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Starts only when both the changed ancestor and this view are visible and the view is
        // attached; any non-visible change stops the indicator without clearing
        // mShouldStartAnimation, so a later visible change starts it again.
        if (visibility == VISIBLE && getVisibility() == VISIBLE && isAttachedToWindow()) {
            startAnimation();
        } else if (visibility != VISIBLE) {
            if (mIndicator != null) {
                mIndicator.stop();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animators so they do not keep running and invalidating while the view is off
        // screen.
        if (mIndicator != null) {
            mIndicator.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, density 2.0 gives 96 px, and with 8 px padding on each side the wanted
        // width is 112 px before resolveSize applies the parent's limits.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int w = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the indicator square in step with each new view size.
        updateDrawableBounds(w, h);
    }

    /**
     * The indicator gets a square in the middle of the padded area.
     */
    private void updateDrawableBounds(int w, int h) {
        if (mIndicator == null) {
            return;
        }
        // Sizes are clamped at 0, so padding larger than the view gives an empty square rather
        // than negative bounds.
        int width = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, h - getPaddingTop() - getPaddingBottom());
        int size = Math.min(width, height);
        // Offsets are relative to the padded area and onDraw adds the padding; for example, 200 by
        // 120 with 10 px padding gives a 180 by 100 area, size 100, left 40 and top 0.
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        mIndicator.setBounds(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator == null) {
            return;
        }
        // Restoring to the saved count undoes the translate along with any saves the indicator
        // leaves open.
        int saveCount = canvas.save();
        android.graphics.Rect bounds = mIndicator.getBounds();
        // Moves the origin to the square's corner, so the indicator draws in its own 0-based
        // coordinates from getWidth and getHeight.
        canvas.translate(getPaddingLeft() + bounds.left, getPaddingTop() + bounds.top);
        mIndicator.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

/*
 * Holds the shared state of these progress views: text and ring colors, text size, a current
 * progress from 0 to 100, a finish listener and a few flags, while subclasses do the drawing.
 * Values come either from XML through setAttrs, which falls back to defaults, or from the setters,
 * which resolve color resource ids to color values and request a redraw.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import zct.hsgd.wingui.R;

abstract class WinBaseProgress extends View implements IWinProgress {
    public static final String TAG = "WinBaseProgress";
    /**
     * Used as a raw pixel fallback for mTextSize when the XML attribute is absent.
     */
    public static final int DEFAULT_TEXT_SIZE = 40;
    /**
     * Resource ids, resolved to colors only when setAttrs runs.
     */
    private static final int DEFAULT_TEXTCOLOR = R.color.C0;
    private static final int DEFAULT_BGCOLOR = R.color.C13;
    private static final int DEFAULT_PROGRESSCOLOR = R.color.C5;

    @ColorInt
    protected int mTextColor;
    @ColorInt
    protected int mBackgroundColor;
    @ColorInt
    protected int mProgressBarColor;
    @ColorInt
    protected int mProgressStartColor;
    @ColorInt
    protected int mProgressEndColor;
    protected int mTextSize = DEFAULT_TEXT_SIZE;
    protected IOnFinishListener mListener;
    protected int mCurProgress;
    /**
     * Resource id read from XML; -1 when the attribute is not set.
     */
    protected int mProgressSmallIcon;

    private boolean mIsCircularBead = true;

    public WinBaseProgress(Context context) {
        super(context);
    }

    public WinBaseProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinBaseProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCurProgress(int curProgress) throws Throwable {
        // Values outside 0 to 100 are ignored and the previous progress stays, but a redraw is
        // still requested.
        if (curProgress <= 100 && curProgress >= 0) {
            mCurProgress = curProgress;
        }
        invalidate();
    }

    @Override
    public void setTextColor(@ColorRes int textColor) {
        // The argument is a color resource id, not a color value, so it is resolved through the
        // resources before being stored.
        this.mTextColor = getResources().getColor(textColor);
        invalidate();
    }

    @Override
    public void setProgressBackgroundColor(@ColorRes int bgColor) {
        this.mBackgroundColor = getResources().getColor(bgColor);
        invalidate();
    }

    @Override
    public void setProgressBarColor(@ColorRes int progressBarColor) {
        this.mProgressBarColor = getResources().getColor(progressBarColor);
        invalidate();
    }

    @Override
    public void setProgressStartColor(@ColorRes int progressStartColor) {
        this.mProgressStartColor = getResources().getColor(progressStartColor);
        invalidate();
    }

    @Override
    public void setProgressEndColor(@ColorRes int progressEndColor) {
        this.mProgressEndColor = getResources().getColor(progressEndColor);
        invalidate();
    }

    @Override
    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        invalidate();
    }

    public boolean isCircularBead() {
        return mIsCircularBead;
    }

    @Override
    public void lsetOnFinishListener(IOnFinishListener listener) {
        // The check fails only for null, so passing null keeps the previously set listener;
        // unRegistOnFinishListener is the way to clear it.
        if (listener instanceof IOnFinishListener) {
            this.mListener = listener;
        }
    }

    interface IOnFinishListener {
        void onFinished();
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        // In the layout editor, or without attributes, nothing is read and the fields keep their
        // current values.
        if (!isInEditMode() && attrs != null) {

            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WinProgress);

            mTextColor = ta.getColor(R.styleable.WinProgress_winProgressTextColor, getResources().getColor(DEFAULT_TEXTCOLOR));
            mTextSize = ta.getDimensionPixelSize(R.styleable.WinProgress_winProgressTextSize, DEFAULT_TEXT_SIZE);

            mBackgroundColor = ta.getColor(R.styleable.WinProgress_winProgressBackground, getResources().getColor(DEFAULT_BGCOLOR));
            mProgressBarColor = ta.getColor(R.styleable.WinProgress_winProgressBarColor, getResources().getColor(DEFAULT_PROGRESSCOLOR));
            mProgressStartColor = ta.getColor(R.styleable.WinProgress_winProgressBarStartColor, getResources().getColor(DEFAULT_PROGRESSCOLOR));
            mProgressEndColor = ta.getColor(R.styleable.WinProgress_winProgressBarEndColor, getResources().getColor(DEFAULT_PROGRESSCOLOR));
            mProgressSmallIcon = ta.getResourceId(R.styleable.WinProgress_winProgressSmallIcon, -1);
            mIsCircularBead = ta.getBoolean(R.styleable.WinProgress_winProgressCircularBead, true);
            // The typed array is recycled once all attributes have been copied into fields.
            ta.recycle();
        }
        invalidate();
    }

    @Override
    public void unRegistOnFinishListener() {
        this.mListener = null;
    }

}

/*
 * Draws a pill-shaped toggle switch and keeps its on/off state. The view registers itself as its
 * own click listener, so each click goes through setChecked. setChecked stores the state, redraws
 * and notifies the listener, but only when the value actually changes. onDraw places the thumb at
 * the left or right end of the track from that single flag, with no animation.
 */
package zct.hsgd.wingui.winswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb at the left (off, grey) or right (on,
 * coloured). A click toggles it; every change of state, by click or setChecked, is reported to
 * the OnCheckedChangeListener.
 */
public class WinSwitchButton extends View implements View.OnClickListener {

    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;
    private static final int COLOR_ON = Color.parseColor("#FF4CD964");
    private static final int COLOR_OFF = Color.parseColor("#FFE5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The only state; both the colour and the thumb position in onDraw come from it.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public WinSwitchButton(Context context) {
        this(context, null);
    }

    public WinSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The view listens to its own clicks. Replacing this with setOnClickListener elsewhere
        // would stop clicks from toggling.
        setOnClickListener(this);
    }

    public boolean isCHecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again is ignored, so the listener is never told about a
        // non-change.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            // Runs after the state is stored, so isCHecked already returns the new value inside
            // the callback.
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Natural size is 50x30dp; resolveSize lets the parent's spec override it.
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the content height makes the track's ends full semicircles.
        float radius = h / 2f;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // At least 2px, otherwise 8% of the height. At h=90 that is a 7.2px inset, giving a thumb
        // radius of 37.8.
        float inset = Math.max(2f, h * 0.08f);
        float thumbRadius = radius - inset;
        // The thumb centre sits at the centre of the left or right end cap, so the thumb is
        // concentric with it.
        float cx = mChecked ? left + w - radius : left + radius;
        // The shared paint still holds the track colour, so it must be reset before the thumb is
        // drawn.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(WinSwitchButton switchButton, boolean isChecked);
    }
}

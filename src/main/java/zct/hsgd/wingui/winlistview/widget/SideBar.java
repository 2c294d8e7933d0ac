/*
 * Draws the 27 entries of LETTERS in equal rows over the padded height and maps each touch's y
 * position to a row index. A touch or slide highlights that row, darkens the background, updates
 * the optional text view and calls the listener, but only when the index changes. Up or cancel
 * clears the highlight and hides the text view.
 */
package zct.hsgd.wingui.winlistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of the letters A-Z and #. Touching or sliding over it reports the letter under
 * the finger and shows it in the text view given to setTextView while the finger is down.
 */
public class SideBar extends View {

    /**
     * The array order is the row order from top to bottom, and the listener receives these
     * strings.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_NORMAL = Color.parseColor("#FF666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D8CF0");
    private static final int COLOR_TOUCH_BG = Color.parseColor("#33000000");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted row, or -1 when none is highlighted.
     */
    private int mChoose = -1;
    private TextView mTextDialog;
    private IOnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 12 sp converted to pixels for the current display.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter; it is made visible while touching and hidden after.
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void lsetOnTouchingLetterChangedListener(IOnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until the view has room inside its padding.
        if (height <= 0) {
            return;
        }
        float singleHeight = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centers each letter's text box in its row. fm.top is negative, so subtracting it moves
        // the baseline down by the ascent. For example, with a 20 px row, top -11 and bottom 3:
        // (20 - 14) / 2 + 11 = 14 px below the row top.
        float baselineShift = (singleHeight - (fm.bottom - fm.top)) / 2f - fm.top;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == mChoose;
            mPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float y = getPaddingTop() + singleHeight * i + baselineShift;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a padded height of 540 gives 20 px rows. A y of 45 below the top padding gives
        // 45 / 540 * 27 = 2.25, truncated to 2, which is "C". A point slightly above the top
        // truncates to 0; points below the last row give 27 or more and are ignored below.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(COLOR_TOUCH_BG);
                // Repeated moves within the same row fire nothing, and out-of-range rows keep the
                // previous highlight.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the touch, so the whole gesture, including up, comes here.
        return true;
    }

    public interface IOnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

/*
 * Draws a rounded border split into six equal cells and one filled dot per typed character, so the
 * text itself is never shown. Each constructor calls init after super, which sizes the paints from
 * the screen density, caps input at six characters and installs a text watcher. After every edit
 * that watcher redraws the view and passes the full text to the listener. onDraw reads only the
 * current text length, which keeps the dots in step with the input.
 */
package zct.hsgd.component.widget.richtexteditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a six digit payment password or SMS code: a row of boxes, one per digit, each typed
 * digit shown as a dot. Every change of the text is reported to the
 * {@link OnTextChangeListeven}.
 */
public class PwdEditText extends AppCompatEditText {

    public interface OnTextChangeListeven {
        void onTextChange(String text);
    }

    /**
     * Sets both the length filter and the number of cells and dots, so changing it changes both
     * together.
     */
    private static final int PWD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mDotRadius;
    private float mCorner;
    private OnTextChangeListeven mOnTextChangeListeven;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sizes are in dp scaled by density; at density 2 the dot radius is 10 px, the corner 8 px
        // and the stroke 2 px.
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 5 * density;
        mCorner = 4 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mDividerPaint.setStrokeWidth(density);
        mDividerPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#FF333333"));
        // setFilters replaces the whole filter array, so longer input is cut at six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // With the cursor hidden and long-click turned off, the boxes show no caret and long
        // presses are not handled as clicks.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needed because the dots come from onDraw and depend on the text length; without
                // it a deletion would leave stale dots.
                invalidate();
                if (mOnTextChangeListeven != null) {
                    // Runs after every edit, deletions included, with the whole text rather than
                    // the changed part; it is skipped while no listener is set.
                    mOnTextChangeListeven.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListeven(OnTextChangeListeven listener) {
        mOnTextChangeListeven = listener;
    }

    /**
     * super.onDraw is not called, which is what keeps the typed digits from being painted; only
     * the border, dividers and dots appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half the width keeps the whole border
        // inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        mRect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mBorderPaint);
        // With width 600 each cell is 100 px, and the loop draws the five dividers at 100, 200,
        // 300, 400 and 500.
        float cell = width / PWD_LENGTH;
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mDividerPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < Math.min(length, PWD_LENGTH); i++) {
            // Dot i sits in the middle of cell i; with 100 px cells the third dot (i = 2) is at x
            // 250.
            canvas.drawCircle(cell * i + cell / 2, height / 2, mDotRadius, mDotPaint);
        }
    }
}

package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round rank badge drawn behind a row's rank number: the first three positions get their own
 * colours (red, orange, yellow), every later position a grey.
 */
public class CircleView extends View {

    private static final int[] RANK_COLORS = {
            Color.parseColor("#F84220"),
            Color.parseColor("#FF7942"),
            Color.parseColor("#FFB400")
    };
    private static final int OTHER_COLOR = Color.parseColor("#C7C7C7");

    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(RANK_COLORS[0]);
    }

    /**
     * Sets the zero-based row position, which picks the badge colour.
     */
    public void setPosition(int position) {
        mPaint.setColor(position >= 0 && position < RANK_COLORS.length ? RANK_COLORS[position] : OTHER_COLOR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, mPaint);
    }
}

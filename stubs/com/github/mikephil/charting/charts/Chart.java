// Stand-in for MPAndroidChart's Chart: a view that keeps the data, settings, highlights and marker it
// is given. No chart renderer is here: without data it draws its no-data text, with data nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected MarkerView mMarker;
    protected ChartHighlighter mHighlighter = new ChartHighlighter();
    protected Highlight[] mIndicesToHighlight;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the data to show and drops earlier highlights; null is ignored, as clear() is the way to
     * remove data.
     */
    public void setData(T data) {
        if (data == null) {
            return;
        }
        mData = data;
        mIndicesToHighlight = null;
        mHighlighter.getHighlightBuffer().clear();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * Removes the data and highlights; the chart shows its no-data text again.
     */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mHighlighter.getHighlightBuffer().clear();
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * Kept between 0 and 0.999: 0 stops a drag at once, values near 1 let it glide long.
     */
    public void setDragDecelerationFrictionCoef(float newValue) {
        if (newValue < 0f) {
            newValue = 0f;
        }
        if (newValue >= 1f) {
            newValue = 0.999f;
        }
        mDragDecelerationFrictionCoef = newValue;
    }

    /**
     * Extra space in dp kept free on each side of the content.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        updateContentRect(getWidth(), getHeight());
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    /**
     * The area inside the chart that its content uses, in pixels.
     */
    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    /**
     * Highlights one value, or removes all highlights for null. The highlight also becomes the
     * content of the highlighter's buffer.
     */
    public void highlightValue(Highlight high) {
        mHighlighter.getHighlightBuffer().clear();
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
            mHighlighter.getHighlightBuffer().add(high);
        }
        invalidate();
    }

    /**
     * Shows the data; there is no animator here, so the data appears at once.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    private void updateContentRect(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(width, height, mExtraLeftOffset * density, mExtraTopOffset * density,
                mExtraRightOffset * density, mExtraBottomOffset * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null && !TextUtils.isEmpty(mNoDataText)) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}

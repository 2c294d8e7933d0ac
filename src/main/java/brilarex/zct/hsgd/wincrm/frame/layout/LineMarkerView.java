/*
 * Draws a chart tooltip together with a dashed vertical guide line and a ring on every highlighted
 * point. refreshContent runs first for the touched entry: it keeps the entry's x as mIndex and
 * fills up to four text rows from the entry's ITip data. draw then checks mIndex against the first
 * highlight in the chart's highlight buffer and paints the line, the rings and finally the
 * inflated layout. getOffsetForDrawingAtPoint puts the box right of the touch point on the left
 * half of the screen and left of it on the right half, while draw pins it near the top.
 */
package brilarex.zct.hsgd.wincrm.frame.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import brand.zct.hsgd.wincrm.R;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import zct.hsgd.winbase.impl.ITip;
import zct.hsgd.winbase.utils.UtilsScreen;

public class LineMarkerView extends MarkerView {

    private TextView mTvTitle;
    private TextView mTvOne;
    private TextView mTvTwo;
    private TextView mTvThree;
    private List<Highlight> mHighlights;
    private int mIndex;
    private Paint mPaint;
    private Path mLinePath;
    private Paint mLinePaint;
    /**
     * Reused and returned by every getOffsetForDrawingAtPoint call, so callers receive the same
     * object each time.
     */
    private MPPointF mOffset2 = new MPPointF();
    private Context mContext;

    public LineMarkerView(Context context) {
        super(context, R.layout.brand_chart_marker_view);
        this.mLinePath = new Path();
        this.mContext = context;
        mTvTitle = findViewById(R.id.tv_tip_title);
        mTvOne = findViewById(R.id.tv_tip_one);
        mTvTwo = findViewById(R.id.tv_tip_two);
        mTvThree = findViewById(R.id.tv_tip_three);
        mPaint = new Paint();

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ContextCompat.getColor(mContext, R.color.C12));
        mLinePaint.setStrokeWidth(3f);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Truncated to an int, e.g. x 3.7 becomes 3; draw truncates the highlight x the same way
        // before comparing.
        mIndex = (int)e.getX();
        // The entry's data must be an ITip or the cast throws; with null data the rows keep
        // whatever the previous entry set.
        ITip markerData = (ITip)e.getData();
        if (markerData != null) {
            setTipToTextView(mTvTitle, markerData.getTitle(), 0);
            setTipToTextView(mTvOne, markerData.getFirstTip(), markerData.getFirstTipIconResId());
            setTipToTextView(mTvTwo, markerData.getSecondTip(), markerData.getSecondTipIconResId());
            setTipToTextView(mTvThree, markerData.getThirdTip(), markerData.getThirdTipIconResId());
        }
        // The base call re-measures and lays out the view, so getWidth and getHeight reflect the
        // new text before drawing.
        super.refreshContent(e, highlight);
    }

    /**
     * Empty or null text hides the row with GONE, so it takes no space; a resource id of 0 clears
     * the left drawable.
     */
    private void setTipToTextView(TextView textView, String string, int drawabLeftResId){
        if (!TextUtils.isEmpty(string)){
            textView.setText(string);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawabLeftResId,0,0,0);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF mPPointF = getOffset();
        float screenWidth = UtilsScreen.getScreenWidth(mContext);
        // On a 1080 px wide screen, posX 300 gives x = -5, so the box starts just left of the
        // point and extends right; posX 800 gives x = -width + 5, so the box ends 5 px right of
        // the point.
        if (screenWidth / 2 > posX){
            mOffset2.x = - 5.f;
        } else {
            mOffset2.x = mPPointF.x + 5.f;
        }

        mOffset2.y = mPPointF.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + mOffset2.x < 0.f) {
            // past the left edge: the offset is left unchanged
        } else if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            // past the right edge: the offset is left unchanged
        }
        return mOffset2;
    }

    /**
     * Draws the MarkerView on the given Canvas at the specified position.
     *
     * @param canvas the canvas to draw upon
     * @param posX   position of the upper left corner of the MarkerView on the
     *               given Canvas
     * @param posY   position of the upper left corner of the MarkerView on the
     *               given Canvas
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ChartHighlighter chartHighlighter = (ChartHighlighter) getChartView().getHighlighter();
        mHighlights = chartHighlighter.getHighlightBuffer();
        // Needs at least one highlight in the buffer; when the marker's entry is not the first
        // highlighted x, nothing at all is drawn.
        int highlightsIndex = (int) mHighlights.get(0).getX();
        if (mIndex != highlightsIndex){
            return;
        }

        // The guide runs from the canvas top down to the bottom of the chart's content rectangle.
        Float bottomPx = getChartView().getContentRect().bottom;

        mLinePath.reset();
        mLinePath.moveTo(posX, 0);
        mLinePath.lineTo(posX, bottomPx);
        canvas.drawPath(mLinePath,mLinePaint);

        List<ILineDataSet> sets = getChartView().getData().getDataSets();
        // The i-th highlight is coloured with the i-th data set, so highlights must follow
        // data-set order and never outnumber the sets.
        for (int index = 0; index < mHighlights.size(); index++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(5f);
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.C16));
            float y = mHighlights.get(index).getYPx();
            canvas.drawCircle(posX, y,10f, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(sets.get(index).getColor());
            // Same 10 px radius twice: a filled disc in the fixed color, then an outline in the
            // set's color, giving a ring.
            canvas.drawCircle(posX, y,10f, mPaint);
        }

        MPPointF point = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        // Only the x offset is used; y is fixed at one fiftieth of the screen height, e.g. 38.4 px
        // on a 1920 px high screen.
        canvas.translate(posX + point.x, UtilsScreen.getScreenHeight(mContext) / 50f);
        // View.draw renders the inflated layout at the translated origin; restoreToCount then
        // undoes the translation.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }
}

/*
 * Draws adapter items as rows on a simulated cylinder and turns touches into changes of one
 * offset, totalScrollY, measured from initPosition. onTouchEvent moves that offset while the
 * finger drags, passes flings to an OverScroller, and ends every gesture in snapTo. computeScroll
 * copies the scroller's position back each frame, turns a finished fling into a snap, and turns a
 * finished snap into notifySelected. remeasure derives row height, radius, view height and divider
 * positions from text size, line spacing and visible count, and must run again whenever one of
 * those changes. onDraw maps the offset to the middle index and gives each row the paint and
 * squash that its angle calls for.
 */
package zct.hsgd.wingui.winwheel.newwheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import zct.hsgd.wingui.winwheel.newwheel.WheelAdapter;
import zct.hsgd.wingui.winwheel.newwheel.listener.OnItemSelectedListener;

/**
 * Wheel picker drawn as rows on the face of a cylinder: the row between the two divider lines is
 * the selected one and is drawn in the centre paint, the rows above and below turn away and fade
 * in the outer paint. Dragging scrolls the rows, a fling keeps them turning, and the wheel always
 * settles on a whole row, then reports it to the OnItemSelectedListener.
 * <p>
 * Geometry: the visible rows cover half the cylinder's circumference
 * (itemHeight * (itemsVisible - 1)), so the view is 2 * radius high. totalScrollY is the scrolled
 * distance from initPosition; a row's arc offset from the top divided by radius is its angle.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE, NONE
    }

    private static final float DEFAULT_LINE_SPACING = 1.6f;
    private static final int DEFAULT_TEXT_SIZE_SP = 18;
    /**
     * Rows shown by default; itemsVisible adds two more rows, which sit at the turning edges.
     */
    private static final int DEFAULT_VISIBLE_COUNT = 7;
    private static final int SNAP_DURATION = 250;
    /**
     * Extra vertical scale for rows outside the divider band, applied on top of their cylinder
     * squash.
     */
    private static final float SCALE_CONTENT = 0.8f;

    protected WheelAdapter adapter;
    protected DividerType dividerType = DividerType.FILL;
    protected String label;
    protected boolean isCenterLabel = true;
    protected boolean isLoop = true;

    protected Paint paintOuterText;
    protected Paint paintCenterText;
    protected Paint paintIndicator;

    protected int textSize;
    protected int maxTextWidth;
    protected int maxTextHeight;
    /**
     * Left edge of the widest item when it is centred.
     */
    protected int maxstartx;
    /**
     * Horizontal shift for outer rows, multiplied by their fade coefficient: the middle row stays
     * put and edge rows move the full amount.
     */
    protected int textXOffset;
    protected float itemHeight;
    protected float dividerWidth;
    protected float lineSpacingMultiplier = DEFAULT_LINE_SPACING;

    /**
     * Top and bottom divider lines; a row counts as selected only when its text lies wholly
     * between them.
     */
    protected float firstLineY;
    protected float secondLineY;
    protected float centerY;
    /**
     * Lifts the centre text above the outer rows' baseline; 0 keeps them on one baseline.
     */
    protected float CENTER_CONTENT_OFFSET = 0;

    /**
     * Scroll offset in pixels; positive values move towards later items. One itemHeight is one
     * row, so rounding totalScrollY / itemHeight gives the rows moved from initPosition.
     */
    protected float totalScrollY;
    /**
     * Index in the middle when totalScrollY is 0; onDraw clamps it into the adapter's range.
     */
    protected int initPosition;
    /**
     * Unwrapped position of the row that onDraw last drew wholly between the dividers.
     */
    protected int selectedItem;
    /**
     * Middle row's index for the current frame, wrapped or clamped like getCurrentItem but found
     * by truncation instead of rounding.
     */
    protected int preCurrentIndex;
    /**
     * Rows in the drawing loop: the visible count plus one half-hidden row at each end.
     */
    protected int itemsVisible = DEFAULT_VISIBLE_COUNT + 2;

    protected int measuredHeight;
    protected int measuredWidth;
    protected int radius;

    protected int drawCenterContentStart;
    protected int drawOutContentStart;

    private static final int TEXT_COLOR_OUT = Color.parseColor("#FFA8A8A8");
    private static final int TEXT_COLOR_CENTER = Color.parseColor("#FF2A2A2A");
    private static final int DIVIDER_COLOR = Color.parseColor("#FFD5D5D5");

    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;
    /**
     * IDLE when nothing animates, FLING while the scroller runs a fling, SNAP while easing to a
     * row boundary.
     */
    private int mScrollMode = MODE_IDLE;
    /**
     * Raw screen Y of the last event, so a drag is measured independently of the view's own
     * position.
     */
    private float mLastY;
    /**
     * Set once a MOVE changes Y; an UP without it is treated as a tap.
     */
    private boolean mMoved;

    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // 18 sp in pixels; scaledDensity follows the user's font scale.
        textSize = (int) (DEFAULT_TEXT_SIZE_SP * scaledDensity);
        // Keeps the divider at least one pixel wide on low-density screens.
        dividerWidth = Math.max(1f, density);

        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setColor(TEXT_COLOR_OUT);
        paintOuterText.setTypeface(Typeface.MONOSPACE);
        paintOuterText.setTextSize(textSize);

        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setColor(TEXT_COLOR_CENTER);
        // The centre text is stretched 10% wider, and measureTextWidthHeight measures with this
        // paint, so maxTextWidth includes the stretch.
        paintCenterText.setTextScaleX(1.1f);
        paintCenterText.setTypeface(Typeface.MONOSPACE);
        paintCenterText.setTextSize(textSize);

        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setColor(DIVIDER_COLOR);
        paintIndicator.setStrokeWidth(dividerWidth);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mScroller = new OverScroller(context);
        // The detector is used only for flings, with long press off; drags and taps are handled
        // directly in onTouchEvent.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
    }

    // ---------------------------------------------------------------- configuration

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at initPosition with no scroll. remeasure recomputes widths from
        // its items, and requestLayout applies the new height.
        totalScrollY = 0;
        remeasure();
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        // Read on the next draw or touch; it switches indices and scroll bounds between wrapping
        // and clamping.
        isLoop = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Shows the item at index in the middle; scrolling starts from there.
     */
    public void setCurrentItem(int currentItem) {
        // Stops any fling or snap first, so computeScroll cannot overwrite the reset offset; the
        // listener is not called.
        mScroller.forceFinished(true);
        mScrollMode = MODE_IDLE;
        initPosition = currentItem;
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The index the wheel shows in the middle, always inside the adapter's range.
     */
    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        int count = adapter.getItemsCount();
        // Rounds to the nearest row: initPosition 3, totalScrollY 70 and itemHeight 32 give 3 +
        // round(2.19) = 5. itemHeight is 0 until remeasure has run.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        if (isLoop) {
            return getLoopMappingIndex(index);
        }
        // Without looping the index is clamped: 7 with 5 items gives 4.
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * Number of rows shown; an even count is made odd so one row sits in the middle.
     */
    public void setItemsVisibleCount(int visibleCount) {
        // 6 becomes 7, which gives itemsVisible 9.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = visibleCount + 2;
        remeasure();
        requestLayout();
    }

    /**
     * Row height as a multiple of the text height, between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // 0.5 becomes 1.0 and 5 becomes 4.0.
        this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        remeasure();
        requestLayout();
    }

    /**
     * Text size in sp.
     */
    public final void setTextSize(float size) {
        if (size > 0.0f) {
            // Converted from sp to pixels; zero or negative sizes are ignored.
            textSize = (int) (getContext().getResources().getDisplayMetrics().scaledDensity * size);
            paintOuterText.setTextSize(textSize);
            paintCenterText.setTextSize(textSize);
            remeasure();
            requestLayout();
        }
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * true draws the label once beside the middle row; false appends it to every row.
     */
    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    // ---------------------------------------------------------------- measuring

    private void remeasure() {
        measureTextWidthHeight();
        // Worked case: maxTextHeight 20 and spacing 1.6 give itemHeight 32. With itemsVisible 9
        // the half circumference is 256, so measuredHeight is (int) (512 / π) = 162 and radius is
        // (int) (256 / π) = 81.
        itemHeight = lineSpacingMultiplier * maxTextHeight;
        float halfCircumference = itemHeight * (itemsVisible - 1);
        measuredHeight = (int) (halfCircumference * 2 / Math.PI);
        radius = (int) (halfCircumference / Math.PI);
        // The middle row's band is centred vertically, from 65 to 97 in that case.
        firstLineY = (measuredHeight - itemHeight) / 2.0f;
        secondLineY = (measuredHeight + itemHeight) / 2.0f;
        // Baseline for the centre label: the band's bottom less half the spare spacing, 97 − 6 =
        // 91 in that case.
        centerY = secondLineY - (itemHeight - maxTextHeight) / 2.0f - CENTER_CONTENT_OFFSET;
        // Depends on measuredWidth, which is 0 until onMeasure runs; onMeasure therefore calls
        // remeasure again.
        maxstartx = (measuredWidth - maxTextWidth) / 2;
    }

    private void measureTextWidthHeight() {
        Rect rect = new Rect();
        maxTextWidth = 0;
        if (adapter != null) {
            // Every item is measured on each remeasure, so the cost grows with the adapter's size.
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                maxTextWidth = Math.max(maxTextWidth, getTextWidth(paintCenterText, getContentText(adapter.getItem(i))));
            }
        }
        // All rows share one height, taken from the bounds of the first four characters of a fixed
        // sample string plus 2 px rather than from the items.
        paintCenterText.getTextBounds("\u661F\u671F88", 0, 4, rect);
        maxTextHeight = rect.height() + 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width follows the spec, and an UNSPECIFIED width wraps the widest item plus
        // padding; the height is always the diameter from remeasure.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            measuredWidth = maxTextWidth + getPaddingLeft() + getPaddingRight();
        }
        remeasure();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // ---------------------------------------------------------------- drawing helpers

    /**
     * Maps any index onto the adapter's range, wrapping around in both directions.
     */
    protected int getLoopMappingIndex(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Java's % keeps the sign of index: -1 with 5 items gives -1, which is corrected to 4, and
        // 7 gives 2.
        int mapped = index % count;
        return mapped < 0 ? mapped + count : mapped;
    }

    /**
     * Text of one item: numbers below 100 get two digits (for times), null is empty.
     */
    protected String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            int value = (Integer) item;
            // 5 becomes "05"; 100 and negative numbers are printed as they are.
            return value >= 0 && value < 100 ? String.format("%02d", value) : String.valueOf(value);
        }
        return item.toString();
    }

    protected int getTextWidth(Paint paint, String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // Rounded up so a fractional width is never cut short.
        return (int) Math.ceil(paint.measureText(str));
    }

    /**
     * Shrinks the centre and outer text until contentText fits the view's width.
     */
    protected void reMeasureTextSize(String contentText) {
        if (TextUtils.isEmpty(contentText) || measuredWidth <= 0) {
            return;
        }
        // Starts from the configured size each time and steps down one pixel until the text fits
        // or the size reaches 1.
        int size = textSize;
        paintCenterText.setTextSize(size);
        int width = getTextWidth(paintCenterText, contentText);
        while (width > measuredWidth && size > 1) {
            size--;
            paintCenterText.setTextSize(size);
            width = getTextWidth(paintCenterText, contentText);
        }
        // The outer paint gets the same size, so a row keeps its size as it crosses a divider.
        // onDraw resets only the centre paint to textSize after each row.
        paintOuterText.setTextSize(size);
    }

    protected void measuredCenterContentStart(String content) {
        int textWidth = getTextWidth(paintCenterText, content);
        // Centres the text horizontally; text wider than the view gives a negative start.
        drawCenterContentStart = (int) ((measuredWidth - textWidth) * 0.5);
    }

    protected void measuredOutContentStart(String content) {
        int textWidth = getTextWidth(paintOuterText, content);
        drawOutContentStart = (int) ((measuredWidth - textWidth) * 0.5);
    }

    /**
     * Outer rows fade and lean as they turn away: offsetCoefficient is 0 in the middle and 1 at
     * the edge, angle the row's angle from the middle in degrees (positive above).
     */
    protected void setOutPaintStyle(float offsetCoefficient, float angle) {
        // Rows above the middle lean one way and rows below the other, by up to 0.5 at the edge.
        float skew = angle > 0 ? -0.5f : 0.5f;
        paintOuterText.setTextSkewX(skew * offsetCoefficient);
        // Opacity falls linearly with angle: 0° gives 255, 45° gives 127 and 90° gives 0. The
        // result is clamped in case the angle passes 90.
        int alpha = (int) ((90f - Math.abs(angle)) / 90f * 255);
        paintOuterText.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the adapter has items and remeasure has produced a row height and
        // radius.
        if (adapter == null || adapter.getItemsCount() == 0 || itemHeight <= 0 || radius <= 0) {
            return;
        }
        int count = adapter.getItemsCount();
        initPosition = Math.min(Math.max(0, initPosition), count - 1);
        // Whole rows scrolled, truncated toward zero, pick the middle index, and the remainder
        // shifts every row: totalScrollY 70 with itemHeight 32 gives 2 rows and an offset of 6.
        int scrolledItems = (int) (totalScrollY / itemHeight);
        preCurrentIndex = initPosition + scrolledItems;
        if (isLoop) {
            preCurrentIndex = getLoopMappingIndex(preCurrentIndex);
        } else {
            preCurrentIndex = Math.max(0, Math.min(count - 1, preCurrentIndex));
        }
        // % keeps totalScrollY's sign, so scrolling back gives a negative offset that moves the
        // rows down.
        float itemHeightOffset = totalScrollY % itemHeight;

        drawDividers(canvas);

        // The centred label is drawn once, one space right of the widest item, on the centre
        // baseline.
        if (!TextUtils.isEmpty(label) && isCenterLabel) {
            canvas.drawText(label, maxstartx + maxTextWidth + getTextWidth(paintCenterText, " "),
                    centerY, paintCenterText);
        }

        // With itemsVisible 9, half is 4, so positions run from preCurrentIndex − 4 to + 4 and i =
        // half is the middle row.
        int half = itemsVisible / 2;
        for (int i = 0; i < itemsVisible; i++) {
            int itemPosition = preCurrentIndex - (half - i);
            Object item;
            if (isLoop) {
                item = adapter.getItem(getLoopMappingIndex(itemPosition));
            } else if (itemPosition < 0 || itemPosition > count - 1) {
                item = "";
            } else {
                item = adapter.getItem(itemPosition);
            }

            // Arc distance from the top divided by radius is the row's angle. Since the rows span
            // half the circumference, this is about i · π / (itemsVisible − 1), so with 9 rows i =
            // 4 lands at π/2. itemDegree is 90 at the top, 0 in the middle and −90 at the bottom.
            double arcOffset = i * itemHeight - itemHeightOffset;
            double angleRad = arcOffset / radius;
            float itemDegree = (float) (90.0 - Math.toDegrees(angleRad));
            // Rows turned past either edge face away and are skipped.
            if (itemDegree > 90.0f || itemDegree < -90.0f) {
                continue;
            }

            String contentText = getContentText(item);
            // In per-row label mode the label is appended only to rows with text, so blank padding
            // rows stay blank.
            if (!isCenterLabel && !TextUtils.isEmpty(label) && !TextUtils.isEmpty(contentText)) {
                contentText = contentText + label;
            }
            reMeasureTextSize(contentText);
            measuredCenterContentStart(contentText);
            measuredOutContentStart(contentText);

            // Top of the row on screen: its drop along the cylinder, less half the text height
            // tilted by the row's angle.
            float rowTop = (float) (radius - Math.cos(angleRad) * radius
                    - Math.sin(angleRad) * maxTextHeight / 2.0);
            // The sine is 1 in the middle and 0 at the edges, squashing rows vertically as they
            // turn.
            float squash = (float) Math.sin(angleRad);
            float rowCenter = rowTop + maxTextHeight / 2.0f;

            // save and restore keep each row's translate and scale from leaking into the next row.
            canvas.save();
            canvas.translate(0.0f, rowTop);
            // Text wholly inside the band is drawn flat in the centre paint and becomes
            // selectedItem.
            if (rowTop >= firstLineY && rowTop + maxTextHeight <= secondLineY) {
                canvas.drawText(contentText, drawCenterContentStart, maxTextHeight - CENTER_CONTENT_OFFSET, paintCenterText);
                selectedItem = itemPosition;
            } else if (rowCenter > firstLineY && rowCenter < secondLineY) {
                canvas.scale(1.0f, squash);
                canvas.drawText(contentText, drawCenterContentStart, maxTextHeight - CENTER_CONTENT_OFFSET, paintCenterText);
            } else {
                // The coefficient grows slowly near the middle: 45° gives 0.5^2.2 ≈ 0.22 and 90°
                // gives 1.
                float coefficient = (float) Math.pow(Math.abs(itemDegree) / 90.0f, 2.2);
                canvas.scale(1.0f, squash * SCALE_CONTENT);
                setOutPaintStyle(coefficient, itemDegree);
                canvas.drawText(contentText, drawOutContentStart + textXOffset * coefficient, maxTextHeight, paintOuterText);
            }
            canvas.restore();
            // Undoes reMeasureTextSize's shrink so the next row starts from the configured size.
            paintCenterText.setTextSize(textSize);
        }
    }

    private void drawDividers(Canvas canvas) {
        if (dividerType == DividerType.NONE) {
            return;
        }
        if (dividerType == DividerType.CIRCLE) {
            paintIndicator.setStyle(Paint.Style.STROKE);
            paintIndicator.setStrokeWidth(dividerWidth);
            // The circle is centred on the view; its radius is the larger of the widest text and
            // the row height, divided by 1.8.
            float r = Math.max(maxTextWidth, itemHeight) / 1.8f;
            canvas.drawCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, r, paintIndicator);
            return;
        }
        float startX = 0;
        float endX = measuredWidth;
        if (dividerType == DividerType.WRAP) {
            // WRAP insets the lines from each side: a 300 px view with widest text 100 gives 88
            // without a label and 38 with one. A result of 0 or less becomes 10.
            float inset = TextUtils.isEmpty(label) ? (measuredWidth - maxTextWidth) / 2f - 12
                    : (measuredWidth - maxTextWidth) / 4f - 12;
            if (inset <= 0) {
                inset = 10;
            }
            startX = inset;
            endX = measuredWidth - inset;
        }
        canvas.drawLine(startX, firstLineY, endX, firstLineY, paintIndicator);
        canvas.drawLine(startX, secondLineY, endX, secondLineY, paintIndicator);
    }

    // ---------------------------------------------------------------- scrolling

    private float minScrollY() {
        // Offset that brings item 0 to the middle: −64 for initPosition 2 and itemHeight 32.
        return -initPosition * itemHeight;
    }

    private float maxScrollY() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Offset that brings the last item to the middle: 64 for 5 items from initPosition 2.
        return (count - 1 - initPosition) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to View until there is an adapter and a measured row height.
        if (adapter == null || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first; flung is true when its onFling handled the event,
        // and that call has already started the fling.
        boolean flung = mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap where it is.
                mScroller.forceFinished(true);
                mScrollMode = MODE_IDLE;
                mLastY = event.getRawY();
                mMoved = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and scrolls towards later items.
                float dy = mLastY - event.getRawY();
                mLastY = event.getRawY();
                if (Math.abs(dy) > 0) {
                    mMoved = true;
                }
                totalScrollY += dy;
                if (!isLoop) {
                    // Lets the wheel pull a quarter row past either end, then stops it.
                    float slack = itemHeight * 0.25f;
                    // itemHeight 32 allows 8 px past either end; snapTo pulls the wheel back
                    // inside on release.
                    totalScrollY = Math.max(minScrollY() - slack, Math.min(maxScrollY() + slack, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Without a fling, every release snaps to a row.
                if (!flung) {
                    if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // A tap on a row above or below the middle turns that row to the middle.
                        float sinAngle = Math.max(-1f, Math.min(1f, (event.getY() - measuredHeight / 2.0f) / radius));
                        // A tap's height from the centre is radius · sin(angle), so asin times
                        // radius gives the arc in rows. Radius 81, row 32 and a tap 58 px below
                        // the centre give asin(0.716) ≈ 0.80, which is about 2.0 rows.
                        float rowsFromCenter = (float) (Math.asin(sinAngle) * radius / itemHeight);
                        snapTo(Math.round(totalScrollY / itemHeight + Math.round(rowsFromCenter)) * itemHeight);
                    } else {
                        // A drag or a cancel ends on the nearest row.
                        snapTo(Math.round(totalScrollY / itemHeight) * itemHeight);
                    }
                }
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }

    private void startFling(float velocityY) {
        // Looping wheels get bounds so wide they never stop a fling; others stop at the first and
        // last item.
        int minY = isLoop ? -Integer.MAX_VALUE / 2 : (int) minScrollY();
        int maxY = isLoop ? Integer.MAX_VALUE / 2 : (int) maxScrollY();
        mScroller.forceFinished(true);
        // Velocity is negated to match the touch sign, so a downward fling lowers totalScrollY.
        mScroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
        mScrollMode = MODE_FLING;
        // Starts the frame loop that computeScroll continues.
        postInvalidateOnAnimation();
    }

    private void snapTo(float target) {
        if (!isLoop) {
            // Without looping the target is kept within the items, which also pulls back any
            // overscroll slack.
            target = Math.max(minScrollY(), Math.min(maxScrollY(), target));
        }
        mScroller.forceFinished(true);
        int start = (int) totalScrollY;
        // The scroller works in whole pixels. A delta of 0 means the wheel is already there, so it
        // settles and notifies at once.
        int delta = Math.round(target) - start;
        if (delta == 0) {
            totalScrollY = target;
            mScrollMode = MODE_IDLE;
            invalidate();
            notifySelected();
            return;
        }
        // Eases over SNAP_DURATION; computeScroll completes the snap.
        mScroller.startScroll(0, start, 0, delta, SNAP_DURATION);
        mScrollMode = MODE_SNAP;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called by View while drawing; there is nothing to do when idle.
        if (mScrollMode == MODE_IDLE) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            // While the scroller runs, its position becomes the offset and another frame is
            // requested.
            totalScrollY = mScroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        if (mScrollMode == MODE_FLING) {
            // A finished fling is turned into a snap, and the listener is told only after that
            // snap ends.
            snapTo(Math.round(totalScrollY / itemHeight) * itemHeight);
        } else {
            // A finished snap is set to the exact row multiple, removing the scroller's integer
            // rounding, and is then reported.
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
            mScrollMode = MODE_IDLE;
            invalidate();
            notifySelected();
        }
    }

    private void notifySelected() {
        if (mOnItemSelectedListener != null && adapter != null && adapter.getItemsCount() > 0) {
            // The index is read now, while the offset is settled. The call is posted to run later
            // on the UI thread and is skipped if the listener has been cleared by then.
            final int index = getCurrentItem();
            post(new Runnable() {
                @Override
                public void run() {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(index);
                    }
                }
            });
        }
    }
}

/*
 * Lays out tag labels left to right and wraps to a new row when the next one would cross the right
 * padding edge. setDataSource clears the children and builds one styled TextView per ITagImpl,
 * with styling taken from attributes read once in the constructor. onMeasure and onLayout apply
 * the same wrapping rule and the same horizontal and vertical spacing, so the rows they compute
 * agree. Every tag shares one internal click listener, which forwards the tag's ITagImpl and the
 * proxy flag to the registered OnTagClickListener unless append mode is on. An inner TextView
 * subclass can also draw a rounded pill border from geometry it rebuilds whenever its size
 * changes.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.winbase.impl.ITagImpl;
import zct.hsgd.winbase.utils.UtilsThread;

public class TagGroupLayout extends ViewGroup {
    /**
     * Fallback colours used when the styled attributes are absent; border and text share the same
     * green.
     */
    private final int mDefaultBorderColor = Color.rgb(0x49, 0xc1, 0x20);
    private final int mDefaultTextColor = Color.rgb(0x49, 0xc1, 0x20);
    private final int mDefaultBackgroundColor = Color.WHITE;

    /**
     * These defaults are computed in pixels from dp or sp in the constructor, so they scale with
     * the display. Every constructor chains to the three-argument one, which is why these final
     * fields are always set.
     */
    private final float mDefaultBorderStrokeWidth;
    private final float mDefaultTextSize;

    private final float mDefaultHorizontalSpacing;
    private final float mDefaultVerticalSpacing;

    private final float mDefaultHorizontalPadding;
    private final float mDefaultVerticalPadding;

    private int mBorderColor;
    private int mTextColor;
    private int mBackgroundColor;
    private float mBorderStrokeWidth;
    private float mTextSize;

    /**
     * Spacing and padding are held as ints, so the casts in the constructor truncate fractional
     * pixels: 5dp at density 1.5 gives 7.5, stored as 7.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    private int mHorizontalPadding;
    private int mVerticalPadding;

    /**
     * When true, tag clicks do not reach mOnTagClickListener, TagView instances become clickable,
     * and a checked TagView keeps its current colours.
     */
    private boolean mIsAppendMode;

    private OnTagClickListener mOnTagClickListener;
    /**
     * A single instance is shared by every tag TextView, and it reads the clicked tag from the
     * view itself.
     */
    private InternalTagClickListener mInternalTagClickListener = new InternalTagClickListener();
    /**
     * The same Drawable object is passed to every tag as its background. It is null when the
     * attribute is not set, and then tags get no background.
     */
    private Drawable mDrawable;
    /**
     * Passed unchanged with each click. Only the two-argument setter changes it, so the
     * one-argument setter keeps the previous value.
     */
    private boolean mIsProxyBrand;

    public TagGroupLayout(Context context) {
        this(context, null);
    }

    public TagGroupLayout(Context context, AttributeSet attrs) {
        // Uses the tagGroupStyle theme attribute as the default style, so a theme can style every
        // instance.
        this(context, attrs, R.attr.tagGroupStyle);
    }

    public TagGroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The defaults must exist before the TypedArray is read, because they are the fallback
        // values it returns.
        mDefaultBorderStrokeWidth = dp2px(1f);
        mDefaultTextSize = sp2px(15f);
        mDefaultHorizontalSpacing = dp2px(16f);
        mDefaultVerticalSpacing = dp2px(8f);
        mDefaultHorizontalPadding = dp2px(8f);
        mDefaultVerticalPadding = dp2px(5f);

        // R.style.TagGroup supplies values when neither the XML nor the theme attribute sets them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroupLayout, defStyle, R.style.TagGroup);
        try {
            mIsAppendMode = a.getBoolean(R.styleable.TagGroupLayout_atg_isAppendMode, false);

            mBorderColor = a.getColor(R.styleable.TagGroupLayout_atg_borderColor, mDefaultBorderColor);
            mTextColor = a.getColor(R.styleable.TagGroupLayout_atg_textColor, mDefaultTextColor);
            mBackgroundColor = a.getColor(R.styleable.TagGroupLayout_atg_backgroundColor, mDefaultBackgroundColor);
            mBorderStrokeWidth = a.getDimension(R.styleable.TagGroupLayout_atg_borderStrokeWidth, mDefaultBorderStrokeWidth);
            mTextSize = a.getDimension(R.styleable.TagGroupLayout_atg_textSize, mDefaultTextSize);

            mHorizontalSpacing = (int) a.getDimension(R.styleable.TagGroupLayout_atg_horizontalSpacing, mDefaultHorizontalSpacing);
            mVerticalSpacing = (int) a.getDimension(R.styleable.TagGroupLayout_atg_verticalSpacing, mDefaultVerticalSpacing);

            mHorizontalPadding = (int) a.getDimension(R.styleable.TagGroupLayout_atg_horizontalPadding, mDefaultHorizontalPadding);
            mVerticalPadding = (int) a.getDimension(R.styleable.TagGroupLayout_atg_verticalPadding, mDefaultVerticalPadding);

            mDrawable = a.getDrawable(R.styleable.TagGroupLayout_atg_background);
        } finally {
            // Recycling inside finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        //得到所有child 包含  LayoutParams
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Children were measured above with this view's own specs, so each child can be at most as
        // wide as the available size.
        final int childCount = getChildCount();

        int usedWidth = 0;
        int usedHeight = 0;
        int lineMaxHeight = 0;
        // Counts row breaks, so zero means every visible child fits on the first row.
        int maxLine = 0;//第几行

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Sizes are read before the visibility check, but a GONE child's sizes are never used.
            int childMeasureWidth = child.getMeasuredWidth();
            int childMeasureHeight = child.getMeasuredHeight();

            if (child.getVisibility() != View.GONE) {
                // usedWidth already includes the spacing after the previous child. A child
                // therefore fits while the earlier widths, their spacings and its own width stay
                // within maxWidth less the left and right padding. A first child wider than that
                // also counts as a break and gets vertical spacing above it.
                if (usedWidth + childMeasureWidth > maxWidth - getPaddingLeft() - getPaddingRight()) {
                    //换行  line number ++
                    usedHeight += (lineMaxHeight + mVerticalSpacing);
                    lineMaxHeight = childMeasureHeight;
                    usedWidth = childMeasureWidth;
                    maxLine++;
                } else {
                    lineMaxHeight = Math.max(lineMaxHeight, childMeasureHeight);
                    usedWidth += childMeasureWidth;
                }

                // Spacing is added after every visible child, including the last one, so a single
                // row's usedWidth carries one trailing spacing.
                usedWidth += mHorizontalSpacing;
            }
        }

        int finalW, finalH;

        // Example with maxWidth 300, no padding, spacing 16 and widths 100, 120, 90. After 100
        // usedWidth is 116, and after 120 it is 252. The last child gives 252 + 90 = 342 > 300, so
        // the row breaks, usedWidth becomes 106 and maxLine becomes 1, which makes finalW 300.
        // With only the first two children finalW would be 252.
        finalW = (maxLine == 0) ? getPaddingLeft() + getPaddingRight() + usedWidth : maxWidth;
        // Adds the last row's height, which was not yet added to usedHeight. With no visible
        // children only the vertical padding remains.
        finalH = usedHeight + lineMaxHeight + getPaddingTop() + getPaddingBottom();

        // An EXACTLY spec keeps the given size. For AT_MOST and UNSPECIFIED the computed value is
        // used as it is.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? maxWidth : finalW,
                modeHeight == MeasureSpec.EXACTLY ? maxHeight : finalH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are in this view's own coordinates, because child.layout takes positions relative
        // to the parent.
        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        int parentTop = getPaddingTop();
        int parentBottom = b - t - getPaddingBottom();

        final int childCount = getChildCount();

        int childLeft = parentLeft;
        int childTop = parentTop;

        int lineMaxHeight = 0;

        int childW, childH;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            childW = child.getMeasuredWidth();
            childH = child.getMeasuredHeight();

            if (child.getVisibility() != View.GONE) {
                // childLeft equals paddingLeft plus onMeasure's usedWidth, so this test breaks
                // rows at the same children when the laid-out width matches the measured one. An
                // over-wide first child likewise moves down by mVerticalSpacing.
                if (childLeft + childW > parentRight) {
                    // new line
                    childLeft = parentLeft;
                    childTop += mVerticalSpacing + lineMaxHeight;
                    lineMaxHeight = childH;
                } else {
                    lineMaxHeight = Math.max(lineMaxHeight, childH);
                }
                // Children keep their full measured size, so a child wider than the row is neither
                // shrunk nor clipped here.
                child.layout(childLeft, childTop, childLeft + childW, childTop + childH);
                childLeft += childW + mHorizontalSpacing;
            }
        }
    }

    /**
     * A null list throws, and an empty list just clears the group. Removal happens on the calling
     * thread, while each addition is passed to UtilsThread.runOnMainThread.
     */
    public void setDataSource(List<ITagImpl> sources) {
        removeAllViews();
        for (int i = 0; i < sources.size(); i++) {
            appendTag(sources.get(i));
        }
    }

    /**
     * Styling is applied on the calling thread. Text, tag and attachment go into the runnable.
     */
    protected void appendTag(final ITagImpl brand) {
        final TextView textView = new TextView(getContext());
        textView.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(mInternalTagClickListener);
        textView.setBackgroundDrawable(mDrawable);

        UtilsThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Storing the ITagImpl as the view tag is what lets InternalTagClickListener
                // recover it on click.
                textView.setTag(brand);
                textView.setText(brand.getName());
                addView(textView);
            }
        });
    }

    /**
     * Converts dp to pixels with the display density, so 16dp at density 3.0 gives 48px.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The sp conversion also applies the user's font scale on top of the density.
     */
    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Children inflated from XML get this class's LayoutParams, which carries only width and
     * height.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Adds no fields. Measuring and layout read only the children's measured sizes and the spacing
     * fields.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Non-static, so it reads the enclosing group's stroke width, padding, colours and append
     * mode.
     */
    class TagView extends TextView {
        public static final int STATE_NORMAL = 0x01;

        private boolean mIsChecked = false;
        private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF mLeftCornerRectF = new RectF();
        private RectF mRightCornerRectF = new RectF();
        private RectF mHorizontalBlankFillRectF = new RectF();
        private RectF mVerticalBlankFillRectF = new RectF();
        private RectF mCheckedMarkerBound = new RectF();
        private Rect mOutRect = new Rect();

        private Path mBorderPath = new Path();
        private PathEffect mPathEffect = new DashPathEffect(new float[]{10, 5}, 0);

        private int mState;

        /**
         * The enclosing group's padding and text size are applied here, and the tag is clickable
         * only in append mode.
         */
        public TagView(Context context, int state, CharSequence text) {
            super(context);

            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderStrokeWidth);

            mBackgroundPaint.setStyle(Paint.Style.FILL);
            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER);
            setText(text);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mState = state;
            setClickable(mIsAppendMode);
            invalidatePaint();
        }

        /**
         * Widens the right padding by height / 2.5 to make room for a check marker, so a 40px tall
         * tag gains 16px. Before layout getHeight() is 0, so nothing is added until onSizeChanged
         * reapplies the padding.
         */
        public void setChecked(boolean checked) {
            mIsChecked = checked;
            int checkedMarkerW = mIsChecked ? (int) (getHeight() / 2.5f) : 0;
            setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding + checkedMarkerW, mVerticalPadding);
            invalidatePaint();
        }

        /**
         * In append mode the dash effect is cleared, and the colours are reset only for an
         * unchecked tag. Otherwise the configured border, background and text colours are always
         * restored.
         */
        private void invalidatePaint() {
            if (mIsAppendMode) {
                mBorderPaint.setPathEffect(null);
                if (!mIsChecked) {
                    // normal
                    mBorderPaint.setColor(mBorderColor);
                    mBackgroundPaint.setColor(mBackgroundColor);
                    setTextColor(mTextColor);
                }
            } else {
                mBorderPaint.setColor(mBorderColor);
                mBackgroundPaint.setColor(mBackgroundColor);
                setTextColor(mTextColor);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //drawing order is important
            canvas.drawArc(mLeftCornerRectF, -180f, 90f, true, mBackgroundPaint);
            // Each corner square gets two filled quarter wedges (useCenter true). The two cross
            // rectangles then fill the middle, the border is stroked over the fill, and
            // super.onDraw puts the text on top last.
            canvas.drawArc(mLeftCornerRectF, -270f, 90f, true, mBackgroundPaint);
            canvas.drawArc(mRightCornerRectF, -90f, 90f, true, mBackgroundPaint);
            canvas.drawArc(mRightCornerRectF, 0f, 90f, true, mBackgroundPaint);
            canvas.drawRect(mHorizontalBlankFillRectF, mBackgroundPaint);
            canvas.drawRect(mVerticalBlankFillRectF, mBackgroundPaint);
            canvas.drawPath(mBorderPath, mBorderPaint);

            super.onDraw(canvas);
        }

        @Override
        protected boolean getDefaultEditable() {
            return true;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int realLeft = (int) mBorderStrokeWidth;
            int realTop = (int) mBorderStrokeWidth;
            int realRight = (int) (realLeft + w - mBorderStrokeWidth * 2);
            int realBottom = (int) (realTop + h - mBorderStrokeWidth * 2);
            // Despite its name this is the full inner height, 36 in the example, and so the
            // diameter of the corner circles.
            int halfHeight = realBottom - realTop;

            mLeftCornerRectF.set(realLeft, realTop, realLeft + halfHeight, realTop + halfHeight);
            mRightCornerRectF.set(realRight - halfHeight, realTop, realRight, realTop + halfHeight);

            mBorderPath.reset();
            mBorderPath.addArc(mLeftCornerRectF, -180f, 90f);
            mBorderPath.addArc(mLeftCornerRectF, -270f, 90f);
            mBorderPath.addArc(mRightCornerRectF, -90f, 90f);
            mBorderPath.addArc(mRightCornerRectF, 0f, 90f);

            // vhDelta is the corner radius (18 in the example). The straight edges run between the
            // points where the arcs end.
            int vhDelta = (int) (halfHeight / 2f);
            mBorderPath.moveTo(realLeft + vhDelta, realTop);
            mBorderPath.lineTo(realRight - vhDelta, realTop);
            mBorderPath.moveTo(realLeft + vhDelta, realBottom);
            mBorderPath.lineTo(realRight - vhDelta, realBottom);
            mBorderPath.moveTo(realLeft, realTop + vhDelta);
            mBorderPath.lineTo(realLeft, realBottom - vhDelta);
            mBorderPath.moveTo(realRight, realTop + vhDelta);
            mBorderPath.lineTo(realRight, realBottom - vhDelta);

            // The two rectangles overlap in a cross and, together with the wedges, cover the pill
            // interior without gaps.
            mHorizontalBlankFillRectF.set(realLeft, realTop + vhDelta, realRight, realBottom - vhDelta);
            mVerticalBlankFillRectF.set(realLeft + vhDelta, realTop, realRight - vhDelta, realBottom);

            // For h 40 the marker size is 16. It is placed one padding in from the inner right
            // edge and centred vertically, spanning top 12 to bottom 28 in the example.
            int checkMarkerR = (int) (h / 2.5f);
            mCheckedMarkerBound.set(realRight - checkMarkerR - mHorizontalPadding, realTop + (halfHeight / 2) - checkMarkerR / 2,
                    realRight - mHorizontalPadding, realBottom - (halfHeight / 2) + checkMarkerR / 2);

            // Reapplies the marker padding now that the height is known. It uses the inner height,
            // so 36 / 2.5 = 14.4 is added before truncation.
            if (mIsChecked) {
                setPadding(mHorizontalPadding, mVerticalPadding, (int) (mHorizontalPadding + halfHeight / 2.5f),
                        mVerticalPadding);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getDrawingRect(mOutRect);
                    invalidatePaint();
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    invalidatePaint();
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mOutRect.contains((int) event.getX(), (int) event.getY())) {
                        invalidatePaint();
                        invalidate();
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Receives the ITagImpl stored on the clicked tag together with the flag from the two-argument
     * setter.
     */
    public interface OnTagClickListener {
        void onTagClick(ITagImpl tag, boolean isProxyBrand);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener, boolean isProxyBrand) {
        mOnTagClickListener = onTagClickListener;
        mIsProxyBrand = isProxyBrand;
    }

    class InternalTagClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The casts rely on appendTag having built the view as a TextView whose tag is an
            // ITagImpl.
            TextView tv = (TextView) v;
            // Append mode suppresses the callback, and a missing listener makes the click a no-op.
            if (!mIsAppendMode && mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((ITagImpl) tv.getTag(), mIsProxyBrand);
            }
        }
    }
}

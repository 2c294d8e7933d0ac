package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, the current one in the selected colour.
 * <p>
 * Optional parts: a text view that shows the current page number, two arrow images that turn
 * to the previous / next page, and a loop mode for pagers whose first and last pages are copies
 * padding a wrapping carousel (pages C,A,B,C,A show as three dots).
 * The pager's page changes are passed on to the listener set with
 * {@link #lsetOnPageChangeListener(ViewPager.OnPageChangeListener)}.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mRadius;
    private float mGap;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    private boolean mBottomViewVisible = true;
    private boolean mShowPageNum = true;
    private boolean mLoop = false;

    private TextView mBottomCurrentView;
    private ImageView mLeftImage;
    private ImageView mRightImage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0x88FFFFFF);
        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintSelected.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager == viewPager) {
            notifyDataSetChanged();
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
            mCurrentPage = mViewPager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    /**
     * The pager's pages changed: recount the dots and refresh the page number and arrows.
     */
    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mCurrentPage = mViewPager.getCurrentItem();
        }
        updateExtras();
        requestLayout();
        invalidate();
    }

    public void lsetOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /** Colour of the dots of the other pages. */
    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    /** Same as {@link #setFillColor(int)}. */
    public void setIndicatorColor(int color) {
        setFillColor(color);
    }

    /** Colour of the dot of the current page. */
    public void setSelectedColor(int color) {
        mPaintSelected.setColor(color);
        invalidate();
    }

    /** Whether the row of dots is drawn. */
    public void setBottomViewVisiable(boolean visible) {
        mBottomViewVisible = visible;
        requestLayout();
        invalidate();
    }

    /** Whether the page number view shows the current page number. */
    public void setShowPageNum(boolean show) {
        mShowPageNum = show;
        updateExtras();
    }

    /** The pager's first and last pages pad a wrapping carousel and get no dot of their own. */
    public void setLoop(boolean loop) {
        mLoop = loop;
        notifyDataSetChanged();
    }

    /** Text view that shows the current page number (1-based). */
    public void setBottomCurrentView(TextView view) {
        mBottomCurrentView = view;
        updateExtras();
    }

    /** Image that turns to the previous page; hidden on the first page. */
    public void setLeftImageClick(ImageView imageView) {
        mLeftImage = imageView;
        if (mLeftImage != null) {
            mLeftImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null && mViewPager.getCurrentItem() > 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                    }
                }
            });
        }
        updateExtras();
    }

    /** Image that turns to the next page; hidden on the last page. */
    public void setRightImageClick(ImageView imageView) {
        mRightImage = imageView;
        if (mRightImage != null) {
            mRightImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null && mViewPager.getCurrentItem() < getPagerCount() - 1) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                }
            });
        }
        updateExtras();
    }

    private int getPagerCount() {
        if (mViewPager == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Number of dots (real pages). */
    private int getDotCount() {
        int count = getPagerCount();
        if (mLoop && count > 2) {
            return count - 2;
        }
        return count;
    }

    /** Dot index of a pager position. */
    private int toDotIndex(int position) {
        int dots = getDotCount();
        if (dots <= 0) {
            return 0;
        }
        if (mLoop && getPagerCount() > 2) {
            return ((position - 1) % dots + dots) % dots;
        }
        return Math.max(0, Math.min(position, dots - 1));
    }

    private void updateExtras() {
        int dots = getDotCount();
        int index = toDotIndex(mCurrentPage);
        if (mBottomCurrentView != null && mShowPageNum) {
            mBottomCurrentView.setText(dots > 0 ? String.valueOf(index + 1) : "");
        }
        if (mLeftImage != null) {
            mLeftImage.setVisibility(dots > 1 && mCurrentPage > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRightImage != null) {
            mRightImage.setVisibility(dots > 1 && mCurrentPage < getPagerCount() - 1 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = getDotCount();
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight()
                + dots * 2 * mRadius + Math.max(0, dots - 1) * mGap + 1);
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dots = getDotCount();
        if (!mBottomViewVisible || dots <= 0) {
            return;
        }
        float total = dots * 2 * mRadius + (dots - 1) * mGap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int selected = toDotIndex(mCurrentPage);
        for (int i = 0; i < dots; i++) {
            float cx = left + mRadius + i * (2 * mRadius + mGap);
            canvas.drawCircle(cx, cy, mRadius, i == selected ? mPaintSelected : mPaintFill);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        updateExtras();
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}

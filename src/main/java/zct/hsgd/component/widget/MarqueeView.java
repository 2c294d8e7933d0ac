/*
 * Scrolls a row of views horizontally as a marquee. Views added with addViewInQueue go into an
 * inflated LinearLayout, and their measured widths add up in mViewWidth. startScroll then posts
 * this Runnable, which moves the inner layout 2 px per step with scrollTo and reposts itself every
 * 22 ms until stopScroll removes it. When the content has fully crossed the screen, the position
 * jumps back to its start.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 文件描述：跑马灯View<br>
 */
public class MarqueeView extends HorizontalScrollView implements Runnable {

    private int mCurrentX;
    private int mViewWidth;
    private LinearLayout mMainLayout;
    private Context mContext;
    private int mScreenWidth;
    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;
    private int mScrollDirection = LEFT_TO_RIGHT;//初始化为从左向右滚动

    public MarqueeView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    void initView() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = manager.getDefaultDisplay().getWidth();
        // The screen width sets how far off-screen the content travels before it wraps.
        mMainLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.wgt_marquee_scroll_content, null);
        addView(mMainLayout);
    }

    public void addViewInQueue(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        mMainLayout.addView(view);
        // Measuring with unspecified specs gives the view's natural width before layout, and that
        // width is added to mViewWidth. Views should be added before startScroll, since it reads
        // this total.
        view.measure(0, 0);
        mViewWidth += view.getMeasuredWidth();
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // Removing pending callbacks first keeps repeated calls from running two loops at double
        // speed.
        removeCallbacks(this);
        // For example, with 600 px of content on a 1080 px screen, left to right starts at 600 and
        // counts down to -1080, while right to left starts at -1080 and counts up to 600. Each
        // pass is 840 steps of 2 px, about 18.5 s at 22 ms per step.
        mCurrentX = mScrollDirection == LEFT_TO_RIGHT ? mViewWidth : -mScreenWidth;
        post(this);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        removeCallbacks(this);
    }

    /**
     * 设置滚动方向
     * @param direction （LEFT_TO_RIGHT~1,RIGHT_TO_LEFT~2）
     */
    public void setScrollDirection(int direction) {
        // The new direction takes effect on the next step; mCurrentX keeps its value until the
        // next startScroll or wrap.
        mScrollDirection = direction;
    }

    @Override
    public void run() {
        // Any direction other than the two constants moves nothing but keeps reposting.
        switch (mScrollDirection) {
            case LEFT_TO_RIGHT:
                mMainLayout.scrollTo(mCurrentX, 0);
                mCurrentX -= 2;
                if (-mCurrentX >= mScreenWidth) {
                    mMainLayout.scrollTo(mViewWidth, 0);
                    mCurrentX = mViewWidth;
                }
                break;
            case RIGHT_TO_LEFT:
                mMainLayout.scrollTo(mCurrentX, 0);
                mCurrentX += 2;
                if (mCurrentX >= mViewWidth) {
                    mMainLayout.scrollTo(-mScreenWidth, 0);
                    mCurrentX = -mScreenWidth;
                }
                break;
            default:
                break;
        }
        postDelayed(this, 22);
    }
}

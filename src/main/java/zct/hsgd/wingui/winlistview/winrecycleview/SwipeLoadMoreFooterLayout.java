/*
 * Load-more footer that swaps a hint text for a progress view as SwipeTrigger and
 * SwipeLoadMoreTrigger callbacks arrive. onPrepare and onMove choose between the normal and ready
 * hint by comparing the drag distance with the footer's height. onLoadMore shows the progress view
 * and records the start time. onReset restores the hint, delaying it so the progress stays visible
 * for at least DURANCETIME milliseconds. The indicator style is chosen once in init from the
 * Project defaults.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import zct.hsgd.winbase.Project;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winloadingprogress.AVLoadingIndicatorView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpinKitView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpriteFactory;
import zct.hsgd.wingui.winloadingprogress.spinkit.Style;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;

/**
 * 上拉加载更多
 *
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeLoadMoreTrigger, SwipeTrigger {

    private Context mContext;
    private View mProgressBar;
    private TextView mHintView;
    private String mFootNormalText;
    private String mFootReadyText;

    /**
     * Written in onLoadMore and read in onReset. If onReset runs without a prior onLoadMore, the
     * value is still 0, the elapsed time is large and the reset happens at once.
     */
    private long starttime;
    /**
     * Minimum display time of the progress view, in milliseconds. It is static, so every footer
     * shares it.
     */
    private static long DURANCETIME = 500;

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Built-in hint strings. The setters below replace them.
        mFootNormalText = mContext.getString(R.string.xlistview_footer_hint_normal);
        mFootReadyText = mContext.getString(R.string.xlistview_footer_hint_ready);
        LayoutInflater.from(mContext).inflate(R.layout.gui_lv_footer_layout, this);
        mProgressBar = findViewById(R.id.xlistview_footer_progressbar);
        mIndicator = (AVLoadingIndicatorView) findViewById(R.id.lv_footer_indicator);
        mProgressBarS = (SpinKitView) findViewById(R.id.lv_footer_indicator_spin_kit);
        // A positive indicatorId takes priority and indexes INDICATORS. Otherwise a positive
        // spinkitId is used as a Style ordinal. Otherwise the fallback is INDICATORS[4]. Both ids
        // are used as array or enum indices, so they must be in range.
        int indicatorId = Project.getDefaultIndicator();
        int spinkitId = Project.getDefaultSpinkit();
        if (indicatorId > 0) {
            mProgressBarS.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setIndicator(AVLoadingIndicatorView.INDICATORS[indicatorId]);
        } else if (spinkitId > 0) {
            mIndicator.setVisibility(View.GONE);
            mProgressBarS.setVisibility(View.VISIBLE);
            Style style = Style.values()[spinkitId];
            Sprite drawable = SpriteFactory.create(style);
            mProgressBarS.setIndeterminateDrawable(drawable);
        } else {
            mProgressBarS.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setIndicator(AVLoadingIndicatorView.INDICATORS[4]);
        }
        mHintView = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
    }


    /**
     * The new text appears only the next time the hint is set, in onPrepare, onMove or onReset,
     * not immediately.
     */
    public void setFootViewNormalText(int resId) {
        mFootNormalText = mContext.getResources().getString(resId);
    }

    public void setFootViewReadyText(int resId) {
        mFootReadyText = mContext.getResources().getString(resId);
    }

    @Override
    public void onLoadMore() {
        starttime = System.currentTimeMillis();
        // Only the outer progress container is toggled. Which indicator shows inside it was fixed
        // in init.
        mProgressBar.setVisibility(View.VISIBLE);
        mHintView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepare() {
        mHintView.setText(mFootNormalText);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once isComplete is true the hint is left as it is. Math.abs counts a drag of either
        // sign. With a footer height of 120, y=-130 shows the ready text and y=-80 shows the
        // normal text.
        if (!isComplete) {
            if (Math.abs(y) >= getHeight()) {
                mHintView.setText(mFootReadyText);
                mHintView.postInvalidate();
            } else {
                mHintView.setText(mFootNormalText);
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
        final long endtime = System.currentTimeMillis();
        // 加载过快时，进度条至少显示DURANCETIME毫秒
        if (endtime - starttime < DURANCETIME) {
            // Example: a load started at 1000 ms and reset at 1200 ms has 200 ms elapsed, so the
            // hide is posted with a 300 ms delay.
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);
                    mHintView.setVisibility(View.VISIBLE);
                    mHintView.setText(mFootNormalText);
                }
            }, DURANCETIME - (endtime - starttime));
        } else {
            mProgressBar.setVisibility(View.GONE);
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(mFootNormalText);
        }
    }

    /**
     * These indicator views are assigned in init.
     */
    private AVLoadingIndicatorView mIndicator;
    private SpinKitView mProgressBarS;


}

/*
 * Pull-to-refresh header that tracks the drag through SwipeTrigger callbacks. It flips the arrow
 * and tip text once the pull reaches the header's height. onRefresh swaps the arrow for a loading
 * indicator, onComplete shows the finished text, and onReset restores the arrow and hides both
 * indicators. init and onRefresh both pick the indicator from the same Project defaults in the
 * same order. Any change to that order must be made in both places, or the configured view and the
 * shown view will differ.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winloadingprogress.AVLoadingIndicatorView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpinKitView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpriteFactory;
import zct.hsgd.wingui.winloadingprogress.spinkit.Style;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private ImageView mArrowImageView;
    private TextView mTipTv;
    private AVLoadingIndicatorView mIndicator;
    private SpinKitView mSpinKit;


    public SwipeRefreshHeaderLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gui_lv_header_layout, this);
        mTipTv = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        mIndicator = (AVLoadingIndicatorView) findViewById(R.id.xlistview_header_progressbar);
        mSpinKit = (SpinKitView) findViewById(R.id.xlistview_header_progressbar_spin_kit);

        int indicatorId = Project.getDefaultIndicator();
        int spinkitId = Project.getDefaultSpinkit();
        // Only one view is configured. In the spinkit branch mIndicator keeps its layout default,
        // which is harmless because onRefresh hides it in that case.
        if (indicatorId > 0) {
            mIndicator.setIndicator(AVLoadingIndicatorView.INDICATORS[indicatorId]);
        } else if (spinkitId > 0) {
            Style style = Style.values()[spinkitId];
            Sprite drawable = SpriteFactory.create(style);
            mSpinKit.setIndeterminateDrawable(drawable);
        } else {
            mIndicator.setIndicator(AVLoadingIndicatorView.INDICATORS[4]);
        }
    }

    /**
     * The arrow is made INVISIBLE rather than GONE, so it keeps its space and the tip text does
     * not shift.
     */
    @Override
    public void onRefresh() {
        mTipTv.setText(R.string.xlistview_header_hint_loading);
        mArrowImageView.setVisibility(View.INVISIBLE);
        WinLog.t("info", "onRefresh");
        int indicatorId = Project.getDefaultIndicator();
        int spinkitId = Project.getDefaultSpinkit();
        // Mirrors the branch order in init, so the indicator made visible is the one init
        // configured.
        if (indicatorId > 0) {
            mIndicator.setVisibility(View.VISIBLE);
            mSpinKit.setVisibility(View.INVISIBLE);
        } else if (spinkitId > 0) {
            mSpinKit.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.INVISIBLE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mSpinKit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepare() {
        mTipTv.setText(R.string.xlistview_header_hint_normal);
        WinLog.t("info", "onPrepare");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // Unlike the footer, y is compared without Math.abs, so only a positive pull counts.
            // With a header height of 100, y=100 flips the arrow 180 degrees and shows the ready
            // text.
            if (y >= getHeight()) {
                //翻转箭头
                mArrowImageView.setRotationX(180);
                mTipTv.setText(R.string.xlistview_header_hint_ready);
                mTipTv.postInvalidate();
            } else {
                mTipTv.setText(R.string.xlistview_header_hint_normal);
                mArrowImageView.setRotationX(0);
            }
        }
    }

    @Override
    public void onRelease() {
        WinLog.s("info", "onRelease");
    }

    @Override
    public void onComplete() {
        // This text stays while the header retracts, until onReset restores the normal hint.
        mTipTv.setText(getContext().getString(R.string.refresh_to_complete));
        WinLog.s("info", "onComplete");
    }

    @Override
    public void onReset() {
        // Both indicators are hidden whichever one was shown, so the next refresh starts from the
        // arrow.
        mTipTv.setText(R.string.xlistview_header_hint_normal);
        mArrowImageView.setVisibility(View.VISIBLE);
        mIndicator.setVisibility(View.INVISIBLE);
        mSpinKit.setVisibility(View.INVISIBLE);

        WinLog.s("info", "onReset");
    }
}

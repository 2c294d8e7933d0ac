/*
 * Load-more footer built on ClassicHeader that swaps texts and the loading animation through the
 * refresh footer callbacks, gated by a shared no-more-data flag. Once setNoMoreData(true) sets the
 * flag and shows its text, progress, loading and finish calls leave that text alone, and progress
 * cancels the animation.
 */
package zct.hsgd.wingui.swipe.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.swipe.SmartSwipeRefresh;

public class ClassicFooter extends ClassicHeader implements SmartSwipeRefresh.SmartSwipeRefreshFooter {

    /**
     * Read by every callback; while true it suppresses all text changes except the no-more-data
     * text.
     */
    public boolean mNoMoreData;

    public ClassicFooter(Context context) {
        super(context);
    }

    public ClassicFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClassicFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onProgress(boolean isDragging, float percent) {
        if (mNoMoreData) {
            cancelAnimation();
            return;
        }

        if (isDragging) {
            // Text flips at a full pull: percent 0.8 shows pulling, 1.0 or more shows release.
            setText(percent >= 1f ? R.string.ssr_footer_release : R.string.ssr_footer_pulling);
        } else {
            // After release the animation is stopped only once the footer has gone back to zero.
            if (percent <= 0) {
                cancelAnimation();
            }
        }
    }

    @Override
    public long onFinish(boolean isSuccess) {
        cancelAnimation();

        if (!mNoMoreData) {
            setText(isSuccess ? R.string.ssr_footer_finish : R.string.ssr_footer_failed);
        }

        // Returns the fixed value 500 whether or not loading succeeded.
        return 500;
    }

    @Override
    public void onDataLoading() {
        if (!mNoMoreData) {
            showAnimation();
            setText(R.string.ssr_footer_refreshing);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Clearing the flag leaves the current text unchanged until the next callback sets one.
        mNoMoreData = noMoreData;
        if (noMoreData) {
            setText(R.string.ssr_footer_no_more_data);
        }
    }
}

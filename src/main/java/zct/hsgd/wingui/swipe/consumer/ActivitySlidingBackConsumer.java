package zct.hsgd.wingui.swipe.consumer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import zct.hsgd.wingui.swipe.ActivityTranslucentUtil;
import zct.hsgd.wingui.swipe.SmartSwipe;
import zct.hsgd.wingui.swipe.SwipeConsumer;

/**
 * Swipe back for an activity: a drag from the left edge slides the whole window content to the
 * right, with a shadow at its edge and a fading scrim over the uncovered part. The window turns
 * translucent while dragging so the previous activity shows below; when released past half way
 * (or flung) the content slides out and the activity finishes without a transition.
 */
public class ActivitySlidingBackConsumer extends SwipeConsumer {

    private static final int DEFAULT_EDGE_DP = 20;
    private static final int SHADOW_DP = 10;
    private static final int SCRIM_MAX_ALPHA = 0x80;

    private final Activity mActivity;
    private final GradientDrawable mShadow;
    private final int mShadowSize;
    private boolean mTranslucent;
    private boolean mBackgroundMoved;

    public ActivitySlidingBackConsumer(Activity activity) {
        mActivity = activity;
        enableDirection(DIRECTION_LEFT, true);
        setEdgeSize(SmartSwipe.dp2px(DEFAULT_EDGE_DP, activity));
        mShadowSize = SmartSwipe.dp2px(SHADOW_DP, activity);
        mShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{0x33000000, 0x00000000});
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    protected void onSwipeStart() {
        View content = mWrapper.getContentView();
        if (!mBackgroundMoved) {
            ActivityTranslucentUtil.moveWindowBackgroundToContent(mActivity, content);
            mBackgroundMoved = true;
        }
        if (!mTranslucent) {
            ActivityTranslucentUtil.convertToTranslucent(mActivity);
            mTranslucent = true;
        }
    }

    @Override
    protected void onDisplayDistanceChanged(float distance) {
        if (mWrapper != null && mWrapper.getContentView() != null) {
            mWrapper.getContentView().setTranslationX(distance);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurDistance <= 0 || mWrapper == null) {
            return;
        }
        int left = (int) mCurDistance;
        int height = mWrapper.getHeight();
        int scrimAlpha = (int) (SCRIM_MAX_ALPHA * (1 - mProgress));
        if (scrimAlpha > 0) {
            canvas.save();
            canvas.clipRect(0, 0, left, height);
            canvas.drawColor(Color.argb(scrimAlpha, 0, 0, 0));
            canvas.restore();
        }
        mShadow.setBounds(left - mShadowSize, 0, left, height);
        mShadow.draw(canvas);
    }

    @Override
    protected void onOpened(int direction) {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onClosed(int direction) {
        if (mTranslucent) {
            ActivityTranslucentUtil.convertFromTranslucent(mActivity);
            mTranslucent = false;
        }
    }
}

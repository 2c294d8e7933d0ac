package zct.hsgd.wingui.swipe.consumer;

import android.view.View;

import zct.hsgd.wingui.swipe.SwipeConsumer;

/**
 * Moves the wrapped content with the finger (at half the finger's speed, up to a third of the
 * wrapper's size) and always springs back to its place on release, leaving space behind it.
 */
public class SpaceConsumer extends SwipeConsumer {

    private static final float DRAG_FACTOR = 0.5f;
    private static final float MAX_SPACE_RATIO = 1f / 3;

    @Override
    protected float getOpenDistance() {
        return super.getOpenDistance() * MAX_SPACE_RATIO;
    }

    @Override
    protected float getDragFactor() {
        return DRAG_FACTOR;
    }

    @Override
    protected boolean shouldOpenOnRelease(float velocity) {
        return false;
    }

    @Override
    protected void onDisplayDistanceChanged(float distance) {
        if (mWrapper == null || mWrapper.getContentView() == null) {
            return;
        }
        View content = mWrapper.getContentView();
        switch (mDirection) {
            case DIRECTION_LEFT:
                content.setTranslationX(distance);
                break;
            case DIRECTION_RIGHT:
                content.setTranslationX(-distance);
                break;
            case DIRECTION_TOP:
                content.setTranslationY(distance);
                break;
            case DIRECTION_BOTTOM:
                content.setTranslationY(-distance);
                break;
            default:
                content.setTranslationX(0);
                content.setTranslationY(0);
                break;
        }
    }
}

/*
 * Declares callbacks for a swipe wrapper and its consumer: attach and detach, swipe start, release
 * with distance and both velocities, state changes with open percent, per-step progress, and fully
 * opened or closed per direction.
 */
package zct.hsgd.wingui.swipe.listener;

import zct.hsgd.wingui.swipe.SmartSwipeWrapper;
import zct.hsgd.wingui.swipe.SwipeConsumer;

public interface SwipeListener {

    /**
     * Each callback receives both the wrapper and the consumer, so one listener can serve several
     * pairs.
     */
    void onConsumerAttachedToWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer);

    void onConsumerDetachedFromWrapper(SmartSwipeWrapper wrapper, SwipeConsumer consumer);



    void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction);

    void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction);
    
    void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction);

    /**
     * 用户释放时(松手时)回调
     */
    void onSwipeRelease(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction,
                        float distance, float velocityX, float velocityY);

    void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction,
                             int state, float openPercent);

    /**
     * isOpen and percent report progress toward the opened state for the given direction.
     */
    void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction,
                        boolean isOpen, float percent);
}

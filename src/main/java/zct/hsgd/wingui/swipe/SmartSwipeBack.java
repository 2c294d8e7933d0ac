package zct.hsgd.wingui.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import zct.hsgd.wingui.swipe.consumer.ActivitySlidingBackConsumer;
import zct.hsgd.wingui.swipe.consumer.BezierBackConsumer;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Installs swipe back on every activity of the application that the filter accepts: each such
 * activity's window content is wrapped when it is created and gets a back consumer.
 */
public final class SmartSwipeBack {

    private SmartSwipeBack() {
    }

    /**
     * Decides per activity whether it gets swipe back; true enables it.
     */
    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    interface ConsumerFactory {
        SwipeConsumer create(Activity activity);
    }

    /**
     * Back by sliding the whole activity to the right, showing the previous one below.
     */
    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
        register(application, filter, ActivitySlidingBackConsumer.class, new ConsumerFactory() {
            @Override
            public SwipeConsumer create(Activity activity) {
                return new ActivitySlidingBackConsumer(activity);
            }
        });
    }

    /**
     * Back by pulling a bezier bulge out of the left edge; the activity itself does not move.
     */
    public static void activityBezierBack(Application application, ActivitySwipeBackFilter filter) {
        register(application, filter, BezierBackConsumer.class, new ConsumerFactory() {
            @Override
            public SwipeConsumer create(Activity activity) {
                return new BezierBackConsumer(activity);
            }
        });
    }

    private static void register(Application application, final ActivitySwipeBackFilter filter,
                                 final Class<? extends SwipeConsumer> type, final ConsumerFactory factory) {
        application.registerActivityLifecycleCallbacks(new SimpleLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (filter != null && !filter.onFilter(activity)) {
                    return;
                }
                SmartSwipeWrapper wrapper = SmartSwipe.wrap(activity);
                if (wrapper == null) {
                    return;
                }
                if (wrapper.getConsumerByType(type) == null) {
                    wrapper.addConsumer(factory.create(activity));
                }
                // The base activity keeps the wrapper so pages can change or remove the back edge.
                if (activity instanceof WinStatBaseActivity) {
                    ((WinStatBaseActivity) activity).setSwipeWrapper(wrapper);
                }
            }
        });
    }

    private abstract static class SimpleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

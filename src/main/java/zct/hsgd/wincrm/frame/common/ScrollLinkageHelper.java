/*
 * Turns vertical finger drags on registered ListViews into up and down callbacks for listeners
 * looked up by a string key, all through one shared instance. setListViewListener installs a touch
 * listener that adds up raw Y movement. Once that total passes 30 pixels, it schedules a
 * DelayedScrollTask 100 ms later on a main-looper Handler, and further triggers from that list are
 * ignored until the task runs. The task calls the key's listener, then allows the next trigger. A
 * callback reaches someone only if addListener was called with the same key.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ScrollLinkageHelper {

    public interface IScrollLinkageListener {
        void onDownwared(final ListView view);
        void onUpwared();
    }

    /**
     * Created on the first getInstance call and kept for the process's lifetime.
     */
    private static ScrollLinkageHelper instance;
    /**
     * One listener per key; adding again with the same key replaces the earlier listener.
     */
    private Map<String, IScrollLinkageListener> mListeners = new HashMap<>();
    /**
     * Bound to the main looper, so delayed tasks and listener callbacks run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static ScrollLinkageHelper getInstance() {
        if (instance == null) {
            instance = new ScrollLinkageHelper();
        }
        return instance;
    }

    private ScrollLinkageHelper() {
    }

    public void addListener(final String key, final IScrollLinkageListener listener) {
        mListeners.put(key, listener);
    }

    public void setListViewListener(final String key, final ListView listView) {
        // A null list or an empty key is ignored without installing anything.
        if (listView == null || TextUtils.isEmpty(key)) {
            return;
        }
        // setOnTouchListener replaces any touch listener the list view already had.
        listView.setOnTouchListener(new ListViewTouchListener(listView, key));
    }

    public void onUpwared(final String key) {
        IScrollLinkageListener listener = mListeners.get(key);
        if (listener != null) {
            listener.onUpwared();
        }
    }

    public void onDownwared(final String key, final ListView listView) {
        IScrollLinkageListener listener = mListeners.get(key);
        if (listener != null) {
            listener.onDownwared(listView);
        }
    }

    class ListViewTouchListener implements View.OnTouchListener {

        private int mMotionY = 0;
        /**
         * Pixels moved since the last trigger; a positive value means the finger moved down the
         * screen.
         */
        private int mDelay = 0;
        private ListView mListView;
        /**
         * False while a DelayedScrollTask is pending, which throttles triggers to one per task.
         */
        private boolean mIsDone = true;
        private String mLinkageKey;

        public ListViewTouchListener(final ListView listView, final String key) {
            this.mListView = listView;
            mLinkageKey = key;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Raw screen Y is used so that the list's own scrolling does not move the reference
            // point.
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDelay = 0;
                    mMotionY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: down at y=500, then moves to 510, 525 and 535 give totals of 10, 25
                    // and 35. The last one exceeds 30, so scroll(true) fires and the total resets
                    // to 0.
                    mDelay += (y - mMotionY);
                    if (Math.abs(mDelay) > 30) {
                        if (mDelay < 0) {
                            scroll(false);
                            mDelay = 0;
                        } else if (mDelay > 0) {
                            scroll(true);
                            mDelay = 0;
                        }
                    }
                    mMotionY = y;
                    break;
            }
            // Returns false so the ListView still receives the event and scrolls normally.
            return false;
        }

        private void scroll(boolean misDown) {
            if (mIsDone) {
                mIsDone = false;
                // The direction is fixed when the task is scheduled; movement during the 100 ms
                // delay does not change it.
                mHandler.postDelayed(new DelayedScrollTask(ScrollLinkageHelper.this, this, misDown), 100);
            }
        }

        class DelayedScrollTask implements Runnable {

            /**
             * Weak references let a pending task run without keeping the touch listener and its
             * ListView reachable.
             */
            private WeakReference<ListViewTouchListener> mListenerRef;
            private boolean mMisdown;
            private WeakReference<ScrollLinkageHelper> mReference;

            public DelayedScrollTask(ScrollLinkageHelper sl, final ListViewTouchListener listener, final boolean misDown) {
                mListenerRef = new WeakReference<>(listener);
                mMisdown = misDown;
                mReference = new WeakReference<>(sl);
            }

            @Override
            public void run() {
                ListViewTouchListener listener = mListenerRef.get();
                ScrollLinkageHelper sl = mReference.get();

                if (sl == null || listener == null) {
                    return;
                }

                if (mMisdown) {
                    sl.onDownwared(listener.mLinkageKey, listener.mListView);
                } else {
                    sl.onUpwared(listener.mLinkageKey);
                }
                // Re-enables triggering only after the callback has run; if either reference was
                // cleared, the task returns before this line.
                listener.mIsDone = true;
            }
        }
    }
}

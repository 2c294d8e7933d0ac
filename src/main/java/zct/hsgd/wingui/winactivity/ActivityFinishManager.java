/*
 * Process-wide singleton that tracks activities through weak references and finishes them in
 * batches. mActivities holds every registered activity for counting and whole-app exit;
 * mActivitiesNeedFinish is flushed by finishDelayedActivity; mDelayFinishActivities is flushed
 * from a Handler message sent 2000 ms after finishDelayStart. Weak references let destroyed
 * activities be collected without being removed first.
 */
package zct.hsgd.wingui.winactivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityFinishManager {
    private static final int HANDLER_WHAT_DELAY_FINISH = -1;

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static ActivityFinishManager mInstance = new ActivityFinishManager();

    /**
     * Created lazily by addDelayFinishList; the Callback constructor binds it to the calling
     * thread's Looper, so that first call needs a Looper thread.
     */
    private Handler mHandler;
    /**
     * activity管理
     */
    private List<WeakReference<Activity>> mActivities = new ArrayList<>();

    /**
     * Entries here are finished and cleared only by finishDelayedActivity.
     */
    private List<WeakReference<Activity>> mActivitiesNeedFinish = new ArrayList<>();
    private LinkedList<WeakReference<Activity>> mDelayFinishActivities = new LinkedList<>();

    private ActivityFinishManager() {
    }

    public static ActivityFinishManager getInstance() {
        return mInstance;
    }

    /**
     * 添加初始化界面到列表
     */
    public void addActivity(Activity activity) {
        WeakReference<Activity> wr = new WeakReference<Activity>(activity);
        mActivities.add(wr);
    }

    /**
     * 设置延时结束的activity
     *
     * @param activity
     */
    public void delayFinish(Activity activity) {
        WeakReference<Activity> wr = new WeakReference<Activity>(activity);
        mActivitiesNeedFinish.add(wr);
    }

    /**
     * 结束需要延迟结束的Activity
     */
    public void finishDelayedActivity() {
        for (WeakReference<Activity> wr : mActivitiesNeedFinish) {
            if (wr != null) {
                Activity activity = wr.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        mActivitiesNeedFinish.clear();
    }

    public void onActivityDestroy(Activity activity) {
        WeakReference<Activity> wr = null;
        // Matches by identity and removes only the first hit, so an activity added twice leaves
        // one entry behind.
        for (WeakReference<Activity> item : mActivities) {
            if (item != null) {
                Activity actItem = item.get();
                if (actItem == activity) {
                    wr = item;
                    break;
                }
            }
        }
        if (wr != null) {
            mActivities.remove(wr);
        }
    }

    /**
     * 获取当前存活activity数量
     */
    public int getActivitiesNum() {
        // Counts list entries, which includes references whose activity has already been collected
        // but not removed.
        return mActivities.size();
    }

    public void addDelayFinishList(Activity activity) {
        checkAndInitHandler();
        // Drops any pending delayed finish, so adding an activity postpones the batch until
        // finishDelayStart is called again.
        mHandler.removeMessages(HANDLER_WHAT_DELAY_FINISH);
        WeakReference<Activity> wr = new WeakReference<Activity>(activity);
        mDelayFinishActivities.add(wr);
    }


    private void checkAndInitHandler() {
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == HANDLER_WHAT_DELAY_FINISH) {
                        delayFinishActivities();
                    }
                    // Returning false lets the Handler also run its own handleMessage.
                    return false;
                }
            });
        }
    }

    protected void delayFinishActivities() {
        for (WeakReference<Activity> wr : mDelayFinishActivities) {
            if (wr != null) {
                Activity activity = wr.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        // Clearing after the loop means each scheduled batch finishes its activities once.
        mDelayFinishActivities.clear();
    }

    /**
     * 关闭所有activity, APP结束
     */
    public void exitAPP() {
        // The list is not cleared here; entries leave only through onActivityDestroy.
        for (WeakReference<Activity> wr : mActivities) {
            if (wr != null) {
                Activity activity = wr.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭除指定activity外的所有activity
     */
    public void exitAppExcept(Activity excepted) {
        for (WeakReference<Activity> wr : mActivities) {
            if (wr != null) {
                Activity activity = wr.get();
                // Activities already finishing are skipped so finish is not called on them again.
                if (activity != null && !activity.isFinishing() && activity != excepted) {
                    activity.finish();
                }
            }
        }
    }

    public void finishDelayStart() {
        // Does nothing until addDelayFinishList has created the Handler.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_DELAY_FINISH, 2000);
        }
    }
}

/*
 * Runs WinSyncUIRunnable tasks one at a time, in queue order, through one shared instance. addtask
 * and appendtask queue a task and call start. start runs the head task only after init or reset
 * has set the init flag, and only while no task is marked running. A running task ends through
 * finish or a matching onActivityResult4UITask; either one removes it, clears the running flag and
 * starts the next task.
 */
package zct.hsgd.winframe.foretask;

import java.util.ArrayList;
import java.util.HashMap;

import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @ClassName: WinSyncUITask
 * @Description: ui任务管理类
 */
public class WinSyncUITask {
    private static final WinSyncUITask sInstance = new WinSyncUITask();
    /**
     * The head entry is the task that is running, or the next one to run.
     */
    private final ArrayList<WinSyncUIRunnable> mTaskList = new ArrayList<WinSyncUIRunnable>();
    private boolean mRunning = false;
    private boolean mInit = false;
    /**
     * Holds the simple class names of queued tasks. Only the keys are checked, and every value
     * stored is true.
     */
    private HashMap<String, Boolean> mRunnabelMap = new HashMap<String, Boolean>();


    public static WinSyncUITask getInstance() {
        return sInstance;
    }

    public synchronized void addtask(WinSyncUIRunnable runnable) {
        WinLog.t("syncuitask addtask", runnable.getClass().getSimpleName());
        // Tasks are deduplicated by class name, so a second instance of an already queued class is
        // dropped.
        if (mRunnabelMap.containsKey(runnable.getClass().getSimpleName())) {
            return;
        }
        mRunnabelMap.put(runnable.getClass().getSimpleName(), true);
        mTaskList.add(runnable);
        start();
    }

    public synchronized void appendtask(WinSyncUIRunnable runnable) {
        WinLog.t("syncuitask appendtask", runnable.getClass().getSimpleName());
        // The duplicate check is skipped here, and removing first keeps the same instance from
        // being queued twice.
        mTaskList.remove(runnable);
        mRunnabelMap.put(runnable.getClass().getSimpleName(), true);
        mTaskList.add(runnable);
        start();
    }

    public synchronized void finish(WinSyncUIRunnable runnable, int finishtype) {
        WinLog.t("syncuitask finish by " + finishtype, runnable.getClass().getSimpleName());
        mTaskList.remove(runnable);
        mRunnabelMap.remove(runnable.getClass().getSimpleName());
        mRunning = false;
        start();
    }

    public synchronized WinSyncUIRunnable getCurrentTask() {
        if (UtilsCollections.isEmpty(mTaskList)) {
            return null;
        }
        return mTaskList.get(0);
    }

    public synchronized void start() {
        if (mInit == false) {
            WinLog.t("syncuitask mInit == false");
            return;
        }
        if (mRunning == true) {
            WinLog.t("syncuitask mRunning == true");
            return;
        }
        if (mTaskList.size() == 0) {
            WinLog.t("syncuitask tasklist.size == 0");
            return;
        }

        WinSyncUIRunnable runnable = mTaskList.get(0);
        WinLog.t("syncuitask start", runnable.getClass().getSimpleName());
        mRunning = true;

        // mRunning is set before run, so a start reached from inside run returns early unless
        // finish has cleared the flag first.
        runnable.run();
    }

    public synchronized void init() {
        WinLog.t("syncuitask init");
        mInit = true;
        start();
    }

    public synchronized void clean() {
        WinLog.t("syncuitask clean");
        // mRunnabelMap is cleared too, so class names queued before can be added again afterwards.
        mTaskList.clear();
        mRunnabelMap.clear();
        // mInit is left unchanged, so after init a later addtask runs at once.
        mRunning = false;
    }

    public synchronized void reset() {
        WinLog.t("syncuitask reset");
        mInit = true;
        // The queue is kept, so the next start runs the current head task again.
        mRunning = false;
    }


    /**
     * Not synchronized. The head task is removed only when its request code matches, along with its
     * name in mRunnabelMap.
     */
    public void onActivityResult4UITask(int requestCode) {
        if (mTaskList.size() > 0) {
            WinSyncUIRunnable runnable = mTaskList.get(0);
            WinLog.t("syncuitask onActivityResult4UITask", runnable.getClass().getSimpleName());
            // Only the head task's request code is compared, so a result for any other task is
            // ignored.
            if (runnable.mDojumpForResultRequestCode == requestCode) {
                WinLog.t("syncuitask onActivityResult4UITask", runnable.getClass().getSimpleName());
                mTaskList.remove(runnable);
                mRunnabelMap.remove(runnable.getClass().getSimpleName());
                mRunning = false;
                start();
            }
        }
    }
}

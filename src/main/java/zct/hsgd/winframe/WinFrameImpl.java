/*
 * Adapts the IFrame interface onto two process-wide queues and adds no logic of its own: each
 * background-task method calls WinSyncTask.getInstance() and each UI-task method calls
 * WinSyncUITask.getInstance(). The one exception is init, which runs SyncReceiver.startSync on its
 * own thread. For the background queue the expected order is addSyncTask at any time, initSyncTask
 * once, and then setSyncTaskFinished from each task when it is done, so that the next task can
 * run.
 */
package zct.hsgd.winframe;

import zct.hsgd.component.libadapter.winframe.IFrame;
import zct.hsgd.component.libadapter.winframe.WinSyncRunnable;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winframe.backtask.WinSyncTask;
import zct.hsgd.winframe.foretask.WinSyncUITask;
import zct.hsgd.winframe.sync.SyncReceiver;

/**
 * IFrame 的实现，由 WinFrameHelper 按类名反射创建（每次 getFrameImpl 都新建一个实例），
 * 所以这里不保存状态：后台任务交给进程内唯一的 WinSyncTask 队列，界面任务交给 WinSyncUITask 队列。
 * 两个队列在主页准备好（initSyncTask / initSyncUITask）之后才开始执行任务。
 */
public class WinFrameImpl implements IFrame {

    public WinFrameImpl() {
    }

    /**
     * 继续执行两个队列里等待的任务（队列尚未初始化时仍只排队）。
     */
    @Override
    public void start() {
        // Resumes the background queue before the UI queue; WinSyncTask.start returns at once
        // because it only launches a thread.
        startSync();
        startUI();
    }

    @Override
    public void clearSyncTask() {
        // Drops the queued background tasks but keeps the running one at the head until it
        // finishes.
        WinSyncTask.getInstance().clean();
    }

    @Override
    public void addSyncTask(WinSyncRunnable task) {
        // A task whose class is already queued is ignored; otherwise it starts immediately if the
        // queue is initialised and idle.
        WinSyncTask.getInstance().addtask(task);
    }

    @Override
    public void initSyncTask() {
        WinSyncTask.getInstance().init();
    }

    @Override
    public void startSync() {
        WinSyncTask.getInstance().start();
    }

    @Override
    public void taskReset() {
        // Marks the queue as initialised and forgets the running task without waiting for it, so
        // the next queued task can start.
        WinSyncTask.getInstance().reset();
    }

    @Override
    public void setSyncTaskFinished(WinSyncRunnable runnable) {
        // Each background task must end with this call; without it the queue never moves on to the
        // next task.
        WinSyncTask.getInstance().finish(runnable);
    }

    @Override
    public void clearSyncUITask() {
        WinSyncUITask.getInstance().clean();
    }

    @Override
    public void addSyncUITask(WinSyncUIRunnable task) {
        WinSyncUITask.getInstance().addtask(task);
    }

    @Override
    public void appendSyncUITask(WinSyncUIRunnable task) {
        WinSyncUITask.getInstance().appendtask(task);
    }

    @Override
    public void initSyncUITask() {
        WinSyncUITask.getInstance().init();
    }

    @Override
    public void startUI() {
        WinSyncUITask.getInstance().start();
    }

    @Override
    public void taskUIReset() {
        WinSyncUITask.getInstance().reset();
    }

    @Override
    public void setSyncTaskUIFinished(WinSyncUIRunnable runnable, int requestCode) {
        WinSyncUITask.getInstance().finish(runnable, requestCode);
    }

    @Override
    public void onActivityResult4UITask(int requestCode) {
        WinSyncUITask.getInstance().onActivityResult4UITask(requestCode);
    }

    @Override
    public WinSyncUIRunnable getCurrentTask() {
        return WinSyncUITask.getInstance().getCurrentTask();
    }

    /**
     * 应用启动时调用：在后台线程发起一次导航同步（取导航信息、按策略排定后续同步的闹钟）。
     */
    @Override
    public void init() {
        // Runs off the calling thread so that startSync does not block start-up; only
        // RuntimeException is caught and logged, and other throwables are not caught here.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SyncReceiver.startSync();
                } catch (RuntimeException e) {
                    WinLog.e(e);
                }
            }
        }, "WinFrameImpl-sync");
        thread.start();
    }
}

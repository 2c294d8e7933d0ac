/*
 * Declares the frame contract with two groups of calls: one manages WinSyncRunnable sync tasks,
 * the other manages WinSyncUIRunnable UI tasks, including a request-code hook for activity
 * results.
 */
package zct.hsgd.component.libadapter.winframe;

public interface IFrame {
    void start();

    void clearSyncTask();

    void addSyncTask(WinSyncRunnable task);

    void initSyncTask();

    void startSync();

    void taskReset();

    void setSyncTaskFinished(WinSyncRunnable runnable);

    void clearSyncUITask();

    void addSyncUITask(WinSyncUIRunnable task);

    void appendSyncUITask(WinSyncUIRunnable task);

    void initSyncUITask();

    void startUI();

    void taskUIReset();

    void setSyncTaskUIFinished(WinSyncUIRunnable runnable, int requestCode);

    void onActivityResult4UITask(int requestCode);

    WinSyncUIRunnable getCurrentTask();

    void init();
}

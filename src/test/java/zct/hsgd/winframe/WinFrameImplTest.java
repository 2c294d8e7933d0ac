/*
 * Tests the background queue WinSyncTask and the UI queue WinSyncUITask through the IFrame that
 * WinFrameHelper.getFrameImpl returns. Tasks join a queue with add and wait there until
 * initSyncTask or initSyncUITask. The next task runs only after the running one calls
 * notifyTaskFinished, which Step and UiStep expose as finish. Both queues are process-wide
 * singletons, so setUp resets their private fields by reflection. RUN, a static synchronized list,
 * records which task ran and in what order across threads.
 */
package zct.hsgd.winframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import zct.hsgd.component.libadapter.winframe.IFrame;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.component.libadapter.winframe.WinSyncRunnable;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winframe.backtask.WinSyncTask;
import zct.hsgd.winframe.foretask.WinSyncUITask;

/**
 * The frame's task queues as the app drives them: tasks add themselves (WinSyncRunnable.add), StartFragmentActivity
 * clears the background queue, MainTabFragmentActivity starts both queues once the main page is ready
 * (initSyncTask, initSyncUITask), RetailUploadFileFragment resets it (taskReset).
 */
public class WinFrameImplTest {

    private static final List<String> RUN = Collections.synchronizedList(new ArrayList<String>());

    private IFrame mFrame;

    @Before
    public void setUp() throws Exception {
        // the queues live for the process; start each test from a fresh one
        clear(WinSyncTask.getInstance(), "mTaskList", "mRunning", "mInit");
        clear(WinSyncUITask.getInstance(), "mTaskList", "mRunning", "mInit", "mRunnabelMap");
        RUN.clear();
        mFrame = WinFrameHelper.getFrameImpl();
    }

    @Test
    public void backgroundTasksWaitForTheMainPageThenRunOneAtATimeInOrder() throws Exception {
        TaskA a = new TaskA();
        TaskB b = new TaskB();
        a.add();
        b.add();
        // The pause gives any worker a chance to run, so an empty RUN shows nothing starts before
        // initSyncTask.
        Thread.sleep(100);
        assertEquals(Collections.emptyList(), RUN);

        mFrame.initSyncTask();
        assertTrue(a.started.await(5, TimeUnit.SECONDS));
        // Background tasks run on a thread other than the test's.
        assertNotSame(Thread.currentThread(), a.thread);
        Thread.sleep(100);
        // Even after the wait, only A has run: B stays queued while A is unfinished.
        assertEquals(Collections.singletonList("A"), RUN);

        // Only this call lets B start.
        a.finish();
        assertTrue(b.started.await(5, TimeUnit.SECONDS));
        assertEquals(java.util.Arrays.asList("A", "B"), RUN);
    }

    @Test
    public void aSecondTaskOfAClassAlreadyQueuedIsDropped() throws Exception {
        mFrame.initSyncTask();
        TaskA first = new TaskA();
        TaskA second = new TaskA();
        first.add();
        // The second TaskA joins while the first is still queued, so it is dropped.
        second.add();
        assertTrue(first.started.await(5, TimeUnit.SECONDS));
        first.finish();
        Thread.sleep(100);
        // The count still at 1 shows the dropped task never ran, even after the first finished.
        assertEquals(1, second.started.getCount());

        TaskA later = new TaskA();
        // Once no TaskA is queued, a new one is accepted and runs.
        later.add();
        assertTrue(later.started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTaskThatThrowsDoesNotHoldUpTheQueue() throws Exception {
        mFrame.initSyncTask();
        // Throwing never calls notifyTaskFinished, yet B must still start.
        new Throwing().add();
        TaskB b = new TaskB();
        b.add();
        assertTrue(b.started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void clearingDropsWaitingTasksButLetsTheRunningOneFinish() throws Exception {
        mFrame.initSyncTask();
        TaskA a = new TaskA();
        TaskB b = new TaskB();
        a.add();
        b.add();
        assertTrue(a.started.await(5, TimeUnit.SECONDS));

        // Clearing while A runs drops B, but A's later finish still advances the queue, so C runs.
        mFrame.clearSyncTask();
        a.finish();
        TaskC c = new TaskC();
        c.add();
        assertTrue(c.started.await(5, TimeUnit.SECONDS));
        assertEquals(1, b.started.getCount());
    }

    @Test
    public void resetMovesOnFromATaskThatNeverFinished() throws Exception {
        mFrame.initSyncTask();
        TaskA stuck = new TaskA();
        TaskB b = new TaskB();
        stuck.add();
        b.add();
        assertTrue(stuck.started.await(5, TimeUnit.SECONDS));
        Thread.sleep(100);
        // With stuck never finishing, B cannot start.
        assertEquals(1, b.started.getCount());

        // taskReset lets the queue move on without stuck finishing.
        mFrame.taskReset();
        assertTrue(b.started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void uiTasksWaitForTheMainPageThenRunOnTheCallersThreadOneAtATime() {
        UiA a = new UiA();
        UiB b = new UiB();
        a.add();
        b.add();
        assertEquals(Collections.emptyList(), RUN);
        // Before the queue starts, the first added UI task is already the current one.
        assertSame(a, mFrame.getCurrentTask());

        mFrame.initSyncUITask();
        // initSyncUITask runs the first task at once, inside the call and on this thread.
        assertEquals(Collections.singletonList("uiA"), RUN);
        assertSame(Thread.currentThread(), a.thread);

        // Finishing a UI task runs the next one within the same call.
        a.finish();
        assertEquals(java.util.Arrays.asList("uiA", "uiB"), RUN);
        assertSame(b, mFrame.getCurrentTask());
        b.finish();
        // After the last task finishes there is no current task.
        assertEquals(null, mFrame.getCurrentTask());
    }

    /**
     * Lists and maps are emptied, boolean fields set to false, and anything else set to null. A
     * field name that does not exist makes getDeclaredField throw and fails setUp.
     */
    private static void clear(Object queue, String... names) throws Exception {
        for (String name : names) {
            Field f = queue.getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(queue);
            if (v instanceof List) {
                ((List<?>) v).clear();
            } else if (v instanceof Map) {
                ((Map<?, ?>) v).clear();
            } else if (f.getType() == boolean.class) {
                f.setBoolean(queue, false);
            } else {
                f.set(queue, null);
            }
        }
    }

    /** Records its run and finishes when the test says so, as the app's tasks finish from their callbacks. */
    private abstract static class Step extends WinSyncRunnable {
        /**
         * Released when run begins, so tests can wait for a specific task to start.
         */
        final CountDownLatch started = new CountDownLatch(1);
        volatile Thread thread;

        abstract String name();

        @Override
        public void run() {
            thread = Thread.currentThread();
            RUN.add(name());
            started.countDown();
        }

        void finish() {
            // Without this call the queue stays on this task, as the reset test shows.
            notifyTaskFinished();
        }
    }

    private static class TaskA extends Step { String name() { return "A"; } }

    private static class TaskB extends Step { String name() { return "B"; } }

    private static class TaskC extends Step { String name() { return "C"; } }

    private static class Throwing extends WinSyncRunnable {
        @Override
        public void run() {
            throw new IllegalStateException("task failed");
        }
    }

    private abstract static class UiStep extends WinSyncUIRunnable {
        /**
         * Not volatile: the UI test checks that run happens on the test thread itself.
         */
        Thread thread;

        abstract String name();

        @Override
        public void run() {
            thread = Thread.currentThread();
            RUN.add(name());
        }

        void finish() {
            notifyTaskFinished(0);
        }
    }

    private static class UiA extends UiStep { String name() { return "uiA"; } }

    private static class UiB extends UiStep { String name() { return "uiB"; } }
}

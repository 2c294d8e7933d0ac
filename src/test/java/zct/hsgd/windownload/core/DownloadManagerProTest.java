/*
 * Drives DownloadManagerPro directly, initialised on a temporary apps folder with the Events
 * listener, and downloads from a RangeFileServer serving 600 KB. Each test adds one task, calls
 * startQueueDownload(2, 2), then blocks on a latch in Events: queueEmpty for the end of the queue
 * or paused for a pause. Afterwards it checks the rebuilt file against the served bytes, the Range
 * headers the server recorded, the folder listing and the order of the callbacks. tearDown
 * disposes of the manager before stopping the server.
 */
package zct.hsgd.windownload.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import zct.hsgd.winbase.libadapter.windownload.IDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.windownload.RangeFileServer;

/**
 * The download queue as DownloadManagerService drives it (init, addTask, startQueueDownload(2, 2),
 * pauseQueueDownload) against a file served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerProTest {

    /** Large enough for two chunks (each chunk is at least 256 KB). */
    private static final int SIZE = 600 * 1024;

    /**
     * A new folder per test, deleted by JUnit afterwards, so part files left by one test never
     * feed another.
     */
    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private RangeFileServer mServer;
    private DownloadManagerPro mManager;
    private Events mEvents;
    private File mDir;

    @Before
    public void setUp() throws Exception {
        mServer = new RangeFileServer(SIZE);
        mDir = mTmp.newFolder("apps");
        mEvents = new Events();
        mManager = new DownloadManagerPro(RuntimeEnvironment.getApplication());
        // Part files, named like c.apk.tmp0, and the finished file are both written to the folder
        // given here.
        mManager.init(mDir.getPath(), 2, mEvents);
    }

    @After
    public void tearDown() {
        mManager.dispose();
        mServer.stop();
    }

    @Test
    public void chunkedDownloadRebuildsTheWholeFileAndRemovesItsParts() throws Exception {
        mManager.addTask("a.apk", mServer.url(), null, false, null, true);
        mManager.startQueueDownload(2, 2);

        // Waits up to 20 s for onDownloadQueueEmpty.
        assertTrue(mEvents.queueEmpty.await(20, TimeUnit.SECONDS));
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "a.apk").toPath()));
        // With 614400 bytes split into two chunks, the second chunk is requested as
        // bytes=307200-614399, which is SIZE/2 to SIZE-1.
        assertTrue(mServer.ranges.contains("bytes=" + SIZE / 2 + "-" + (SIZE - 1)));
        // The .tmp parts are gone once the file is rebuilt, and only a.apk remains.
        assertEquals(Collections.singletonList("a.apk"), listNames());
        // The exact order: the rebuild events fall between started and completed, and there is
        // neither a pause nor an error.
        assertEquals("[started, rebuildStart, rebuildFinished, completed, finished]", mEvents.names().toString());
        // The last task seen reports all 614400 bytes downloaded.
        assertEquals(SIZE, mEvents.last.downloaded);
        assertEquals(Task.STATE_FINISHED, mEvents.last.state);
    }

    @Test
    public void serverWithoutRangeSupportStillGivesTheWholeFile() throws Exception {
        // With supportsRange off, the file must still equal the content and leave no part files
        // behind.
        mServer.supportsRange = false;
        mManager.addTask("b.apk", mServer.url(), null, false, null, true);
        mManager.startQueueDownload(2, 2);

        assertTrue(mEvents.queueEmpty.await(20, TimeUnit.SECONDS));
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "b.apk").toPath()));
        assertEquals(Collections.singletonList("b.apk"), listNames());
    }

    @Test
    public void pauseKeepsTheDownloadedPartsAndResumeContinuesFromThem() throws Exception {
        // Slows the server so the download is still running when the test pauses it.
        mServer.delayMillis = 20;
        mManager.addTask("c.apk", mServer.url(), null, false, null, true);
        mManager.startQueueDownload(2, 2);
        File part0 = new File(mDir, "c.apk.tmp0");
        long end = System.currentTimeMillis() + 20000;
        // Polls every 5 ms until the first part file holds 16 KB, so the pause lands on a transfer
        // in progress.
        while (part0.length() < 16 * 1024) {
            assertTrue("no progress", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
        mManager.pauseQueueDownload();

        // paused is counted down by onDownloadPaused.
        assertTrue(mEvents.paused.await(20, TimeUnit.SECONDS));
        assertEquals(Task.STATE_PAUSED, mEvents.last.state);
        // A paused download is not rebuilt into the final file.
        assertFalse(new File(mDir, "c.apk").exists());
        long kept = part0.length();
        // The first part holds some bytes but fewer than its 307200-byte chunk, so the resumed run
        // has something left to fetch.
        assertTrue(kept > 0 && kept < SIZE / 2);

        mServer.delayMillis = 0;
        // Clears the recorded Range headers so that the check below sees only the requests of the
        // resumed run.
        mServer.ranges.clear();
        mManager.startQueueDownload(2, 2);

        assertTrue(mEvents.queueEmpty.await(20, TimeUnit.SECONDS));
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "c.apk").toPath()));
        // The resumed run asks for the rest of the first chunk from where its part file stopped,
        // as bytes=kept-307199.
        assertTrue(mServer.ranges.toString(), mServer.ranges.contains("bytes=" + kept + "-" + (SIZE / 2 - 1)));
        assertEquals(Collections.singletonList("c.apk"), listNames());
    }

    @Test
    public void resumingRightAfterAPauseStillFinishesTheDownload() throws Exception {
        mServer.delayMillis = 20;
        mManager.addTask("e.apk", mServer.url(), null, false, null, true);
        mManager.startQueueDownload(2, 2);
        File part0 = new File(mDir, "e.apk.tmp0");
        long end = System.currentTimeMillis() + 20000;
        while (part0.length() < 16 * 1024) {
            assertTrue("no progress", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
        // the user taps pause and at once resume, before the running task has stopped
        mManager.pauseQueueDownload();
        // Nothing waits for the pause to take effect before the resume, yet the queue must still
        // end with the whole file.
        mManager.startQueueDownload(2, 2);
        mServer.delayMillis = 0;

        assertTrue(mEvents.queueEmpty.await(20, TimeUnit.SECONDS));
        assertTrue(new File(mDir, "e.apk").exists());
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "e.apk").toPath()));
    }

    @Test
    public void httpErrorEndsTheTaskWithAnErrorAndEmptiesTheQueue() throws Exception {
        // The server answers with status 404.
        mServer.status = 404;
        mManager.addTask("d.apk", mServer.url(), null, false, null, true);
        mManager.startQueueDownload(2, 2);

        assertTrue(mEvents.queueEmpty.await(20, TimeUnit.SECONDS));
        // The task reports an error and never completes, and no file of its name is left behind.
        assertTrue(mEvents.names().contains("error"));
        assertFalse(mEvents.names().contains("completed"));
        assertEquals(Task.STATE_ERROR, mEvents.last.state);
        // A false result here shows that the failed task has left the queue.
        assertFalse(mManager.isDownLoadingName("d.apk"));
        assertFalse(new File(mDir, "d.apk").exists());
    }

    private List<String> listNames() {
        List<String> names = new ArrayList<>();
        // File.list gives no defined order, so the names are sorted before they are compared.
        Collections.addAll(names, mDir.list());
        Collections.sort(names);
        return names;
    }

    private static class Events implements IDownloadManagerListener {
        /**
         * Callbacks may arrive from other threads while the test reads the list; names() copies it
         * under the list's own lock because iterating a synchronized list is not covered by the
         * wrapper.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch queueEmpty = new CountDownLatch(1);
        final CountDownLatch paused = new CountDownLatch(1);
        /**
         * The task from the latest callback, progress callbacks included; tests read its state and
         * its downloaded count.
         */
        volatile Task last;

        List<String> names() {
            synchronized (events) {
                return new ArrayList<>(events);
            }
        }

        private void add(String name, Task t) {
            events.add(name);
            last = t;
        }

        @Override public void onDownloadStarted(Task t) { add("started", t); }
        @Override public void onDownloadFinished(Task t) { add("finished", t); }
        @Override public void onDownloadRebuildStart(Task t) { add("rebuildStart", t); }
        @Override public void onDownloadRebuildFinished(Task t) { add("rebuildFinished", t); }
        @Override public void onDownloadCompleted(Task t) { add("completed", t); }
        @Override public void onDownloadPaused(Task t) { add("paused", t); paused.countDown(); }
        @Override public void onDownloadError(Task t) { add("error", t); }
        @Override public void connectionLost(Task t) { add("connectionLost", t); }
        @Override public void onDownloadQueueEmpty() { queueEmpty.countDown(); }

        @Override
        public void onDownloadProcess(Task t, double percent, long downloadedSize) {
            // Progress only updates last and adds no name, which keeps names() limited to the
            // state changes.
            last = t;
        }
    }
}

/*
 * Drives the downloader returned by WinDownloadHelper.getNewInstance against a RangeFileServer.
 * Each test checks the written file, the progress reported to a Recorder and the finished flag
 * that a fresh instance reads back. Every wait goes through waitFor, which idles the main looper
 * between polls so pending callbacks reach the Recorder. The resume tests pause one instance, then
 * start a new instance on the same URL and folder, so only what the first run stored connects the
 * two runs.
 */
package zct.hsgd.windownload2018;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import zct.hsgd.winbase.libadapter.windownload2018.IWinDownload;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadHelper;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.windownload.RangeFileServer;

/**
 * The 2018 downloader as the app gets it (WinDownloadHelper.getNewInstance(), as WinApkDownloadManager and
 * AdvertManager do): HttpDownloadImpl writes the file, DbDownUtil keeps the record that a later instance
 * resumes from.
 */
@RunWith(RobolectricTestRunner.class)
public class WinDownloadImplTest {

    /**
     * 300 KB is 37.5 pieces of 8 KB, so with a 20 ms delay one full transfer lasts about 0.75 s.
     */
    private static final int SIZE = 300 * 1024;

    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private RangeFileServer mServer;
    private File mDir;

    @Before
    public void setUp() throws Exception {
        mServer = new RangeFileServer(SIZE);
        mDir = mTmp.newFolder("files");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void downloadWritesTheFileAndRecordsItFinished() throws Exception {
        Recorder rec = new Recorder();
        IWinDownload download = WinDownloadHelper.getNewInstance();
        download.start(mServer.url(), "a.bin", mDir.getPath(), new WinDownloadStrategy(), rec, null);

        waitFor(() -> rec.complete);
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "a.bin").toPath()));
        // onNext receives the absolute path of the saved file.
        assertEquals(new File(mDir, "a.bin").getAbsolutePath(), rec.next);
        assertEquals(SIZE, rec.read);
        // Both the final position and the total equal the file size.
        assertEquals(SIZE, rec.count);
        // the stored record says finished, so a new downloader (next app start) skips it
        assertTrue(WinDownloadHelper.getNewInstance().isFinished(mServer.url()));
        Recorder again = new Recorder();
        WinDownloadHelper.getNewInstance().start(mServer.url(), "a.bin", mDir.getPath(), new WinDownloadStrategy(), again, null);
        // complete is already set when start returns, with no looper idling, and the server still
        // logged just one request. So a finished record ends the call without any download.
        assertTrue(again.complete);
        assertEquals(1, mServer.ranges.size());
    }

    @Test
    public void pausedDownloadResumesInANewDownloaderFromTheStoredRecord() throws Exception {
        mServer.delayMillis = 20;
        Recorder first = new Recorder();
        IWinDownload download = WinDownloadHelper.getNewInstance();
        download.start(mServer.url(), "b.bin", mDir.getPath(), new WinDownloadStrategy(), first, null);
        // At least eight pieces arrive before the pause, so the resume must start from a non-zero
        // offset.
        waitFor(() -> first.read >= 64 * 1024);
        download.pause(mServer.url());
        assertTrue(first.paused);
        // A short wait before the length check lets any piece already in flight land.
        Thread.sleep(200);
        assertTrue(new File(mDir, "b.bin").length() < SIZE);
        assertFalse(WinDownloadHelper.getNewInstance().isFinished(mServer.url()));

        mServer.delayMillis = 0;
        Recorder second = new Recorder();
        WinDownloadHelper.getNewInstance().start(mServer.url(), "b.bin", mDir.getPath(), new WinDownloadStrategy(), second, null);

        waitFor(() -> second.complete);
        String range = mServer.ranges.get(mServer.ranges.size() - 1);
        // The resume asks for an open-ended range such as bytes=N-.
        assertTrue(range, range.matches("bytes=\\d+-"));
        // Strips the six characters of "bytes=" and the trailing dash: "bytes=65536-" gives 65536.
        long from = Long.parseLong(range.substring(6, range.length() - 1));
        // The offset is at least the 64 KB already read, so the kept part was reused rather than
        // fetched again.
        assertTrue(range, from >= 64 * 1024 && from < SIZE);
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "b.bin").toPath()));
        // progress counts the part kept from before
        assertEquals(SIZE, second.read);
        // The total is the whole file, not only the remaining part.
        assertEquals(SIZE, second.count);
        assertTrue(WinDownloadHelper.getNewInstance().isFinished(mServer.url()));
    }

    @Test
    public void resumeAgainstAServerWithoutRangeDownloadsTheWholeFileAgain() throws Exception {
        mServer.delayMillis = 20;
        Recorder first = new Recorder();
        IWinDownload download = WinDownloadHelper.getNewInstance();
        download.start(mServer.url(), "c.bin", mDir.getPath(), new WinDownloadStrategy(), first, null);
        waitFor(() -> first.read >= 64 * 1024);
        download.pause(mServer.url());
        Thread.sleep(200);

        mServer.delayMillis = 0;
        // The resume request is answered with 200 and the whole file. The check below then
        // requires the file to match content exactly, not the kept part plus a full copy.
        mServer.supportsRange = false;
        Recorder second = new Recorder();
        WinDownloadHelper.getNewInstance().start(mServer.url(), "c.bin", mDir.getPath(), new WinDownloadStrategy(), second, null);

        waitFor(() -> second.complete);
        assertArrayEquals(mServer.content, Files.readAllBytes(new File(mDir, "c.bin").toPath()));
    }

    @Test
    public void httpErrorIsReportedAndTheRecordIsNotFinished() throws Exception {
        mServer.status = 404;
        Recorder rec = new Recorder();
        IWinDownload download = WinDownloadHelper.getNewInstance();
        download.start(mServer.url(), "d.bin", mDir.getPath(), new WinDownloadStrategy(), rec, null);

        waitFor(() -> rec.error != null);
        assertFalse(rec.complete);
        assertNotNull(rec.error.getMessage());
        // The error message carries the HTTP status code.
        assertTrue(rec.error.getMessage(), rec.error.getMessage().contains("404"));
        // A failed run leaves the stored record unfinished.
        assertFalse(WinDownloadHelper.getNewInstance().isFinished(mServer.url()));
    }

    /** Runs the main looper (where the downloader reports) until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 20-second deadline, after which the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs every queued main-looper message, then sleeps 10 ms to give download threads
            // time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Fields are volatile so values written by whichever thread delivers a callback are seen by
     * the polling test thread.
     */
    private static class Recorder extends WinDownloadListener<String> {
        volatile boolean complete;
        volatile boolean paused;
        volatile Throwable error;
        volatile String next;
        volatile long read;
        volatile long count;

        @Override public void onStart() { }
        /**
         * Each call overwrites both values, so after completion they hold the last report.
         */
        @Override public void updateProgress(long current, long end) { read = current; count = end; }
        @Override public void onComplete() { complete = true; }
        @Override public void onNext(String s) { next = s; }
        @Override public void onPause() { paused = true; }
        @Override public void onError(Throwable e) { error = e; }
    }
}

/*
 * Runs DownloadManagerService under Robolectric against a local RangeFileServer, with a Listener
 * added through the binder the service returns from onBind. Each test starts a download with a URL
 * and an expected MD5 through startCommand. It then polls with waitFor, which idles the main
 * looper between checks, until onDownloadComplete has set the listener's task. setUp calls
 * ScreenHost.freshFolders before anything starts. tearDown destroys the service, stops the server
 * and deletes the two files the tests write.
 */
package zct.hsgd.windownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import host.ScreenHost;

import zct.hsgd.winbase.libadapter.windownload.IBindDownloadServiceInterface;
import zct.hsgd.winbase.libadapter.windownload.IWinDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.utils.UtilsDir;

/**
 * The download service (what WinDownLoadManager.startDownloadQueue starts) with a bound listener, as the upgrade
 * and download screens use it: the file lands in the folder for its type, its MD5 is checked, and the listener
 * gets the intent that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerServiceTest {

    private RangeFileServer mServer;
    private ServiceController<DownloadManagerService> mService;
    /**
     * A single listener for the whole test; the service reports every download to it.
     */
    private final Listener mListener = new Listener();

    @Before
    public void setUp() throws Exception {
        ScreenHost.freshFolders();
        // Serves 400 KB; its content array is both the bytes the saved file must equal and the
        // input to the expected MD5.
        mServer = new RangeFileServer(400 * 1024);
        mService = Robolectric.buildService(DownloadManagerService.class).create();
        IBindDownloadServiceInterface binder =
                (IBindDownloadServiceInterface) mService.get().onBind(new Intent());
        binder.addDownloadListener(mListener, "");
        // Idling lets anything the registration posted to the main thread run before a download
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        mService.destroy();
        mServer.stop();
        // The app and files folders are shared across tests, so the written files are removed
        // here.
        new File(UtilsDir.getAppPath(), "shop-2.1.apk").delete();
        new File(UtilsDir.getFilesPath(), "report.pdf").delete();
    }

    @Test
    public void apkMatchingItsMd5IsSavedInTheAppFolderAndOffersTheInstaller() throws Exception {
        // The query string does not reach the file name: the file is saved as shop-2.1.apk in the
        // app folder.
        start(mServer.url("/dl/shop-2.1.apk?v=3"), md5(mServer.content));

        waitFor(() -> mListener.completed != null);
        File apk = new File(UtilsDir.getAppPath(), "shop-2.1.apk");
        assertArrayEquals(mServer.content, Files.readAllBytes(apk.toPath()));
        assertEquals("shop-2.1.apk", mListener.completed.name);
        Intent open = mListener.openIntent;
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The open intent carries the package archive MIME type, so viewing it offers
        // installation.
        assertEquals("application/vnd.android.package-archive", open.getType());
        // The MD5 matched, so cancel(Task) was never called.
        assertEquals(Collections.emptyList(), mListener.cancelled);
    }

    @Test
    public void fileFailingItsMd5IsReportedAndDownloadedAgain() throws Exception {
        // This MD5 does not match the served content, so the first finished download fails the
        // check.
        start(mServer.url("/dl/report.pdf"), "0123456789abcdef0123456789abcdef");

        waitFor(() -> mListener.completed != null);
        // The failed check is reported once, through cancel(Task) with the file's name.
        assertEquals(Collections.singletonList("report.pdf"), mListener.cancelled);
        // Two bytes=0-0 requests count the two fetches of the same file.
        assertEquals(2, mServer.ranges.stream().filter(r -> r.equals("bytes=0-0")).count());
        assertArrayEquals(mServer.content,
                Files.readAllBytes(new File(UtilsDir.getFilesPath(), "report.pdf").toPath()));
    }

    @Test
    public void downloadStartedAfterTheAppIsSwipedAwayStillRuns() throws Exception {
        // onTaskRemoved is the callback Android makes when the app is swiped from the recent
        // tasks; a download started after it must still finish.
        mService.get().onTaskRemoved(new Intent());
        start(mServer.url("/dl/report.pdf"), md5(mServer.content));

        waitFor(() -> mListener.completed != null);
        assertArrayEquals(mServer.content,
                Files.readAllBytes(new File(UtilsDir.getFilesPath(), "report.pdf").toPath()));
    }

    private void start(String url, String md5) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadManagerService.class);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_URL, url);
        intent.putExtra(DownloadManagerService.KEY_DOWNLOAD_MD5, md5);
        // Delivers the intent to onStartCommand with flags 0 and start id 1.
        mService.withIntent(intent).startCommand(0, 1);
    }

    private static String md5(byte[] data) throws Exception {
        // The signum 1 makes BigInteger read the digest as unsigned, and %032x pads with leading
        // zeros, so the hex string is always 32 characters long.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 20 seconds; each round idles the main looper so that callbacks posted
        // there reach the listener, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static class Listener implements IWinDownloadManagerListener {
        /**
         * volatile because the callbacks and the polling in waitFor may run on different threads.
         */
        volatile Task completed;
        volatile Intent openIntent;
        /**
         * Names of the tasks reported through cancel(Task), in the order they were reported.
         */
        final List<String> cancelled = new ArrayList<>();

        @Override public void onDownloadStarted(Task task) { }
        @Override public void onDownloadRebuildStart(Task task) { }
        @Override public void onDownloadPaused(Task task) { }
        @Override public void onDownloadProcess(Task task, double percent, long downloadedSize) { }
        @Override public void cancel() { }

        @Override
        public void onDownloadComplete(Task task, Intent data) {
            // openIntent is written before completed, so once waitFor sees completed set, the
            // volatile write order makes openIntent visible too.
            openIntent = data;
            completed = task;
        }

        @Override
        public void cancel(Task task) {
            cancelled.add(task.name);
        }
    }
}

/*
 * Starts a local HTTP server that answers every path with 404 but holds requests under /b/ until a
 * latch is released. The downloader is then given two URLs that both end in logo.png. The listener
 * records each per-image callback as a path and the job callback as its result name. The test
 * checks that the job finishes only after the held request completes.
 */
package zct.hsgd.component.resmgr.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** A job of two image URLs whose last path segments are the same, one answered at once and one later. */
@RunWith(RobolectricTestRunner.class)
public class ResourceImageDownloaderTest {

    @Test
    public void jobFinishesOnlyWhenBothUrlsAreDone() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Requests under /b/ block on the latch, so the second image stays in flight until the
            // test releases it.
            if (ex.getRequestURI().getPath().startsWith("/b/")) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // A length of -1 sends no body; even so, the expected events show each URL reported as
            // complete.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        // A cached pool lets the blocked /b request and the /a request be served at once; without
        // an executor, /a could wait behind /b.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        List<String> events = new ArrayList<>();
        ResourceImageDownloader downloader = new ResourceImageDownloader(RuntimeEnvironment.getApplication());
        downloader.setListener(new ResourceImageDownloader.IImageDownloaderListener() {
            @Override
            public void onDownloadLoadImageComplete(String uri, String filePath) {
                // Stripping the base leaves just the path, so the expected lists don't depend on
                // the port.
                events.add(uri.substring(base.length()));
            }

            @Override
            public void onDownloadJobComplete(ResourceImageDownloader.ImageDownloadResult result) {
                events.add(result.name());
            }
        });

        downloader.downloadAllImages(new ArrayList<>(Arrays.asList(base + "/a/logo.png", base + "/b/logo.png")));
        // After one event only /a may be listed; a finish here would mean the job ended with /b
        // still loading.
        awaitEvents(events, 1);
        assertEquals(Arrays.asList("/a/logo.png"), events);     // no finish while /b is still loading

        // Releasing the latch lets /b answer, which should bring its callback and then the job's
        // finish.
        release.countDown();
        awaitEvents(events, 3);
        server.stop(0);
        assertEquals(Arrays.asList("/a/logo.png", "/b/logo.png", "finish"), events);
    }

    private static void awaitEvents(List<String> events, int count) throws InterruptedException {
        // Polls up to 100 times at 100 ms, idling the main looper each round so callbacks posted
        // there run. It returns once the count is reached or after about ten seconds, and the
        // assert then reports any shortfall.
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Runs the network helpers against a local HttpServer on a free port, started before each test and
 * stopped after it. serve answers by path prefix and records the last request's URI and Range
 * header in mUri and mRange, which the tests check after each call. Downloads go through
 * WinNetWorkHelper.getServerInputStream and lengths through NetworkUtils and RBNetworkUtils. API
 * calls go through WinSimpleNetWorkHelper and WinRBNetWorkHelper; rbGet and webChatGet turn their
 * blocking and callback styles into plain return values.
 */
package zct.hsgd.wincrm.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.reflect.TypeToken;

import zct.hsgd.winbase.libadapter.newframe.IWebChatRequestCallback;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.wincrm.newframe.WinSimpleNetWorkHelper;
import zct.hsgd.wincrm.rbnetwork.RBNetworkUtils;
import zct.hsgd.wincrm.rbnetwork.WinRBNetWorkHelper;
import zct.hsgd.wincrm.utils.NetworkUtils;
import zct.hsgd.wincrm.winnetwork.WinNetWorkHelper;
import zct.hsgd.wincrm.winretrofit.R;

/**
 * The Retrofit services behind the network helpers, driven through the helpers that use them: ranged
 * downloads (start, byte count, -1 = to the end), content length, and API calls relative to a base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    /**
     * 36 ASCII bytes, so byte offset n is the nth character: offsets 10 to 14 are "abcde", and 30
     * to the end is "uvwxyz".
     */
    private static final byte[] FILE = "0123456789abcdefghijklmnopqrstuvwxyz".getBytes(StandardCharsets.US_ASCII);

    private HttpServer mServer;
    private String mBase;
    /**
     * Written on the server's dispatcher thread and read on the test thread; each request
     * overwrites them, so they hold only the latest request.
     */
    private final AtomicReference<String> mRange = new AtomicReference<>();
    private final AtomicReference<String> mUri = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and mBase is built from the port actually
        // bound.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    /** FILE under /files/ (honouring "bytes=a-b" and "bytes=a-"), an RB answer, an empty one, "pong"; else 404. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        mUri.set(exchange.getRequestURI().toString());
        // getFirst gives null when no Range header was sent, which is how a whole-file request is
        // told apart.
        String range = exchange.getRequestHeaders().getFirst("Range");
        mRange.set(range);
        byte[] body;
        int code;
        if (path.startsWith("/files/")) {
            if (range == null) {
                code = 200;
                body = FILE;
            } else {
                // Splitting with limit -1 keeps a trailing empty part, so "bytes=30-" gives ["30",
                // ""] and the open end becomes the last index, 35; without the limit ends[1] would
                // not exist.
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                int from = Integer.parseInt(ends[0]);
                int to = ends[1].isEmpty() ? FILE.length - 1 : Integer.parseInt(ends[1]);
                code = 206;
                // The range end is inclusive, hence to + 1: "bytes=10-14" copies indices 10
                // through 14, five bytes, with status 206.
                body = java.util.Arrays.copyOfRange(FILE, from, to + 1);
            }
        } else if (path.startsWith("/rb/")) {
            code = 200;
            body = "{\"code\":200,\"message\":\"fine\",\"data\":\"x\"}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/empty/")) {
            code = 200;
            body = new byte[0];
        } else if (path.startsWith("/api/ok")) {
            code = 200;
            body = "pong".getBytes(StandardCharsets.UTF_8);
        } else {
            code = 404;
            body = "missing".getBytes(StandardCharsets.UTF_8);
        }
        // For HttpServer a length of 0 means chunked transfer, so the /empty/ answer goes out
        // chunked with no data rather than with a zero Content-Length.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Reads the stream to its end and closes it, decoding as US-ASCII to match FILE.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buf = new byte[64];
            for (int n; (n = stream.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Test
    public void chunkDownloadAsksForCountBytesFromStart() throws Exception {
        // Start 10 and count 5 must become the inclusive header "bytes=10-14".
        InputStream in = new WinNetWorkHelper().getServerInputStream(mBase + "/files/a.bin", 10, 5);

        assertEquals("abcde", read(in));
        assertEquals("bytes=10-14", mRange.get());
        assertEquals("/files/a.bin", mUri.get());
    }

    @Test
    public void chunkOfUnknownLengthAsksUpToTheEnd() throws Exception {
        // Count -1 asks from the start offset up to the end with an open range.
        assertEquals("uvwxyz", read(new WinNetWorkHelper().getServerInputStream(mBase + "/files/a.bin", 30, -1)));
        assertEquals("bytes=30-", mRange.get());
    }

    @Test
    public void wholeFileIsAskedWithoutRangeAndMissingFileFails() throws Exception {
        // Start 0 with count 0 sends no Range header at all and gets the whole file.
        assertEquals(new String(FILE, StandardCharsets.US_ASCII),
                read(new WinNetWorkHelper().getServerInputStream(mBase + "/files/a.bin", 0, 0)));
        assertNull(mRange.get());

        try {
            // The 404 answer must surface as an exception whose message includes the status, not
            // as stream content.
            new WinNetWorkHelper().getServerInputStream(mBase + "/nothing.bin", 0, 0);
            fail("a 404 must not be read as the file");
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("404"));
        }
    }

    @Test
    public void contentLengthIsTheWholeFileAndZeroWhenMissing() {
        assertEquals(FILE.length, NetworkUtils.getContentLength(mBase + "/files/a.bin"));
        // NetworkUtils asked for the length without a Range header, so the server reported all 36
        // bytes.
        assertNull(mRange.get());
        assertEquals(FILE.length, RBNetworkUtils.getContentLength(mBase + "/files/a.bin"));
        // A 404 gives 0, not the length of the "missing" body.
        assertEquals(0, NetworkUtils.getContentLength(mBase + "/nothing.bin"));
    }

    @Test
    public void apiCallsResolveUnderTheBaseUrlAndShareItsService() throws Exception {
        // Base URLs with and without a trailing slash must map to the same service instance.
        assertSame(RetrofitUtils.getApiServer(mBase + "/api"), RetrofitUtils.getApiServer(mBase + "/api/"));

        // The relative path "ok/ping" and params "a=1" resolve to /api/ok/ping?a=1, so the base's
        // /api segment is kept.
        assertEquals("ok:pong", webChatGet(mBase + "/api", "ok/ping", "a=1"));
        assertEquals("/api/ok/ping?a=1", mUri.get());
        // a non-2xx answer has only an error body; reading body() once left the caller without an answer
        assertEquals("fail:missing", webChatGet(mBase + "/api/", "gone", null));
        assertEquals("/api/gone", mUri.get());
    }

    @Test
    public void rbGetReadsTheAnswerAndReportsAnEmptyOne() throws Exception {
        // The /rb/ answer's code and message are read into RBResponseData.
        RBResponseData<String> answer = rbGet(mBase + "/rb", "info");
        assertEquals(200, answer.getCode());
        assertEquals("fine", answer.getMessage());
        assertEquals("/rb/info", mUri.get());

        // an empty body once made the reading loop spin forever
        RBResponseData<String> empty = rbGet(mBase + "/empty", "info");
        // An empty body yields code -1 and the data_empty string resource as the message.
        assertEquals(-1, empty.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_empty), empty.getMessage());
    }

    /**
     * blockGet blocks, so it runs on its own thread; join waits at most 20 seconds, and a thread
     * still alive then is interrupted and fails the test instead of hanging the run.
     */
    private static RBResponseData<String> rbGet(final String baseUrl, final String url) throws InterruptedException {
        final AtomicReference<RBResponseData<String>> answer = new AtomicReference<>();
        Thread caller = new Thread(() -> answer.set(new WinRBNetWorkHelper<String>().blockGet(baseUrl, url, "",
                new TypeToken<RBResponseData<String>>() { }.getType(), String.class)));
        caller.start();
        caller.join(20000);
        if (caller.isAlive()) {
            caller.interrupt();
            fail("the RB call never returned");
        }
        return answer.get();
    }

    /**
     * Each callback stores its answer with an "ok:" or "fail:" prefix and counts down the latch,
     * so the caller can tell which path ran.
     */
    private static String webChatGet(String baseUrl, String url, String params) throws InterruptedException {
        final AtomicReference<String> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        new WinSimpleNetWorkHelper<Object>().webChatAsyGet(baseUrl, url, params, Object.class,
                new IWebChatRequestCallback() {
                    @Override
                    public void onSuccessful(String response) {
                        result.set("ok:" + response);
                        done.countDown();
                    }

                    @Override
                    public void onFailure(String errorResponse) {
                        result.set("fail:" + errorResponse);
                        done.countDown();
                    }
                });
        // Retrofit hands the answer to the main looper, as on a device.
        for (int i = 0; i < 400 && done.getCount() > 0; i++) {
            // Each round sleeps 50 ms and drains the main looper, so the wait lasts at most 400 ×
            // 50 ms = 20 seconds.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A latch still at 1 means neither callback ran within the limit.
        assertEquals("no answer", 0, done.getCount());
        return result.get();
    }
}

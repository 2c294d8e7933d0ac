/*
 * Runs a JDK HttpServer on the loopback interface, on a port the system picks, and answers every
 * request path with the same random byte array, so download tests can compare a saved file against
 * content. Each request runs on a thread from a cached pool in handle. handle logs the Range
 * header, then either sends a bare error status or writes the whole array, or the requested slice,
 * in 8192-byte pieces. The public volatile fields are read on each request, so a test may change
 * them between downloads. stop releases the port and the pool threads.
 */
package zct.hsgd.windownload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: serves one file on 127.0.0.1 under any path (url() gives /file), with or without HTTP Range support, optionally slowly
 * (one 8 KB piece per delayMillis), and records the Range header of every GET (null when absent).
 */
public class RangeFileServer {

    /**
     * Only a single first-last or open-ended range matches. A suffix range such as bytes=-500, or
     * a list of ranges, fails to match and gets the full file with 200.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public final byte[] content;
    /**
     * Copy-on-write so the test thread can read or clear the log while pool threads append to it.
     * A missing header goes through String.valueOf and is stored as the four-character string
     * "null".
     */
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    public volatile boolean supportsRange = true;
    /**
     * Any value other than 200 is sent with no body (length -1), and the request ends there.
     */
    public volatile int status = 200;
    /**
     * Pause after each flushed 8 KB piece. A 300 KB file is 38 pieces, so 20 ms gives about 0.76 s
     * per full transfer.
     */
    public volatile long delayMillis;

    private final HttpServer mServer;
    private final ExecutorService mPool = Executors.newCachedThreadPool();

    public RangeFileServer(int size) throws IOException {
        content = new byte[size];
        // Seeding with the size gives the same bytes to every server of that size.
        new Random(size).nextBytes(content);
        // Port 0 lets the system choose a free port, and url reads it back from getAddress.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context matches every path, so url(path) serves the same content whatever path
        // is given.
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mPool);
        mServer.start();
    }

    public String url() {
        return url("/file");
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    public void stop() {
        mServer.stop(0);
        // shutdownNow interrupts handlers still sleeping in a slow transfer, and handle's catch
        // absorbs the resulting InterruptedException.
        mPool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String range = ex.getRequestHeaders().getFirst("Range");
            // Logged before the status check, so requests answered with an error still appear in
            // ranges.
            ranges.add(String.valueOf(range));
            if (status != 200) {
                ex.sendResponseHeaders(status, -1);
                return;
            }
            int from = 0;
            int to = content.length - 1;
            Matcher m = range == null ? null : RANGE.matcher(range);
            // With supportsRange off, a Range header is still logged but ignored, and the whole
            // file goes out with 200.
            boolean partial = supportsRange && m != null && m.matches();
            if (partial) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    // An end past the file is clamped: bytes=0-999999 on 614400 bytes gives to =
                    // 614399.
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
                // Example: bytes=307200- on 614400 bytes gives Content-Range bytes
                // 307200-614399/614400 and a body of 307200 bytes.
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            }
            if (supportsRange) {
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            }
            // The body length is fixed here, so the loop below must write exactly to - from + 1
            // bytes.
            ex.sendResponseHeaders(partial ? 206 : 200, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                for (int pos = from; pos <= to; pos += 8192) {
                    // The last piece is shortened. For from = 0 and to = 10000, the loop writes
                    // 8192 bytes and then 1809.
                    out.write(content, pos, Math.min(8192, to - pos + 1));
                    out.flush();
                    if (delayMillis > 0) {
                        Thread.sleep(delayMillis);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            // the client went away (pause, probe that reads only the headers)
        } finally {
            // Closed in finally so the exchange is released even after a failed write or an
            // interrupt.
            ex.close();
        }
    }
}

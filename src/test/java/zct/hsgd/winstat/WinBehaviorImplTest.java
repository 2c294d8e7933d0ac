/*
 * Runs the behaviour statistics inside WinCRMApp. Events go in through IWinBehavior.addClickEvent
 * and are counted through DBManager, and starting then stopping an activity sets off an upload. A
 * local HttpServer answers uploads with a chosen subCode; it decrypts each upload body with a key
 * derived from SALT and records it in mPosts. setUp and tearDown save and restore the navi
 * address, the salt and the tracking switch, and setUp also resets the helper's process-wide
 * state.
 */
package zct.hsgd.winstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.IWinBehavior;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.model.NaviModel;
import zct.hsgd.winbase.zctdb.DBManager;
import zct.hsgd.wincrm.WinCRMApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Behaviour statistics as the app runs them: screens add events through WinBehaviorHelper (stored in the entity
 * database), and WinCRMApp uploads the stored batch to the ADDRESS4 server when its last started activity stops: the
 * back end's stand-in, or a server here that fails the first upload and checks what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WinBehaviorImplTest {

    /**
     * The salt given to the navi for the local server; handle derives the same key from it to read
     * requests and encrypt answers.
     */
    private static final String SALT = "beh-test";

    /**
     * The server thread adds to this list while the test thread reads it, so it has to be
     * thread-safe.
     */
    private final List<JsonObject> mPosts = new CopyOnWriteArrayList<>();
    /**
     * volatile so a change made on the test thread is seen by the server thread. In these tests 1
     * leads to the events being deleted, and 500 leaves them stored.
     */
    private volatile int mSubCode = 1;
    private HttpServer mServer;
    private IWinBehavior mBehavior;
    private String[] mNaviBefore;
    private boolean mWasOn;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free loopback port; the test reads it back through
        // getAddress().
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets an answer, but only the upload path's body is recorded.
        mServer.createContext("/", this::handle);
        mServer.start();
        NaviModel navi = NaviHelper.getInstance(RuntimeEnvironment.getApplication()).getNaviModel();
        // The navi values are copied so tearDown can undo both setAddress4 and signIn.
        mNaviBefore = new String[]{navi.maddress4, navi.mSalt};
        mBehavior = WinBehaviorHelper.getInstance();
        mWasOn = mBehavior.getBehaviorState();
        mBehavior.setBehaviorState("on");
        // the instance lives for the process: tracking on (the server's switch may have turned it off), no
        // stored events, no upload in flight (an earlier test's answer is dropped with its main looper) and an
        // empty count towards the every-21-events upload
        DBManager.getInstance().deleteAllEntity(new BehModel());
        ((WinBehaviorImpl) mBehavior).setPostBehavior(false);
        // Reflection resets the private event counter mNum to 0.
        Field count = WinBehaviorImpl.class.getDeclaredField("mNum");
        count.setAccessible(true);
        count.setInt(mBehavior, 0);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once instead of waiting for open exchanges to finish.
        mServer.stop(0);
        NaviModel navi = NaviHelper.getInstance(RuntimeEnvironment.getApplication()).getNaviModel();
        navi.maddress4 = mNaviBefore[0];
        navi.mSalt = mNaviBefore[1];
        // The tracking switch is put back because the instance outlives the test.
        mBehavior.setBehaviorState(mWasOn ? "on" : "off");
    }

    @Test
    public void storedEventsAreUploadedToTheBackEndWhenTheAppGoesToTheBackgroundAndThenDeleted() throws Exception {
        // The upload trigger belongs to WinCRMApp, so the test depends on Robolectric running that
        // application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WinCRMApp);
        assertTrue(mBehavior instanceof WinBehaviorImpl);
        BrandScreens.signIn();      // the navi of the back end's stand-in: its ADDRESS4 and salt
        addEvents("E1", "E2", "E3");

        runAndLeaveAnActivity();

        // Success shows only as the stored rows being deleted; nothing is checked on the server
        // side here.
        waitFor(() -> stored() == 0);
    }

    @Test
    public void eventsStayWhenTheUploadFailsAndGoOutOnTheNextTry() throws Exception {
        // Uploads go to the local server, whose port is known only after it starts.
        setAddress4("http://127.0.0.1:" + mServer.getAddress().getPort());
        // A subCode of 500 makes the server report a failure in an otherwise normal answer.
        mSubCode = 500;
        addEvents("F1", "F2");

        runAndLeaveAnActivity();
        waitFor(() -> mPosts.size() == 1);
        // The short wait gives any deletion following the answer time to happen, so the count of 2
        // is not read too early.
        Thread.sleep(300);
        assertEquals(2, stored());

        mSubCode = 1;
        runAndLeaveAnActivity();
        waitFor(() -> stored() == 0);
        // Two posts reached the server: the failed one and the retry, which carries both events
        // again.
        assertEquals(2, mPosts.size());
        JsonArray sent = mPosts.get(1).getAsJsonArray("pageInfoList");
        // Events go out in the order they were added, so F2 is second.
        assertEquals("F2", sent.get(1).getAsJsonObject().get("eventCode").getAsString());
        assertEquals(WinBase.getGroupString(), mPosts.get(1).get("grp").getAsString());
    }

    /** The navi's ADDRESS4 server and salt, in memory only (restored after each test). */
    private void setAddress4(String base) {
        NaviModel navi = NaviHelper.getInstance(RuntimeEnvironment.getApplication()).getNaviModel();
        navi.maddress4 = base;
        navi.mSalt = SALT;
    }

    private void addEvents(String... codes) throws Exception {
        for (String code : codes) {
            BehModel m = new BehModel();
            m.setEventCode(code);
            m.setPageId("page-" + code);
            // The count is read before the add so the wait has a baseline to exceed.
            int count = stored();
            mBehavior.addClickEvent(m);
            // The wait is needed because the stored count does not rise straight away after
            // addClickEvent.
            waitFor(() -> stored() > count);
        }
    }

    /** The only started activity starts and stops, so WinCRMApp sees its started count reach 0. */
    private static void runAndLeaveAnActivity() {
        // setup() starts the activity and stop() brings the started count to zero, which sets off
        // the upload.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
    }

    private static int stored() {
        // Asks for up to 100 entries, more than these tests ever store.
        return DBManager.getInstance().queryEntry(new BehModel(), 100).size();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 20 seconds; past the deadline the assertion fails the test with "timed
        // out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper between checks runs any callbacks the upload posts back to
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        // The key comes from the same salt the navi was given, so the app and this server encrypt
        // alike.
        byte[] key = ParserUtils.getInfoKey(SALT);
        byte[] body = readAll(ex.getRequestBody());
        if (ex.getRequestURI().getPath().equals("/etl/v1/10001/saveBehavior")) {
            // Upload bodies are base64 text; they are decrypted with the key and parsed as a JSON
            // object.
            mPosts.add(JsonParser.parseString(ParserUtils.decryptWithBase64NoUrlEncode(body, key)).getAsJsonObject());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("subCode", mSubCode);
        answer.addProperty("subMessage", mSubCode == 1 ? "ok" : "failed");
        // The answer is encrypted with the same key but without base64, unlike the request.
        byte[] out = ParserUtils.encryptWithoutBase64(answer.toString(), key);
        // The HTTP status is always 200; success or failure is carried only in subCode.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads to the end of the stream in 8 KB chunks, writing only the n bytes each read
        // filled.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

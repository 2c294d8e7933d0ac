/*
 * Drives a BridgeWebView under Robolectric by calling its WebViewClient's onPageFinished and
 * shouldOverrideUrlLoading directly, and reads back what the view evaluated or loaded through the
 * ShadowWebView. A message the native side sends is not evaluated before onPageFinished, so tests
 * that read one finish a page load first. The page's replies are built as JSON arrays and handed
 * over through returnUrl. lastMessageToPage parses what the native side sent and checks that the
 * JavaScript string escaping held. The last test checks BridgeUtil's URL parsing on its own.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;

/**
 * The yy:// bridge between BridgeWebView and its page, with the page played by the test the way
 * WebViewJavascriptBridge.js talks: it is told of queued messages, fetches its queue as
 * yy://return/_fetchQueue/&lt;encoded JSON&gt; and gets native messages through _handleMessageFromNative.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeUtilTest {

    /**
     * Prefix of every script that delivers a message to the page; lastMessageToPage strips it and
     * the closing "'); to leave the single-quoted JSON literal.
     */
    private static final String HANDLE_FROM_NATIVE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";

    private BridgeWebView mView;
    private ShadowWebView mShadow;
    /**
     * The client BridgeWebView installed on itself, read back from the shadow so tests can call
     * its callbacks as the WebView would.
     */
    private WebViewClient mClient;

    @Before
    public void setUp() {
        // No page is actually loaded, so each test that needs a loaded page calls onPageFinished
        // by hand.
        mView = new BridgeWebView(RuntimeEnvironment.getApplication());
        mShadow = shadowOf(mView);
        mClient = mShadow.getWebViewClient();
    }

    @Test
    public void nativeCallToAPageHandlerGetsThePagesAnswer() throws Exception {
        // Collects every callback invocation so the test can check that the answer arrives exactly
        // once.
        final List<String> answers = new ArrayList<>();
        mView.callHandler("getInterfaceInfo", "{\"page\":\"home\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                answers.add(data);
            }
        });
        // queued until the page has loaded, then handed over after the bridge script
        assertNull(mShadow.getLastEvaluatedJavascript());
        // Finishing the load releases the queued call, which is then the last script evaluated.
        mClient.onPageFinished(mView, "http://127.0.0.1/page.html");
        JSONObject sent = lastMessageToPage();
        assertEquals("getInterfaceInfo", sent.getString("handlerName"));
        assertEquals("{\"page\":\"home\"}", sent.getString("data"));
        // The page must echo this id as responseId so the native side can find the
        // CallBackFunction given to callHandler.
        String callbackId = sent.getString("callbackId");

        // the page answers: it queues the response and tells the native side, which fetches the queue
        assertTrue(mClient.shouldOverrideUrlLoading(mView, "yy://__QUEUE_MESSAGE__/"));
        // The native side answers the notice by asking the page's bridge for its queue through a
        // javascript: URL.
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", mShadow.getLastLoadedUrl());
        // A response carries responseId and responseData but no handlerName, and responseData
        // reaches the callback as the same string, unparsed.
        JSONObject answer = new JSONObject().put("responseId", callbackId)
                .put("responseData", "{\"api\":\"http://127.0.0.1/a/b\"}");
        assertTrue(mClient.shouldOverrideUrlLoading(mView, returnUrl(new JSONArray().put(answer))));

        assertEquals(1, answers.size());
        assertEquals("{\"api\":\"http://127.0.0.1/a/b\"}", answers.get(0));
    }

    @Test
    public void pageCallToANativeHandlerGetsTheNativeAnswer() throws Exception {
        final List<String> calls = new ArrayList<>();
        // The handler is registered under scanCode, which is the handlerName the page's message
        // gives.
        BridgeToHandler scan = new BridgeToHandler("scanCode");
        scan.setBridgeHandler(new BridgeHandler() {
            @Override
            public void handler(String handlerName, String data, CallBackFunction function) {
                calls.add(handlerName + "|" + data);
                // The answer is given synchronously, so the reply has already been evaluated when
                // the assertions below run.
                function.onCallBack("code-42");
            }
        });
        mView.registerHandler(scan);
        mClient.onPageFinished(mView, "http://127.0.0.1/page.html");
        // the loaded page gets the bridge script from the assets
        assertTrue(mShadow.getLastEvaluatedJavascript().contains("_fetchQueue: fetchQueue"));

        // data is sent as a nested JSON object, and the handler receives it as that object's JSON
        // text.
        JSONObject call = new JSONObject().put("handlerName", "scanCode")
                .put("data", new JSONObject().put("type", "qr")).put("callbackId", "cb_1_1700000000000");
        // The notice comes first, then the queue URL, in the same order the page's bridge uses.
        assertTrue(mClient.shouldOverrideUrlLoading(mView, "yy://__QUEUE_MESSAGE__/"));
        assertTrue(mClient.shouldOverrideUrlLoading(mView, returnUrl(new JSONArray().put(call))));

        assertEquals(1, calls.size());
        assertEquals("scanCode|{\"type\":\"qr\"}", calls.get(0));
        JSONObject reply = lastMessageToPage();
        assertEquals("cb_1_1700000000000", reply.getString("responseId"));
        assertEquals("code-42", reply.getString("responseData"));
        // A reply to the page carries only responseId and responseData.
        assertFalse(reply.has("handlerName"));
    }

    @Test
    public void anApostropheInTheDataReachesThePage() throws Exception {
        mClient.onPageFinished(mView, "http://127.0.0.1/page.html");
        // An unescaped single quote would close the javascript: string literal; lastMessageToPage
        // asserts it arrives escaped.
        mView.send("it's");
        assertEquals("it's", lastMessageToPage().getString("data"));
    }

    @Test
    public void aLineBreakInTheDataReachesThePage() throws Exception {
        mClient.onPageFinished(mView, "http://127.0.0.1/page.html");
        // The JSON already holds the newline as backslash-n, so the literal must escape that
        // backslash again for the page's JSON.parse to get the two characters.
        mView.send("line 1\nline 2");
        assertEquals("line 1\nline 2", lastMessageToPage().getString("data"));
    }

    @Test
    public void aMessageSentFromAWorkerThreadAfterLoadReachesThePage() throws Exception {
        mClient.onPageFinished(mView, "http://127.0.0.1/page.html");
        // send is called off the main thread; idling the main looper afterwards lets any work the
        // send posted there run before the check.
        Thread worker = new Thread(() -> mView.send("done"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", lastMessageToPage().getString("data"));
    }

    @Test
    public void returnUrlsSplitIntoFunctionAndData() {
        // The split is made at the slash after the function name, so the slash inside x/y stays in
        // the data.
        assertEquals("_fetchQueue", BridgeUtil.getFunctionFromReturnUrl("yy://return/_fetchQueue/[{\"a\":\"x/y\"}]"));
        assertEquals("[{\"a\":\"x/y\"}]", BridgeUtil.getDataFromReturnUrl("yy://return/_fetchQueue/[{\"a\":\"x/y\"}]"));
        assertEquals("_fetchQueue", BridgeUtil.getFunctionFromReturnUrl("yy://return/_fetchQueue"));
        // Without a data part the function is still found and the data is null.
        assertNull(BridgeUtil.getDataFromReturnUrl("yy://return/_fetchQueue"));
        // A URL that is not a return URL yields no function name.
        assertNull(BridgeUtil.getFunctionFromReturnUrl("yy://__QUEUE_MESSAGE__/"));
        // the name a javascript: call is answered under
        assertEquals("_fetchQueue", BridgeUtil.parseFunctionName("javascript:WebViewJavascriptBridge._fetchQueue();"));
    }

    /** the url the page's bridge loads to hand over its queue (encodeURIComponent of the JSON) */
    private static String returnUrl(JSONArray queue) throws Exception {
        // URLEncoder writes a space as + while encodeURIComponent writes %20, so the replace makes
        // the URL match what the page would load.
        return "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8").replace("+", "%20");
    }

    /** the message the native side last handed to the page's _handleMessageFromNative */
    private JSONObject lastMessageToPage() throws Exception {
        String js = mShadow.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(HANDLE_FROM_NATIVE) && js.endsWith("');"));
        // Drops the prefix and the three closing characters ' ) ; leaving the content of the
        // literal.
        String literal = js.substring(HANDLE_FROM_NATIVE.length(), js.length() - 3);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            // an unescaped ' would end the page's string literal
            assertTrue(literal, c != '\'');
            // Undoes one level of JavaScript escaping: the backslash is dropped and the next
            // character is kept, so \' becomes ' and \\ becomes \.
            if (c == '\\') {
                c = literal.charAt(++i);
                // \n, \r or \t would put a raw control character into the page's JSON.parse
                assertTrue(literal, "nrt".indexOf(c) < 0);
            }
            text.append(c);
        }
        // Parsing fails the test if the unescaped text is not a JSON object.
        return new JSONObject(text.toString());
    }
}

package zct.hsgd.wincrm.winjsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import server.StubServer;
import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;

/**
 * A report's bridge page calls the app's web actions as its script does: over the yy:// queue of BridgeWebView, to
 * the handlers the page names in its answer to getInterfaceInfo; each answer comes back through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebActionsTest {

    private static final String PAGE = "http://127.0.0.1:18631/report.html";

    private WinResFragmentActivity mActivity;
    private BridgeWebView mWebView;
    private WebViewClient mClient;
    /**
     * Counter shared by call and send. Each takes the next number, so ids run cb_1_1, cb_2_1 and
     * so on.
     */
    private int mIds;
    /**
     * Sent as contenttitle_bgcolor. It stays null unless a test sets it before openReportPage.
     */
    private String mTitleColor;

    @Test
    public void pageCallsReachTheActionsAndTheirAnswersComeBack() throws Exception {
        openReportPage();
        // the page names its handlers when the app asks, once it has loaded
        mClient.onPageFinished(mWebView, PAGE);
        // After onPageFinished, the last evaluated script is the app's getInterfaceInfo request.
        // Its callbackId must come back as the answer's responseId.
        JSONObject ask = lastToPage();
        assertEquals("getInterfaceInfo", ask.getString("handlerName"));
        // responseData is a JSON string, not a nested object, and holds interfaceinfo with the
        // four handler names.
        fromPage(new JSONObject().put("responseId", ask.getString("callbackId")).put("responseData",
                new JSONObject().put("interfaceinfo", new JSONArray("[\"getUserInfo\",\"setValueForKey\",\"getValueForKey\",\"toPay\"]")).toString()));
        // Once the page has named its handlers, the app sends ready.
        assertEquals("ready", lastToPage().getString("handlerName"));

        // getUserInfo answers with the stored user under the getIterfaceInfo key, spelled as the
        // code has it.
        JSONObject user = new JSONObject(call("getUserInfo", "[\"NO\"]"));
        assertEquals("13800000001", user.getJSONObject("getIterfaceInfo").getString("mobile"));
        // setValueForKey answers with the value it stored; getValueForKey then reads the same
        // value back under k1.
        assertEquals("v1", call("setValueForKey", "[\"k1\",\"v1\"]"));
        assertEquals("v1", call("getValueForKey", "[\"k1\"]"));
        // the billing stand-in answers unpaid: 1
        assertEquals("1", new JSONObject(call("toPay", "[\"9.9\",\"\",\"\",\"\",\"14\",\"O-1\"]")).getString("getIterfaceInfo"));
    }

    @Test
    public void aSecondAnswerToTheSameCallIsIgnored() throws Exception {
        openReportPage();
        mClient.onPageFinished(mWebView, PAGE);
        // The same answer object is delivered twice, both times with the first request's
        // callbackId.
        JSONObject answer = new JSONObject().put("responseId", lastToPage().getString("callbackId")).put("responseData",
                new JSONObject().put("interfaceinfo", new JSONArray("[\"setValueForKey\"]")).toString());
        fromPage(answer);
        // the page answers getInterfaceInfo once more: its callback was used and removed
        fromPage(answer);
        // The handler named in the first delivery must still answer after the repeated delivery.
        assertEquals("v1", call("setValueForKey", "[\"k1\",\"v1\"]"));
    }

    @Test
    public void aPhoneLinkDialsTheNumberAsWritten() throws Exception {
        openReportPage();
        // A tel: link is taken over by the client (true) and starts an activity whose data is the
        // same URI, plus sign included.
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, "tel:+8613800000001"));
        assertEquals(Uri.parse("tel:+8613800000001"), shadowOf(mActivity).getNextStartedActivity().getData());
        // a link whose query holds a bare '%' is left to the web view
        assertFalse(mClient.shouldOverrideUrlLoading(mWebView, "http://127.0.0.1:18631/report.html?rate=5%"));
    }

    @Test
    public void aFileInputWithoutAcceptTypeIsAnswered() throws Exception {
        openReportPage();
        // Camera and storage are granted before the chooser is shown, so it runs with both
        // permissions in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean[] answered = {false};
        // <input type="file"> with no accept attribute: one empty accept type
        shadowOf((WebView) mWebView).getWebChromeClient().onShowFileChooser(mWebView, uris -> answered[0] = true,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{""}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return null; }
                });
        // the page's file input is answered (here: cancelled), so it can be used again
        assertTrue(answered[0]);
    }

    @Test
    public void aVideoPreviewOpensOnlyThePlayer() throws Exception {
        openReportPageWith("[\"preview\"]");
        // The preview goes through send because no answer is read; its arguments are a file URL
        // and the kind video.
        send("preview", "[\"http://127.0.0.1:18631/a.mp4\",\"video\"]");
        assertEquals(Intent.ACTION_VIEW, shadowOf(mActivity).getNextStartedActivity().getAction());
        // getNextStartedActivity takes each started intent off the queue, so null on the second
        // read means only the viewer was started.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void lockRotationTurnsThePageToLandscape() throws Exception {
        openReportPageWith("[\"lockRotation\"]");
        // lockRotation takes no arguments; its effect is read from the activity's requested
        // orientation.
        send("lockRotation", "[]");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mActivity.getRequestedOrientation());
    }

    @Test
    public void aPictureFromADocumentProviderDoesNotCrashThePage() throws Exception {
        openReportPageWith("[\"takePhoto\"]");
        // the page asks for a picture through the system picker; the user picks one that a documents provider serves
        send("takePhoto", "[\"1\"]");
        Intent picker = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked URI is a media documents URI with an encoded id. The test has no assertion
        // after this, so it passes if handling the result and idling throw nothing.
        shadowOf(mActivity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A1")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChoiceConfirmedInTheChooserReachesThePage() throws Exception {
        openReportPageWith("[\"chooser\"]");
        // The arguments are passed as they stand: an empty first value, a title, two options and
        // "0".
        send("chooser", "[\"\",\"门店\",[\"甲店\",\"乙店\"],\"0\"]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.channellist);
        ((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(R.id.icons)).setChecked(true);
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("乙店", lastToPage().getString("responseData"));
    }

    @Test
    public void aPageAskingForTheCameraIsNotGrantedIt() throws Exception {
        openReportPage();
        boolean[] granted = {false};
        // the page's script calls getUserMedia({video: true})
        shadowOf((WebView) mWebView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(PAGE); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = true; }
            public void deny() { }
        });
        assertFalse(granted[0]);
    }

    @Test
    public void theReportPageAllowsNoMixedContent() throws Exception {
        openReportPage();
        // The mode is read from the web view's settings once openReportPage has set up the page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, mWebView.getSettings().getMixedContentMode());
    }

    @Test
    public void aTitleColourWithAHashAndAlphaColoursTheTitleBar() throws Exception {
        // The colour has an alpha byte of 80, but the bar is expected fully opaque at 0xFFFF8800.
        // So the RGB part is kept and the alpha is not.
        mTitleColor = "#80FF8800";
        openReportPage();
        View bar = mActivity.findViewById(R.id.title_bar).findViewById(R.id.container);
        // The cast requires the bar's background to be a plain ColorDrawable.
        assertEquals(0xFFFF8800, ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** The report page, loaded, with the page naming the given handlers. */
    private void openReportPageWith(String handlers) throws Exception {
        openReportPage();
        // The same handshake as the first test, naming only the given handlers, so send can reach
        // them.
        mClient.onPageFinished(mWebView, PAGE);
        fromPage(new JSONObject().put("responseId", lastToPage().getString("callbackId")).put("responseData",
                new JSONObject().put("interfaceinfo", new JSONArray(handlers)).toString()));
    }

    /** A page call to a handler that answers nothing at once. */
    private void send(String handler, String args) throws Exception {
        // The id comes from the shared counter, but no answer is checked. The handlers used with
        // send show their effect through started activities, dialogs or orientation.
        fromPage(new JSONObject().put("handlerName", handler).put("callbackId", "cb_" + (++mIds) + "_1")
                .put("data", new JSONObject().put("getInterfaceInfo", new JSONArray(args)).toString()));
        // Idling runs work the handler posted, so its effects can be seen when send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The report page as BrandReportFragment opens it, for the back end's stand-in's signed-in brand user. */
    private void openReportPage() throws Exception {
        // The server serves the working directory. The navigation address is read from it and
        // parsed as a navi response before the page is built.
        StubServer.start(new File("."));
        try (InputStream in = new URL(UtilsConfigProperties.getNaviAddress()).openStream()) {
            Response navi = new Response();
            navi.doParseringNavi(in.readAllBytes());
            // The parsed model is saved so navigation data is in place when the host builds the
            // page.
            NaviHelper.getInstance(RuntimeEnvironment.getApplication()).saveNaviModel(navi.mContent);
        }
        // getUserInfo later answers with this stored mobile.
        WinUserManagerHelper.getUserManager().save(RuntimeEnvironment.getApplication(), "[{\"mobile\":\"13800000001\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BridgewebViewFragment.class);
        intent.putExtra("contentdir", PAGE);
        intent.putExtra("contenttitle", "报表");
        // May be null; only the title colour test sets it.
        intent.putExtra("contenttitle_bgcolor", mTitleColor);
        NaviEngine.changeIntent(RuntimeEnvironment.getApplication(), intent);
        WinResFragmentActivity activity = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup().get();
        mActivity = activity;
        mWebView = find(activity.getWindow().getDecorView());
        // The client is taken from the shadow, so the tests call its URL handling directly instead
        // of loading real pages.
        mClient = shadowOf((WebView) mWebView).getWebViewClient();
    }

    /** What the page's script does for callHandler(name, {getInterfaceInfo: args}, cb); the answer it gets. */
    private String call(String handler, String args) throws Exception {
        // For example, the third call or send in a test builds cb_3_1, and the answer must carry
        // that id back.
        String id = "cb_" + (++mIds) + "_1";
        fromPage(new JSONObject().put("handlerName", handler).put("callbackId", id)
                .put("data", new JSONObject().put("getInterfaceInfo", new JSONArray(args)).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        // The answer must be the last script evaluated after idling; any later script would fail
        // the id check below.
        JSONObject answer = lastToPage();
        assertEquals(id, answer.getString("responseId"));
        return answer.getString("responseData");
    }

    /** The page queues a message and, asked for its queue, hands it over. */
    private void fromPage(JSONObject message) throws Exception {
        // The first URL only signals that messages are waiting; the second delivers the queue
        // itself.
        mClient.shouldOverrideUrlLoading(mWebView, "yy://__QUEUE_MESSAGE__/");
        // The queue is a one-message JSON array, URL-encoded. URLEncoder writes spaces as +, so
        // they are turned into %20.
        String queue = URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8").replace("+", "%20");
        mClient.shouldOverrideUrlLoading(mWebView, "yy://return/_fetchQueue/" + queue);
    }

    /** The message of the last _handleMessageFromNative('...') the app ran in the page. */
    private JSONObject lastToPage() throws Exception {
        // The script has the form _handleMessageFromNative('...'). The text between the first ('
        // and the last ') is the escaped message.
        String js = shadowOf((WebView) mWebView).getLastEvaluatedJavascript();
        String literal = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            // On a backslash, i skips ahead and the next character is kept as written, so an
            // escaped quote becomes a plain quote.
            text.append(c == '\\' ? literal.charAt(++i) : c);
        }
        return new JSONObject(text.toString());
    }

    /**
     * Depth-first search of the view tree that returns the first BridgeWebView found, or null if
     * there is none.
     */
    private static BridgeWebView find(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BridgeWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package zct.hsgd.wincrm.wincordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * A message's Cordova page calls the web actions as cordova.exec does, through its web view's plugin manager
 * (ActionPlugin of res/xml/config.xml); the answers reach the page's queue, which its script polls.
 */
@RunWith(RobolectricTestRunner.class)
public class CordovaPluginActionsTest {

    private static final String PAGE = "http://127.0.0.1:18631/msg.html";

    private CordovaWebView mWebView;
    private WebChromeClient mChrome;

    @Test
    public void pluginCallsReachTheActionsAndAnswerThePage() throws Exception {
        // as the message box opens a message of page type 0
        openMessagePage();
        // the page's own chrome client is the one in use (its file chooser's result is answered through it)
        assertSame(mChrome, ((WinWebView) mWebView).getWebChromeClient());
        // cordova.js starts its bridge (polling mode)
        String secret = prompt("gap_init:0", "");

        mWebView.pluginManager.exec("ActionPlugin", "getAppVersion", "ActionPlugin1", "[]");
        mWebView.pluginManager.exec("ActionPlugin", "getUserInfo", "ActionPlugin2", "[\"NO\"]");
        mWebView.pluginManager.exec("ActionPlugin", "toPay", "ActionPlugin3", "[\"9.9\",\"\",\"\",\"\",\"14\",\"O-1\"]");
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> answers = answers(prompt("gap_poll:" + secret, "0"));

        assertEquals("S01 s1.0.0", answers.get("ActionPlugin1"));
        assertTrue(answers.get("ActionPlugin2").startsWith("S01 {"));
        assertEquals("13800000001", new JSONObject(answers.get("ActionPlugin2").substring(4)).getString("mobile"));
        // the billing stand-in answers unpaid, as an error
        assertEquals("F09 {\"getIterfaceInfo\":\"1\"}", answers.get("ActionPlugin3"));
    }

    @Test
    public void aLinkEndingInTheSoidMarkerOpensInThePage() {
        // as a tree node of type web opens its page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActionCommonFragment.class);
        NaviEngine.changeIntent(RuntimeEnvironment.getApplication(), intent);
        WinResFragmentActivity activity = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup().get();
        mWebView = find(activity.getWindow().getDecorView());
        assertFalse(shadowOf((WebView) mWebView).getWebViewClient().shouldOverrideUrlLoading(mWebView, "http://127.0.0.1:18631/shop?soid"));
    }

    @Test
    public void aPictureFromThePickerIsAnsweredToThePage() throws Exception {
        Robolectric.setupContentProvider(PickedPicture.class, "picked");
        WinResFragmentActivity activity = openMessagePage().get();
        String secret = prompt("gap_init:0", "");
        // the system picker (type 1); the user picks a picture
        mWebView.pluginManager.exec("ActionPlugin", "takePhoto", "ActionPlugin1", "[\"1\"]");
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S01 s/sdcard/DCIM/photo.png", answers(prompt("gap_poll:" + secret, "0")).get("ActionPlugin1"));
    }

    @Test
    public void aRecordedVideoIsAnsweredToThePage() throws Exception {
        WinResFragmentActivity activity = openMessagePage().get();
        String secret = prompt("gap_init:0", "");
        mWebView.pluginManager.exec("ActionPlugin", "takeVideo", "ActionPlugin1", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        // the recorder hands back its file, as WinMovieRecorderFragment does
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("file", "/sdcard/videos/v1.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S01 s/sdcard/videos/v1.mp4", answers(prompt("gap_poll:" + secret, "0")).get("ActionPlugin1"));
    }

    @Test
    public void aShareLeftUndoneHoldsNoReceiverOnceThePageCloses() throws Exception {
        ActivityController<WinResFragmentActivity> page = openMessagePage();
        prompt("gap_init:0", "");
        mWebView.pluginManager.exec("ActionPlugin", "ShareContent", "ActionPlugin1", "[\"今日销量\",\"e1\"]");
        shadowOf(Looper.getMainLooper()).idle();
        // no share succeeds (this build lacks the sharing module); the user leaves the page
        page.pause().stop().destroy();
        assertFalse(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("SHARE_SUCCESS")));
    }

    /** A message's Cordova page (page type 0), loaded, for a signed-in user. */
    private ActivityController<WinResFragmentActivity> openMessagePage() {
        WinUserManagerHelper.getUserManager().save(RuntimeEnvironment.getApplication(), "[{\"mobile\":\"13800000001\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebContentFragment.class);
        intent.putExtra("islocal", false);
        intent.putExtra("contentdir", PAGE);
        intent.putExtra("back_finish", 1);
        NaviEngine.changeIntent(RuntimeEnvironment.getApplication(), intent);
        ActivityController<WinResFragmentActivity> page = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup();
        mWebView = find(page.get().getWindow().getDecorView());
        mChrome = shadowOf((WebView) mWebView).getWebChromeClient();
        shadowOf((WebView) mWebView).getWebViewClient().onPageStarted(mWebView, PAGE, null);
        return page;
    }

    /** The media store's row of a picked picture: its _data column holds the path. */
    public static class PickedPicture extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/photo.png"});
            return cursor;
        }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The page's prompt() to the native side (cordova.js's prompt bridge) and its answer. */
    private String prompt(String defaultValue, String message) {
        JsPromptResult result = new JsPromptResult(r -> { });
        mChrome.onJsPrompt(mWebView, "http://127.0.0.1:18631", message, defaultValue, result);
        return result.getStringResult();
    }

    /** The packed queue ("len message" each) by callback id: status letter, keep flag and code, then the payload. */
    private static Map<String, String> answers(String queue) {
        Map<String, String> out = new HashMap<>();
        for (int at = 0; at < queue.length(); ) {
            int space = queue.indexOf(' ', at);
            String message = queue.substring(space + 1, space + 1 + Integer.parseInt(queue.substring(at, space)));
            at = space + 1 + message.length();
            String[] parts = message.split(" ", 3);
            out.put(parts[1], parts[0] + " " + parts[2]);
        }
        return out;
    }

    private static CordovaWebView find(View view) {
        if (view instanceof CordovaWebView) {
            return (CordovaWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CordovaWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

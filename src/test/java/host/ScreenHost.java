package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import server.StubServer;

import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winframe.foretask.WinSyncUITask;
import zct.hsgd.wingui.winlistview.winrecycleview.SuperRefreshRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.SwipeToLoadLayout;

/**
 * The app's host here: runs the app under Robolectric from its manifest (the Application, the launcher activity and
 * each activity it starts), prints the current screen as text and passes on commands read from standard input:
 * tap &lt;id name or text&gt;, type &lt;id name&gt; &lt;text&gt;, back, wait &lt;ms&gt;, scroll &lt;id name&gt;, restart,
 * locate &lt;lat&gt; &lt;lng&gt;, js &lt;handler&gt; &lt;json&gt; (a Cordova page: js &lt;service&gt;.&lt;action&gt; &lt;json array&gt;),
 * pick &lt;file&gt;, cancel, screen, quit. What the device shows or asks besides the screen (toasts, other apps' screens,
 * permission requests, what the native side sends into a page) is printed as "-- " lines.
 * Tests drive the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenHost {

    private static final String FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";

    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /** Lines for what happened besides the screen since the last command. */
    private final StringBuilder mNews = new StringBuilder();
    private final Map<Activity, ShadowActivity.PermissionsRequest> mAnswered = new HashMap<>();
    /** The page each web view was last seen to finish loading. */
    private final Map<WebView, String> mPages = new WeakHashMap<>();
    /** The secret of each Cordova page's bridge, as cordova.js holds it after starting the bridge. */
    private final Map<WebView, String> mSecrets = new WeakHashMap<>();
    /** The last other app's screen started for a result and not answered yet, and the activity that asked. */
    private Intent mAsked;
    private Activity mAsker;
    private int mToasts;
    private int mEvaluated = PageShadow.EVALUATED.size();
    private int mCallbacks;
    private int mBroadcasts;
    private boolean mClosed;

    @Test
    public void run() throws Exception {
        launch(System.getProperty("host.link"));
        System.out.print(news());
        System.out.println(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "tap": tap(line.trim().substring(4)); break;
                    case "type": type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": back(); break;
                    case "wait": waitFor(Long.parseLong(cmd[1])); break;
                    case "scroll": scroll(line.trim().substring(7)); break;
                    case "restart": restart(); break;
                    case "locate": locate(Double.parseDouble(cmd[1]), Double.parseDouble(cmd[2])); break;
                    case "js": js(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "pick": pick(line.trim().substring(5)); break;
                    case "cancel": cancel(); break;
                    case "quit": return;
                    case "screen": case "": break;
                    default: System.out.println("? commands: tap, type, back, wait, scroll, restart, locate, js, pick, cancel, screen, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(news());
            System.out.println(screen());
        }
    }

    /** Starts the back-end stand-in, then the launcher activity of the manifest. */
    public Activity launch() throws Exception {
        return launch(null);
    }

    /** As {@link #launch()}; with a link, the launcher is started as a browser opens it: ACTION_VIEW with that data. */
    public Activity launch(String link) throws Exception {
        StubServer.start(new File("."));
        ShadowAlarmManager.setAutoSchedule(true);
        // a device's shared storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a new process of the app: no toast showing or queued and no start-up task left by an earlier run (tests)
        WinToast.mTqueue.clear();
        WinToast.isshowing = false;
        WinSyncUITask.getInstance().clean();
        ReflectionHelpers.<Map<?, ?>>getField(WinSyncUITask.getInstance(), "mRunnabelMap").clear();
        freshFolders();
        start(link == null || link.isEmpty() ? launcher()
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
        settle();
        return current();
    }

    /** UtilsDir and FileProvider keep their folders for the process: let both follow this test's app, as a new process does. */
    public static void freshFolders() throws IllegalAccessException {
        for (Field f : UtilsDir.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == String.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    public Activity current() {
        return mStack.get(mStack.size() - 1).get();
    }

    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no view " + target);
        }
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        // the view itself or the nearest clickable one around it within its list row, as a touch finds it
        View clickable = view;
        while (!clickable.isClickable() && clickable != item && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        if (item.getParent() instanceof AdapterView && !clickable.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int pos = list.getPositionForView(item);
            list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
        } else {
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            if (!clickable.isEnabled()) {
                throw new IllegalStateException(target + " is disabled");
            }
            clickable.performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (popup() != null) {
            popup().dismiss();
        } else {
            // the key goes down and up to the focused window, the dialog's when one shows, as a device delivers it
            View window = (dialog != null ? dialog.getWindow() : current().getWindow()).getDecorView();
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Scrolls a list (or a scrolling view) on by its own height, as a user's swipe brings the next rows in. */
    public void scroll(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no view " + target);
        }
        if (view instanceof SuperRefreshRecyclerView) {
            view = ((SuperRefreshRecyclerView) view).getRecyclerView();
        }
        if (!view.canScrollVertically(1) && view.getParent() instanceof SwipeToLoadLayout) {
            // at the end of a list that loads more, the user's pull up loads the next page
            ((SwipeToLoadLayout) view.getParent()).setLoadingMore(true);
        }
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else if (!view.canScrollVertically(1) && view.canScrollHorizontally(1)) {
            view.scrollBy(view.getWidth(), 0);
        } else {
            view.scrollBy(0, view.getHeight());
        }
        settle();
    }

    /** The user closes the app and opens it again: every activity ends, the launcher starts in the same process. */
    public Activity restart() {
        if (popup() != null) {
            popup().dismiss();
        }
        if (dialog() != null) {
            dialog().dismiss();
        }
        for (ActivityController<? extends Activity> c : mStack) {
            c.get().finish();
        }
        mStack.get(mStack.size() - 1).pause().stop();
        while (!mStack.isEmpty()) {
            mStack.remove(mStack.size() - 1).destroy();
        }
        mSecrets.clear();
        mAsked = null;
        shadowOf(Looper.getMainLooper()).idle();
        start(launcher());
        settle();
        return current();
    }

    /** Hands the app's running location plugin the fix a device delivers: an AMapLocation at lat, lng, error code 0. */
    public void locate(double latitude, double longitude) {
        AMapLocationListener plugin = locationPlugin();
        if (plugin == null) {
            throw new IllegalStateException("the app has started no location");
        }
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setErrorCode(0);
        plugin.onLocationChanged(fix);
        settle();
    }

    /**
     * Makes the call a page's script makes through the bridge of the shown BridgeWebView: the page queues
     * {handlerName, data, callbackId} and tells the native side through yy://__QUEUE_MESSAGE__/, which asks for the
     * queue; the page hands it over as yy://return/_fetchQueue/&lt;JSON&gt;. A handler named JAVA_CB_… answers the native
     * call of that callbackId instead ({responseId, responseData}). On a Cordova page, handler is service.action and json
     * the arguments' array: see {@link #exec}.
     */
    public void js(String handler, String json) {
        WebView page = webView(current().getWindow().getDecorView());
        if (page instanceof CordovaWebView) {
            exec((CordovaWebView) page, handler, json);
            return;
        }
        if (page == null || !page.getClass().getName().endsWith(".BridgeWebView")) {
            throw new IllegalStateException("no bridge page shown");
        }
        WebViewClient client = ((ShadowWebView) Shadow.extract(page)).getWebViewClient();
        client.shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        if (!FETCH_QUEUE.equals(((ShadowWebView) Shadow.extract(page)).getLastLoadedUrl())) {
            throw new IllegalStateException("the bridge did not ask for the page's queue");
        }
        JSONObject message = new JSONObject();
        try {
            Object data = json.isEmpty() ? null : new JSONTokener(json).nextValue();
            if (handler.startsWith("JAVA_CB_")) {
                message.put("responseId", handler).putOpt("responseData", data);
            } else {
                message.put("handlerName", handler).putOpt("data", data)
                        .put("callbackId", "cb_" + ++mCallbacks + "_" + System.currentTimeMillis());
            }
            String queue = new JSONArray().put(message).toString();
            client.shouldOverrideUrlLoading(page, "yy://return/_fetchQueue/"
                    + URLEncoder.encode(queue, "UTF-8").replace("+", "%20"));
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        settle();
    }

    /**
     * The call cordova.exec(ok, fail, service, action, args) makes on the shown Cordova page: through the page's plugin
     * manager, with a callback id as cordova.js makes them (service and a counter). The answers the page's script polls
     * are printed with the other news.
     */
    private void exec(CordovaWebView page, String call, String args) {
        int dot = call.indexOf('.');
        if (dot < 0 || !mSecrets.containsKey(page)) {
            throw new IllegalArgumentException("on a Cordova page: js <service>.<action> <json array>");
        }
        String service = call.substring(0, dot);
        page.pluginManager.exec(service, call.substring(dot + 1), service + ++mCallbacks, args.isEmpty() ? "[]" : args);
        settle();
    }

    /**
     * Answers the last other app's screen started for a result as a user picking a file there: RESULT_OK with the file's
     * content: URI, which the device's media store answers (its _data column holds the path). path: a file of the
     * host's, or under the app's files.
     */
    public void pick(String path) {
        File file = new File(path);
        if (!file.isAbsolute() && !file.exists()) {
            file = new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + path);
        }
        answer(Activity.RESULT_OK, new Intent().setData(PickedFiles.add(file)));
    }

    /** Answers the last other app's screen started for a result as a user leaving it: RESULT_CANCELED. */
    public void cancel() {
        answer(Activity.RESULT_CANCELED, null);
    }

    private void answer(int resultCode, Intent data) {
        if (mAsked == null) {
            throw new IllegalStateException("no other app's screen waits for an answer");
        }
        Intent asked = mAsked;
        mAsked = null;
        mNews.append("-- answered ").append(describe(asked)).append(resultCode == Activity.RESULT_OK ? ": ok" : ": canceled")
                .append(data == null ? "" : " " + data.getData()).append('\n');
        shadowOf(mAsker).receiveResult(asked, resultCode, data);
        settle();
    }

    /** Runs the main looper for about ms milliseconds, so replies from the stand-in arrive. */
    public void waitFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        settle();
    }

    /**
     * What happened besides the screen since the last call, a line each: toasts shown, screens of other apps
     * started, permission requests answered, the bridge's calls into a page.
     */
    public String news() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToasts < toasts.size(); mToasts++) {
            mNews.append("-- toast \"").append(text(toasts.get(mToasts))).append("\"\n");
        }
        for (; mEvaluated < PageShadow.EVALUATED.size(); mEvaluated++) {
            String script = PageShadow.EVALUATED.get(mEvaluated);
            if (script.startsWith("javascript:")) {
                mNews.append("-- js ").append(script.substring("javascript:".length())).append('\n');
            }
        }
        for (Map.Entry<WebView, String> page : new ArrayList<>(mSecrets.entrySet())) {
            poll(page.getKey(), page.getValue());
        }
        String news = mNews.toString();
        mNews.setLength(0);
        return news;
    }

    /** The activity, then each shown view top-down: id name, class, text; a list also tells which rows show. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(current().getClass().getName()).append('\n');
        PopupWindow popup = popup();
        if (popup != null) {
            out.append("-- popup\n");
            print(popup.getContentView(), 1, out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog\n");
            print(dialog.getWindow().getDecorView(), 1, out);
        }
        if (popup != null || dialog != null) {
            out.append("-- under it\n");
        }
        print(current().getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    /**
     * Takes what the native side queued for a Cordova page, as cordova.js polls it (gap_poll), and tells each message:
     * callback id, status, payload (a string quoted), "keep" when the callback stays; a script as it is.
     */
    private void poll(WebView page, String secret) {
        WebChromeClient chrome = ((ShadowWebView) Shadow.extract(page)).getWebChromeClient();
        for (boolean more = true; more; ) {
            JsPromptResult result = new JsPromptResult(r -> { });
            chrome.onJsPrompt(page, "", "0", "gap_poll:" + secret, result);
            String queue = result.getStringResult();
            more = queue.endsWith("*");
            for (int at = 0; at < queue.length() && queue.charAt(at) != '*'; ) {
                int space = queue.indexOf(' ', at);
                at = space + 1 + Integer.parseInt(queue.substring(at, space));
                String message = queue.substring(space + 1, at);
                mNews.append("-- js ");
                if (message.startsWith("J")) {
                    mNews.append(message.substring(1)).append('\n');
                    continue;
                }
                String[] parts = message.split(" ", 3);
                String payload = parts.length > 2 ? parts[2] : "";
                mNews.append(parts[1]).append(' ').append(PluginResult.Status.values()[Integer.parseInt(parts[0].substring(2))])
                        .append(' ').append(payload.startsWith("s") ? JSONObject.quote(payload.substring(1))
                                : payload.equals("t") ? "true" : payload.equals("f") ? "false" : payload.equals("N") ? "null"
                                : payload.startsWith("n") ? payload.substring(1) : payload)
                        .append(parts[0].charAt(1) == '1' ? " keep\n" : "\n");
            }
        }
    }

    public View find(String target) {
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        View found = popup == null ? null : find(popup.getContentView(), target);
        found = found != null || dialog == null ? found : find(dialog.getWindow().getDecorView(), target);
        return found != null ? found : find(current().getWindow().getDecorView(), target);
    }

    public static View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE || offscreen(view)) {
            return null;
        }
        if (target.equals(idName(view)) || target.equals(view.getTag())
                || (view instanceof TextView && target.equals(((TextView) view).getText().toString().split("\n")[0]))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || offscreen(view)) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        String rows = view instanceof Chart ? chart((Chart<?>) view) : rows(view);
        Bitmap image = view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap() : null;
        if (id != null || (text != null && text.length() > 0) || rows != null || image != null) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            if (image != null) {
                out.append(" image ").append(image.getWidth()).append('x').append(image.getHeight())
                        .append(view.getTag() instanceof String ? " tag " + view.getTag() : "");
            }
            if (rows != null) {
                out.append(' ').append(rows);
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }

    /** What a chart holds (the stand-in draws none): a pie's centre text, then each data set's values. */
    private static String chart(Chart<?> chart) {
        if (chart.getData() == null) {
            return null;
        }
        StringBuilder out = new StringBuilder("[");
        if (chart instanceof PieChart) {
            out.append("centre \"").append(ReflectionHelpers.<CharSequence>getField(chart, "mCenterText")).append("\"; ");
        }
        for (IDataSet<? extends Entry> set : chart.getData().getDataSets()) {
            out.append(set.getEntries().size()).append(" values:");
            for (Entry entry : set.getEntries()) {
                out.append(' ').append(entry.getY());
            }
            out.append("; ");
        }
        return out.substring(0, out.length() - 2) + "]";
    }

    /** "[rows a-b of n]" for a list: the rows laid out now, of all its adapter's rows. */
    private static String rows(View view) {
        int first;
        int last;
        int count;
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            first = list.getFirstVisiblePosition();
            last = list.getLastVisiblePosition();
            count = list.getCount();
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            count = list.getAdapter().getItemCount();
            first = list.getChildCount() == 0 ? 0 : list.getChildAdapterPosition(list.getChildAt(0));
            last = list.getChildCount() == 0 ? -1 : list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1));
        } else {
            return null;
        }
        return count == 0 ? "[0 rows]" : "[rows " + (first + 1) + "-" + (last + 1) + " of " + count + "]";
    }

    /** A page of a ViewPager other than the one it shows. */
    private static boolean offscreen(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        // its current item, where a swipe or setCurrentItem ends (a smooth scroll only moves as the pager draws)
        ViewPager.LayoutParams lp = (ViewPager.LayoutParams) view.getLayoutParams();
        return !lp.isDecor && ReflectionHelpers.<Integer>getField(lp, "position") != ((ViewPager) view.getParent()).getCurrentItem();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The text a toast shows: its view's texts, or the text it was made with. */
    private static String text(Toast toast) {
        if (toast.getView() == null) {
            return ReflectionHelpers.getField(Shadow.extract(toast), "text");
        }
        StringBuilder out = new StringBuilder();
        texts(toast.getView(), out);
        return out.toString().trim();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first web view under view that is not gone (a Cordova page stays invisible until its script is ready). */
    private static WebView webView(View view) {
        if (view.getVisibility() == View.GONE) {
            return null;
        }
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The location listener the app holds in an activity of the stack, the top one first. */
    private AMapLocationListener locationPlugin() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            for (Class<?> c = mStack.get(i).get().getClass(); c != Activity.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    f.setAccessible(true);
                    try {
                        Object value = f.get(mStack.get(i).get());
                        if (value instanceof AMapLocationListener) {
                            return (AMapLocationListener) value;
                        }
                    } catch (IllegalAccessException | NullPointerException e) {
                        // a field it can't read holds no plugin
                    }
                }
            }
        }
        return null;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /**
     * Starts each activity the app started and drops the ones that finished, answers permission requests, finishes
     * the loading of each page shown, and reports the stack as the running task.
     */
    private void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            processEnded();
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, i);
            }
            for (Intent next : started) {
                moved |= open(next);
            }
            for (int i = mStack.size() - 1; i >= 0 && mStack.size() > 1; i--) {
                if (mStack.get(i).get().isFinishing()) {
                    boolean top = i == mStack.size() - 1;
                    Activity done = mStack.remove(i).pause().stop().destroy().get();
                    if (i > 0) {
                        returnResult(done, mStack.get(i - 1).get());
                    }
                    if (top) {
                        mStack.get(mStack.size() - 1).restart().resume().windowFocusChanged(true);
                    }
                    moved = true;
                }
            }
            moved |= deliverBroadcasts() | fireDueAlarms() | answerPermissions()
                    | finishPages(current().getWindow().getDecorView());
            if (moved) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (current().isFinishing() && !mClosed) {
            mNews.append("-- closed: the app's last activity finished (restart opens it again)\n");
        }
        mClosed = current().isFinishing();
        reportTask();
    }

    /** Tells when the app ended its own process (Process.killProcess): the host can't start a new one. */
    private void processEnded() {
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ShadowProcess.clearKilledProcesses();
            mNews.append("-- killed: the app ended its process (the host goes on in the same one)\n");
        }
    }

    /**
     * Fires each wall-clock (RTC) alarm whose time has come by the clock the app's code reads (the real time, which
     * Robolectric leaves to code outside the framework): Robolectric's own scheduling counts it from boot.
     */
    private static boolean fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ((alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP)
                    && alarm.triggerAtTime <= System.currentTimeMillis()) {
                alarms.fireAlarm(alarm);
                fired = true;
            }
        }
        return fired;
    }

    /** Hands the result of an activity started for a result to the one under it (or its fragment), as a device does. */
    private static void returnResult(Activity done, Activity caller) {
        if (forResult(done.getIntent())) {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    /** Whether the app started the activity of this intent for a result. */
    private static boolean forResult(Intent intent) {
        Object asked = ReflectionHelpers.callInstanceMethod(Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        return ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0;
    }

    /**
     * Opens an activity the app holds over the current one; another app's screen is only told of, and one started for a
     * result waits for pick or cancel.
     */
    private boolean open(Intent intent) {
        if (resolve(intent) == null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                boolean forResult = forResult(intent);
                mNews.append("-- intent ").append(describe(intent)).append(forResult ? " (waits: pick <file> or cancel)\n" : "\n");
                if (forResult) {
                    mAsked = intent;
                    mAsker = current();
                }
            }
            return false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // as the device does: the activities over one of that class end, and it too unless it takes the intent anew
            String cls = resolve(intent).name;
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Activity found = mStack.get(i).get();
                if (found.getClass().getName().equals(cls) && !found.isFinishing()) {
                    for (int above = i + 1; above < mStack.size(); above++) {
                        mStack.get(above).get().finish();
                    }
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        mStack.get(i).newIntent(intent);
                        return true;
                    }
                    found.finish();
                    break;
                }
            }
        }
        ActivityController<? extends Activity> previous = mStack.get(mStack.size() - 1);
        previous.pause();
        start(intent);
        previous.stop();
        return true;
    }

    /** Action, data, type and text of an intent; a chooser's with the intent it offers. */
    private static String describe(Intent intent) {
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        return intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())
                + (intent.getType() == null ? "" : " " + intent.getType()) + (text == null ? "" : " \"" + text + "\"")
                + (offered == null ? "" : ": " + describe(offered));
    }

    /** The activity of this app that an intent opens, as the device's package manager resolves it; null if none. */
    private static ActivityInfo resolve(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName()) ? activityInfo(intent) : null;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo;
    }

    private static ActivityInfo activityInfo(Intent intent) {
        ActivityInfo info = new ActivityInfo();
        info.name = intent.getComponent().getClassName();
        return info;
    }

    /**
     * Hands each broadcast with a type or data to the manifest receivers that take it, as the device resolves them
     * (Robolectric registers manifest receivers by their actions only, which match no typed intent).
     */
    private boolean deliverBroadcasts() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        boolean delivered = false;
        for (; mBroadcasts < sent.size(); mBroadcasts++) {
            Intent intent = sent.get(mBroadcasts);
            if (intent.getType() == null && intent.getData() == null) {
                continue;
            }
            for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                try {
                    ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                            .onReceive(app, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                delivered = true;
            }
        }
        return delivered;
    }

    /**
     * Answers each runtime permission request as a user tapping "allow": grants it and delivers the result as the
     * device's permission screen does, as the result of the activity it started (Activity.dispatchActivityResult with
     * the request's who), which also ends the request: an activity takes one request at a time and answers any other
     * asked while one is open at once with empty results (a cancellation).
     */
    private boolean answerPermissions() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(mStack)) {
            Activity activity = c.get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && mAnswered.get(activity) != asked) {
                mAnswered.put(activity, asked);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                mNews.append("-- permission ").append(String.join(" ", asked.requestedPermissions)).append(": allowed\n");
                Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]);
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
                        Activity.RESULT_OK, answer);
                return true;
            }
        }
        return false;
    }

    /** Finishes the loading of each page a shown web view was given, as a device's web view does when it has loaded. */
    private boolean finishPages(View view) {
        WebView page = webView(view);
        if (page == null) {
            return false;
        }
        ShadowWebView shadow = Shadow.extract(page);
        String url = shadow.getLastLoadedUrl();
        if (url == null || url.startsWith("javascript:") || url.equals(mPages.get(page))) {
            return false;
        }
        mPages.put(page, url);
        mSecrets.remove(page);
        if (shadow.getWebViewClient() != null) {
            shadow.getWebViewClient().onPageStarted(page, url, null);
        }
        if (page instanceof CordovaWebView && shadow.getWebChromeClient() != null) {
            // cordova.js starts its bridge as the page loads (polling mode), from the page's origin
            Uri uri = Uri.parse(url);
            JsPromptResult secret = new JsPromptResult(r -> { });
            shadow.getWebChromeClient().onJsPrompt(page, "file".equals(uri.getScheme()) ? "file://"
                    : uri.getScheme() + "://" + uri.getEncodedAuthority(), "", "gap_init:0", secret);
            if (secret.getStringResult() != null && !secret.getStringResult().isEmpty()) {
                mSecrets.put(page, secret.getStringResult());
                // and once ready asks to be shown: exec(null, null, "App", "show", [])
                ((CordovaWebView) page).pluginManager.exec("App", "show", "App" + ++mCallbacks, "[]");
            }
        }
        if (shadow.getWebChromeClient() != null) {
            shadow.getWebChromeClient().onProgressChanged(page, 100);
        }
        if (shadow.getWebViewClient() != null) {
            shadow.getWebViewClient().onPageFinished(page, url);
        }
        return true;
    }

    /** Tells the activity manager of the stack as the running task: its base and top activities. */
    private void reportTask() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (mStack.isEmpty()) {
            shadowOf(am).setTasks(Collections.emptyList());
            return;
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = mStack.get(0).get().getComponentName();
        task.topActivity = current().getComponentName();
        task.numActivities = mStack.size();
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    private Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            throw new IllegalArgumentException("no activity of this app opens " + describe(intent));
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            mStack.add(c);
            c.setup().windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's media store, as far as a picker's answer is read: each picked file is content://media/external/file/n,
     * whose row gives its path (_data), name, size and type.
     */
    public static class PickedFiles extends ContentProvider {
        private static final List<File> FILES = new ArrayList<>();

        static Uri add(File file) {
            if (!(ShadowContentResolver.getProvider(Uri.parse("content://media")) instanceof PickedFiles)) {
                ProviderInfo info = new ProviderInfo();
                info.authority = "media";
                Robolectric.buildContentProvider(PickedFiles.class).create(info);
            }
            FILES.add(file);
            return Uri.parse("content://media/external/file/" + FILES.size());
        }

        private static File file(Uri uri) {
            return FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = file(uri);
            String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.MediaColumns.DATA.equals(columns[i]) ? file.getAbsolutePath()
                        : MediaStore.MediaColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                        : MediaStore.MediaColumns.SIZE.equals(columns[i]) ? (Object) file.length()
                        : MediaStore.MediaColumns.MIME_TYPE.equals(columns[i]) ? getType(uri) : null;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Web views as Robolectric's, keeping besides each javascript the native side evaluates in the page, which the
     * host prints: the bridge's calls and answers to the page's script.
     */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        static final List<String> EVALUATED = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            EVALUATED.add(script);
        }
    }
}

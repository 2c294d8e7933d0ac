package zct.hsgd.wincrm.winjsbridge.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements IWebViewJavascriptBridge {

    /**
     * ERROR_* values are indexes into mErrorUrls, and LOADTYPE_* values select the branch of
     * loadUrl(int, ...).
     */
    public static final int ERROR_BOX_NONET = 0;
    public static final int ERROR_BOX_TIMEOUT = 1;
    public static final int ERROR_NONET = 2;
    public static final int LOADTYPE_ASSET = 0;
    public static final int LOADTYPE_FILE = 1;
    public static final int LOADTYPE_URL = 2;

    /**
     * Shared by every instance; the static block fills it so that each index matches its ERROR_*
     * constant, and isErrorUrl compares against its entries.
     */
    private static List<String> mErrorUrls = new ArrayList<>(3);
    private static final String TAG = BridgeWebView.class.getSimpleName();
    /**
     * Asset script injected into the page after each page finishes loading.
     */
    private final String mToLoadJs = "WebViewJavascriptBridge.js";
    private ILoadStateListener mLoadStateListener;
    private String mHadlerName;
    /**
     * Pending reply callbacks keyed by callback id; an entry is removed only when a non-empty
     * reply arrives, so an empty reply leaves it in place.
     */
    private Map<String, CallBackFunction> mResponseCallbacks;
    private Map<String, BridgeHandler> mMessageHandlers;
    /**
     * Non-null only until the first onPageFinished, which flushes it and sets it to null;
     * queueMessage uses that null check to choose between buffering and dispatching at once.
     */
    private List<Message> mStartupMessage;
    private BridgeHandler mDefaultHandler;
    /**
     * Incremented once per callback-bearing message, so callback ids on one instance never repeat.
     */
    private long mUniqueId = 0L;
    private Context mContext;
    private String mTitleName;
    /**
     * Holds the handler from the most recent registerHandler or lsetHandller call.
     */
    private BridgeHandler mHandler;

    public BridgeHandler getHandller() {
        return mHandler;
    }

    public void lsetHandller(final BridgeHandler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * mStartupMessage is null once the first page has finished, hence the check; after clearing,
     * named calls from the page find no handler, while unnamed ones still reach mDefaultHandler.
     */
    public void clearCollections() {
        mMessageHandlers.clear();
        mResponseCallbacks.clear();
        if (mStartupMessage != null) {
            mStartupMessage.clear();
        }
    }

    public String getHadlerName() {
        return mHadlerName;
    }

    /**
     * Only records the name; no JavaScript interface is added here.
     */
    public void addJsInterface(String name) {
        mHadlerName = name;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public void setTitleName(final String titleName) {
        this.mTitleName = titleName;
    }

    /**
     * loadStateError404 is fired by loadState, loadUrlForward after every finished page, and
     * onTouchEvent on every touch of the view.
     */
    public interface ILoadStateListener {
        public void loadStateError404();

        public void loadUrlForward(String url);

        public void onTouchEvent(MotionEvent event);
    }

    public void setAction(final String action) {

    }

    public void lsetDefaultHandler(final BridgeHandler defaultHandler) {
        this.mDefaultHandler = defaultHandler;
    }

    public void lsetLoadStateListener(ILoadStateListener lLoadStateListener) {
        mLoadStateListener = lLoadStateListener;
    }

    /**
     * After this, load failures, page finishes and touches are no longer reported.
     */
    public void removeLoadStateListener() {
        mLoadStateListener = null;
    }

    static {
        mErrorUrls.add(ERROR_BOX_NONET, "file:///android_asset/neterr/boxnonet404/index.html");
        mErrorUrls.add(ERROR_BOX_TIMEOUT, "file:///android_asset/neterr/boxtimeout404/index.html");
        mErrorUrls.add(ERROR_NONET, "file:///android_asset/neterr/nonet404/index.html");
    }


    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BridgeWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        mResponseCallbacks = new HashMap<>();
        mMessageHandlers = new HashMap<>();
        mDefaultHandler = new DefaultHandler();
        mStartupMessage = new ArrayList<>();
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setTextZoom(100);

        // The user-gesture media setting is applied only on API 17 and later.
        if (Build.VERSION.SDK_INT >= 17) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Remote debugging of page contents is turned on only on KitKat or later and only when the
        // UAT condition holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && UtilsConfigProperties.isUatCondition()) {
            setWebContentsDebuggingEnabled(true);
        }

        UtilsNetwork.changeUserAgent(webSetting);

        setWebViewClient(new BridgeWebViewClient());
    }

    /**
     * Returns false whenever the current page is one of the error pages, whatever the history
     * holds; otherwise it returns canGoBack().
     */
    public boolean handleBack() {
        boolean isErrUrls = isErrorUrl(getUrl());
        return (isErrUrls) ? (false & canGoBack()) : (canGoBack());
    }

    /**
     * The callback is looked up by the key BridgeUtil extracts from the URL; it runs and is
     * removed only when the URL also carries non-empty data, otherwise the entry stays registered.
     */
    private void handlerReturnData(final String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = mResponseCallbacks.get(functionName);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if (!TextUtils.isEmpty(data) && f != null) {
            f.onCallBack(data);
            mResponseCallbacks.remove(functionName);
            WinLog.t();
        } else {
            WinLog.t();
        }
    }

    private void loadUrl(final String jsUrl, final CallBackFunction returnCallback) {
        mResponseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
        loadUrl(jsUrl);
    }

    public void loadUrl(final int loadType, final String url, Activity activity, boolean isUseOutBrowser, String local) {
        switch (loadType) {
            case LOADTYPE_ASSET:
                String assetUrl = "file:///android_asset/" + url + "/index.html";
                loadUrl(assetUrl);
                break;
            case LOADTYPE_FILE:
                loadUrl(url);
                break;
            case LOADTYPE_URL:
                if (!TextUtils.isEmpty(url)) {
                    if (UtilsNetwork.isNetworkConnected(activity)) {
                        if (isUseOutBrowser) {
                            Uri uri = Uri.parse(url);
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            activity.finish();
                        } else {
                            loadUrl(UtilsWebViewLocale.addLocale2WebViewUrl(url, local));
                        }

                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            String mUrl = "file:///android_asset/html/" + url;
                            mUrl += ".html";
                            WinLog.t("local mUrl:", mUrl);
                            loadUrl(mUrl);
                        } else {
                            loadState();
                        }
                    }
                } else {
                    loadState();
                    WinLog.t(TAG, "There is no website");
                }
                break;
        }

    }

    private void loadState() {
        if (mLoadStateListener != null) {
            mLoadStateListener.loadStateError404();
        }
    }

    private boolean isErrorUrl(final String url) {
        return mErrorUrls.contains(url);
    }

    /**
     * An errorType outside 0 to 2 throws IndexOutOfBoundsException, which is logged, and nothing
     * is loaded.
     */
    public void loadErrorUrl(final int errorType) {
        try {
            String errorUrl = mErrorUrls.get(errorType);
            if (isErrorUrl(errorUrl)) {
                loadUrl(errorUrl);
            }
        } catch (IndexOutOfBoundsException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(final String data, final CallBackFunction responseCallback) {
        WinLog.t();
        doSend(null, data, responseCallback);
    }

    /**
     * Calls the handler the page registered under handlerName; responseCallback, if not null,
     * gets the page's answer.
     */
    public void callHandler(final String handlerName, final String data,
                            final CallBackFunction responseCallback) {
        doSend(handlerName, data, responseCallback);
    }

    /**
     * With a callback, mUniqueId 5 and thread time 1234, the id is "JAVA_CB_5_1234". Empty data
     * and an empty handler name are left unset on the message.
     */
    private void doSend(final String handlerName,
                        final String data,
                        final CallBackFunction responseCallback) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackStr = String.format("JAVA_CB_%s", ++mUniqueId + ("_" + SystemClock.currentThreadTimeMillis()));
            mResponseCallbacks.put(callbackStr, responseCallback);
            m.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    /**
     * Messages sent before the first page finishes are held in order and flushed by
     * onPageFinished; later ones are dispatched at once.
     */
    private void queueMessage(final Message m) {
        if (mStartupMessage != null) {
            WinLog.t();
            mStartupMessage.add(m);
        } else {
            WinLog.t();
            dispatchMessage(m);
        }
    }

    /**
     * Serialises the message, embeds it in a single-quoted JavaScript string and runs it on the
     * main thread. Calls from other threads repost themselves to the main looper.
     */
    private void dispatchMessage(final Message m) {
        try {
            final String messageJson = m.toJson();
            //escape special characters for json string
            final String regex = "(\\\\)";
            final String messageRegex = "(?<=[^\\\\])(\")";
            final String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson.replaceAll(regex, "\\\\$1").replaceAll(messageRegex, "\\\\\"").replaceAll("'", "\\\\'"));
            WinLog.t();
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if (!TextUtils.isEmpty(javascriptCommand)) {
                    // Up to JELLY_BEAN_MR2 the command runs as a javascript: URL; later versions
                    // use evaluateJavascript and log its result.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        loadUrl(javascriptCommand);
                    } else {
                        evaluateJavascript(javascriptCommand, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                WinLog.t(value);
                            }
                        });
                    }
                }
            } else {
                WinLog.t();
                // The posted retry passes the main-thread check, so the message is dispatched on
                // the next pass.
                new Handler(Looper.getMainLooper()).post(() -> dispatchMessage(m));
            }
        } catch (Exception e) {
            WinLog.e(e.getMessage());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLoadStateListener != null) {
            mLoadStateListener.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Keys the handler by bridgeToHandler.action, replacing any handler already under that name.
     * mHandler is overwritten even when the new handler is null, but a null handler is not put in
     * the map.
     */
    public void registerHandler(final BridgeToHandler bridgeToHandler) {
        final String handlerName = bridgeToHandler.action;
        mHandler = bridgeToHandler.getBridgeHandler();
        if (mHandler != null) {
            mMessageHandlers.put(handlerName, mHandler);
        }
    }


    /**
     * Receives the page's queue as a JSON string from the _fetchQueue call; a parse failure or an
     * empty list ends processing. Each message is either a reply, when it has a responseId, or a
     * request from the page.
     */
    CallBackFunction mResponseCallback = new CallBackFunction() {
        @Override
        public void onCallBack(final String data) {
            List<Message> list;
            try {
                list = Message.toArrayList(data);
                WinLog.t();
            } catch (Exception e) {
                WinLog.e(e);
                return;
            }
            if (list == null || list.size() == 0) {
                return;
            }
            WinLog.t(list.size());
            for (int i = 0; i < list.size(); i++) {
                Message m = list.get(i);
                String messageId = m.getResponseId();
                // A reply runs its stored callback and removes it only when the reply data is
                // non-empty.
                if (!TextUtils.isEmpty(messageId)) {
                    CallBackFunction function = mResponseCallbacks.get(messageId);
                    String responseData = m.getResponseData();
                    if (!TextUtils.isEmpty(responseData) && function != null) {
                        function.onCallBack(responseData);
                        mResponseCallbacks.remove(messageId);
                    }
                } else {
                    // For a request with a callbackId, the handler's answer is queued back as a
                    // Message whose responseId is that id; without one, the answer is discarded.
                    CallBackFunction responseFunction = null;
                    final String callbackId = m.getCallbackId();
                    if (!TextUtils.isEmpty(callbackId)) {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Message responseMsg = new Message();
                                responseMsg.setResponseId(callbackId);
                                responseMsg.setResponseData(data);
                                queueMessage(responseMsg);
                            }
                        };
                    } else {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        };
                    }
                    BridgeHandler handler;
                    // A named request with no registered handler gets null and is dropped; an
                    // unnamed one goes to mDefaultHandler, which is a DefaultHandler unless
                    // lsetDefaultHandler replaced it.
                    if (!TextUtils.isEmpty(m.getHandlerName())) {
                        handler = mMessageHandlers.get(m.getHandlerName());
                    } else {
                        handler = mDefaultHandler;
                    }
                    if (handler != null)
                        handler.handler(m.getHandlerName(), m.getData(), responseFunction);
                }
            }
        }
    };

    /**
     * Intercepts navigations, runs the bridge flush after each finished page and turns load errors
     * into the no-network page; the order of checks in shouldOverrideUrlLoading matters.
     */
    class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                url = url.startsWith("yy://return/") ? URLDecoder.decode(url, "UTF-8") : url;
            } catch (UnsupportedEncodingException e) {
                WinLog.e(e);
            }

            // With zct_intent=browser the URL is parsed as an intent URI, made BROWSABLE, and has
            // its component and selector cleared. It is started only if some activity resolves it,
            // but true is returned either way. A parse failure or any other option value falls
            // through to the checks below.
            if (url.contains("zct_intent")) {
                String option = Uri.parse(url).getQueryParameter("zct_intent");
                if (TextUtils.equals(option, "browser")) {
                    try {
                        Intent mintent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        mintent.addCategory("android.intent.category.BROWSABLE");
                        mintent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            mintent.setSelector(null);
                        }

                        List<ResolveInfo> resolves = mContext.getPackageManager().queryIntentActivities(mintent, 0);
                        if (resolves.size() > 0) {
                            mContext.startActivity(mintent);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            // tel: opens the dialer and sms: opens a send-to screen; neither is loaded in the
            // view.
            if (url.startsWith("tel:")) {
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                mContext.startActivity(i);
                return true;
            }

            if (url.startsWith("sms:")) {
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                mContext.startActivity(i);
                return true;
            }

            if (url.startsWith("yy://return/")) {
                handlerReturnData(url);
                return true;
            } else if (url.startsWith("yy://")) {
                // Off the main thread the signal is consumed without fetching the queue, since
                // true is still returned.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();", mResponseCallback);
                }
                return true;
            }

            //启动外部应用-处理WinRetail自定义规格
            if (url.startsWith("winretail")) {
                // FLAG_ACTIVITY_NEW_TASK lets this start an activity even when mContext is not an
                // Activity.
                Uri intenturi = Uri.parse(url);
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(intenturi);
                mContext.startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WinLog.t(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BridgeUtil.webViewLoadLocalJs(view, mToLoadJs);

            if (mStartupMessage != null) {
                WinLog.t();
                for (Message m : mStartupMessage) {
                    dispatchMessage(m);
                }
                mStartupMessage = null;
            } else {
                WinLog.t();
            }
            if (mLoadStateListener != null) {
                mLoadStateListener.loadUrlForward(url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            WinLog.t();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadErrorUrl(ERROR_NONET);
            loadState();
        }
    }
}

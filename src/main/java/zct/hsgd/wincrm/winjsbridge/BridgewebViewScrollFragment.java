/*
 * Hosts a bridge WebView that loads a page whose address comes from the activity intent, the
 * fragment arguments or a downloaded resource, and answers the page's JavaScript calls in
 * handler(). Each time the WebView reports loadUrlForward, the page is asked for its interface
 * names, a BridgeToHandler is registered for each name so its calls are routed back to handler(),
 * and then "ready" is sent. Back presses and title-bar back clicks check, in this order, a
 * page-set return dialog, then WebView history, and only then leave through NaviEngine. Local
 * refresh broadcasts and every onResume after the first reload the page, and onDestroy releases
 * the WebView, the receiver and the WebContentManager entry before the base class runs.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.utils.UtilsEvent;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;
import zct.hsgd.wincrm.winjsbridge.library.BridgeHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeTcCallback;
import zct.hsgd.wincrm.winjsbridge.library.BridgeToHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeUtil;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebChromeClient;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;
import zct.hsgd.wincrm.winjsbridge.library.DefaultHandler;

/**
 * 有滚动条的Webview
 * 这种情况下返回不是finish Activity 而是webview.goBack
 */
public class BridgewebViewScrollFragment extends WebBridgeBaseFragment implements BridgeHandler, BridgeTcCallback {
    /**
     * The "showTitle" call compares its first array element with this value: a match hides the
     * title bar outright, any other value turns on swipe-to-hide.
     */
    private static final String HIDETITLE = "1";

    // 商品树Code,用于在页面右上角跳转商品列表
    private String mParamTreeCode = "";

    /**
     * Filled from the intent or arguments, the "setTitle" call, the resource title or
     * handGetTitle; onInitTitleBar shows the title bar only when it is non-empty.
     */
    private String mTitle = "";
    /**
     * Second element of a "setTitle" call; when it is non-empty the right-hand title button is
     * shown.
     */
    private String mRightTitle = "";
    /**
     * Last address handed to loadUrl; onResourceDownloadSuccess compares against it so that the
     * same address is not loaded twice.
     */
    private String mUrl;

    private BridgeWebView mWebView;
    private BridgeWebChromeClient mWebChromeClient;

    /**
     * Both containers go to the chrome client so it can move full-screen video out of the page;
     * the close image is visible only while in full screen.
     */
    private ViewGroup mWebViewContainer;
    private ViewGroup mFullScreenContainer;
    private ImageView mImageCloseVideo;

    // WebView返回忽略
    private boolean mReturnIgnoreWebView = false;
    /**
     * Text for the return dialog; returnIgnoreWebView requires it to be non-empty as well as the
     * flag being true.
     */
    private String mBackMessage;

    private float mLastY = -1; // 用于滑动隐藏标题栏
    private Animation mOutAnimation;// 标题栏退出动画
    private Animation mInAnimation;// 标题栏进入动画

    private boolean mIsActive = false; // webbridge当前是否激活，跳转到另外一个activity再返回后为激活

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置硬件加速
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Hardware acceleration is requested on the window before the layout and WebView are
        // created.
        setContentView(R.layout.bridge_frgt_webview_scroll);

        mWebView = (BridgeWebView) findViewById(R.id.webView);

        mWebViewContainer = (ViewGroup) findViewById(R.id.video_container);
        mFullScreenContainer = (ViewGroup) findViewById(R.id.videoFullScreen_container);
        mImageCloseVideo = (ImageView) findViewById(R.id.videoFullScreen_close);
        mImageCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebChromeClient.onBackPressed();
            }
        });
        // The chrome client gets this fragment as its callback, so page titles arrive in
        // handGetTitle.
        mWebChromeClient = new BridgeWebChromeClient(mWebView, mWebViewContainer, mFullScreenContainer, mActivity);
        mWebChromeClient.setmBridgeTcCallback(this);
        mWebChromeClient.setOnToggledFullscreen(new BridgeWebChromeClient.IToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                mImageCloseVideo.setVisibility(fullscreen ? View.VISIBLE : View.GONE);

                if (fullscreen) {
                    mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // setFlags masks the flags with FLAG_FULLSCREEN, and FLAG_FORCE_NOT_FULLSCREEN
                    // has no bits in common with it, so this clears the full-screen bit before
                    // portrait is restored.
                    mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        mWebView.setWebChromeClient(mWebChromeClient);

        // Registered through LocalBroadcastManager, so only local broadcasts reach mReceiver; it
        // is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH");
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH_H5");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        Intent intent = mActivity.getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra("contentdir");
            mTitle = intent.getStringExtra("contenttitle");
            if (!TextUtils.isEmpty(mUrl)) {
                initBridgeWebView();
                loadUrl();
            }
            if (!TextUtils.isEmpty(mTitle)) {
                // Falls back to the code "FC_7601" when no function code has been set.
                setPageInfo(TextUtils.isEmpty(mFcCode) ? "FC_7601" : mFcCode, mTreeCode, mPFcCode, mTitle);
            }
        }

        // Runs after the intent block, so arguments replace mUrl and mTitle, and the page can be
        // loaded twice when both sources carry an address. getString returns null for a missing
        // key, which then clears the title taken from the intent.
        if (getArguments() != null) {
            mUrl = getArguments().getString("contentdir");
            mTitle = getArguments().getString("contenttitle");
            if (!TextUtils.isEmpty(mUrl)) {
                initBridgeWebView();
                loadUrl();
            }
        }
        // Paired with WebContentManager.removeWebContent in onDestroy.
        WebContentManager.addActivity(mActivity);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        // Visibility depends on mTitle, while the text is set twice: first from the intent extra
        // and then, at the end, from mTitle, so mTitle wins.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBarView.setVisibility(View.VISIBLE);
            mTitleBarView.setTitle(mActivity.getIntent().getStringExtra("contenttitle"));
        } else {
            mTitleBarView.setVisibility(View.GONE);
        }
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveWebView();
            }
        });
        mTitleBarView.setTitle(mTitle);
    }

    /**
     * The back key is handled in three steps: a page-set return dialog, then WebView history, then
     * leaving the screen. Only the first two consume the key; after doJumpBack the event still
     * reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returnIgnoreWebView()) {
                BridgeUtil.showReturnDialog(mBackMessage, mActivity);
                return true;
            } else if (mWebView.handleBack()) {
                mWebView.goBack();
                return true;
            } else {
                setResult(Activity.RESULT_OK);
                NaviEngine.doJumpBack(mActivity);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both are set only by the "backMonitor" call, so a true flag with no message still lets back
     * go through.
     */
    private boolean returnIgnoreWebView() {
        return mReturnIgnoreWebView && !TextUtils.isEmpty(mBackMessage);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void handler(String data, String responseData, CallBackFunction callBackFunction) {
        WinLog.t(data);
        // Actions that the base class recognises stop here; only the names below are handled by
        // this class.
        if (super.executeAction(data, responseData, callBackFunction)) {
            return;
        }
        WinLog.t(data);
        try {
            if ("setTitle".equals(data)) {
                // Expects {"getInterfaceInfo":[title, rightTitle, treeCode]}; for example
                // ["Shop","More","T01"] sets all three, while ["Shop"] leaves the earlier right
                // title and tree code in place.
                JSONArray array = new JSONObject(responseData).optJSONArray("getInterfaceInfo");
                if (array != null && array.length() >= 1) {
                    mTitle = array.getString(0);
                    if (array.length() > 1) {
                        mRightTitle = array.getString(1);
                    }
                    if (array.length() > 2) {
                        mParamTreeCode = array.getString(2);
                    }
                }
                WinLog.t();
                mTitleBarView.setVisibility(View.VISIBLE);
                mTitleBarView.setTitle(mTitle);

                // 添加返回监听
                mTitleBarView.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (returnIgnoreWebView()) {
                            BridgeUtil.showReturnDialog(mBackMessage, mActivity);
                        } else {
                            setResult(Activity.RESULT_OK);
                            NaviEngine.doJumpBack(mActivity);
                        }
                    }
                });

                if (!TextUtils.isEmpty(mRightTitle)) {
                    mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                    mTitleBarView.initRightTitleBar(mRightTitle);
                    mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击右上角按钮
                            addEventClick("h5页面", mTitle, mRightTitle, "", R.array.EVENT_6005);
                            // Without a tree code, a right-button click only logs; nothing is
                            // navigated.
                            if (!TextUtils.isEmpty(mParamTreeCode)) {
                                NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
                                jump.doJump(mParamTreeCode);
                            } else {
                                WinLog.t("There is no producttreecode");
                            }
                        }
                    });

                }
            } else if ("showTitle".equals(data)) { // 增加滑动消失标题栏功能
                // getJSONArray throws when the key is missing, and the JSONException is logged by
                // the catch at the end.
                JSONArray array = new JSONObject(responseData).getJSONArray("getInterfaceInfo");
                if (TextUtils.equals(HIDETITLE, array.getString(0))) {
                    mTitleBarView.setVisibility(View.GONE);
                } else {
                    mOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_out);
                    mInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_in);
                    mInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mTitleBarView.setVisibility(View.VISIBLE);
                        }
                    });
                    mOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mTitleBarView.setVisibility(View.GONE);
                        }
                    });
                    // Each MOVE compares against the previous event, so the offset is a delta per
                    // event. A 70 px downward step is over 60 and slides the bar in; a 40 px
                    // upward step gives -offset 40, over 30, and slides it out. Steps between -30
                    // and 60 do nothing.
                    mWebView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent motionEvent) {
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    mLastY = motionEvent.getRawY();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    float offset = motionEvent.getRawY() - mLastY;
                                    mLastY = motionEvent.getRawY();
                                    if (offset > 60) {
                                        if (!mTitleBarView.isShown()) {
                                            mTitleBarView.startAnimation(mInAnimation);
                                        }
                                    } else if (-offset > 30) {
                                        if (mTitleBarView.isShown()) {
                                            mTitleBarView.startAnimation(mOutAnimation);
                                        }
                                    }
                                    break;
                            }
                            // Returning false leaves the touch to the WebView, so the page keeps
                            // scrolling while the bar animates.
                            return false;
                        }
                    });
                }
            } else if ("backMonitor".equals(data)) {
                // 初始化标识
                mBackMessage = null;
                // Both values are reset first, so a call with an empty or missing array switches
                // the return dialog off.
                mReturnIgnoreWebView = false;

                JSONArray array = new JSONObject(responseData).optJSONArray("getInterfaceInfo");
                if (array != null) {
                    if (array.length() > 0) {
                        // JSONArray.getBoolean accepts a boolean or the strings "true"/"false";
                        // any other value throws and leaves the flag false.
                        mReturnIgnoreWebView = array.getBoolean(0);
                    }
                    if (array.length() > 1) {
                        mBackMessage = array.getString(1);
                    }
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Re-run before every full load, including the refresh broadcast, so the default handler, this
     * bridge handler and the load listener are attached again each time.
     */
    private void initBridgeWebView() {
        mWebView.lsetDefaultHandler(new DefaultHandler());
        mWebView.lsetHandller(this);
        mWebView.lsetLoadStateListener(mLoadStateListener);
    }

    private void loadUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            // Loads the address with a locale added, while the page-info event records the plain
            // mUrl and the current centre title.
            mWebView.loadUrl(UtilsWebViewLocale.addLocale2WebViewUrl(mUrl, mFcCode));

            JSONObject jsq = new JSONObject();
            UtilsEvent.getEventExtra(jsq, "url", mUrl);
            UtilsEvent.getEventExtra(jsq, "title", mTitleBarView.getCenterTitle());
            setPageInfo("page_h5", "", "", getString(R.string.page_h5), jsq);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // This action reloads the address natively; the other two only ask the page to
                // reload itself.
                case "brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH":
                    initBridgeWebView();
                    loadUrl();
                    break;
                case Intent.ACTION_USER_PRESENT:
                case "brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH_H5":
                    refreshWebView();
                    break;
                default:
                    break;
            }
        }
    };

    private void refreshWebView() {
        if (mWebView != null) {
            // Sends "webReloadAction" to the page with no callback, so how the reload happens is
            // up to the page.
            mWebView.callHandler(
                    "webReloadAction",
                    "",
                    null);
        }
    }

    /**
     * Derives the address from the downloaded resource, adds user parameters when the resource is
     * marked default, and loads it only if it differs from mUrl.
     */
    @Override
    protected void onResourceDownloadSuccess() {
        String url = mResObj.getAction().getDownloadUrl();
        mTitle = UtilsGetResTitleOrActionName.getTitleText(mResObj);

        if ("1".equals(mResObj.getResData().getDefault())) {
            try {
                // 传递用户参数
                IWinUserInfo userinfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
                // "page" becomes "page?userid=U" and "page?x=1" becomes "page?x=1&userid=U"; a
                // non-empty commonId then adds "&commonId=C".
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "userid=" + userinfo.getId();

                Bundle bundle = mActivity.getIntent().getBundleExtra("bundledata");
                String commonid = null;
                if (bundle != null) {
                    commonid = bundle.getString("commonId");
                }
                if (!TextUtils.isEmpty(commonid)) {
                    url += "&commonId=" + commonid;
                }
            }catch (Exception e){
                WinLog.e(e);
            }

        }
        // An address equal to the current one returns early, so the back listener and the reload
        // below are skipped.
        if (TextUtils.isEmpty(mUrl) || !TextUtils.equals(mUrl, url)) {
            mUrl = url;
        } else {
            return;
        }

        WinLog.t(url);

        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveWebView();
            }
        });

        initBridgeWebView();
        loadUrl();

    }

    /**
     * Same order as onKeyDown, but leaving the screen here also calls
     * WebContentManager.exitWebContent.
     */
    private void leaveWebView() {
        // 返回点击事件，先判断是否有忽略WebView的状态，否则返回WebView
        if (returnIgnoreWebView()) {
            BridgeUtil.showReturnDialog(mBackMessage, mActivity);
        } else if (mWebView != null && mWebView.handleBack()) {
            mWebView.goBack();
        } else {
            setResult(Activity.RESULT_OK);
            NaviEngine.doJumpBack(mActivity);
            WebContentManager.exitWebContent();
        }
    }

    @Override
    public void handGetTitle(String title) {
        // Titles starting with "http" are ignored, so a bare page address never replaces the shown
        // title.
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
            mTitle = title;
            mTitleBarView.setTitle(mTitle);
        }
    }

    /**
     * 从其他页面返回时刷新网页
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later resume, for example after returning from
        // another activity, asks the page to reload.
        if (mIsActive) {
            refreshWebView();
        }
        mIsActive = true;
    }

    @Override
    public void onDestroy() {
        // Listeners and the handler are detached and the WebView is taken out of its parent before
        // destroy, so that no callback reaches this fragment during teardown.
        if (mWebView != null) {
            mWebChromeClient.removeBridgeTcCallback();
            mWebView.removeLoadStateListener();

            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }

            mWebView.lsetHandller(null);
            mWebView.removeAllViews();
            mWebView.clearCollections();
            mWebView.destroy();
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        WebContentManager.removeWebContent(mActivity);

        // When the base class reports the destroy as handled, super.onDestroy is not called.
        if (super.executeOnActivityDestory()) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 7123 is the file-chooser result from the chrome client; at most one of the two
        // callbacks is expected to be set.
        if (requestCode == 7123) {
            WinLog.t("Request code = " + requestCode);
            ValueCallback<Uri> valueCallback = mWebChromeClient.getValueCallback();
            ValueCallback uploadCallbackAboveL = mWebChromeClient.getUploadCallbackAboveL();

            if (valueCallback == null && uploadCallbackAboveL == null) {
                return;
            }

            // A cancelled or failed result gives null. An OK result with no intent data means a
            // camera capture, so the URI the chrome client stored is used and then cleared for the
            // next request.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            if (result == null && data == null && resultCode == Activity.RESULT_OK) {
                result = mWebChromeClient.getCapturedImageURI();
                mWebChromeClient.setCapturedImageURI(null);
            }
            WinLog.t("result = " + result);
            if (valueCallback != null) {
                WinLog.t();
                valueCallback.onReceiveValue(result);
            } else {
                if (result != null) {
                    WinLog.t();
                    // The newer callback takes an array; an empty array is still sent so that the
                    // chooser request is completed even with no file.
                    uploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    WinLog.t();
                    uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                }
            }
        }

        // Runs for every request code, 7123 included, after the chooser has been answered.
        if (super.executeOnActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    private BridgeWebView.ILoadStateListener mLoadStateListener = new BridgeWebView.ILoadStateListener() {

        @Override
        public void loadStateError404() {
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
        }

        // Called when the WebView moves forward to a page; the page is asked for its bridge
        // interface names.
        @Override
        public void loadUrlForward(String url) {
            WinLog.t(url);
            mWebView.callHandler("getInterfaceInfo", "",
                    new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {
                            try {
                                // The reply is read as {"interfaceinfo":[names]}; each name
                                // becomes a BridgeToHandler whose calls come back to handler()
                                // with that name as data.
                                JSONArray arry = new JSONObject(data).optJSONArray("interfaceinfo");
                                if (arry != null && arry.length() > 0) {
                                    for (int i = 0; i < arry.length(); i++) {
                                        BridgeToHandler re = new BridgeToHandler(arry.getString(i));
                                        re.setBridgeHandler(BridgewebViewScrollFragment.this);
                                        mWebView.registerHandler(re);
                                    }
                                    WinLog.t(data);
                                    // "ready" is sent only after every name is registered, so the
                                    // page can start calling them; its reply is ignored.
                                    mWebView.callHandler("ready", "",
                                            new CallBackFunction() {

                                                @Override
                                                public void onCallBack(String data) {

                                                }
                                            });
                                } else {
                                    // An empty or missing list registers nothing and "ready" is
                                    // not sent.
                                    WinLog.t();
                                }
                            } catch (Exception e) {
                                WinLog.e(e);

                            }
                        }
                    });

        }
    };
}

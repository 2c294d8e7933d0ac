/*
 * Shows one article or web page in a Cordova-capable WebView and wires the title bar's back, share
 * and close buttons around it. onCreateView copies the launch extras into fields and TempData. It
 * then calls loadWebViewContent, which configures the view through initWebView and loads a remote
 * URL, a local index.html under a directory, or inline HTML. The nested client handles page
 * events: it shows and hides the progress dialog, records a timed statistics event for each page
 * start, turns image loading back on, and sets the close button's visibility from mIsBackFinsh and
 * the first URL seen. onDestroy releases the view and thread pool and removes the TempData keys
 * set at creation.
 */
package zct.hsgd.wincrm.wincordova;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;
import zct.hsgd.wincrm.R;

/**
 * Acts as the CordovaInterface for the web view client and plugins: getThreadPool hands out the
 * fragment's own pool, and setActivityResultCallback stores the one plugin that later receives
 * activity results not handled here.
 */
public class WebContentFragment extends WinResBaseFragment implements CordovaInterface{
    private static final String ROOT_INDEX = "index.html";
    /**
     * Request code that onActivityResult answers by calling the page's JavaScript instead of
     * forwarding the result to the stored plugin.
     */
    private static final int WEB_TO_COMMENT = 1;
    private String mWebPageDir;
    private String mContentId;
    private String mContentTitle;
    private CordovaPlugin mCordovaPlugin;
    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    private String mPageContent;
    /**
     * Read from the extras with a default of true; decides whether mWebPageDir is treated as a web
     * address or as a local directory holding index.html.
     */
    private Boolean mIsLocal;
    /**
     * Set by the first onPageFinished and compared with later URLs when mIsBackFinsh is none of 0,
     * 1 or 2.
     */
    private String mFirstUrl = "";//第一次打开的url地址
    /**
     * webView 加载的是网络还是自定义内容
     */
    private boolean mIsLoadByContent;

    protected WinWebView mWebView;


    private int mIsBackFinsh;//是否从消息中心跳转而来——0非1是就是跳转HTML，2是跳转img改变3是不显示关闭返回跳转消息中心
    /**
     * onKeyDown treats 2 here like mIsBackFinsh == 1 and leaves the screen instead of stepping
     * back in history; the title bar's back button does not read this field.
     */
    private int mJumpBackFinish;//关闭按钮跳转返回

    /**
     * When true, onInitTitleBar hides the close button and ifShowCloseTv returns early, so nothing
     * can show it again.
     */
    private boolean mIsForceCloseBt = false;//关闭按钮显示隐藏

    private static final String JSFUNCTIONNAME = "onDeviceReady";//js调用函数的方法名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with a cloned inflater whose context is built from the activity and this
        // fragment, so the layout's web view gets that context; this must happen before
        // findViewById below.
        mFragmentView = inflater.cloneInContext(new CordovaContext(mActivity, this)).inflate(R.layout.cordova_frgt_cmmn_about_webview_layout, container, false);
        super.initComponent();

        // Defaults that stay in force when the intent carries no extras.
        mIsLoadByContent = false;
        mIsBackFinsh = 0;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWebPageDir = bundle.getString("contentdir");
            WinLog.t("mWebPageDir", mWebPageDir+"");
            // Missing strings are stored as empty strings rather than null; onDestroy removes
            // these same four keys.
            TempData.put("contentdir", mWebPageDir == null ? "" : mWebPageDir);
            mContentId = bundle.getString("contentid");
            TempData.put("contentid", mContentId == null ? "" : mContentId);
            mContentTitle = bundle.getString("contenttitle");
            TempData.put("contenttitle", mContentTitle == null ? "" : mContentTitle);
            mIsLocal = bundle.getBoolean("islocal", true);
            TempData.put("isLocal", mIsLocal);
            mPageContent = bundle.getString("contentarticle");
            mIsBackFinsh = bundle.getInt("back_finish");
            mJumpBackFinish = bundle.getInt("jump_back_finish");
            mIsForceCloseBt = bundle.getBoolean("force_close_closedBt", false);
            if (!TextUtils.isEmpty(mContentTitle)) {
                if (!TextUtils.isEmpty(mFcCode)) {
                    // The statistics key joins directory and title with "&&", so "/a/b/" and
                    // "News" give "/a/b/&&News"; a fixed page code is used when mFcCode is empty.
                    setPageInfo(mFcCode, mTreeCode, mPFcCode, mWebPageDir+"&&"+mContentTitle);
                } else {
                    setPageInfo("FC_7600", mTreeCode, mPFcCode, mWebPageDir+"&&"+mContentTitle);
                }
            }
        }

        mWebView = (WinWebView) findViewById(R.id.web_view);
        // Removing these named JavaScript interfaces keeps loaded pages from reaching objects
        // registered under those names.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        UtilsNetwork.changeUserAgent(mWebView.getSettings());

        loadWebViewContent();
        setPageDesp(mActivity.getString(R.string.article_detail));

        WebContentManager.addActivity(mActivity);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void loadWebViewContent() {
        initWebView();

        if (!mIsLocal) {
            if (!TextUtils.isEmpty(mWebPageDir)) {
                mIsLoadByContent = false;
                mWebView.loadUrl(2, mWebPageDir, mActivity, false, mFcCode);
            }
        } else {
            if (!TextUtils.isEmpty(mWebPageDir)) {
                mIsLoadByContent = false;
                mWebView.loadUrl(1, "file://" + mWebPageDir + ROOT_INDEX , mActivity, false, mFcCode);
            } else if (!TextUtils.isEmpty(mPageContent)) {
                // Marks inline loading so onPageStarted records the title rather than a URL as the
                // statistics description.
                mIsLoadByContent = true;
                mWebView.loadDataWithBaseURL(null, mPageContent, "text/html", "UTF-8", null);
            }
        }
    }
    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        Config.init(mActivity);
        // The client must be in place before loading so its page callbacks drive the progress
        // dialog and statistics.
        mWebView.setWebViewClient(new MyCordovaWebViewClient(this, mWebView));
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network and automatic image loading stay off until onPageFinished turns them on, so text
        // appears before images.
        settings.setBlockNetworkImage(true);
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(true);
        }

        // setLayerType is missing on platforms before Honeycomb, so the else branch can throw
        // NoSuchMethodError; it is logged and the view keeps its default rendering.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (NoSuchMethodError e) {
            WinLog.e(e);
        }

        // The scroll callback is empty; scrolling triggers no action here.
        mWebView.initWinWebView(this, new WinWebView.IScrollInterface() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {}
        });
    }

    @Override
    public void onInitTitleBar() {
        // The share button shows only for local content and is always hidden in the winretailsaler
        // project.
        if (mIsLocal) {
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        } else {
            mTitleBarView.setRightBtnVisiable(View.INVISIBLE);
        }

        if (Project.isWinretailsaler()) {
            mTitleBarView.setRightBtnVisiable(View.INVISIBLE);
        }

        mTitleBarView.initRightTitleBar(R.string.share_title);

        View.OnClickListener onBackListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Leaves the screen when the view reports it cannot go back or when the page was
                // opened with mIsBackFinsh 1; otherwise steps back one page in the web history.
                if(!mWebView.handleBack() || 1 == mIsBackFinsh) {
                    NaviEngine.doJumpBack(mActivity);
                    return;
                }
                if (mWebView.handleBack()) {
                    mWebView.goBack();
                } else {
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        };
        mTitleBarView.setBackListener(onBackListener);

        if (!mIsLocal) {
            mTitleBarView.setTitle(mActivity.getString(R.string.product_detail_tab_details));
        }
        // The title set last wins: the content title if present, else the article-detail string.
        if (mContentTitle == null) {
            mTitleBarView.setTitle(mActivity.getString(R.string.article_detail));
        } else {
            mTitleBarView.setTitle(mContentTitle);
        }

        // A forced-hidden close button overrides mIsBackFinsh; otherwise values 1 and 2 show it
        // from the start.
        if (mIsForceCloseBt) {
            mTitleBarView.setCloseVisibility(View.GONE);
        } else {
            if (1 == mIsBackFinsh || 2 == mIsBackFinsh) {
                ifShowCloseTv(true);
            }
        }
    }

    public interface IScanQRCodeCallback {
        public void onResult(String scanResult);
    }

    private class MyCordovaWebViewClient extends CordovaWebViewClient {
        private WinStatHelper.Event mClientEvent;

        public MyCordovaWebViewClient(CordovaInterface ci, CordovaWebView view) {
            super(ci, view);
        }

        //if get a error,to show the error
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Any load error replaces the page with the error page from loadErrorUrl(2).
            mWebView.loadErrorUrl(2);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
            // A fresh event is started for each page load; onPageFinished only completes it if one
            // exists.
            mClientEvent = new WinStatHelper.Event();
            mClientEvent.mEventStartTime = System.currentTimeMillis();

            //对webview的统计只取文章的名字，本地文章取标题，网页文章取地址
            if (mIsLoadByContent) {
                String desp = mContentTitle;
                if (desp == null) {
                    desp = mActivity.getString(R.string.article_detail);
                }
                mClientEvent.mDescription = desp;
            } else {
                mClientEvent.mDescription = url;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mWebView.getTitle() != null) {
                // The page's own title replaces the bar title only while the bar still shows the
                // lookup_msg string.
                if(mActivity.getString(R.string.lookup_msg).equals(mTitleBarView.getTitleView().getText())){
                    mTitleBarView.setTitle(mWebView.getTitle());
                }
            }
            // Re-enables the images held back in initWebView now that the page has loaded.
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.getSettings().setBlockNetworkImage(false);
            mActivity.hideProgressDialog();
            if(null != mClientEvent) {
                mClientEvent.mEventEndTime = System.currentTimeMillis();
                WinStatHelper.getInstance().addClientViewEvent(mActivity, mClientEvent);
            }

            //关闭按钮显示与隐藏
            if (TextUtils.isEmpty(mFirstUrl)) {
                mFirstUrl = url;
            }
            if (1 == mIsBackFinsh || 2 == mIsBackFinsh) {
                ifShowCloseTv(true);
            } else if (0 == mIsBackFinsh) {
                ifShowCloseTv(false);
            } else {
                // Example with mIsBackFinsh 3: the first URL A hides the close button, navigating
                // to B shows it, and returning to A hides it again.
                if(!mFirstUrl.equals(url)) {
                    ifShowCloseTv(true);
                } else {
                    ifShowCloseTv(false);
                }
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The lower-cased URL is used both for the scheme test and for the dial or SMS intent.
            // Every other URL is reloaded with the original case, after resetting the user agent
            // and adding the locale parameter. Returning true in every case keeps the WebView's
            // default navigation from running.
            String lowerCase = url.toLowerCase();

            //如果是电话、短信等协议，则启动相应的应用程序，否则mWebView自己处理
            if(lowerCase.startsWith("tel:")) {
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse(lowerCase));
                NaviEngine.doJumpForward(mActivity, intent);
            } else if (lowerCase.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(lowerCase));
                NaviEngine.doJumpForward(mActivity, intent);
            } else {
                UtilsNetwork.changeUserAgent(view.getSettings());
                view.loadUrl(UtilsWebViewLocale.addLocale2WebViewUrl(url, mFcCode));
            }
            return true;
        }
    }

    private void ifShowCloseTv(boolean isShow) {
        if (mIsForceCloseBt) {
            return;
        }
        // The close button leaves this screen and also asks WebContentManager to exit the stacked
        // web content screens.
        if (isShow) {
            mTitleBarView.setCloseVisibility(View.VISIBLE);
            mTitleBarView.setCloseOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviEngine.doJumpBack(mActivity);
                    WebContentManager.exitWebContent();
                }
            });
        } else {
            mTitleBarView.setCloseVisibility(View.GONE);
        }
    }


    /**
     * 获得文章的名字
     */
    private String getArticleName(String path) {
        // Drops one trailing separator, then returns the last path segment, so "/a/news/" becomes
        // "/a/news" and then "news".
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.lastIndexOf(File.separator));
        }
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the comment request code calls the page script; every other code goes to the plugin
        // stored by setActivityResultCallback, if one is set.
        switch (requestCode) {
            case WEB_TO_COMMENT:
                callJsFunction();
                break;
            default:
                if (this.mCordovaPlugin != null) {
                    mCordovaPlugin.onActivityResult(requestCode, resultCode, intent);
                }
                break;
        }
    }

    /**
     * 评论成功后调用js的方法，
     */
    public void callJsFunction() {
        // The Handler binds to the calling thread's looper, so the script call runs on a later
        // pass of that thread; it invokes the page's onDeviceReady() function.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:" + JSFUNCTIONNAME + "()");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves the screen at once when opened with mIsBackFinsh 1 or mJumpBackFinish 2.
            // Otherwise it steps back in web history if the view can, else it leaves; all such
            // cases consume the key.
            if(1 == mIsBackFinsh || 2 == mJumpBackFinish) {
                NaviEngine.doJumpBack(mActivity);
                return true;
            } else {
                if(!mWebView.handleBack()) {
                    NaviEngine.doJumpBack(mActivity);
                    return true;
                }
                if (mWebView.handleBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
        }
        // Other keys go to the base fragment.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {

    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.mCordovaPlugin = plugin;
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Every plugin message gets null, so none is consumed here.
        return null;
    }

    @Override
    public ExecutorService getThreadPool() {
        return mThreadPool;
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        // The view is paused and destroyed before the pool shuts down; shutdown lets tasks already
        // submitted finish but rejects new ones.
        hideProgressDialog();
        mWebView.onPause();
        mWebView.handleDestroy();
        mThreadPool.shutdown();

        WebContentManager.removeWebContent(mActivity);
        TempData.remove("contentid");
        TempData.remove("contenttitle");
        TempData.remove("contentdir");
        TempData.remove("isLocal");

        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the view with the fragment stops its page activity until onResume resumes it.
        mWebView.onPause();
    }
}

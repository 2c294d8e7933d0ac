/*
 * Hosts a Cordova-enabled web page inside a resource-driven fragment. When the resource download
 * succeeds, onResourceDownloadSuccess resolves the page address. loadWebViewContent then adds user
 * and stored query parameters and loads the page, while MyCordovaWebViewClient handles titles,
 * timing events, the close button and auto-scrolling. The fragment is also the CordovaInterface
 * for its web view: it hands plugins a shared thread pool and forwards unhandled activity results
 * to the plugin registered through setActivityResultCallback. Back presses, title-bar back clicks
 * and touches after a 404 go through web history or reLoadUrl, which share mReloadUrl, mIsReloaded
 * and mLoadState404.
 */
package zct.hsgd.wincrm.wincordova;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;
import org.json.JSONObject;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.db.TreeCodeFavoriteRecord;
import zct.hsgd.component.resmgr.object.ResourceObjAction;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsEvent;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;
import zct.hsgd.wincrm.R;

/**
 * Implements CordovaInterface itself, so plugins running in mWebView reach the thread pool and the
 * activity-result callback through this fragment.
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class WebActionCommonFragment extends WinResBaseFragment implements
        CordovaInterface {

    // Result code set on the host activity by the promotion-article send button; the text itself
    // travels through TempData under "promotion_article".
    private static final int RESULT_PROMOTION_ARTICLE = 8;

    protected WinWebView mWebView;                         /* 展示网页的WebView */

    // Released through handleDestroy in onDestroy when it is not null.
    private WinWebView mCookieWebview;            /* 用于同步Cookie的WebView */

    // Parent of mWebView in the layout; onDestroy removes the web view from it after destroying
    // it.
    private LinearLayout mWebViewHolder;

    // Posts the delayed auto-scroll from onPageFinished; onDestroy drops all of its pending posts.
    private Handler mHandler = new Handler();
    // Returned to plugins by getThreadPool and shut down in onDestroy, after which the executor
    // rejects new tasks.
    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();
    // True only when the resource description is exactly "1"; showCloseButton shows the button
    // only when this flag and its argument are both true.
    private boolean mIsShowCloseBtn;
    // While true, onPageFinished leaves the close button as it is.
    private boolean mIsInWebViewBack;



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // The cloned inflater carries a CordovaContext built from the activity and this fragment,
        // so views inflated from this layout, including the web view, get that context rather than
        // the bare activity.
        LayoutInflater mInflater = layoutInflater.cloneInContext(new CordovaContext(mActivity, this));
        mFragmentView = mInflater.inflate(R.layout.cordova_frgt_cmmn_webaction_common_layout, container, false);
        super.initComponent();


        mWebViewHolder = (LinearLayout) findViewById(R.id.webview_holder);
        mWebView = (WinWebView) findViewById(R.id.web_view);
        // The listener flags 404 errors, and a later touch then triggers a reload; see
        // mLoadStateListener.
        mWebView.lsetLoadStateListener(mLoadStateListener);


        // These named JavaScript interfaces are removed before any page is loaded, so page scripts
        // cannot call them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

		UtilsNetwork.changeUserAgent(mWebView.getSettings());    // 修改UA,加上客户端信息
		


        // Cordova configuration is initialised for the activity before the Cordova client is
        // installed and before any URL is loaded.
        Config.init(mActivity);
        mWebView.setWebViewClient(new MyCordovaWebViewClient(this,mWebView));

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are dispatched by the type FileHelper reports. A video gets a view
                // intent with a landscape hint through doJumpForwardFinish, and an audio file gets
                // a view intent through doJumpForward. Any other type does nothing.
                switch (FileHelper.getFileType(mActivity,Uri.parse(url))) {
                    case FileHelper.TYPE_VIDEO:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setDataAndType(uri, "video/*");
                        // This extra only asks for landscape; it has an effect only in players
                        // that read it.
                        intent.putExtra("android.intent.extra.screenOrientation",
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        NaviEngine.doJumpForwardFinish(mActivity, intent);
                        break;
                    case FileHelper.TYPE_AUDIO:
                        Intent audioIntent = new Intent(Intent.ACTION_VIEW);
                        Uri audioUri = Uri.parse(url);
                        audioIntent.setDataAndType(audioUri, "audio/*");
                        NaviEngine.doJumpForward(mActivity, audioIntent);
                        break;
                }

            }
        });



        // 初始化Webview配置
        // 优先加载
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setJavaScriptEnabled(true);
        //设置媒体回放是不需要手势触发，4.2以上版本才有该方法
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Passwords and form data are not stored, and both caches are off, so each load fetches
        // fresh content.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);    // 关闭缓存
        settings.setAppCacheEnabled(false);
        //自动加载图片  排除本地图片没有图片的情况
       if (Build.VERSION.SDK_INT >= 19) {
          settings.setLoadsImagesAutomatically(true);
       }else {
          // Below API 19 images stay off during the first load; onPageFinished switches them on,
          // so images load only once the page text is done.
          settings.setLoadsImagesAutomatically(false);
       }
        settings.setSupportZoom(true);              //支持缩放
        settings.setBuiltInZoomControls(true);      //启用内置缩放装置
        // The condition is strictly greater than 11, so the zoom buttons are shown from API 12 on.
        if (Build.VERSION.SDK_INT > 11) {
            settings.setDisplayZoomControls(true);    // 显示缩放按钮
        }

        // 使用软件渲染  部分情况下硬件加速下webview滑动可能会导致gpu进程崩溃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // On devices without setLayerType the NoSuchMethodError is logged, and the web
                // view keeps its default layer.
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (NoSuchMethodError e) {
                WinLog.e(e);
            }
        }

        // 初始化WebView
        mWebView.initWinWebView(this, new WinWebView.IScrollInterface() {
            @Override
            public void onScrollChanged(int i, int i2, int i3, int i4) {
            }
        });

        // 将web容器添加到页面管理类中
        WebContentManager.addActivity(mActivity);

        return super.onCreateView(layoutInflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle title) {
        if (title != null) {
            // Left action 1 replaces the back button: it goes back in web history when handleBack
            // allows, otherwise it leaves the screen.
            if (title.getLeftAction() == 1) {
                mTitleBarView.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mWebView.handleBack()) {
                            mWebView.goBack();
                        }else {
                            doJumpBack();
                        }
                    }
                });
            }

            // Only for this function code, a send button stores the title, a space and the
            // download URL, sets result 8 and goes back. For example, title "Sale" and URL
            // "a/b.html" give "Sale a/b.html".
            if ("FC_PROMOTION_ARTICLE".equals(mFcCode)) {
                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                mTitleBarView.initRightTitleBar(R.string.chat_send);
                mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TempData.put("promotion_article", mTitle + " " + mResObj.getAction().getDownloadUrl());
                        Intent intent = new Intent();
                        mActivity.setResult(RESULT_PROMOTION_ARTICLE, intent);
                        NaviEngine.doJumpBack(mActivity);
                    }
                });
            }
        }
    }

    // Close is hidden inside MainTabFragmentActivity even when allowed; elsewhere it goes back and
    // then calls WebContentManager.exitWebContent.
    private void showCloseButton(boolean isShow) {
        if (isShow && mIsShowCloseBtn) {
            if (mActivity instanceof MainTabFragmentActivity) {
                mTitleBarView.setCloseVisibility(View.GONE);
            } else {
                mTitleBarView.setCloseVisibility(View.VISIBLE);
                mTitleBarView.setCloseOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NaviEngine.doJumpBack(mActivity);
                        WebContentManager.exitWebContent();
                    }
                });
            }
        }else {
            mTitleBarView.setCloseVisibility(View.GONE);
        }
    }

    protected void loadWebViewContent(String url) {

        // The URL is kept before any parameters are added, so reLoadUrl adds them afresh instead
        // of appending them twice.
        mReloadUrl = url;

        // For remote pages whose resource default is "1", appends URI-encoded userid, cardNo and
        // nickName after "&" or "?". For example, "a/p?x=1" becomes
        // "a/p?x=1&userid=7&cardNo=…&nickName=…". Any exception is logged, and loading goes on
        // with whatever was appended so far.
        if ("1".equals(mResObj.getResData().getDefault()) &&  !mIsLocal) {
            try{
                IWinUserInfo userInfoMgr = mUserMgr.getUserInfo();
                if (url.contains("?")) {
                    url = url + "&";
                }else {
                    url = url + "?";
                }
                url = url + "userid=" + Uri.encode(String.valueOf(userInfoMgr.getId())) + "&" +"cardNo="
                        + Uri.encode(userInfoMgr.getString("cardNo")) + "&" + "nickName="
                        + Uri.encode(userInfoMgr.getString("nickName"));

            }catch (Exception e){
                WinLog.e(e);
            }
        }

        // Local pages load in mode 0 with no extra parameters, while remote pages load in mode 2.
        if (mIsLocal) {
            mWebView.loadUrl(0,url, mActivity, false, mFcCode);
        }else {
            // The TempData value stored under the tree code is appended raw, without encoding. For
            // example, "a/p" with "k=v" becomes "a/p?k=v".
            String extra = TempData.getString(mTreeCode);
            if (extra != null && extra.length() > 0) {
                if (url.contains("?")) {
                    url += "&" + extra;
                } else {
                    url += "?" + extra;
                }
            }
            mWebView.loadUrl(2,url, mActivity, false, mFcCode);
        }

        // Page statistics record the final, decorated URL and the current title-bar text.
        JSONObject obj = new JSONObject();
        UtilsEvent.getEventExtra(obj, "url", url);
        UtilsEvent.getEventExtra(obj, "title", mTitleBarView.getCenterTitle());
        setPageInfo("page_h5", "", "", getString(R.string.page_h5), obj);
    }
    
    
    private static final int VERSION_FPF = 19;
    
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancels are checked first and never reach the plugin. A pending file-chooser callback is
        // answered with null on the old API, or with an empty array on the Lollipop one, so the
        // page's picker is released; only the old one is answered if both exist. A reload request
        // (code 2) or code 6788 returning OK reloads, the latter with the "extra_mall_url" extra
        // when it is non-empty. Any other result goes to the registered plugin.
        super.onActivityResult(requestCode, resultCode, intent);
        mWebView.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_CANCELED) {
        	ValueCallback<Uri> callback = mWebView.getWebChromeClient().getValueCallback();
        	ValueCallback<Uri[]> callbackLollipop = mWebView.getUploadCallbackAboveL();
    		if(callback != null || callbackLollipop != null) {
    				if(callback != null) {
        				callback.onReceiveValue(null);
    				} else {
    					callbackLollipop.onReceiveValue(new Uri[]{});
    				}
    		}
        }else if (requestCode == REQUEST_RELOAD_CODE &&
                resultCode == Activity.RESULT_OK) {
            reLoadUrl();
        }else if (requestCode == 6788 &&
                resultCode == Activity.RESULT_OK) {
            String url = intent.getStringExtra("extra_mall_url");
            if (!TextUtils.isEmpty(url)) {
                mReloadUrl = url;
                reLoadUrl();
            }
        }else if (mCordovaPlugin != null) {
            mCordovaPlugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the web view can go back; otherwise the base class handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {                                    // 事件拦截
            if(mWebView.handleBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Set only for FC_7500, before the first load; it selects local mode and skips the user
    // parameters.
    private boolean mIsLocal = false;

    @Override
    protected void onResourceDownloadSuccess() {
        // The order matters: the local flag and the URL must be settled before loadWebViewContent
        // runs. If the action has no URL, it falls back to "contentdir" in the intent's
        // "bundledata" bundle, which can also supply a title.
        if ("FC_7500".equals(mFcCode)) {
            mIsLocal = true;
        }

        View view=mActivity.getWindow().getDecorView();
        // Colour 0 is fully transparent ARGB, so the window background shows through behind the
        // page.
        view.setBackgroundColor(0);
        mDownLoadUrl = mResObj.getAction().getDownloadUrl();
        String spec = mResObj.getResData().getSpec();
        // A non-empty product code makes every onResume reload the download URL.
        mLoadAgain = mResObj.getResData().getProductCode();
       
        if(TextUtils.isEmpty(mDownLoadUrl)){
        	Intent intent = getIntent();
        	Bundle bundle = intent.getBundleExtra("bundledata");
        	if(bundle != null) {
        		mDownLoadUrl = bundle.getString("contentdir");
        		String title = bundle.getString("contenttitle");
        		if(!TextUtils.isEmpty(title)){
        			mTitleBarView.setTitle(title);
        		}
        	}
        }

        // spec 不为空时清除缓存
        if (!TextUtils.isEmpty(spec)) {
            mWebView.clearCache(true);
        }

        mWebView.setmLocalUrl(mResObj.getResData().getLongDesc());
        loadWebViewContent(mDownLoadUrl);
        // Passing the same flag twice makes the button visible only when the description is "1".
        mIsShowCloseBtn = mResObj.getResData().getDesc().equals("1");
        showCloseButton(mIsShowCloseBtn);

        String sapCode = "";

        // A missing data object leaves the empty string stored; onDestroy removes "getAwardId"
        // again.
        if (mResObj != null) {
            ResourceObjData data = mResObj.getResData();
            if (data != null)
                sapCode = data.getSapCode();
        }

        TempData.put("getAwardId", sapCode);
     
    }

    // First URL finished while a sap code is set; it anchors the auto-scroll check.
    private String mUrl = null;
    // Becomes false once a different URL finishes and never turns true again, which stops the
    // auto-scroll.
    private boolean mCanSmooth = true;
    // Set by reLoadUrl and cleared in the next onPageFinished after the history is cleared.
    private boolean mIsReloaded = false;

    // Base URL for reLoadUrl, before parameters are added.
    private String mReloadUrl;
    // Receives activity results that onActivityResult does not handle itself.
    private CordovaPlugin mCordovaPlugin;
    
    private String mDownLoadUrl;
    private String mLoadAgain;
    private static final int REQUEST_RELOAD_CODE = 2;

    private class MyCordovaWebViewClient extends CordovaWebViewClient {
        private WinStatHelper.Event mClientEvent;

        public MyCordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
            super(cordova, view);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The whole URL is lowercased, so "TEL:" also matches, and the dialer receives the
            // lowercase form. Returning false lets the web view load any other URL itself.
            url = url.toLowerCase();
            if (url.startsWith("tel:")) {
                Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                NaviEngine.doJumpForward(mActivity,telIntent);
                return true;
            } else if (url.startsWith("sms:")) {

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                NaviEngine.doJumpForward(mActivity, sendIntent);
                return true;
            } else {
                if (url.contains("soid")) {
                    int index = url.indexOf("soid");
                    String vendorID = url.substring(Math.min(index+5, url.length()),url.length());
                }
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mWebView.getTitle() != null && mResObj != null) {
                if (TextUtils.isEmpty(UtilsGetResTitleOrActionName.getTitleText(mResObj)))
                    mTitleBarView.setTitle(mWebView.getTitle());
            }
            // 确保图片自动加载
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }

            if (mIsReloaded) {
                mWebView.clearHistory();
                mIsReloaded = false;
            }

            if (TextUtils.isEmpty(mFirstUrl)) {
                mFirstUrl = url;
            }

            if (!mIsInWebViewBack)
                showCloseButton(!TextUtils.equals(mFirstUrl,url));

            hideProgressDialog();
            mWebView.hideWebViewProgressDialog();
            if (mClientEvent != null) {
                // Ends the timing event begun in onPageStarted and reports it.
                mClientEvent.mEventEndTime = System.currentTimeMillis();
                WinStatHelper.getInstance().addClientViewEvent(mActivity, mClientEvent);
            }

            if (mWebView != null && mResObj != null && mResObj.getResData() != null) {
                String sapCode = mResObj.getResData().getSapCode();
                if (!TextUtils.isEmpty(sapCode)) {
                    String currentUrl = mWebView.getUrl();
                    if (mUrl == null) {
                        mUrl = currentUrl;
                    } else if (!mUrl.equals(currentUrl)) {
                        mCanSmooth = false;
                    }

                    if (mCanSmooth) {
                        // With a sap code and still on the first URL, it scrolls after 500 ms when
                        // the content height exceeds 800. For example, content 1000 at scale 2.0
                        // in an 800-high view gives pageEndY 2000 and a scroll of 1200, which
                        // reaches the bottom.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int pageEndY = (int) (mWebView.getContentHeight() * mWebView.getScale());
                                int height = mWebView.getHeight();
                                if (mWebView.getContentHeight() > 800) {
                                    int slowlyDistance = pageEndY - height;
                                    mWebView.scrollBy(0, slowlyDistance);
                                }
                            }
                        }, 500);
                    }
                }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mClientEvent = new WinStatHelper.Event();
            mClientEvent.mEventStartTime = System.currentTimeMillis();
            mClientEvent.mDescription = url;
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode,
        		String description, String failingUrl) {
        	super.onReceivedError(view, errorCode, description, failingUrl);
            // The error page is loaded only when progress is still 0; errors after progress has
            // begun keep the partial page.
            if (mWebView.mProgressBar.getProgress() == 0) {
                mWebView.loadErrorUrl(2);
            }
        }

    }

    @Override
	public ExecutorService getThreadPool() {
		return mThreadPool;
	}

	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent,
			int requestCode) {
		
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		mCordovaPlugin = plugin;		
	}

	@Override
	public Object onMessage(String id, Object data) {
		return null;
	}

    @Override
    protected void onExecuteAction(ResourceObject resource) {
        ResourceObjAction action = resource.getAction();
        if (action == null || action.getExecuteType() != ResourceObjAction.ActionExecuteType.collect) {
            super.onExecuteAction(resource);
        } else {
            if (mResObj != null) {
                TreeCodeFavoriteRecord favoriteRecord = new TreeCodeFavoriteRecord();
                if (favoriteRecord.isExist(mResObj.getTreeCode())) {
                    WinToast.show(mActivity, R.string.mmbr_collect_repeat);
                } else if (favoriteRecord.addToTable(mResObj.getTreeCode())) {
                    WinToast.show(mActivity, R.string.mmbr_collect_succ);
                    addClickEvent(mActivity, "FV-1P00-COLLECT", "", "", mResObj.getTitle().getCenterTitle());
                }else {
                    WinToast.show(mActivity, R.string.mmbr_collect_fail);
                }
            }
        }
    }

    // Does nothing when there is no URL. Otherwise it marks the reload so history is cleared on
    // finish, and clears the 404 flag so touches stop triggering reloads.
    public void reLoadUrl() {
        if(!TextUtils.isEmpty(mReloadUrl)) {
        	mIsReloaded = true;
            mLoadState404 = false;
            WinLog.t("stone","909:"+mReloadUrl);
            loadWebViewContent(mReloadUrl);
        }
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	if (mWebView != null) {
    		mWebView.onResume();
    	}
        if(!TextUtils.isEmpty(mLoadAgain)) {
        	mReloadUrl = mDownLoadUrl;
            reLoadUrl();
        }
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	if (mWebView != null) {
    		mWebView.onPause();
    	}
    }

    @Override
    public void onDestroy() {
    	// Listeners and the client are detached before handleDestroy, so no callback reaches a
    	// destroyed view. The handler's pending auto-scroll is dropped, and super.onDestroy runs
    	// last.
    	if (mWebView != null) {
            mWebView.removeLoadStateListener();
            mWebView.setWebViewClient(null);
            mWebView.setDownloadListener(null);
    		mWebView.handleDestroy();
    	}
        if (mWebViewHolder != null) {
            mWebViewHolder.removeView(mWebView);
        }
        if (mCookieWebview != null) {
            mCookieWebview.handleDestroy();
        }

        WebContentManager.removeWebContent(mActivity);

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        mThreadPool.shutdown();

        TempData.remove("promotion_article");
        TempData.remove("getAwardId");

        super.onDestroy();
    }

    // Set by a 404 and cleared by reLoadUrl.
    private boolean mLoadState404 = false;
    // Empty until the first page finishes.
    private String mFirstUrl = "";

    // After a 404, each finger-up touch calls reLoadUrl. That call clears the flag, so a single
    // touch causes one reload unless another 404 arrives.
    private WinWebView.ILoadStateListener mLoadStateListener = new WinWebView.ILoadStateListener() {
        @Override
        public void loadStateError404() {
            mLoadState404 = true;
        }

        @Override
        public void onTouchEvent(MotionEvent ev) {
            if (mLoadState404) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    reLoadUrl();
                }
            }
        }
    };
}

/*
 * Hosts an H5 page in a BridgeWebView and answers the page's bridge calls. onCreateView resolves
 * the page source from the activity's extras or from saved paging data, loads it, and asks the
 * page for its interface list; registerMethod turns that list into handlers routed back to
 * handler() and then sends "ready". handler() drives the title bar, back behaviour, paging saves
 * and exits, and passes other actions to the base class. Back presses from the key and from the
 * title bar go through shared flags set by "backMonitor" and through mIsBackFinish.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.winflutter.PageEntity;
import zct.hsgd.component.libadapter.winflutter.PagingConfig;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;
import zct.hsgd.wincrm.winjsbridge.library.BridgeContentChromeClient;
import zct.hsgd.wincrm.winjsbridge.library.BridgeHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeToHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeUtil;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;
import zct.hsgd.wincrm.winjsbridge.library.DefaultHandler;
import zct.hsgd.wincrm.winjsbridge.library.ExpectUrl;

public class BridgeWebViewContentFragment extends WebBridgeBaseFragment implements BridgeHandler {
    private static final String ROOT_INDEX = "index.html";
    private boolean mIsActive = false;//true：页面可见  false:页面不可见
    private boolean mReturnIgnoreWebView = false;//是否拦截返回webview事件，默认不拦截
    private String mBackMessage;//返回 弹窗提示文本
    private int mIsBackFinish;//返回直接结束页面  1是  0否
    private String mParamTreeCode = "";
    private String mTitle = "";
    private String mRightTitle = "";
    /**
     * 网页内容目录
     */
    private String mWebPageDir;
    /**
     * 内容标题
     */
    private String mContentTitle;
    /**
     * 是否加载本地内容
     */
    private Boolean mIsLocal;
    /**
     * 是否加载出现404问题
     */
    private boolean mLoadState404;
    /**
     * 内容包content
     */
    private String mPageContent;


    /**
     * Repeats the interface handshake on each forward load, so a newly loaded page also gets its
     * handlers and a "ready" call. After a 404, the next finger lift on the view reloads the
     * content, as long as a content directory is known.
     */
    private BridgeWebView.ILoadStateListener mLoadStateListener = new BridgeWebView.ILoadStateListener() {

        @Override
        public void loadUrlForward(String url) {
            WinLog.t(url);
            mWebView.callHandler("getInterfaceInfo", "", new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
                    registerMethod(data);
                }
            });
        }

        @Override
        public void loadStateError404() {
            mLoadState404 = true;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (mLoadState404 && event.getAction() == MotionEvent.ACTION_UP) {
                if (!TextUtils.isEmpty(mWebPageDir)) {
                    // The flag is cleared before reloading, so repeated taps start only one retry
                    // until another 404 is reported.
                    mLoadState404 = false;
                    WinLog.t(mWebPageDir);
                    loadWebViewContent();
                }
            }
        }
    };


    /**
     * Writes into the caller's map, so the caller's map holds these keys even before the base
     * class adds its own. mIsLocal is a Boolean that is set on every path through onCreateView;
     * calling this before then would fail when it is unboxed. With mIsBackFinish 1, the stored
     * value is "1".
     */
    @Override
    public HashMap<String, String> onAppendPagingInfo(HashMap<String, String> data) {
        data.put("contentdir", mWebPageDir);
        data.put("contenttitle", mContentTitle);
        data.put("islocal", mIsLocal ? "1" : "0");
        data.put("contentarticle", mPageContent);
        data.put("back_finish", mIsBackFinish + "");
        data.put("treecode", mTreeCode);
        data.put("title", mTitle);
        data.put("fccode", mFcCode);
        data.put("fvcode", mFvCode);
        data.put("pfc", mPFcCode);
        return super.onAppendPagingInfo(data);
    }


    /**
     * Only the content directory is added, and only when it is non-empty. This keeps an empty
     * value out of the key data.
     */
    @Override
    public HashMap<String, String> getKeyPagingInfo(HashMap<String, String> data) {
        if (!TextUtils.isEmpty(mWebPageDir)) {
            data.put("contentdir", mWebPageDir);
        }
        return super.getKeyPagingInfo(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAddPagingButton(true, true);
    }


    private static final String HIDETITLE = "1";
    private BridgeWebView mWebView;
    private BridgeContentChromeClient mBridgeContentChromeClient;
    private ViewGroup mFullScreenContainer;
    private View mCloseIv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.bridge_frgt_webcontent);
        setAddPagingButton(true, true);
        mIsBackFinish = 0;
        // Launch extras win. Paging data is read only when the extras give no content directory,
        // so a page restored from paging still gets its source. "islocal" defaults to true when
        // the extra is missing.
        Bundle b = mActivity.getIntent().getExtras();
        if (b != null) {
            mWebPageDir = b.getString("contentdir");
            WinLog.t(mWebPageDir);
            mContentTitle = b.getString("contenttitle");
            mIsLocal = b.getBoolean("islocal", true);
            mPageContent = b.getString("contentarticle");
            mIsBackFinish = b.getInt("back_finish");
            if (!TextUtils.isEmpty(mContentTitle)) {
                // The page label joins directory and title with "&&". For example, "/sdcard/c/"
                // and "News" give "/sdcard/c/&&News". "FC_7601" is used when no fc code is set
                // yet.
                setPageInfo(TextUtils.isEmpty(mFcCode) ? "FC_7601" : mFcCode, mTreeCode, mPFcCode, mWebPageDir + "&&" + mContentTitle);
            }
        }

        if (TextUtils.isEmpty(mWebPageDir)) {
            mWebPageDir = getPagingData("contentdir");
            WinLog.t(mWebPageDir);
            mContentTitle = getPagingData("contenttitle");
            // Any value other than "0", including a missing one, means local content.
            if (TextUtils.equals(getPagingData("islocal"), "0")) {
                mIsLocal = false;
            } else {
                mIsLocal = true;
            }
            mPageContent = getPagingData("contentarticle");
            String backFinish = getPagingData("back_finish");
            if (TextUtils.isEmpty(backFinish)) {
                mIsBackFinish = 0;
            } else {
                // The value must be a decimal integer string; "1" turns on finishing on back. A
                // non-numeric value throws NumberFormatException here.
                mIsBackFinish = Integer.valueOf(backFinish);
            }

            if (!TextUtils.isEmpty(mContentTitle)) {
                setPageInfo(!TextUtils.isEmpty(mFcCode) ? mFcCode : "FC_7601", mTreeCode, mPFcCode, mWebPageDir + "&&" + mContentTitle);
            }
        }


        mFullScreenContainer = (ViewGroup) findViewById(R.id.fullScreen_container);

        mWebView = (BridgeWebView) findViewById(R.id.webView);
        mCloseIv = findViewById(R.id.videoFullScreen_close);
        // The listener, the handlers and the bridge owner are attached before the first load, so
        // load events and page calls already have somewhere to go.
        mWebView.lsetLoadStateListener(mLoadStateListener);

        mWebView.lsetDefaultHandler(new DefaultHandler());
        mWebView.lsetHandller(this);

        // At this point mFcCode still holds whatever the code fields had before the bundle data
        // below is read. The load therefore uses that fc code, not the one read afterwards.
        loadWebViewContent();

        // Asks the page for its interface list. The reply lands in registerMethod, which registers
        // the handlers and then sends "ready".
        mWebView.callHandler("getInterfaceInfo", "", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                registerMethod(data);
            }
        });
        Intent intent = mActivity.getIntent();
        if (null != intent) {
            Bundle saveBundle = intent.getBundleExtra("bundledata");
            if (null != saveBundle) {
                mTreeCode = saveBundle.getString("treecode");
                mTitle = saveBundle.getString("title");
                mFcCode = saveBundle.getString("fccode");
                mFvCode = saveBundle.getString("fvcode");
                mPFcCode = intent.getStringExtra("pfc");
                setPageInfo(mFcCode, mTreeCode, mPFcCode, mTitle);
            }
        }
        // When the intent gives no fv code, all five code fields are taken from paging data. This
        // replaces the tree code, title and fc code that were read from the intent just above.
        if (TextUtils.isEmpty(mFvCode)) {
            mTreeCode = getPagingData("treecode");
            mTitle = getPagingData("title");
            mFcCode = getPagingData("fccode");
            mFvCode = getPagingData("fvcode");
            mPFcCode = getPagingData("pfc");
        }


        // The chrome client gets the full-screen container and the close view, and the close
        // view's click hides the custom view again.
        mBridgeContentChromeClient = new BridgeContentChromeClient(mActivity, mFullScreenContainer, mCloseIv);
        mWebView.setWebChromeClient(mBridgeContentChromeClient);

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBridgeContentChromeClient.onHideCustomView();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Expects JSON such as {"interfaceinfo":["a","b"]}. Each name becomes a BridgeToHandler that
     * calls back into this fragment. "ready" is sent even when the array is empty, but not when
     * parsing fails, because the exception skips it.
     */
    private void registerMethod(String data) {
        try {
            JSONObject jsonData = new JSONObject(data);
            JSONArray jsonArray = jsonData.getJSONArray("interfaceinfo");
            int dataSise = jsonArray.length();
            if (dataSise > 0) {
                for (int i = 0; i < dataSise; i++) {
                    BridgeToHandler toHandler = new BridgeToHandler(jsonArray.getString(i));
                    toHandler.setBridgeHandler(this);
                    mWebView.registerHandler(toHandler);
                }
            }
            mWebView.callHandler("ready", "", null);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }


    /**
     * Picks the source in a fixed order. Remote content loads mWebPageDir as given. Local content
     * loads index.html under the directory, or else the inline HTML. If none of these are set,
     * nothing loads, but the page id is still set from the web view's current URL.
     */
    public void loadWebViewContent() {
        if (!mIsLocal) {
            if (!TextUtils.isEmpty(mWebPageDir)) {
                mWebView.loadUrl(2, mWebPageDir, mActivity, false, mFcCode);
            }
        } else {
            if (!TextUtils.isEmpty(mWebPageDir)) {
                mWebView.loadUrl(1, "file://" + mWebPageDir + ROOT_INDEX, mActivity, false, mFcCode);
            } else if (!TextUtils.isEmpty(mPageContent)) {
                mWebView.loadDataWithBaseURL(null, mPageContent, "text/html", "UTF-8", null);
            }
        }
        setBehaviorPageId(mWebView.getUrl());
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        // mIsActive is false on the first resume, so the page gets "webReloadAction" only when the
        // fragment is shown again later, not on its initial display.
        if (mIsActive) {
            if (mWebView != null) {
                mWebView.callHandler("webReloadAction", "", null);//再次显示
            }
        }
        mIsActive = true;
        hideProgressDialog();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        initTitleBar();
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        initTitleBar();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.executeOnActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each action reads its arguments from the "getInterfaceInfo" array in the JSON data. JSON
     * errors are logged and ignored. Unknown actions go to the base class.
     */
    @Override
    public void handler(String handlerAction, String data, CallBackFunction callBack) {
        try {
            // Index 1 of the args is the target URL and is also shown as the title. A URL that
            // ExpectUrl matches causes a refresh broadcast and a jump back instead of a load by
            // the base class. An empty array does nothing.
            if ("loadUrl".equals(handlerAction)) {//获取相关的资源  然后重新加载网络资源
                JSONObject jsonData = new JSONObject(data);
                JSONArray jsonArray = jsonData.getJSONArray("getInterfaceInfo");
                String url = null;
                if (jsonArray != null) {
                    // With only one element, url stays null, and that null is what ExpectUrl
                    // checks.
                    if (jsonArray.length() > 1) {
                        url = jsonArray.getString(1);
                        mTitleBarView.setTitle(url);
                    }
                    if (jsonArray.length() > 0 && !ExpectUrl.expectUrl(url)) {
                        WinLog.t();
                        super.executeAction(handlerAction, data, callBack);
                    } else if (jsonArray.length() > 0) {
                        WinLog.t();
                        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH"));
                        NaviEngine.doJumpBack(mActivity);
                    }
                }
            } else if ("showTitle".equals(handlerAction) && !TextUtils.isEmpty(data)) {
                JSONObject jsonData = new JSONObject(data);
                JSONArray jsonArray = jsonData.getJSONArray("getInterfaceInfo");
                if (jsonArray != null) {
                    // Only the string "1" hides the title bar while keeping the status bar. Any
                    // other value shows it.
                    String hide = jsonArray.getString(0);
                    mTitleBarView.forceHideTitleBarKeepStatusBar(TextUtils.equals(HIDETITLE, hide));
                }
            } else if ("setTitle".equals(handlerAction)) {
                // Reads [title, rightText, treecode]. For ["Orders","More","T01"], the title
                // becomes "Orders", a right button "More" appears, and tapping it jumps to tree
                // code "T01" with the title passed along. An empty title keeps the current one. An
                // empty right text hides the button. Entries that are not sent leave the older
                // right text and tree code in place.
                JSONObject jsonData = new JSONObject(data);
                JSONArray array = jsonData.optJSONArray("getInterfaceInfo");
                if (null != array) {
                    final int count = array.length();
                    if (count >= 1) {
                        String object = array.getString(0);
                        if (!TextUtils.isEmpty(object)) {
                            mTitle = object;
                            mTitleBarView.setTitle(mTitle);
                        }
                        if (count > 1) {
                            mRightTitle = array.getString(1);
                            if (count > 2) {
                                mParamTreeCode = array.getString(2);
                            }
                            if (!TextUtils.isEmpty(mRightTitle)) {
                                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                                mTitleBarView.initRightTitleBar(mRightTitle);
                                mTitleBarView.setRightBtnListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The listener reads the fields when it is clicked, so
                                        // later setTitle calls change where an existing button
                                        // jumps.
                                        addEventClick("h5页面", mTitle, mRightTitle, "", R.array.EVENT_6005);
                                        if (!TextUtils.isEmpty(mParamTreeCode)) {
                                            NaviTreecodeJump naviTreecode = new NaviTreecodeJump(mActivity);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("contenttitle", mTitle);
                                            //传递标题
                                            naviTreecode.setExtraBundle(bundle);
                                            naviTreecode.doJump(mParamTreeCode);
                                        } else {
                                            WinLog.t("There is no producttreecode");
                                        }
                                    }
                                });
                            } else {
                                mTitleBarView.setRightBtnVisiable(View.GONE);
                            }
                        }
                    }
                }
                WinLog.t();
                // The title bar is made visible after every setTitle, even one with no array.
                mTitleBarView.setVisibility(View.VISIBLE);
            } else if ("backMonitor".equals(handlerAction)) {
                // Both values are reset first, so a call without arguments turns off back
                // interception. For [true,"Leave?"], back presses show a dialog with "Leave?". A
                // true flag with no message does not intercept, because returnIgnoreWebView needs
                // both.
                mBackMessage = null;
                mReturnIgnoreWebView = false;
                JSONObject jsonObj = new JSONObject(data);
                JSONArray infoArray = jsonObj.optJSONArray("getInterfaceInfo");
                if (null != infoArray) {
                    if (infoArray.length() > 0) {
                        mReturnIgnoreWebView = infoArray.getBoolean(0);
                    }
                    if (infoArray.length() > 1) {
                        mBackMessage = infoArray.getString(1);
                    }
                }
            } else if (TextUtils.equals("pagingClick", handlerAction)) {
                // The click is dropped when paging is unavailable. When the permissions are
                // missing, they are requested and the click is dropped too. The user has to tap
                // again once permission is granted.
                if (!PagingConfig.isPagingIconClickAvaliable()) {
                    return;
                }
                if (UtilsPermission.needPermission(mActivity, 6, 7)) {
                    UtilsPermission.requestPermission(mActivity, 6, 7);
                    return;
                }
                addEventClick("h5页面", mTitleBarView.getTitle(), getString(R.string.PACK_PAGGING_MODULE), "", R.array.PAGING_TO_WINDOW);
                // The save and the move to paging happen only on this project variant. Elsewhere,
                // only the click event is logged.
                if (Project.isVersion3() && !Project.isWinretailzctNewSR()) {
                    JSONObject jsonData = new JSONObject(data);
                    JSONArray jsonArray = jsonData.optJSONArray("getInterfaceInfo");
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            // With 0, the page state is saved first. onAppendPagingInfo fills
                            // data1 itself, so data1.get("contentdir") is the current content
                            // directory.
                            int needAppendData = jsonArray.getInt(0);//0:需要追加页面， 1：不需要追加
                            if (needAppendData == 0) {
                                HashMap<String, String> data1 = new HashMap<String, String>();
                                if (!TextUtils.isEmpty(mTreeCode)) {
                                    data1.put("treecode", mTreeCode);
                                }

                                HashMap<String, String> appended = onAppendPagingInfo(data1);
                                JSONObject json = new JSONObject(appended);

                                PageEntity.saveh5(mFragment, json.toString(), getKeyPagingInfo(new HashMap<String, String>()), mTitleBarView, mTreeCode, data1.get("contentdir"), mTitle);

                            }
                            gotoPagingFragment();
                        }
                    }
                }
            } else if (TextUtils.equals("back", handlerAction)) {
                JSONObject jsonData = new JSONObject(data);
                JSONArray jsonArray = jsonData.optJSONArray("getInterfaceInfo");
                if (jsonArray != null && jsonArray.length() > 0) {
                    // "1" only leaves this page. Any other first value also exits the web content
                    // flow. With no array, the page only leaves.
                    String count = jsonArray.getString(0);
                    if ("1".equals(count)) {
                        doJumpBack();
                    } else {
                        doJumpBack();
                        WebContentManager.exitWebContent();
                    }
                } else {
                    doJumpBack();
                }

            } else {
                // The base class's result is checked, but both branches end the call.
                if (!super.executeAction(handlerAction, data, callBack)) {
                    //未知情况
                } else {
                    return;
                }

            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * 离开当前页面
     */
    private void leaveWebView() {//返回事件

        if (returnIgnoreWebView()) {//拦截webView返回事件
            BridgeUtil.showReturnDialog(mBackMessage, mActivity);
        } else if ((mWebView != null && mWebView.handleBack()) && 1 != mIsBackFinish) {
            mWebView.goBack();
        } else {
            doJumpBack();
        }
    }

    private boolean returnIgnoreWebView() {
        return mReturnIgnoreWebView && !TextUtils.isEmpty(mBackMessage);
    }

    /**
     * Runs after resources download and when the title bar is initialised. Either path resets the
     * title to the content title and routes the back button through leaveWebView.
     */
    private void initTitleBar() {
        mTitleBarView.setTitle(mContentTitle);
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveWebView();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returnIgnoreWebView()) {//拦截webView返回事件
                BridgeUtil.showReturnDialog(mBackMessage, mActivity);
                return true;
            }
            // The chrome client gets the back press before web history, so it can close its custom
            // view instead of the page navigating.
            if (mBridgeContentChromeClient.onBackPressed()) {
                return true;
            }

            if (mWebView.handleBack() && 1 != mIsBackFinish) {//有向前的网页
                mWebView.goBack();//直接返回
                return true;
            } else {//直接返回上一页
                doJumpBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Shows one bundled HTML page, or a remote page for two types, in a Cordova WebView chosen by the
 * "type" extra of the launching intent. onCreateView reads that type first, and initTopImageView,
 * initView and setPageInfo each branch on it to set the top image, the page loaded, the title bar
 * and the page id and description. The counter mLevel counts links followed inside the WebView, so
 * both back paths step back through WebView history before leaving, and the title shows only on
 * the first page. The fragment is also the CordovaInterface host and lends out its thread pool
 * until onDestroy.
 */
package zct.hsgd.wincrm.wincordova;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.wincrm.R;

/**
 * <pre>
 * 用于显示本地htmlfragment
 * 
 * 描述：用于显示关于我们、同意协议、兑换礼品说明、会员尊享、试用说明
 * </pre>
 */
@SuppressLint("NewApi")
public class WebViewLocalFragment extends WinResBaseFragment implements CordovaInterface {
    /**
     * These values are matched against the "type" extra; the types "speak_tip" and the agreement
     * type not declared here are compared as bare literals instead.
     */
    public static final String FREE_TRY = "free_try";
    public static final String MEMBER_ENJOY = "member_enjoy";
    public static final String ABOUT = "about";
    public static final String SCORE_FOR_GIFT = "score_for_gift";
    public static final String LOREAL_AGREEMENT = "loreal_agreement";
    public static final String TMALL_10 = "tmall_10";
    public static final String TMALL_20 = "tmall_20";

    public static final String FRAGMENTTAG = "webview_fragment";
    private CordovaWebView mWebView;
    private LinearLayout mWebViewHolder;
    /**
     * A cached pool starts threads on demand and reuses idle ones; it lives as long as the
     * fragment and is shut down in onDestroy.
     */
    private final ExecutorService mThreadPool = Executors.newCachedThreadPool();

    /**
     * Starts at 0 on the first loaded page, goes up by one for each link the WebView loads itself
     * and down by one on each back step, e.g. open, tap a link, press back gives 0, 1, 0.
     */
    public int mLevel = 0; //用于区分返回栈是否有内容，在这里当作一个boolean判断

    private String mType; //用于控制传入的网页

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflater is cloned with a CordovaContext built from the activity and this fragment,
        // so the views in the layout, the CordovaWebView among them, are created with that context
        // rather than the bare activity.
        mFragmentView = inflater.cloneInContext(new CordovaContext(mActivity, this))
                .inflate(R.layout.cordova_frgt_cmmn_webaction_common_layout, container, false);
        super.initComponent();
        Intent i = getIntent();
        if (i != null) {
            // mType must be set before the next three calls, since each of them calls equals on
            // it.
            mType = i.getExtras().getString("type");
        }
        initTopImageView(mType);
        initView();
        setPageInfo(mType);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only two types get a page id: SCORE_FOR_GIFT gives "FC_2410" and FREE_TRY gives "FC_2510";
     * others pass a null id. Unmatched types such as "speak_tip" keep an empty description, while
     * the agreement literal sets it to null.
     */
    private void setPageInfo(String type) {
        String id=null;
        String desp = "";
        if (type.equals(SCORE_FOR_GIFT)) {
            desp = getString(R.string.member_exchange_gift_rule);
            id="FC_2410";
        } else if (type.equals(FREE_TRY)) {
            id="FC_2510";
            desp = getString(R.string.member_free_try);
        } else if (type.equals(MEMBER_ENJOY)) {
            desp = getString(R.string.member_enjoyable_title);
        } else if (type.equals(ABOUT)) {
            desp = getString(R.string.about);
        } else if (type.equals(LOREAL_AGREEMENT)) {
            desp = getString(R.string.agreement);
        } else if (type.equals("pifzer_agreement")) {
            desp = null;
        }
        setPageId(id);
        setPageDesp(desp);
    }

    /**
     * Called after every change to mLevel: at 0 the type's title comes back, deeper in the history
     * the title is blanked.
     */
    public void onLevelChanged() {
        if (mLevel == 0) {
            setTitle(mType);
        } else {
            setTitle("");
        }
    }

    public void initView() {
        mWebViewHolder = (LinearLayout) findViewById(R.id.webview_holder);
        mWebView =  (CordovaWebView) findViewById(R.id.web_view);
        // Every link the cordova client lets load inside this WebView raises mLevel, so the title
        // and the back button can tell that there is history to go back through.
        mWebView.setWebViewClient(new CordovaWebViewClient(this, mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The cordova client's answer is passed through unchanged; when it is false the
                // WebView loads the url itself, which is the only case counted as a new level.
                boolean handled = super.shouldOverrideUrlLoading(view, url);
                if (!handled) {
                    mLevel++;
                    onLevelChanged();
                }
                return handled;
            }
        });

        // These are names that older platform WebViews may register on their own; removing them
        // keeps page scripts from calling objects under those names.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSetting = mWebView.getSettings();
        //优先渲染文字部分(已弃用)
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不允许有缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止appcache使用
        webSetting.setAppCacheEnabled(false);
        //不允许储存密码
        webSetting.setSavePassword(false);
        //注入UA
        UtilsNetwork.changeUserAgent(webSetting);
        //支持缩放
        webSetting.setSupportZoom(true);

        //字体适配
        if (Build.VERSION.SDK_INT > 13) {
            //文字缩放设置为70%
            webSetting.setTextZoom(70);
        } else {
            webSetting.setTextSize(WebSettings.TextSize.SMALLER);
        }

        // The image stays for SCORE_FOR_GIFT, FREE_TRY, MEMBER_ENJOY and any unlisted type, and
        // initTopImageView already hid it for the agreement literal.
        if ("about".equals(mType)
                || "loreal_agreement".equals(mType)
                || "speak_tip".equals(mType)
                || TMALL_10.equals(mType)
                || TMALL_20.equals(mType)) {
            findViewById(R.id.topImageview).setVisibility(View.GONE);
        }

        // Loading comes before initTitleBar, and for the two remote types it hides the whole title
        // bar, so the title and back listener set afterwards are not visible there.
        loadWebViewContent(mType);

        //按返回键的结果，返回到本地
        initTitleBar(mType);
    }

    /**
     * Unlike initTitleBar, this maps LOREAL_AGREEMENT to its own title and any unmatched type to
     * an empty title.
     */
    private void setTitle(String type) {
        if (type.equals(SCORE_FOR_GIFT)) {
            mTitleBarView.setTitle(getString(R.string.member_exchange_gift_rule));
        } else if (type.equals(FREE_TRY)) {
            mTitleBarView.setTitle(getString(R.string.member_try_rule));
        } else if (type.equals(MEMBER_ENJOY)) {
            mTitleBarView.setTitle(getString(R.string.member_enjoyable_title));
        } else if (type.equals(ABOUT)) {
            mTitleBarView.setTitle(getString(R.string.about));
        } else if (type.equals(LOREAL_AGREEMENT)) {
            mTitleBarView.setTitle(getString(R.string.agreement));
        } else if (type.equals("pifzer_agreement")) {
            mTitleBarView.setTitle(getString(R.string.user_agreement_title));
        } else if (type.equals("speak_tip")) {
            mTitleBarView.setTitle(getString(R.string.lorealba_speak_tip));
        }
        else {
            mTitleBarView.setTitle("");
        }
    }

    /**
     * Any type not matched in the earlier branches, including ABOUT, LOREAL_AGREEMENT and both
     * remote types, falls into the last branch and gets the about title plus the long-press
     * handler.
     */
    private void initTitleBar(String type) {
        if (type.equals(SCORE_FOR_GIFT)) {
            mTitleBarView.setTitle(getString(R.string.member_exchange_gift_rule));
        } else if (type.equals(FREE_TRY)) {
            mTitleBarView.setTitle(getString(R.string.member_try_rule));
        } else if (type.equals(MEMBER_ENJOY)) {
            mTitleBarView.setTitle(getString(R.string.member_enjoyable_title));
        } else if (type.equals("pifzer_agreement")) {
            mTitleBarView.setTitle(getString(R.string.user_agreement_title));
            // Clears the text beside the back button for this type only.
            mTitleBarView.setBackTitle("");
        } else if(type.equals("speak_tip")){
            mTitleBarView.setTitle(getString(R.string.lorealba_speak_tip));
        } else {
            mTitleBarView.setTitle(getString(R.string.about));
            //关于页面长按应用名称显示版本号
            mTitleBarView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Replaces the title with the "SVN_ID" parameter until the next title change,
                    // such as a back step that returns mLevel to 0.
                    mTitleBarView.setTitle(WinProperty.getInstance().getParameter("SVN_ID"));
                    return true;
                }
            });
        }

        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLevel is decreased and the title updated before goBack, so the title already
                // matches the page being returned to; with no history, doJumpBack leaves this
                // page.
                if (mWebView.canGoBack()) {
                    mLevel--;
                    onLevelChanged();
                    mWebView.goBack();
                } else {
                    NaviEngineBase.doJumpBack(mActivity);
                }
            }
        };

        mTitleBarView.setBackListener(backListener);
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
    }

    /**
     * 加载网页内容
     *
     * @param type
     */
    private void loadWebViewContent(String type) {
        if (type.equals(SCORE_FOR_GIFT)) {
            mWebView.loadUrl("file:///android_asset/scoreforgift/index.html");
        } else if (type.equals(FREE_TRY)) {
            mWebView.loadUrl("file:///android_asset/freetry/index.html");
        } else if (type.equals(MEMBER_ENJOY)) {
            mWebView.loadUrl("file:///android_asset/memberenjoy/index.html");
        } else if (type.equals(LOREAL_AGREEMENT)) {
            mWebView.loadUrl("file:///android_asset/loreal/agreements.html");
        } else if (type.equals("pifzer_agreement")) {
            mWebView.loadUrl("file:///android_asset/about/use_agreement.html");
        } else if (type.equals("speak_tip")) {
            //说明提示页面
            mWebView.loadUrl("file:///android_asset/huashu/index.html");
        } else if ("tmall_10".equals(type)) {
            // With the title bar hidden, only the hardware back key in onKeyDown can step back
            // through this page's history.
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            //10元优惠券
            mWebView.loadUrl("https://login.taobao.com/member/login.jhtml?redirectURL=http%3A%2F%2Ftaoquan.taobao.com%2Fcoupon%2Funify_apply.htm%3FsellerId%3D533497499%26activityId%3D169358976");
        } else if ("tmall_20".equals(type)) {
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            //20元优惠券
            mWebView.loadUrl("https://login.taobao.com/member/login.jhtml?redirectURL=http%3A%2F%2Ftaoquan.taobao.com%2Fcoupon%2Funify_apply.htm%3FsellerId%3D533497499%26activityId%3D169414939");
        } else {
            mWebView.loadUrl("file:///android_asset/about/index.html");
        }
    }

    /**
     * 销毁时移除并释放cordova webview。
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its holder before handleDestroy; the null check covers
            // a fragment whose view was never created, since initView sets both fields together.
            mWebViewHolder.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.handleDestroy();
        }
        // shutdown lets tasks already queued finish but refuses new ones, so getThreadPool callers
        // after this point cannot submit work.
        mThreadPool.shutdown();
        super.onDestroy();
    }

    public void initTopImageView(String type) {
        ImageView img = (ImageView) findViewById(R.id.topImageview);
        // Only the agreement literal hides the image here; for every other type its visibility is
        // left as is.
        if (type.equals("pifzer_agreement")) {
            img.setVisibility(View.GONE);
        } else {
            int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title bar back listener; returning true consumes the key so the host does
        // not also handle it, while keys without WebView history go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView!=null && mWebView.canGoBack()) {
            mLevel--;
            onLevelChanged();
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent,
                                       int requestCode) {
    }

    /**
     * Every message id gets null as its reply object.
     */
    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }

    /**
     * The pool returned is the one created with the field, so work submitted here stops being
     * accepted once onDestroy runs.
     */
    @Override
    public ExecutorService getThreadPool() {
        // One pool is shared between callers for the life of this fragment.
        return mThreadPool;
    }
}

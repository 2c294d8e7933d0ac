/*
 * Loads web content into a Cordova web view from bundled assets, local file paths or the network,
 * and falls back to bundled error pages when there is no connection. While a page loads, a thin
 * progress bar and fading loading text sit at the top of the view. initWinWebView must be called
 * first: it keeps the activity, builds those views, installs a chrome client whose file-chooser
 * callbacks save the page's upload callback and open the camera, and creates the TakeCropPhoto
 * helper whose addPhoto returns the resulting file uri to that callback. Permission results come
 * back through onPermissionGranted and camera results through onActivityResult.
 */
package zct.hsgd.wincrm.wincordova;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wincrm.R;

public class WinWebView extends CordovaWebView implements IPermissionListener {

    /**
     * Load types that select the branch taken in loadUrl(int, String, Activity, boolean, String).
     */
    public static final int LOADTYPE_ASSET = 0;
    public static final int LOADTYPE_FILE = 1;
    public static final int LOADTYPE_URL = 2;

    /**
     * Passed to the two-argument loadUrl for file and network loads only; asset and offline loads
     * do not use it.
     */
    private static final int TIMEOUT = 10000;

    private Activity mActivity;

    /**
     * Static, so every instance shares it; the position of each entry equals its ERROR_* constant,
     * and isErrorUrl tests membership in it.
     */
    private static List<String> mErrorUrls = new ArrayList<>(3);
    public static final int ERROR_BOX_NONET = 0;
    public static final int ERROR_BOX_TIMEOUT = 1;
    public static final int ERROR_NONET = 2;

    public ProgressBar mProgressBar;
    private TextView mProgressText;

    private IScrollInterface mScrollInterface;

    private Uri mCapturedImageURI;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set by allowTakePhoto when the camera is opened; until then onActivityResult ignores every
     * result.
     */
    private boolean mIsActivityResult = false;
    private TakeCropPhoto mTakeCropPhoto;

    private ILoadStateListener mLoadStateListener;

    /**
     * Name of a bundled page under android_asset/html, shown instead of the error page when a
     * network load finds no connection.
     */
    private String mLocalUrl;

    static {
        // add(index, value) only works here because each index equals the list's current size;
        // reordering these lines would throw IndexOutOfBoundsException during class
        // initialisation.
        mErrorUrls.add(ERROR_BOX_NONET, "file:///android_asset/neterr/boxnonet404/index.html");
        mErrorUrls.add(ERROR_BOX_TIMEOUT, "file:///android_asset/neterr/boxtimeout404/index.html");
        mErrorUrls.add(ERROR_NONET, "file:///android_asset/neterr/nonet404/index.html");
    }

    public WinWebView(Context context) {
        super(context);
    }

    public WinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set up from the page's CordovaInterface (the CordovaContext it is inflated with) as the
        // view is made, so that the clients the page sets afterwards are the ones in use; left to
        // the first load, Cordova's set-up would put its default clients in their place.
        if (context instanceof CordovaInterface) {
            CordovaInterface cordova = (CordovaInterface) context;
            Config.init(cordova.getActivity());
            init(cordova, makeWebViewClient(cordova), makeWebChromeClient(cordova), Config.getPluginEntries(),
                    Config.getWhitelist(), Config.getExternalWhitelist(), Config.getPreferences());
        }
    }

    /**
     * Unlike the two-argument constructor, this one does not run the Cordova set-up from the
     * context.
     */
    public WinWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WinWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    /**
     * Only the URL branch uses activity, jumpH5 and s. The asset branch loads baseUrl/index.html
     * and also exposes the "android" object that lets the page switch to a sibling page.
     */
    @SuppressLint("JavascriptInterface")
    public void loadUrl(int loadType, final String baseUrl, Activity activity, boolean jumpH5,
                        String s) {
        String url;
        switch (loadType) {
            case LOADTYPE_ASSET:
                url = "file:///android_asset/" + baseUrl + "/index.html";
                WinLog.t("local url:", url);
                loadUrl(url);
                // Page scripts call showImage on a WebView background thread, so the work is
                // posted to the UI handler before the view is touched.
                addJavascriptInterface(new Object() {
                    @SuppressWarnings("unused")
                    public void showImage(final String html, final String imgName) {
                        UtilsThread.getUIHandler().post(new Runnable() {
                            @SuppressLint("SetJavaScriptEnabled")
                            @Override
                            public void run() {
                                // This replaces the current web view client, so from now on every
                                // page that finishes in this view, not only the next one, runs
                                // init.
                                setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        loadUrl("javascript:init('" + toJsStringContent(imgName)
                                                + "');");
                                    }
                                });

                                String url = "file:///android_asset/" + baseUrl + "/" + html;
                                loadUrl(url);
                            }

                        });
                    }

                }, "android");

                break;
            case LOADTYPE_FILE:
                loadUrl(baseUrl, TIMEOUT);
                break;
            case LOADTYPE_URL:
                if (!TextUtils.isEmpty(baseUrl)) {
                    // When online and jumpH5 is set, the URL opens through another screen with an
                    // ACTION_VIEW intent and nothing loads here; otherwise the locale from s is
                    // added to the URL first.
                    if (UtilsNetwork.isNetworkConnected(activity)) {
                        if (jumpH5) {
                            Uri uri = Uri.parse(baseUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            NaviEngine.doJumpForward(activity, intent);

                        } else {
                            url = UtilsWebViewLocale.addLocale2WebViewUrl(baseUrl, s);
                            loadUrl(url, TIMEOUT);
                        }
                    } else {
                        if (!TextUtils.isEmpty(mLocalUrl)) {
                            String localUrl =
                                    "file:///android_asset/html/" + mLocalUrl + ".html";
                            WinLog.t("local url:", localUrl);
                            loadUrl(localUrl);
                        } else {
                            loadErrorUrl(ERROR_NONET);
                            loadState();
                        }
                    }
                } else {
                    // An empty URL also shows the no-network page, but the load-state listener is
                    // not notified on this path.
                    loadErrorUrl(ERROR_NONET);
                    WinLog.t("CordovaWebView", "There is no website");
                }
                break;
        }
    }

    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128 && (Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '-')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void loadState() {
        if (mLoadStateListener != null) {
            mLoadStateListener.loadStateError404();
        }
    }

    /**
     * An index outside 0–2 is caught and logged, so nothing loads. The page goes through
     * loadUrlIntoView directly, with no timeout.
     */
    public void loadErrorUrl(int errorIndex) {
        try {
            String errorUrl = mErrorUrls.get(errorIndex);
            if (isErrorUrl(errorUrl)) {
                loadUrlIntoView(errorUrl);
            }
        } catch (IndexOutOfBoundsException e) {
            WinLog.e("CordovaWebView", e.getMessage());
        }
    }

    /**
     * A true result means back is handled by this view. On a normal page it only reports whether
     * history exists and does not navigate. On an error page it moves two entries back when it
     * can, so the error page is passed over, and it returns true whenever there is any history.
     */
    public boolean handleBack() {
        if (!isErrorUrl(getUrl())) {
            if (canGoBack()) {
                return true;
            }
        } else {
            if (canGoBack()) {
                if (canGoBackOrForward(-2)) {
                    goBackOrForward(-2);
                }
                return true;
            }
        }
        return false;
    }

    private boolean isErrorUrl(String url) {
        return mErrorUrls.contains(url);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLoadStateListener != null) {
            mLoadStateListener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public WinCordovaChromeClient getWebChromeClient() {
        CordovaChromeClient client = super.getWebChromeClient();
        return client instanceof WinCordovaChromeClient ? (WinCordovaChromeClient) client : null;
    }

    public Uri getCapturedImageURI() {
        return mCapturedImageURI;
    }

    public void setCapturedImageURI(Uri capturedImageURI) {
        this.mCapturedImageURI = capturedImageURI;
    }

    @Override
    public void handleDestroy() {
        // Drops the activity reference only after Cordova's own teardown has run.
        super.handleDestroy();
        mActivity = null;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void initWinWebView(CordovaInterface cordova, IScrollInterface scrollInterface) {
        mActivity = cordova.getActivity();

        // AbsoluteLayout params (width, height, x, y): the bar is 4 px tall at the top-left
        // corner, and the text below starts at y = 4 so it sits just under the bar.
        mProgressBar = new ProgressBar(getContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                4, 0, 0));
        addView(mProgressBar);

        mProgressText = new TextView(getContext());
        mProgressText.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 4));
        mProgressText.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressText.setText(getContext().getString(R.string.mall_product_loading));
        mProgressText.setTextColor(Color.GRAY);
        addView(mProgressText);
        // Removes interface names that some older platform releases register on their own, so page
        // scripts cannot reach them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        setWebChromeClient(new WinCordovaChromeClient(cordova, this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(GONE);
                    mProgressText.setVisibility(GONE);
                } else {
                    if (mProgressBar.getVisibility() == GONE) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                    if (mProgressText.getVisibility() == GONE) {
                        mProgressText.setVisibility(VISIBLE);
                    }
                    // Alpha fades as loading goes on: progress 0 gives 255, 50 gives 127 (integer
                    // division of 12750 by 100), and 99 gives 2. At 100 both views are hidden
                    // instead.
                    mProgressText.setTextColor(Color.argb((100 - newProgress) * 255
                            / 100, 128, 128, 128));
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                // Every older chooser overload ends in the two-argument form, which ignores
                // acceptType and capture.
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // mUploadMessage belongs to WinCordovaChromeClient; addPhoto reads it back through
                // getValueCallback.
                this.mUploadMessage = uploadMsg;
                takePhoto();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells WebView that this code will call filePathCallback; addPhoto
                // does so once a photo exists.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                return true;
            }
        });

        WebSettings webSetting = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Never allows plain HTTP content inside an HTTPS page.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // For inspect web page from Chrome developer tools.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Every load fetches fresh content, and the view does not store form passwords.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);
        webSetting.setSavePassword(false);

        UtilsNetwork.changeUserAgent(webSetting);

        mScrollInterface = scrollInterface;
        // addPhoto delivers the cropped result to whichever upload callback is pending;
        // jumpActivity starts the camera or crop screen so its result comes back through the
        // activity.
        mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
            @Override
            public void addPhoto(Bitmap bitmap) {
                if (bitmap != null) {
                    ValueCallback<Uri> uploadMessage = getWebChromeClient()
                            .getValueCallback();
                    ValueCallback<Uri[]> uploadMessageAboveLollipop
                            = getUploadCallbackAboveL();

                    // With no pending callback the photo is dropped; a null bitmap also delivers
                    // nothing.
                    if (uploadMessage == null && uploadMessageAboveLollipop == null) {
                        return;
                    }
                    File file = new File(Uri.parse(mTakeCropPhoto.outUriPath()).toString());
                    captureImageUri(file);
                    Uri uri = getCapturedImageURI();

                    // The pre-Lollipop callback wins if both are set, so only one callback is ever
                    // called.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(uri);
                    } else if (uploadMessageAboveLollipop != null) {
                        if (uri != null) {
                            uploadMessageAboveLollipop.onReceiveValue(new Uri[]{uri});
                        } else {
                            // An empty array still completes the chooser when no uri was produced.
                            uploadMessageAboveLollipop.onReceiveValue(new Uri[]{});
                        }
                    }
                }
            }

            @Override
            public void jumpActivity(Intent intent, int requestCode) {
                try {
                    // Any failure to start the screen is logged and swallowed, so the upload
                    // callback stays pending.
                    NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
                } catch (Exception e) {
                    WinLog.t(e);
                }
            }
        }, 200, 200);
    }

    private void takePhoto() {
        // The permission request is only made when the activity is a WinStatBaseActivity, which
        // routes the answer to onPermissionGranted; with another activity the camera is not
        // opened.
        if (UtilsPermission.needPermission(mActivity, 3, 6)) {
            if (mActivity instanceof WinStatBaseActivity) {
                ((WinStatBaseActivity) mActivity).setPermissionListener(this);
                UtilsPermission.requestPermission(mActivity, 3, 6);
            }
        } else {
            allowTakePhoto();
        }
    }

    private void allowTakePhoto() {
        mIsActivityResult = true;
        mTakeCropPhoto.openBuzinessCamera(1);
    }

    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moving the bar to the scroll offset keeps it pinned to the visible top. The cast holds
        // because the bar was created with AbsoluteLayout params, but the text is not moved.
        if (mProgressBar != null) {
            AbsoluteLayout.LayoutParams layoutParams =
                    (android.widget.AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
            layoutParams.x = l;
            layoutParams.y = t;
            mProgressBar.setLayoutParams(layoutParams);
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is refused here without calling super, so the web view never handles it and the key
        // goes on to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the photo helper only after the camera has been opened through
        // allowTakePhoto.
        if (mIsActivityResult) {
            mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface IScrollInterface {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Must be set before a network load for the offline fallback page to be used.
     */
    public void setmLocalUrl(String mLocalUrl) {
        this.mLocalUrl = mLocalUrl;
    }

    /**
     * The listener is told about offline failures to load and about every touch on the view.
     */
    public void lsetLoadStateListener(ILoadStateListener loadStateListener){
        this.mLoadStateListener=loadStateListener;
    }

    public void removeLoadStateListener(){
        this.mLoadStateListener=null;
    }

    public interface ILoadStateListener{
        public void loadStateError404();
        public void onTouchEvent(MotionEvent event);
    }

    @Override
    public void onPermissionGranted(int permsReqCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        // If the permissions are granted the camera opens; otherwise a dialog names both the
        // camera and storage permissions, and its negative button leaves the current screen.
        if (UtilsPermission.isSuccessfulGetPermission(permsReqCode, grantResults)) {
            allowTakePhoto();
        } else {
            String cameraPermission =
                    mActivity.getResources().getString(R.string.permission_camera);
            String readStoragePermission =
                    mActivity.getResources().getString(R.string.permission_read_storage);
            UtilsPermission.permissionDialog(mActivity,
                    cameraPermission + "/" + readStoragePermission,
                    new UtilsPermission.IPermissionDialogCallback() {
                        @Override
                        public void onNegativieButtonClick() {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    });
        }
    }

    /**
     * Needs initWinWebView to have run first, since both views are created there.
     */
    public void hideWebViewProgressDialog(){
        mProgressBar.setVisibility(GONE);
        mProgressText.setVisibility(GONE);
    }

    /**
     * Stores the uri of the given file as the captured image uri.
     *
     * @param file the file to pass image uri.
     */
    private void captureImageUri(File file) {
        mCapturedImageURI = Uri.fromFile(file);
    }
}

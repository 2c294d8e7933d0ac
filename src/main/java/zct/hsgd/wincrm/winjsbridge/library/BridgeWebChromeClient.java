/*
 * Adapts WebView chrome events for a bridge page. It overlays a 4-pixel colored progress bar and a
 * fading loading label on the page. While the page shows a custom video view, it swaps the web
 * view container for a fullscreen container. It answers HTML file inputs by checking permissions
 * and then launching a camera or picker activity. The file-chooser callbacks are kept in fields
 * and completed later, either from onActivityResult (which the hosting activity has to forward,
 * since a WebChromeClient gets no activity results itself) or with null on cancel, refusal or an
 * unsupported type. Fullscreen state is set in onShowCustomView and cleared in onHideCustomView,
 * which back presses and playback completion also reach.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.winjsbridge.R;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Registers itself as the prepared, completion and error listener of a fullscreen VideoView, so it
 * can hide the loading spinner and leave fullscreen when playback ends.
 */
public class BridgeWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener {


    /**
     * Output location handed to the camera in allowTakePhoto: a FileProvider content URI on API 24
     * and above, a file URI below.
     */
    private Uri mCapturedImageURI;
    /**
     * Request code of the combined picker-or-camera chooser started in allowTakePhoto.
     */
    public static final int FILECHOOSER_RESULTCODE = 7123;
    /**
     * Pending callbacks for the old openFileChooser path and for onShowFileChooser. Each is
     * answered once and then set to null, so the next file input starts a fresh request.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private Uri mImageUri;

    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private Context mContext;

/// video
    private FrameLayout mVideoViewContainer;
    /**
     * WebView's callback for the current custom view, told the view was hidden when fullscreen
     * ends.
     */
    private CustomViewCallback mVideoViewCallback;

    //fullscreen video holder
    private View mWebViewContainer;
    private ViewGroup mFullScreenContainer;
    /**
     * Spinner handed to WebView as the video loading view and hidden once the media player is
     * prepared.
     */
    private View mLoadingView;
    private boolean mIsVideoFullscreen;

    /** Callback interface definition */
    public interface IToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public BridgeWebChromeClient() {
        super();
    }

    /**
     * Request codes matched in onActivityResult: VIDEO_REQUEST for video capture, PHOTO_REQUEST
     * for photo results.
     */
    private static final int VIDEO_REQUEST = 17;
    private static final int PHOTO_REQUEST = 34;

    private BridgeTcCallback mBridgeTcCallback;
    public void setmBridgeTcCallback(BridgeTcCallback mBridgeTcCallback) {
        this.mBridgeTcCallback = mBridgeTcCallback;
    }

    public void removeBridgeTcCallback() {
        this.mBridgeTcCallback = null;
    }

    private IToggledFullscreenCallback mToggledFullscreenCallback;
    /**
     * Adds the progress bar (full width, 4 px high, at the top) and the label just below it at y=4
     * straight into the BridgeWebView with AbsoluteLayout params, so both sit over the page
     * content.
     */
    public BridgeWebChromeClient(BridgeWebView ll, View webViewContainer,ViewGroup fullscreenContainer,Context context) {
        mWebViewContainer = webViewContainer;
        mFullScreenContainer =fullscreenContainer;
        mLoadingView = null;
        mIsVideoFullscreen = false;
        mLoadingView = new ProgressBar(context);
        mProgressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(new ColorDrawable(Color.parseColor("#FC2A22")));
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 4, 0, 0));
        ll.addView(mProgressBar);
        mProgressText = new TextView(context);
        mProgressText.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 4));
        mProgressText.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressText.setText(context.getString(R.string.mall_product_loading));
        mProgressText.setTextColor(Color.GRAY);
        ll.addView(mProgressText);
        mContext = context;
    }

    public boolean isVideoFullscreen() {
        return mIsVideoFullscreen;
    }

    public void setOnToggledFullscreen(IToggledFullscreenCallback callback) {
        this.mToggledFullscreenCallback = callback;
    }



    @Override
    public void onHideCustomView() {

        // Acts only while fullscreen, so a second call after leaving fullscreen does nothing. It
        // restores the web view container, detaches the video frame, informs WebView, and clears
        // the held view and callback before telling the listener false.
        super.onHideCustomView();
        {

            if (mIsVideoFullscreen) {
                mWebViewContainer.setVisibility(View.VISIBLE);
                mFullScreenContainer.setVisibility(View.GONE);
                mFullScreenContainer.removeView(mVideoViewContainer);

                if (mVideoViewCallback != null) mVideoViewCallback.onCustomViewHidden();
                mIsVideoFullscreen = false;

                mVideoViewContainer = null;
                mVideoViewCallback = null;

                if (mToggledFullscreenCallback != null)
                    mToggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)
    {
        // Only FrameLayout custom views enter fullscreen here; any other view goes straight to the
        // superclass.
        if(view instanceof FrameLayout)
        {
            FrameLayout frame = (FrameLayout) view;

            mIsVideoFullscreen = true;
            mVideoViewContainer = frame;
            mVideoViewCallback = callback;

            mFullScreenContainer.setVisibility(View.VISIBLE);
            mWebViewContainer.setVisibility(View.GONE);
            mFullScreenContainer.addView(mVideoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The VideoView is found only if it is the frame's focused child; otherwise no
            // listeners are attached and playback completion will not leave fullscreen by itself.
            View focusedChild = frame.getFocusedChild();
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            }

            if (mToggledFullscreenCallback != null)
                mToggledFullscreenCallback.toggledFullscreen(true);
        }
        // The superclass is called in both cases, after the fullscreen switch.
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (null != mLoadingView) mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onHideCustomView();
    }

    /**
     * The orientation hint is dropped and the two-argument overload does all the work.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    /**
     * When permissions are needed and the context is a WinStatBaseActivity, a listener carrying
     * the accept type is registered before the request, and capture resumes in
     * BridgePermissionListener. With any other context, no request is made here.
     */
    private void  takePhoto(String acceptType) {
        if (UtilsPermission.needPermission(mContext, 3, 6)) {
            if (mContext instanceof WinStatBaseActivity) {
                ((WinStatBaseActivity)mContext).setPermissionListener(new BridgePermissionListener(acceptType));
                UtilsPermission.requestPermission(((WinStatBaseActivity)mContext), 3, 6);
            }

        } else {
            startPhoto(acceptType);
        }
    }

    private void  startPhoto(String acceptType) {
        if (acceptType.contains("image")) {
            allowTakePhoto();
        } else if (acceptType.contains("video")) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 asks the camera app for high-quality video.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            NaviEngine.doJumpForwardWithResult((WinStatBaseActivity) mContext, intent, VIDEO_REQUEST);
        } else {
            WinLog.t("acceptType is not support");
            cancelFileCallbacks();
        }
    }

    /**
     * Answers both pending callbacks with null, which WebView reads as a cancelled selection, then
     * clears them so another file input can be served.
     */
    private void cancelFileCallbacks() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            return mLoadingView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String content) {
        super.onReceivedTitle(view, content);
        if(mBridgeTcCallback != null){
            mBridgeTcCallback.handGetTitle(content);
        }
    }

    /**
     * Every JavaScript prompt is cancelled and true is returned, so WebView shows no dialog and
     * prompt() returns null to the page.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String m, JsPromptResult r) {
        WinLog.t();
        r.cancel();
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(PermissionRequest request) {
        // Every web permission request, such as camera or microphone access, is denied.
        request.deny();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 both overlays are hidden; any lower value shows them again, so a new page load
        // brings them back.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
            mProgressText.setVisibility(View.GONE);
        } else {
            if (mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            if (mProgressText.getVisibility() == View.GONE) {
                mProgressText.setVisibility(View.VISIBLE);
            }
            // Label alpha falls linearly with progress. At 20 it is 80*255/100 = 204, and at 90 it
            // is 10*255/100 = 25, so the text fades as loading advances.
            mProgressText.setTextColor(Color.argb((100 - newProgress) * 255 / 100,128,128,128));
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);

    }

    /**
     * Returns true when the back press was used to leave fullscreen, so the caller should not also
     * navigate back.
     */
    public boolean onBackPressed() {
        if (mIsVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }

    public ValueCallback<Uri> getValueCallback() {
        return mUploadMessage;
    }

    public Uri getCapturedImageURI() {

        return mCapturedImageURI;
    }

    public void setCapturedImageURI(Uri capturedImageURI) {
        mCapturedImageURI = capturedImageURI;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    //5.0以上开启图片选择
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        String[] type = fileChooserParams.getAcceptTypes();
        takePhoto(TextUtils.join(",", type));
        return true;
    }

    /**
     * This overload only stores the callback and launches no picker.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg){
        mUploadMessage = uploadMsg;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType){
        mUploadMessage = uploadMsg;
        takePhoto(acceptType);

    }

    /**
     * The capture hint is ignored; the accept type alone decides what is launched.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){
        openFileChooser(valueCallback, acceptType);
    }


    private void allowTakePhoto() {
        try {
            // Photos go in webViewImgFolder under the public external directory named by
            // WinBase.getGroupString().
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(WinBase.getGroupString()), "webViewImgFolder");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            // Files are named by timestamp, as IMG_<current millis>.jpg.
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24 a file URI may not be handed to another app, so a content URI with
            // authority <package>.fileprovider is used, and the camera is granted read and write
            // access to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mCapturedImageURI = FileProvider.getUriForFile(mContext, mContext.getPackageName()+".fileprovider", file);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                mCapturedImageURI = Uri.fromFile(file);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            // 选择图片
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // The chooser lists image pickers, with the camera intent added as an extra initial
            // entry, so the user can either pick or shoot.
            Intent chooserIntent = Intent.createChooser(i, mContext.getString(R.string.win_bridge_file_title));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
            ((Activity)mContext).startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Under RESULT_OK only VIDEO_REQUEST and PHOTO_REQUEST are dispatched. RESULT_CANCELED for any
     * request answers both callbacks with null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case VIDEO_REQUEST:
                    if (mUploadMessage != null) {
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }

                    if (mUploadCallbackAboveL != null) {
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        // The array callback gets a one-element array, whose element is null when
                        // the result intent carried no data.
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    }
                    break;
                case PHOTO_REQUEST:
                    // Returns early when nothing is waiting, so a stray result is dropped.
                    if ((mUploadMessage == null) && (mUploadCallbackAboveL == null)) return;
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                    if (mUploadCallbackAboveL != null) {
                        // When the array callback is pending it takes precedence, and the
                        // old-style callback is answered only if it is the sole one waiting.
                        onActivityResultAboveL(requestCode, resultCode, data);
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }

                    break;
            }
            return;
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelFileCallbacks();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent i) {
        // Skips any request other than a photo result, or one with nobody waiting.
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // With no result intent, the result falls back to mImageUri.
            if (i == null) {
                results = new Uri[]{mImageUri};
            } else {
                String dataString = i.getDataString();
                ClipData clipData = i.getClipData();
                // A multiple selection arrives as ClipData and fills the array item by item. A
                // non-null data string then replaces it with a single URI, so two clip items plus
                // a data string yield one URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int idx = 0; idx < clipData.getItemCount(); idx++) {
                        ClipData.Item item = clipData.getItemAt(idx);
                        results[idx] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // results stays null for non-OK codes, which WebView treats as a cancelled selection.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer go on to call the completion listener after an error,
        // which leaves fullscreen.
        return false;
    }

    /**
     * Carries the accept type across the asynchronous permission request so startPhoto can resume
     * with it.
     */
    class BridgePermissionListener implements IPermissionListener {
        private String mAcceptType;
        public BridgePermissionListener(String acceptType) {
           mAcceptType = acceptType;
        }

        @Override
        public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
           // On refusal both callbacks are answered with null before the permission dialog opens,
           // so the page's file input is released.
           if (UtilsPermission.isSuccessfulGetPermission(requestCode, grantResults)) {
               startPhoto(mAcceptType);
           } else {
               cancelFileCallbacks();
               UtilsPermission.permissionDialog((Activity)mContext);
           }
        }
    }
}

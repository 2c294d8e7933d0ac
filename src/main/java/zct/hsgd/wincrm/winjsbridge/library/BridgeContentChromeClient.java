/*
 * Shows a page's fullscreen custom view inside a container supplied by the host activity, makes
 * the given close view visible and sets the window fullscreen flag. The WebView calls
 * onShowCustomView to enter this state and onHideCustomView to leave it; onBackPressed lets the
 * host leave it too. The current view and the WebView callback are kept between the two calls.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

public class BridgeContentChromeClient extends WebChromeClient {
    private Activity mActivity;
    private View  mCloseIv;
    private View mH5FullScreenView;
    ViewGroup mFullScreenContainer;
    private CustomViewCallback mCustomViewCallback;


    public  BridgeContentChromeClient(Activity activity,ViewGroup fullScreenContainer,View  closeIv){
        this.mActivity = activity;
        this.mCloseIv = closeIv;
        this.mFullScreenContainer = fullScreenContainer;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
        }

        // The WebView is told the view is hidden first; then the view is detached and the close
        // view and container are hidden.
        mFullScreenContainer.removeView(mH5FullScreenView);
        mH5FullScreenView = null;
        mCloseIv.setVisibility(View.GONE);
        mFullScreenContainer.setVisibility(View.GONE);
        // The mask FLAG_FULLSCREEN limits the change to that one bit: FORCE_NOT_FULLSCREEN AND
        // FULLSCREEN is 0, so fullscreen is cleared and no other flag is set.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        mH5FullScreenView = view;
        mCustomViewCallback= customViewCallback;
        mCloseIv.setVisibility(View.VISIBLE);
        mFullScreenContainer.setVisibility(View.VISIBLE);
        mFullScreenContainer.addView(view);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns true when a custom view was showing and has now been closed, so the caller should
     * consume the back press.
     */
    public boolean onBackPressed() {
        if (mH5FullScreenView != null) {
            onHideCustomView();
            return true;
        }
        return false;

    }
}

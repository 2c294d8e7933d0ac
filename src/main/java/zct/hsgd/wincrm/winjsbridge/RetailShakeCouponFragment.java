/*
 * Runs a shake-to-win coupon screen. Once the page resource downloads, it sends protocol 766 to
 * learn the activity state and picks a background image for that state. While the activity is
 * running, a device shake tilts the background, plays a sound and sends the same request again.
 * The result then appears in a reused dialog that holds either a coupon web page with a jump
 * button or a failure image. Shared flags (mCurrentAcvtStatus, mResLoadSuccess, mIsShaking,
 * mIsShaked) gate the shake handler, so shakes count only after the startup request has answered
 * and only one request runs per shake.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p7xx.Winprotocol766;
import zct.hsgd.component.protocol.p7xx.model.M766Response;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.ShakeListener;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;
import zct.hsgd.wincrm.winjsbridge.library.DefaultHandler;

public class RetailShakeCouponFragment extends WinResBaseFragment implements View.OnClickListener {
    /**
     * Delay in milliseconds, counted from a shake response, before the vibration check runs and
     * mIsShaking is cleared; the vibration itself lasts 1000 ms.
     */
    private static final int VIBRATOR = 2000;
    /**
     * Activity states kept in mCurrentAcvtStatus; only ACVT_LOADING accepts shakes and shows the
     * shake image and tip.
     */
    private static final int ACVT_LOADING = 2;
    private static final int ACVT_FINISH = 3;
    private static final int ACVT_UN_BEGIN = 1;

    /**
     * Result codes of protocol 766 handled in getResponse; SHAKE_SUCCESS only supplies the message
     * text shown for code 0.
     */
    private static final int SHAKE_SUCCESS = 766000;
    private static final int SHAKE_HAS_BROUGHT = 766102;
    private static final int SHAKE_NO_START = 766105;//活动尚未开始
    private static final int SHAKE_ALREADY_END = 766106;// 活动已结束
    private static final int SHAKE_CONDUCTING = 766107;// 活动执行中
    /**
     * mIsShaking is true from a shake until VIBRATOR ms after its response; mIsShaked is true
     * after a winning result until the dialog is closed or back is pressed; either one blocks new
     * shakes.
     */
    private boolean mIsShaking, mIsShaked;
    private ShakeListener mShakeListener = null;
    private ImageView mShakeBg, mShakeTipIv;
    private FrameLayout mSharkeBgLL;
    private LinearLayout mShakeProgressLL, mDialogShakeProgressLL;
    private Vibrator mVibrator;
    private ImageManager mImageManager;
    /**
     * Decides whether the dialog's button jumps to mTreeCode or only closes the dialog.
     */
    private boolean mIsSuccess = true;
    private TextView mShakeBgInfoTV;
    private ImageView mCouponDetailIV, mShakeResultTipIV;
    /**
     * Starts at 0, which matches no state, so shakes are ignored and checkStatus loads nothing
     * until a status response sets it.
     */
    private int mCurrentAcvtStatus;
    /**
     * Set by onResourceDownloadSuccess; mResObj is read by checkStatus and the click logging only
     * after this.
     */
    private boolean mResLoadSuccess;
    private Dialog mAlpCoupDialog;
    private Button mUsercouponBT;
    private BridgeWebView mWebview;
    /**
     * Set by a 404 load; while it is true, a tap on the page reloads mCoupUrl.
     */
    private boolean mLoadPageError;
    private String mTreeCode, mCoupUrl, mErrMsg;
    private MediaPlayer mPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.bridge_frgt_coupon_shake);
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mShakeBg = (ImageView) findViewById(R.id.shakeBg);
        mShakeTipIv = (ImageView) findViewById(R.id.shake_tip);
        mShakeProgressLL = (LinearLayout) findViewById(R.id.shakeProgressLL);
        mSharkeBgLL = (FrameLayout) findViewById(R.id.sharkeBgLL);
        // The result dialog is built once and reused for every shake, so its views are looked up
        // through the dialog rather than the fragment layout.
        mAlpCoupDialog = new Dialog(mActivity, R.style.edit_AlertDialog_style);
        mAlpCoupDialog.setContentView(R.layout.bridge_wgt_result_dialog);
        Button close = (Button) mAlpCoupDialog.findViewById(R.id.btn_close);
        close.setOnClickListener(this);
        mUsercouponBT = (Button) mAlpCoupDialog.findViewById(R.id.use_couponBT);
        mUsercouponBT.setOnClickListener(this);
        mShakeBgInfoTV = (TextView) mAlpCoupDialog.findViewById(R.id.shakeBgInfoTV);
        mCouponDetailIV = (ImageView) mAlpCoupDialog.findViewById(R.id.couponDetailIV);
        mDialogShakeProgressLL = (LinearLayout) mAlpCoupDialog.findViewById(R.id.shakeProgressLL);
        mShakeResultTipIV = (ImageView) mAlpCoupDialog.findViewById(R.id.shakeResultTipIV);
        mWebview = (BridgeWebView) mAlpCoupDialog.findViewById(R.id.webView);
        mWebview.lsetLoadStateListener(mLoadStateListener);
        mWebview.lsetDefaultHandler(new DefaultHandler());
        mImageManager = ImageManager.getInstance();
        // Back clears mIsShaked so the next shake counts again; returning false leaves the
        // dialog's own back handling in place, so it still closes.
        mAlpCoupDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revetShakeStatus();
                }
                return false;
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is made on each resume and stopped in onStop, so shakes are detected only
        // while the fragment is visible.
        mShakeListener = new ShakeListener(WinBase.getApplicationContext());
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            public void onShake() {
                // All four checks must hold: the activity is running, no shake is in flight, no
                // won coupon is pending, and the resource has loaded.
                if (mCurrentAcvtStatus == ACVT_LOADING && !mIsShaking
                        && !mIsShaked && mResLoadSuccess) {
                    mIsShaking = true;
                    // Cancels any result dialog still open before a new shake starts.
                    dismissDialog();
                    // One sine cycle over 1000 ms moves the background from 0 to -30 degrees, back
                    // through 0 to +30 and then to 0, pivoting on its centre.
                    CycleInterpolator cycleInterpolator = new CycleInterpolator(1);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, -30,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setInterpolator(cycleInterpolator);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // A previous player is stopped if still playing and then released; a
                            // new one is created for every shake.
                            if (mPlayer != null) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                mPlayer.release();
                            }
                            mPlayer = MediaPlayer.create(mActivity, R.raw.awe);
                            mPlayer.setLooping(false);
                            mPlayer.start();
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The request goes out only when the animation ends, with initStatus
                            // false so it is handled as a shake, and without a forced refresh.
                            requetstProtocol(false, false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mShakeBg.startAnimation(rotateAnimation);
                    // The click event is logged only when the resource has a non-empty title.
                    if (mResObj != null && mResObj.getTitle() != null) {
                        String title = UtilsGetResTitleOrActionName.getTitleText(mResObj);
                        if (!TextUtils.isEmpty(title)) {
                            addClickEvent(mActivity, mResObj.getFCCode(), "", "", title);
                        }
                    }
                }
            }
        });
        // Reset on every resume, so a shake or a won result left from before the pause no longer
        // blocks shaking.
        mIsShaking = false;
        mIsShaked = false;
    }

    /**
     * Shows the dialog's progress bar, which loadUrlForward or loadStateError404 hides again.
     */
    private void loadWebViewContent(String url) {
        mDialogShakeProgressLL.setVisibility(View.VISIBLE);
        mWebview.loadUrl(2, url, mActivity, false, mFcCode);
    }

    private BridgeWebView.ILoadStateListener mLoadStateListener = new BridgeWebView.ILoadStateListener() {
        @Override
        public void loadUrlForward(String url) {
            mDialogShakeProgressLL.setVisibility(View.GONE);
        }

        @Override
        public void loadStateError404() {
            // Hides the use button as well, since no coupon page is shown to act on.
            mLoadPageError = true;
            mDialogShakeProgressLL.setVisibility(View.GONE);
            mUsercouponBT.setVisibility(View.GONE);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // tapping the page after a load error retries the coupon page
            if (mLoadPageError) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(mCoupUrl)) {
                        mLoadPageError = false;
                        loadWebViewContent(mCoupUrl);
                    }
                }
            }
        }
    };



    /**
     * With initStatus true this is the startup status query: no progress bar and no vibration, and
     * the response only updates the state and background. With false it is a shake, showing
     * progress and then the dialog.
     */
    private void requetstProtocol(final boolean initStatus, boolean forceRefresh) {
        String userId = WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId();
        if (!initStatus) {
            mShakeProgressLL.setVisibility(View.VISIBLE);
        }
        Winprotocol766 protocol = new Winprotocol766(mActivity, userId, forceRefresh);
        IOnResultCallback callback = getWRP(new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response response, String ext) {
                // The callback releases itself when its single result arrives, then hands the
                // response on.
                removeStrongReference(this);
                getResponse(initStatus, response);
            }
        });
        protocol.setCallback(callback);
        protocol.sendRequest(true);
    }

    /**
     * The vibration starts before the switch to the UI thread; all view changes happen inside
     * runOnUiThread.
     */
    private void getResponse(final boolean initStatus, final Response response) {
        if (!initStatus) {
            startVibrator();
        }
        // The default message comes from the error code; case 0 replaces it with the success text.
        mErrMsg = ErrorInfoConstants.getErrMsg(response.mError);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (response.mError) {
                    // At startup, -1 marks the activity as running; after a shake it is shown as a
                    // lost shake with its message.
                    case -1:
                        if (initStatus) {
                            mCurrentAcvtStatus = ACVT_LOADING;
                        } else {
                            responseShakedCoupon(response, false, mErrMsg);
                        }
                        break;
                    // Code 0 is a won coupon, shown with the success text.
                    case 0:
                        mErrMsg = ErrorInfoConstants.getErrMsg(SHAKE_SUCCESS);
                        responseShakedCoupon(response, true, mErrMsg);
                        break;
                    // This code also leads to the won state, with the coupon page and the jump
                    // button.
                    case SHAKE_HAS_BROUGHT:
                        responseShakedCoupon(response, true, mErrMsg);
                        break;
                    // These three codes only set the state; checkStatus redraws the background
                    // only for the startup request.
                    case SHAKE_NO_START:
                        mCurrentAcvtStatus = ACVT_UN_BEGIN;
                        break;
                    case SHAKE_ALREADY_END:
                        mCurrentAcvtStatus = ACVT_FINISH;
                        break;
                    case SHAKE_CONDUCTING:
                        mCurrentAcvtStatus = ACVT_LOADING;
                        break;
                    default:
                        responseShakedCoupon(response, false, mErrMsg);
                        break;
                }
                // A shake hides the progress bar and shows the dialog, while the startup request
                // refreshes the background instead.
                if (!initStatus) {
                    mShakeProgressLL.setVisibility(View.INVISIBLE);
                    // Any exception thrown while showing or styling the dialog is logged and not
                    // rethrown.
                    try {
                        mAlpCoupDialog.show();
                        mAlpCoupDialog.setCanceledOnTouchOutside(false);
                        Window window = mAlpCoupDialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        window.setWindowAnimations(R.style.dialog_enter_style);
                        mAlpCoupDialog.onWindowAttributesChanged(lp);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                } else {
                    checkStatus();
                }
            }
        });
        if (!initStatus) {
            // Runs on the queue handler VIBRATOR ms later. It cancels the vibrator only when
            // mIsShaking is already false, then clears mIsShaking, so a new shake is accepted from
            // that point.
            UtilsThread.getQueueHandler().postDelayed(new Runnable() {
                public void run() {
                    if (!mIsShaking) {
                        mVibrator.cancel();
                    }
                    mIsShaking = false;
                }
            }, VIBRATOR);
        }
    }


    /**
     * mIsShaked takes isSuccess before any parsing. For example, code 0 with empty content shows
     * the failure view yet still blocks shakes until the dialog is closed.
     */
    private void responseShakedCoupon(Response response, boolean isSuccess, String errData) {
        this.mIsShaked = isSuccess;
        if (!TextUtils.isEmpty(response.mContent)) {
            M766Response response766 = null;
            boolean canParse = false;
            try {
                response766 = new M766Response(new JSONObject(response.mContent));
                canParse = true;
            } catch (JSONException e) {
                canParse = false;
            }
            // Content that fails to parse, or a result that is not a success, falls back to the
            // failure view.
            if (!canParse || !isSuccess) {
                notShakedCoupon(errData);
                return;
            }
            // The URL is kept so a tap can retry it after a 404, and the tree code is kept for the
            // jump button.
            this.mCoupUrl = response766.getUrl();
            this.mTreeCode = response766.getTreeCode();
            // Clears the previous coupon page before loading, so the dialog does not briefly show
            // an old page.
            mWebview.clearView();
            loadWebViewContent(mCoupUrl);
            setErrorMsg(errData);
            mUsercouponBT.setVisibility(View.VISIBLE);
            mUsercouponBT.setText(response766.getTitle());
            mIsSuccess = true;
            mCouponDetailIV.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            mShakeResultTipIV.setImageResource(R.drawable.bridge_img_cmmn_shake_success_tip);
        } else {
            notShakedCoupon(errData);
        }
    }

    /**
     * Failure view: the button shows the failure tip, but with mIsSuccess false a click only
     * closes the dialog.
     */
    private void notShakedCoupon(String errData) {
        mUsercouponBT.setVisibility(View.VISIBLE);
        mUsercouponBT.setText(getString(R.string.shake_failed_tip));
        mIsSuccess = false;
        mShakeResultTipIV.setImageResource(R.drawable.bridge_img_cmmn_shake_failed_tip);
        setErrorMsg(errData);
        mCouponDetailIV.setVisibility(View.VISIBLE);
        mCouponDetailIV.setImageResource(R.drawable.bridge_img_cmmn_shake_failed);
        mWebview.setVisibility(View.GONE);
    }

    private void setErrorMsg(String msg) {
        mShakeBgInfoTV.setText(msg);
    }

    /**
     * Picks the background URL by state: running uses getResSubUrl, finished uses getGuideUrl and
     * not begun uses getResUrl. Any other state leaves the URL null, so nothing loads and no
     * progress dialog opens.
     */
    private void checkStatus() {
        if (mResObj != null) {
            String imageUrl = null;
            switch (mCurrentAcvtStatus) {
                case ACVT_LOADING:
                    imageUrl = mResObj.getResData().getResSubUrl();
                    mShakeBg.setImageResource(R.drawable.bridge_img_cmmn_shake_success);
                    mShakeTipIv.setVisibility(View.VISIBLE);
                    break;
                case ACVT_FINISH:
                    imageUrl = mResObj.getResData().getGuideUrl();
                    mShakeTipIv.setVisibility(View.GONE);
                    break;
                case ACVT_UN_BEGIN:
                    imageUrl = mResObj.getResData().getResUrl();
                    mShakeTipIv.setVisibility(View.GONE);
                    break;
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // The progress dialog opened here is closed by mListener when the load fails or
                // completes.
                showProgressDialog();
                mImageManager.loadImage(imageUrl, mListener);
            }
        }
    }

    /**
     * When loading completes, the bitmap becomes the frame background, and the rotating shake
     * image stays visible only while the activity is running.
     */
    IImageLoadingListener mListener = new IImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            hideProgressDialog();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            hideProgressDialog();
            mSharkeBgLL.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    loadedImage));
            if (mCurrentAcvtStatus != ACVT_LOADING) {
                mShakeBg.setVisibility(View.GONE);
            } else {
                mShakeBg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };

    private void dismissDialog() {
        // Used both before a new shake and by the dialog buttons; mIsShaked is cleared separately
        // by the callers.
        mAlpCoupDialog.cancel();
    }

    private void startVibrator() {
        mVibrator.vibrate(1000);
    }

    /**
     * Only clears the flag; it never sets it.
     */
    private void revetShakeStatus() {
        if (mIsShaked) mIsShaked = false;
    }

    @Override
    protected void onResourceDownloadFinish(final int error,
                                            final ResourceObject obj) {
        super.onResourceDownloadFinish(error, obj);

    }

    /**
     * A successful resource download enables shaking and starts the startup status query with a
     * forced refresh.
     */
    protected void onResourceDownloadSuccess() {
        mResLoadSuccess = true;
        requetstProtocol(true, true);
    }

    /**
     * Stops the shake listener and releases the player; onResume makes a new listener, and the
     * next shake creates a new player.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The use button jumps only after a win with a non-empty tree code; both buttons clear
     * mIsShaked and close the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_couponBT:
                if (mIsSuccess && !TextUtils.isEmpty(mTreeCode)) {
                    NaviTreecodeJump.doJump(mActivity, null, mTreeCode);
                }
                revetShakeStatus();
                dismissDialog();
                break;
            case R.id.btn_close:
                revetShakeStatus();
                dismissDialog();
                break;
            default:
                break;
        }
    }
}

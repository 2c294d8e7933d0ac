/*
 * Main tab screen that turns one bottom tab into a press-and-hold voice search button. Once tab
 * resources finish downloading, the first tab whose resource FC code is "FC_RETAIL_HUILIAO" loses
 * its click handler and gets a touch listener. Pressing checks the permission, then starts
 * recognition with mMscCallback; releasing either cancels a too-short press or stops recording to
 * wait for the result. The callback shows an animated popup above the bottom bar while speech is
 * heard, and a successful result opens the speech product search with the recognized text.
 */
package zct.hsgd.component.common.temp;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.msc.WinMSCHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.impl.IMscCallback;
import zct.hsgd.winbase.model.MscModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;

/**
 * 主页
 */
public class ZctMainActivity extends MainTabFragmentActivity {

    /**
     * Height of the bottom tab bar, used as the popup's y offset; 0 means not yet measured, so
     * showSpeechTipPop measures it when it first sees 0.
     */
    private int mBottomOffSet = 0;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on release against MIN_SPEECH_TIME.
     */
    private long mCurrentTime;

    private AnimationDrawable mAnimationDrawable;

    private PopupWindow mSpeechTipPop;
    private ImageView mSpeechIv;
    /**
     * A press released after 60 ms gives 60 < 100, so the recording is cancelled instead of
     * stopped.
     */
    private static final int MIN_SPEECH_TIME = 100;

    /**
     * Passed to startToSpeak on every press and drives the popup: begin shows it, end of speech
     * hides only the image, and onEnd dismisses it.
     */
    private IMscCallback mMscCallback = new IMscCallback() {
        @Override
        public void onResult(MscModel model) {
            if (model != null) {
                // Code 0 passes the recognized text under "speech_content" to the search screen,
                // then cancels the session; code 10118 shows the no_speech string; any other code
                // shows the model's error message.
                if (model.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("speech_content", model.getContent());
                    WinRetailHelper.toSpeechSearchProdFragment(mActivity, bundle);
                    WinMSCHelper.cancelSpeech();
                } else if (model.getCode() == 10118) {
                    WinToast.show(R.string.no_speech);
                } else {
                    WinToast.show(WinBase.getApplicationContext(), model.getErrorMsg());
                }
            }
        }

        @Override
        public void onBeginOfSpeech() {
            showSpeechTipPop();
        }

        @Override
        public void onEndOfSpeech() {
            // The popup itself stays open until onEnd dismisses it.
            mSpeechIv.setVisibility(View.GONE);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onEnd() {
            //识别流程结束，关闭popup
            hideSpeechTipPop();
        }
    };

    /**
     * Registered only when a press finds the permission missing; a successful grant just logs, so
     * speech starts on the next press, while a denial shows the permission dialog.
     */
    private IPermissionListener mPermissionListener = new IPermissionListener() {
        @Override
        public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (UtilsPermission.isSuccessfulGetPermission(requestCode, grantResults)) {
                WinLog.t();
            } else {
                UtilsPermission.permissionDialog(mActivity);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup is built once here and does not take focus or close on outside touches, so
        // only hideSpeechTipPop closes it.
        mSpeechTipPop = new PopupWindow();
        View contentView = View.inflate(mActivity, R.layout.component_dlg_msc_speech, null);
        mSpeechIv = (ImageView) contentView.findViewById(R.id.speech_anim);
        // The layout's image drawable must be an AnimationDrawable, or this cast fails; it is
        // started and stopped together with the popup.
        mAnimationDrawable = (AnimationDrawable) mSpeechIv.getDrawable();
        mSpeechTipPop.setContentView(contentView);
        mSpeechTipPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mSpeechTipPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mSpeechTipPop.setOutsideTouchable(false);
        mSpeechTipPop.setFocusable(false);

    }

    @Override
    protected void onResourceDownloadFinish(int result, ResourceObject resObj) {
        super.onResourceDownloadFinish(result, resObj);
        // 重写 去除原有的onClickListener，改为按住说话
        if (!UtilsCollections.isEmpty(mTabList)) {
            for (int i = 0; i < mTabList.size(); i++) {
                final TabInfo tabInfo = mTabList.get(i);
                try {
                    View tabview = tabInfo.getTabview();
                    // A lookup that throws is caught inside the loop, so the scan moves on to the
                    // next tab.
                    ResourceObject resourceObject = ResourceObject.get(tabInfo.getTreecode());
                    if (TextUtils.equals(resourceObject.getFCCode(), "FC_RETAIL_HUILIAO")) {
                        tabview.setOnClickListener(null);
                        //缓存imageView
                        final ImageView iv = (ImageView) tabview.findViewById(R.id.component_maintab_tab_imageview);
                        tabview.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        ZctMainActivity.this.mCurrentTime = System.currentTimeMillis();
                                        iv.setImageResource(R.drawable.component_selector_ic_speech);
                                        // Request code 0 is used both for the check and for the
                                        // request.
                                        if (UtilsPermission.needPermission(mActivity, 0)) {
                                            //未获取到
                                            mActivity.setPermissionListener(mPermissionListener);
                                            UtilsPermission.requestPermission(mActivity, 0);
                                        } else {
                                            //开始录音
                                            WinMSCHelper.startToSpeak(mActivity, mMscCallback);
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                    case MotionEvent.ACTION_CANCEL:
                                        //1.说完
                                        //2.不说方式
                                        hideSpeechTipPop();
                                        // Both release and cancel are timed from the same
                                        // mCurrentTime set on press.
                                        if (System.currentTimeMillis() - mCurrentTime < MIN_SPEECH_TIME) {
                                            //按下时间过短，取消录音
                                            WinMSCHelper.cancelSpeech();
                                            // Called directly because a cancelled session is not
                                            // relied on to report its end, and this keeps the
                                            // popup and animation closed.
                                            mMscCallback.onEnd();

                                        } else {
                                            //通知说话完成，等待识别结果回调
                                            WinMSCHelper.stopSpeech();
                                        }
                                        break;
                                }
                                // Returning false leaves the event to the view's own touch
                                // handling, so the listener only observes the gesture.
                                return false;
                            }
                        });
                        //只做一次修改即可
                        break;
                    }
                } catch (NotExistInDBException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Any recognition still running is cancelled before the activity is torn down, so the
        // callback no longer reaches this screen.
        WinMSCHelper.cancelSpeech();
        mAnimationDrawable.stop();
        super.onDestroy();
    }

    private void showSpeechTipPop() {
        // Measured lazily because the bar has been laid out by the time a user presses the tab; a
        // measured height of 0 is retried on the next show.
        if (mBottomOffSet == 0) {
            mBottomOffSet = findViewById(R.id.component_maintab_bottom_layout).getMeasuredHeight();
        }
        // The isShowing check keeps repeated begin events from showing the popup again or
        // restarting the animation.
        if (mSpeechTipPop != null && !mSpeechTipPop.isShowing()) {
            //显示在底部tab栏之上
            mSpeechIv.setVisibility(View.VISIBLE);
            mSpeechTipPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, mBottomOffSet);
            mAnimationDrawable.start();
        }
    }

    private void hideSpeechTipPop() {
        // Reached from both release and onEnd, so it can run more than once per press.
        if (mSpeechTipPop != null) {
            mSpeechTipPop.dismiss();
            mAnimationDrawable.stop();
        }
    }
}

/*
 * Presenter that runs a 60-second countdown on a WinEditText's right-side button after a
 * verification code is requested. startCountDownTimer disables the button and shows the remaining
 * seconds on each tick. When the countdown ends, it restores the get-code label, color and enabled
 * state. onDestroy cancels the stored timer, so the tick and finish callbacks stop updating the
 * edit text after the presenter is torn down.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.IShareWinWeakReferenceHelper;
import zct.hsgd.wingui.winactivity.WRPBasePresenter;
import zct.hsgd.wingui.winedittext.WinEditText;

/**
 * 倒计时定时器
 */

public class CountDownP extends WRPBasePresenter {
    /**
     * Type codes accepted by startCountDownTimer. With any other value, no tick updates the label,
     * but the button still stays disabled until the countdown finishes.
     */
    public static final String SMS_VERIFICATION_CODE = "1";  //短信验证码
    public static final String VOICE_VERIFICATION_CODE = "2";  //语音验证码

    /**
     * Taken from the application context, so no activity reference is held through it.
     */
    protected Context mContext = WinBase.getApplicationContext();
    protected IWinUserManager mUserMgr;
    private CountDownTimer mCountDownTimer;

    public CountDownP(IShareWinWeakReferenceHelper iShareWinWeakReferenceHelper) {
        super(iShareWinWeakReferenceHelper);
        // mUserMgr is still null here, so the user manager is fetched once for each new presenter.
        if (null == mUserMgr)
            mUserMgr = WinUserManagerHelper.getUserManager(mContext);
    }

    public void startCountDownTimer(final String type, final WinEditText winEditText) {
        winEditText.setRightTitleEnable(false);
        // 60000 ms in total with 1000 ms ticks. The label uses integer division, so 59400 ms
        // remaining shows as "59s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both branches set the same text and color.
                if (TextUtils.equals(type, SMS_VERIFICATION_CODE)) {
                    winEditText.setRightTitle(mContext.getString(R.string.count_down) + "(" + millisUntilFinished / 1000 + "s)");
                    winEditText.setRightTextColor(ContextCompat.getColor(mContext, R.color.C11));
                } else if (TextUtils.equals(type, VOICE_VERIFICATION_CODE)) {
                    winEditText.setRightTitle(mContext.getString(R.string.count_down) + "(" + millisUntilFinished / 1000 + "s)");
                    winEditText.setRightTextColor(ContextCompat.getColor(mContext, R.color.C11));
                }
            }

            @Override
            public void onFinish() {
                winEditText.setRightTitle(mContext.getString(R.string.get_verification_code));
                winEditText.setRightTextColor(ContextCompat.getColor(mContext, R.color.C413));
                // The button is re-enabled only here, so no new code can be requested while the
                // countdown is running.
                winEditText.setRightTitleEnable(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UtilsClose.cancel(mCountDownTimer);
    }
}

/*
 * Runs the forgot-password screen: a phone field, a verification code field with a request button,
 * two password fields, a voice code link and a confirm button. Code requests go through
 * mUserMgr.getSmsCode with type "1" from the field button or "2" after the voice dialog, and a
 * successful reply hands the countdown to the ForgetPwdP presenter. Confirming validates all input
 * and sends WinProtocol149; only on a zero error does it hash the password and call
 * mUserMgr.resetPassword. That result travels as a message through ForgetPwdHanlder to onEndReset,
 * which on success clears saved login keys and leaves the page. Two text watchers on the phone
 * field keep the confirm button and the voice link state in step with the input.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.lang.ref.WeakReference;

import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p1xx.WinProtocol149;
import zct.hsgd.component.usermgr.IRequestListener;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.sql.SerialMap;
import zct.hsgd.winbase.utils.UtilsInputMethod;
import zct.hsgd.winbase.utils.UtilsMultipleClick;
import zct.hsgd.winbase.utils.UtilsPassword;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.utils.UtilsUserAccountMatcher;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wingui.winedittext.WinEditText;

/**
 * Acts as the view for ForgetPwdP, which onCreate builds with this fragment and which later runs
 * the code countdown on mEdtVerifyCode.
 */
public class FC2142ForgetPasswordFragment extends WinResBaseFragment
        implements View.OnClickListener, ForgetPwdP.IForgetPwd {
    /**
     * Countdown length in one-second ticks for PostBtnCodeTimerRunnable; mTimer starts at this
     * value and is restored to it when a countdown ends.
     */
    private static final int GET_VCODE_COOLING = 60;
    /**
     * Page codes passed to setPageInfo; mPfcCode comes from the launching intent's "pfc" extra and
     * stays null when there is no intent.
     */
    private String mFcCode;
    private String mPfcCode;
    @BindView(R.id.forget_pwd_edv_phone)
    WinEditText mEdtPhone;
    @BindView(R.id.forget_pwd_edv_vcode)
    WinEditText mEdtVerifyCode;
    @BindView(R.id.forget_pwd_edv_pwd)
    WinEditText mEdtPwd;
    @BindView(R.id.forget_pwd_edv_pwd_again)
    WinEditText mEdtPwd2;
    private Button mBtnRequestReset;
    /**
     * Updates mIsDisabled from the phone field; initViews attaches it alongside a second watcher
     * that drives the confirm button.
     */
    protected ForgetPwdResetTextWatcher mForgetPwdResetTextWatcher = new ForgetPwdResetTextWatcher();
    private ForgetPwdP mForgetPwdP;
    private Handler mHandler;
    private int mTimer = GET_VCODE_COOLING;
    /**
     * Message what value that ForgetPwdHanlder acts on; it ignores messages with any other value.
     */
    private static final int ACTION_RESET = 2;
    private Handler mForgetPwdResetHandler;
    /**
     * Type of the last code request, either mSmsverificationCode or mVoiceVerIficationCode;
     * setBtnCodeTimerText compares against it.
     */
    private String mVcode;
    private ResetPwdPersonalInfoListener mResetPwdPersonalInfoListener;
    private ObtainEmailVCodeListener mVcodeListener;
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView resets it to false
     * each time a view is built, and the timer runnable clears it when the countdown runs out.
     */
    private static boolean isCountdown;
    /**
     * Store, table and keys for SerialMap; onEndReset removes PWD, REG_PWD and AUTO_LOGIN after a
     * successful reset and leaves PHONE in place.
     */
    public static final String LOGIN_DB = "login";
    public static final String LOGIN_TABLE_SETTING = "settings";
    public static final String PWD = "pwd";
    public static final String REG_PWD = "reg_pwd";
    public static final String PHONE = "phone";
    public static final String AUTO_LOGIN = "auto_login";
    /**
     * Starts true, so the voice code link only shows a hint until ForgetPwdResetTextWatcher sees a
     * valid phone number.
     */
    private boolean mIsDisabled = true;
    /**
     * Type values handed to getSmsCode: "1" for the field's request button, "2" for the voice code
     * dialog.
     */
    private String mSmsverificationCode = "1";
    private String mVoiceVerIficationCode = "2";
    @BindView(R.id.tv_forget_voice_verification_code)
    TextView mTvoiceVerificationCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so the presenter exists by the time code replies arrive or
        // onDestroy calls it.
        mForgetPwdP = new ForgetPwdP(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 重设内容布局
        setContentView(R.layout.crm_frgt_mmbr_forget_pwd_new);
        // Bound to the calling thread's looper; it runs the countdown runnables, and onDestroy
        // clears them.
        mHandler = new Handler(Looper.myLooper());
        // Holds the fragment only weakly, so a reset reply that arrives after the fragment is gone
        // is dropped instead of keeping it alive.
        mForgetPwdResetHandler = new ForgetPwdHanlder(this);

        // mEdtPhone is dereferenced inside initViews, so the bound views must be available once
        // setContentView above has run.
        initViews();//初始化页面
        // Clears the static flag that an earlier instance may have left true.
        isCountdown = false;
        mFcCode = "FC_2142";
        Intent intent = getIntent();
        if (intent != null) {
            mPfcCode = intent.getStringExtra("pfc");
        }
        setPageInfo(mFcCode, null, mPfcCode);
        setPageDesp(getString(R.string.forget_pwd_btv_reset));

        mResetPwdPersonalInfoListener = new ResetPwdPersonalInfoListener();
        mVcodeListener = new ObtainEmailVCodeListener();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        // The code request button is the edit field's right-hand title, styled and wired here.
        mEdtVerifyCode.setRightTitleSize(16);
        mEdtVerifyCode.setRightTitle(getString(R.string.get_verification_code));
        mEdtVerifyCode.setRightTextColor(ContextCompat.getColor(mActivity, R.color.C413));
        mEdtVerifyCode.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClickEvent(mActivity, "COMMON_GET_CODE_CLICK", "", "",
                        getString(R.string.COMMON_GET_CODE_CLICK));
                UtilsInputMethod.hideInputMethod(mActivity);
                addClickEvent(mActivity, "FC-2142-GetVerifyCode", "", "", WinCRMConstant.getFCDescription("FC-2142-GetVerifyCode"));
                // mVcode is set before the request so the timer can tell an SMS request from a
                // voice one.
                mVcode = mSmsverificationCode;
                onBeginRequestVerifyCode(mVcode);
            }
        });
        // fromHtml lets the string resource carry markup for the link text.
        mTvoiceVerificationCode.setText(Html.fromHtml(getString(R.string.retail_voice_verification_code)));
        mTvoiceVerificationCode.setOnClickListener(this);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        //去除顶部留白
        mTitleBarView.setStatusbarviewVisiblity(View.GONE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回页面
               NaviEngine.doJumpBack(mActivity);
            }
        });
    }

    private void initViews() {
        mEdtPhone.addTextChangedListener(mForgetPwdResetTextWatcher);//监听手机号输入

        mBtnRequestReset = (Button) findViewById(R.id.forget_pwd_btn_confirm);//初始化“确定”按钮
        mBtnRequestReset.setOnClickListener(this);
        mBtnRequestReset.setEnabled(false);

        // Enables confirm as soon as the trimmed phone text is non-empty; full phone validation
        // waits until doReset. Alpha is 1.0 in both branches, so only the enabled state changes.
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEdtPhone.getText().toString().trim())){
                    mBtnRequestReset.setEnabled(true);
                    mBtnRequestReset.setAlpha(1.0f);
                }else {
                    mBtnRequestReset.setEnabled(false);
                    mBtnRequestReset.setAlpha(1.0f);
                }
            }
        });
    }

    /**
     * 按钮监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_btn_confirm://确定
                addClickEvent(mActivity, "FC_LOGIN_FORGET_PASSWORD_CONFIRM", "", "",
                        getString(R.string.fc_login_forget_password_confirm));
                // Checked after the click event is logged, so a rapid second tap is still counted
                // but does not start a second reset.
                if (UtilsMultipleClick.isFastDoubleClick())
                    return;
                doReset();
                break;
            case R.id.tv_forget_voice_verification_code:
                // mIsDisabled stays true until the phone field holds a number that isPhoneNum
                // accepts.
                if (mIsDisabled) {
                    WinToast.show(mActivity, R.string.voice_verification_code_not_phone_num);
                } else {
                    String phone = mEdtPhone.getText().toString().trim();
                    // Masks the middle four digits of an 11-digit run for the dialog text, for
                    // example 13812345678 becomes 138****5678; input without such a run is shown
                    // unchanged.
                    String replace = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(getString(R.string.retail_voice_verification_tip_1));
                    stringBuilder.append(replace);
                    stringBuilder.append(getString(R.string.retail_voice_verification_tip_2));
                    createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                            .setTitleTxt(getString(R.string.pack_input_voice_verification_code))
                            .setMsgTxt(stringBuilder.toString())
                            .setOkOnClick(new WinDialog.IWinDialogOnClick() {
                                @Override
                                public void onClick(WinDialog win) {
                                    addClickEvent(mActivity, "COMMON_GET_CODE_CLICK", "", "",
                                            getString(R.string.COMMON_GET_CODE_CLICK));
                                    UtilsInputMethod.hideInputMethod(mActivity);
                                    addClickEvent(mActivity, "FC-2142-GetVerifyCode", "", "", WinCRMConstant.getFCDescription("FC-2142-GetVerifyCode"));
                                    mVcode = mVoiceVerIficationCode;
                                    onBeginRequestVerifyCode(mVcode);
                                }
                            })).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 确认重置密码
     */
    private void doReset() {
        // The checks run in this order and stop at the first failure with a toast: phone present,
        // phone format, both passwords present, passwords equal, password different from phone,
        // the is_7_20CharAdNum rule, the isChinese check, then the verification code format. All
        // values are trimmed first, so leading or trailing spaces never count.
        String phone = mEdtPhone.getText().toString().trim();
        if (phone == null || phone.length() == 0) {
            WinToast.show(mActivity, R.string.register_input_mobilenum);
            return;
        }
        if (!UtilsUserAccountMatcher.isPhoneNum(phone)) {
            WinToast.show(mActivity, R.string.active_not_valid_phone_number);
            return;
        }

        String vcode = mEdtVerifyCode.getText().toString().trim(); //验证码
        String pwd = mEdtPwd.getText().toString().trim();
        String pwd2 = mEdtPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_check_empty);//密码不能为空
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            WinToast.show(mActivity, R.string.forget_pwd_new_pwd_again);//重复密码不能为空
            return;
        }
        if (!pwd.equals(pwd2)) {
            WinToast.show(mActivity, R.string.active_password_not_consistent);
            return;
        }

        if (phone.equals(pwd)) {
            WinToast.show(mActivity, R.string.active_password_same_to_user);//密码不能和账号相同
            return;
        } else if (!UtilsUserAccountMatcher.is_7_20CharAdNum(pwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_input_check_numadchar);
            return;
        } else if (!UtilsUserAccountMatcher.isChinese(pwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_not_contain_chinese);//密码不能含有中文
            return;
        } else if (!UtilsUserAccountMatcher.isVerifyCode(vcode)) {
            WinToast.show(mActivity, R.string.forget_pwd_verifycode_input_check);
            return;
        }
        UtilsInputMethod.hideInputMethod(mActivity);
        addClickEvent(mActivity, "FC-2142-Ok", "", "", WinCRMConstant.getFCDescription("FC-2142-Ok"));
        // The 149 request gets the phone and the trimmed plain password; the reset itself starts
        // only if this request reports mError 0.
        WinProtocol149 winProtocol149 = new WinProtocol149(mActivity, phone, pwd);
        winProtocol149.setCallback(getWRP(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, final Response response, String errorMsg) {
                removeStrongReference(this);
                if (response.mError == 0) {//无错误
                    // Both branches post to the UI handler, so dialogs and field reads happen on
                    // the main thread whatever thread delivers the callback.
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialog(R.string.forget_pwd_wait_reset);
                            // The password is re-read and trimmed here, matching the value used
                            // by the earlier checks.
                            String password = UtilsPassword.hashString(mEdtPwd.getText().toString().trim());// 对密码进行加密
                            // Phone and code are read again when this runnable runs, after the 149
                            // round trip. The listener's reply ends in onEndReset, which hides the
                            // progress dialog shown above.
                            mUserMgr.resetPassword(mEdtPhone.getText().toString().trim(),
                                    mEdtVerifyCode.getText().toString(), password, mResetPwdPersonalInfoListener);
                        }
                    });
                } else {//错误
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                                    .setMsgTxt(ErrorInfoConstants.getErrMsg(response.mError))).show();
                        }
                    });
                }
            }
        }));
        winProtocol149.sendRequest(false);
    }   // end method doReset

    /**
     * Forwards the reset result as a message instead of handling it here, so onEndReset runs on
     * the handler's looper and only while the fragment is still reachable.
     */
    private class ResetPwdPersonalInfoListener implements IRequestListener {
        @Override
        public void onUserRequestResult(Response response, String winTips, Object para) {
            // arg1 carries the error code and obj carries the tip text. The handler turns these
            // into onEndReset(error, msg).
            Message message = mForgetPwdResetHandler.obtainMessage(ACTION_RESET, response.mError, 0, winTips);
            mForgetPwdResetHandler.sendMessage(message);
        }
    }// class ResetPwdPersonalInfoListener

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 重置密码
     *
     * @param error
     * @param msg
     */
    private void onEndReset(int error, String msg) {
        // Any exception from the dialog, storage or navigation calls is logged instead of being
        // thrown back into the handler.
        try {
            hideProgressDialog();
            switch (error) {
                // These listed codes and the default branch both show the looked-up message for
                // the code; only 0 takes a different path.
                case 115002:
                case 115250:
                case 115252:
                case 115800:
                    WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(error));//弹出反馈信息
                    break;
                case 0:
                    // Removes the saved password and auto-login keys so stale credentials are not
                    // reused; the phone key is kept.
                    SerialMap map = new SerialMap(mActivity, LOGIN_DB, LOGIN_TABLE_SETTING);//清除本地保存的密码
                    map.remove(PWD);
                    map.remove(REG_PWD);
                    map.remove(AUTO_LOGIN);
                    map.close();
                    // The toast is queued through appendB, with no activity argument, just before
                    // the page leaves on the next line.
                    WinToast.appendB(new WinToastParam().setMsgid(R.string.forget_pwd_reset_success));//全局吐司弹出信息“重置密码成功”
                    NaviEngine.doJumpBack(mActivity);
                    break;
                default:
                    WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(error));//弹出反馈信息
                    break;
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Static and holding only a weak reference, so pending reset messages do not keep the fragment
     * alive; a message that arrives after the fragment is collected is ignored.
     */
    static class ForgetPwdHanlder extends Handler {
        private WeakReference<FC2142ForgetPasswordFragment> mActivity;

        public ForgetPwdHanlder(FC2142ForgetPasswordFragment activity) {
            mActivity = new WeakReference<FC2142ForgetPasswordFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FC2142ForgetPasswordFragment activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg.what == ACTION_RESET) {
                activity.onEndReset(msg.arg1, (String) msg.obj);
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param verification_code_type
     */
    private void onBeginRequestVerifyCode(String verification_code_type) {
        // Every reply outcome hides this progress dialog in ObtainEmailVCodeListener. The constant
        // 2 is passed on unchanged together with the type string.
        showProgressDialog(R.string.forget_pwd_wait_verifycode);// 正在申请验证码...
        String phone = mEdtPhone.getText().toString().trim();
        mUserMgr.getSmsCode(phone, 2, mVcodeListener, verification_code_type);
    }

    /**
     * Every reply is handled on the main thread. Success shows a toast and lets ForgetPwdP start
     * its countdown on mEdtVerifyCode with "1"; error 110119 shows the server's winTips text; any
     * other error shows the looked-up message only if it is non-empty.
     */
    private class ObtainEmailVCodeListener implements IRequestListener {
        @Override
        public void onUserRequestResult(Response response, String winTips, Object para) {
            UtilsThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                    if (response.mError == 0) {//无错误
                        WinToast.show(mActivity, R.string.pwd_got_verifycode);
                        mForgetPwdP.startCountDownTimer("1", mEdtVerifyCode);
                    } else if (response.mError == 110119) {
                        WinToast.show(mActivity, winTips);
                    } else {//错误
                        String msg = ErrorInfoConstants.getErrMsg(response.mError);
                        if (!TextUtils.isEmpty(msg)) {
                            WinToast.show(mActivity, msg);
                        }
                    }
                }
            });
        }
    }// class ObtainEmailVCodeListener

    // 设置验证码按钮显示
    private void setBtnCodeTimerText() {
        // Only an SMS request marks isCountdown; after a voice request the flag is left as it was.
        if (mSmsverificationCode.equals(mVcode)) {
            isCountdown = true;
        }
    }

    // 递归执行产生延时效果
    private void postBtnCodeTimer() {//一秒执行一次
        // Each tick reposts itself from PostBtnCodeTimerRunnable, so one call starts a chain of
        // single delayed posts rather than a repeating timer.
        mHandler.postDelayed(new PostBtnCodeTimerRunnable(this), 1000);
    }

    static class PostBtnCodeTimerRunnable implements Runnable {//改变获取验证码的状态
        private WeakReference<FC2142ForgetPasswordFragment> mRef;

        public PostBtnCodeTimerRunnable(FC2142ForgetPasswordFragment fragment) {
            mRef = new WeakReference<FC2142ForgetPasswordFragment>(fragment);
        }

        //倒计时每秒执行一次
        @Override
        public void run() {
            FC2142ForgetPasswordFragment fragment = mRef.get();
            if (fragment == null) {
                return;
            }
            // Starting from 60, the ticks leave 59 down to 1 and repost each time, so the chain
            // runs 60 ticks, about a minute. The tick that reaches 0 restores 60 and clears
            // isCountdown, ready for the next countdown.
            fragment.mTimer--;
            if (fragment.mTimer > 0) {
                fragment.postBtnCodeTimer();//正在执行recall
                fragment.setBtnCodeTimerText();
            } else {
                fragment.mTimer = GET_VCODE_COOLING;
                isCountdown = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown runnables so no tick fires after destruction, then calls the
        // presenter's onDestroy.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        mForgetPwdP.onDestroy();
        super.onDestroy();
    }

    private class ForgetPwdResetTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both isCountdown branches set false, so the voice link becomes usable whenever the
            // phone is valid and falls back to the hint as soon as it is not.
            if (UtilsUserAccountMatcher.isPhoneNum(mEdtPhone.getText().toString().trim())) {
                if (isCountdown) {
                    mIsDisabled = false;
                }else {
                    mIsDisabled = false;
                }
            } else {
                mIsDisabled = true;
            }
        }
    }
}

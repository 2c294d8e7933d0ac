/*
 * Phone-and-SMS login screen. Two text watchers keep validity flags for the phone and the code and
 * restyle the get-code and login buttons from them. The get-code button disables itself, asks
 * LoginPresenter for a code and runs a one-minute countdown that re-enables it. Login validates
 * both fields and calls the presenter, which answers through loginSuccess and then getPermission.
 * With one role the permissions are fetched and saved into the user info before the main screen
 * opens; with several roles the list goes to BrandCheckRoller.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import brand.zct.hsgd.wincrm.R;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IBrandLogin;
import brilarex.zct.hsgd.wincrm.frame.fragment.presenter.LoginPresenter;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsUserAccountMatcher;

/**
 * 品牌登录Fragment
 *
 * BrandLoginFragment
 */
public class BrandLoginFragment extends UserOperateFragment implements View.OnClickListener, IBrandLogin {
    private EditText mEtUserName;
    private EditText mEtMsgCode;
    private Button mBtnGetCode;
    private Button mBtnLogin;
    private LoginPresenter mLoginPresenter;
    private CountDownTimer mCountDownTimer;

    /**
     * These flags are set only by the watchers, and the login button looks active only when both
     * are true.
     */
    private boolean mPhoneSuitable = false;
    private boolean mCodeSuitable = false;

    private TextWatcher mEtUserInputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (UtilsUserAccountMatcher.isPhoneNum(s.toString())) {
                mPhoneSuitable = true;
            } else {
                mPhoneSuitable = false;
            }

            // An unclickable button means the countdown is running; keeping it grey here stops
            // typing from restoring the active look mid-countdown.
            if (!mBtnGetCode.isClickable() || !mPhoneSuitable) {
                mBtnGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.C30));
                mBtnGetCode.setBackgroundResource(R.drawable.brand_shape_round_bg);
            } else {
                mBtnGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.C16));
                mBtnGetCode.setBackgroundResource(R.drawable.brand_shape_round_bg_prs);
            }

            if (mPhoneSuitable && mCodeSuitable) {
                mBtnLogin.setBackgroundResource(R.drawable.brand_shape_round_bg_prs);
            } else {
                mBtnLogin.setBackgroundResource(R.drawable.brand_shape_round_bg_gray);
            }

        }
    };

    private TextWatcher mEtMsgCodeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (UtilsUserAccountMatcher.isVerifyCode(s.toString())) {
                mCodeSuitable = true;
            } else {
                mCodeSuitable = false;
            }


            if (mPhoneSuitable && mCodeSuitable) {
                mBtnLogin.setBackgroundResource(R.drawable.brand_shape_round_bg_prs);
            } else {
                mBtnLogin.setBackgroundResource(R.drawable.brand_shape_round_bg_gray);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setContentView(R.layout.brand_frgt_login_layout);
        mActivity.removeSwipeBackConsumer();

        // When a token header value and a role name are both stored, the screen goes straight to
        // the main activity.
        if (!TextUtils.isEmpty(NetworkHeaderUtils.getHeaderParamsValue("token", null))
                && !TextUtils.isEmpty(mUserInfo.getString("roleName"))) {
            toMainActivity();
        }

        mEtUserName = findViewById(R.id.et_username);
        mEtMsgCode = findViewById(R.id.et_code);
        mBtnGetCode = findViewById(R.id.btn_get_code);
        mBtnLogin = findViewById(R.id.btn_login);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        mTitleBarView.setBackBtnVisiable(View.GONE);
        mTitleBarView.setTitle(getString(R.string.register_btn_text_login));
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // 设置监听
        mBtnLogin.setOnClickListener(this);
        // mCountDownTimer is assigned further down in this method and is used by this handler, so
        // that assignment must stay in initFragment.
        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtUserName.getText().toString().trim();
                if (UtilsUserAccountMatcher.isPhoneNum(name)) {
                    // The button is disabled before the request, so repeated taps cannot ask for
                    // another code until onFinish re-enables it.
                    mBtnGetCode.setClickable(false);
                    mBtnGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.C30));
                    mBtnGetCode.setBackgroundResource(R.drawable.brand_shape_round_bg);

                    mLoginPresenter.getSmsCode(name);
                    mCountDownTimer.start();
                } else {
                    WinToast.show(R.string.member_active_novalid_phone);
                }
            }
        });

        // Runs for one minute and ticks every second. The label shows whole seconds left, so 45300
        // ms shows 45.
        mCountDownTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnGetCode.setText((millisUntilFinished / DateUtils.SECOND_IN_MILLIS) + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                mBtnGetCode.setClickable(true);
                mBtnGetCode.setText(getString(R.string.get_sms_code));
                // On finish the button is clickable again, and it is styled active only if the
                // current phone text is valid.
                if (mPhoneSuitable) {
                    mBtnGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.C16));
                    mBtnGetCode.setBackgroundResource(R.drawable.brand_shape_round_bg_prs);
                } else {
                    mBtnGetCode.setBackgroundResource(R.drawable.brand_shape_round_bg);
                    mBtnGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.C30));
                }
            }
        };

        mEtUserName.addTextChangedListener(mEtUserInputWatcher);
        mEtMsgCode.addTextChangedListener(mEtMsgCodeWatcher);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from touching the button after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 登录信息合法性判定
     *
     * @param userName   :电话号码
     * @param userCode   :手机短信验证码
     */
    private boolean checkUserInfo(String userName, String userCode) {
        if (!UtilsUserAccountMatcher.isPhoneNum(userName)) {
            WinToast.show(R.string.member_active_novalid_phone);
            return false;
        }

        if (!UtilsUserAccountMatcher.isVerifyCode(userCode)) {
            WinToast.show(R.string.brand_hint_sms_code);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_login) {
            String name = mEtUserName.getText().toString().trim();
            // The phone is trimmed, but the code is checked and sent exactly as typed.
            String code = mEtMsgCode.getText().toString();
            if (checkUserInfo(name, code)) {
                mLoginPresenter.appLogin(name, code);
            }
        }
    }

    @Override
    public void getSmsCodeSuccess() {
        WinToast.show(R.string.brand_msg_code_have_sent);
    }

    @Override
    public void loginSuccess(final AppLoginModel appLoginModel) {
        // saveUserInformation runs before the role check, so it runs even when the role list is
        // empty and nothing further happens.
        saveUserInformation(appLoginModel);

        if (appLoginModel != null && !UtilsCollections.isEmpty(appLoginModel.getRollerList())) {
            // A single role goes straight to the permission request; several roles are passed as
            // an extra to BrandCheckRoller so the user can choose.
            if (appLoginModel.getRollerList().size() == 1) {
                mLoginPresenter.loginPermission();
            } else {
                Intent intent = new Intent(mActivity, BrandCheckRoller.class);
                intent.putExtra("brand_login_extra", appLoginModel.getRollerList());
                NaviEngine.doJumpForward(mActivity, intent);
            }
        }
    }

    @Override
    public void getPermission(List<BrandPermission> data) {
        // Only the first entry's subMenu is kept: it is serialized to JSON, stored under
        // rollPermission and persisted through the user manager. An empty list skips saving but
        // still opens the main screen.
        if (data.size() >= 1) {
            String permissions = UtilsGson.toJsonArrayWithExpose(data.get(0).subMenu);
            mUserInfo.put("rollPermission", permissions);
            WinUserManagerHelper.getUserManager(mContext).save(mContext, mUserInfo.toJSON().toString());
        }
        toMainActivity();
    }

    @Override
    public boolean uselbs() {
        return true;
    }
}

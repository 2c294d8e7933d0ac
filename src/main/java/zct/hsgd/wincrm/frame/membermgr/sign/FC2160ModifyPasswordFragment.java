/*
 * Lets a signed-in user change their password, and handles the case where the activity was opened
 * with a "weakPwd" extra to force a change. Input is checked locally first. It is then sent
 * through WinProtocol149 with the user's mobile number. Only if that call returns no error are the
 * hashed old and new passwords passed to the user manager. The manager's answer comes back through
 * ResetPwdPersonalInfoListener, which posts a message to ModifyPwdHanlder so that onEndModify
 * shows the result on the handler's thread. After a successful change, the saved login settings
 * are cleared, the user is logged out and the app restarts at StartFragmentActivity.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p1xx.WinProtocol149;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.usermgr.IRequestListener;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.sql.SerialMap;
import zct.hsgd.winbase.utils.UtilsInputMethod;
import zct.hsgd.winbase.utils.UtilsPassword;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.utils.UtilsUserAccountMatcher;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.StartFragmentActivity;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 重置密码页面
 */

public class FC2160ModifyPasswordFragment extends WinResBaseFragment {

    /**
     * Keys of the "settings" table in the "login" SerialMap, where saved login data is kept;
     * onEndModify removes the password and auto-login entries from it.
     */
    public static final String LOGIN_TABLE_SETTING = "settings";
    public static final String LOGIN_DB = "login";
    public static final String REG_PWD = "reg_pwd";
    public static final String REMMBER_PWD_TAG = "remmber_pwd_tag";
    public static final String PWD = "pwd";
    public static final String ACCOUNT = "account";
    public static final String PHONE = "phone";
    public static final String AUTO_LOGIN = "auto_login";
    /**
     * Message code that ResetPwdPersonalInfoListener sends and ModifyPwdHanlder dispatches to
     * onEndModify.
     */
    private static final int ACTION_MODIFY = 1;
    /**
     * Request code checked in onActivityResult.
     */
    private static final int RESULT_LOGIN = 2;
    private EditText mEdtOldPwd;
    private EditText mEdtPwd1;
    private EditText mEdtPwd2;
    private Button mBtnRequestModify;
    private String mFcCode;
    private String mPfcCode;
    /**
     * Set by onBeginModify only after validation, then read later on the UI thread when the
     * protocol callback calls modifyPwd.
     */
    public String mOldPwd = null;
    public String mNewPwd = null;
    private Handler mModifyPwdHandler;
    protected ResetPwdPersonalInfoListener mResetPwdPersonalInfoListener;
    /**
     * Taken from the "weakPwd" intent extra. When true, going back asks whether to return to
     * login, and a failed change also ends in logout and restart instead of clearing the fields.
     */
    private boolean mWeakPwd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_mmbr_modify_pwd_ws);
        mUserMgr = WinUserManagerHelper.getUserManager(mActivity);
        mModifyPwdHandler = new ModifyPwdHanlder();
        mResetPwdPersonalInfoListener = new ResetPwdPersonalInfoListener();

        mFcCode = "FC_2160";
        Intent intent = mActivity.getIntent();
        if (null != intent) {
            // With no intent, mWeakPwd stays false and mPfcCode stays null.
            mWeakPwd = intent.getBooleanExtra("weakPwd", false);
            mPfcCode = intent.getStringExtra("pfc");
        }
        if (mWeakPwd) {
            setPageInfo(mFcCode, null, mPfcCode);
            setPageDesp(getString(R.string.modify_title_label));
            setPageInfo("FC_CHANGE_PASSWORD", null, null, getString(R.string.modify_password));
        }


        initView();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getLayout() {
        return R.layout.crm_frgt_mmbr_modify_pwd;
    }

    private void initView() {
        // In forced-change mode, the back arrow opens a confirm dialog. Choosing OK calls
        // onModifySuccess(), which logs out and restarts the app instead of returning to the
        // previous page.
        if(mWeakPwd){
            mTitleBarView.setTitle(getString(R.string.modify_password));
            mTitleBarView.setBackListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mWeakPwd) {
                        mActivity.createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL).setMsgTxt(
                                getString(R.string.change_back_to_login))
                                .setCancelBtnTxt(getString(R.string.no_to_login))
                                .setOkBtnTxt(getString(R.string.yes_to_login))
                                .setOnOK(new Runnable() {
                                    @Override
                                    public void run() {
                                        onModifySuccess();
                                    }
                                })).show();
                    } else {
                        doJumpBack();
                    }
                }
            });
        }
        mEdtOldPwd = (EditText) findViewById(R.id.modify_pwd_edv_old_pwd);
        mEdtPwd1 = (EditText) findViewById(R.id.modify_pwd_edv_pwd1);
        mEdtPwd2 = (EditText) findViewById(R.id.modify_pwd_edv_pwd2);
        mBtnRequestModify = (Button) findViewById(R.id.modify_pwd_btv_modify);

        mBtnRequestModify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UtilsInputMethod.hideInputMethod(mActivity);
                addClickEvent( mActivity, "FC-2160-ResetPwd", "", "", WinCRMConstant.getFCDescription( "FC-2160-ResetPwd" ));

                // The right title-bar button set in onResourceDownloadSuccess starts the same
                // flow.
                onBeginModify();
            }
        });
    }

    private void onBeginModify() {
        // Without a logged-in user there is no mobile number for the protocol, so the user is sent
        // to login instead.
        if(mUserMgr.getUserInfo() == null ){
            NaviEngine.doJumpToLogin( mActivity, -1 );
            return;
        }

        // Checks run in this order and stop at the first failure with a toast, so the user sees
        // one problem at a time. For example, old "abc" with an empty new field reports only the
        // missing new password.
        mOldPwd = mEdtOldPwd.getText().toString();
        if (TextUtils.isEmpty(mOldPwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_et_old);
            return;
        }

        mNewPwd = mEdtPwd1.getText().toString();
        if (TextUtils.isEmpty(mNewPwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_et_new);
            return;
        }


        if (!UtilsUserAccountMatcher.isPassword(mNewPwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_input_16_check);
            return;
        }

        if (UtilsUserAccountMatcher.isContainChinese(mNewPwd) || UtilsUserAccountMatcher.isContainChinese(mOldPwd)) {
            WinToast.show(mActivity, R.string.modify_pwd_not_contain_chinese);
            return;
        }

        String strPwd2 = mEdtPwd2.getText().toString();
        if (TextUtils.isEmpty(strPwd2)) {
            WinToast.show(mActivity, R.string.modify_pwd_et_oknew);
            return;
        }

        // A mismatch clears only the confirm field, so the new password can be retyped there
        // without re-entering the first field.
        if (!mNewPwd.equals(strPwd2)) {
            WinToast.show(mActivity, R.string.modify_pwd_same_check);
            mEdtPwd2.setText("");
            return;
        }

        // The protocol receives the trimmed new password, while the checks above ran on the
        // untrimmed text.
        WinProtocol149 winProtocol149 = new WinProtocol149(mActivity
                , mUserMgr.getUserInfo().getString("mobile")
                , mEdtPwd1.getText().toString().trim());
        winProtocol149.setCallback(getWRP(new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, final Response response, String errMsg) {
                removeStrongReference(this);
                // The callback may not run on the UI thread, so both branches post their UI work
                // to the UI handler. A zero error moves on to the actual change, and any other
                // code shows its error message.
                if (response.mError == 0) {
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.showProgressDialog(R.string.modify_pwd_modify_waiting);
                            modifyPwd(mOldPwd, mNewPwd, mResetPwdPersonalInfoListener);
                        }
                    });
                } else {
                    UtilsThread.getUIHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(
                                    ErrorInfoConstants.getErrMsg(response.mError))).show();
                        }
                    });
                }
            }
        }));
        winProtocol149.sendRequest(true);


    }

    /**
     * Hashes both passwords with UtilsPassword.hashString before handing them to the user manager.
     * The result is always delivered to mResetPwdPersonalInfoListener, which routes it to
     * onEndModify.
     */
    protected void modifyPwd(String oldPwd, String newPwd, IRequestListener listener) {
        String oldPwdMd5 = UtilsPassword.hashString(oldPwd);
        String newPwdMd5 = UtilsPassword.hashString(newPwd);
        mUserMgr.modifyPassword(oldPwdMd5, newPwdMd5, mResetPwdPersonalInfoListener);
    }

    protected void onModifySuccess() {
        onModifySuccess(true);
    }

    /**
     * When isWreckMain is true, the session is logged out first: the "startpage_ad" setting is
     * emptied and MSG_LOGOUT is broadcast locally. In every case, all activities are exited and
     * StartFragmentActivity is opened with CLEAR_TOP, finishing this one.
     */
    protected void onModifySuccess(boolean isWreckMain) {
        if (isWreckMain) {
            WinLog.l("清除数据8");
            WinUserManagerHelper.getUserManager(mActivity).logout(mActivity);
            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("MSG_LOGOUT"));
        }

        WinFragmentActivityManager.exitAPP();
        Intent intent = new Intent(mActivity, StartFragmentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NaviEngine.doJumpForwardFinish(mActivity, intent);
    }

    /**
     * Runs from ModifyPwdHanlder with the user manager's error code. Zero means success. Any
     * exception, such as getString on a detached fragment, is logged instead of being thrown out
     * of the handler.
     */
    private void onEndModify(int error, String erroStr) {
        try {
            mActivity.hideProgressDialog();
            if (error == 0) {
                String strSuccess = getString(R.string.modify_pwd_modify_success);

                // On OK, the restart (onModifySuccess(false)) runs before the logout steps, which
                // are repeated here in place of the isWreckMain branch.
                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(strSuccess)
                        .setOnOK(new Runnable() {

                            @Override
                            public void run() {
                                onModifySuccess(false);
                                WinLog.l("清除数据9");
                                WinUserManagerHelper.getUserManager(mActivity).logout(mActivity);
                                UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("MSG_LOGOUT"));

                            }
                        })).show();
                // Runs right away, not on OK, so the stored old password and auto-login flag are
                // gone even if the dialog is never confirmed.
                SerialMap serialMap = new SerialMap(mActivity, LOGIN_DB, LOGIN_TABLE_SETTING);
                serialMap.remove(PWD);
                serialMap.remove(REG_PWD);
                serialMap.remove(AUTO_LOGIN);
                serialMap.close();
            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                String strTmp = "" + ErrorInfoConstants.getErrMsg(error);
                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(strTmp)
                        .setOnOK(new Runnable() {
                            @Override
                            public void run() {
                                if(mWeakPwd){
                                    onModifySuccess();
                                }else {
                                    mEdtOldPwd.setText("");
                                    mEdtPwd1.setText("");
                                    mEdtPwd2.setText("");
                                }
                            }
                        }))
                        .show();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user comes back from login without RESULT_OK, the page is left, since it cannot
        // work without a user.
        if (requestCode == RESULT_LOGIN) {
            // 登录返回
            if (resultCode != Activity.RESULT_OK) {
                doJumpBack();
                return;
            }
        }

    }

    /**
     * Once page resources are ready, sets up the title bar. The title falls back to the default
     * string only if none was set, back goes through onKeyDown, and a right "确定" button runs the
     * same validation and submit flow as the page button.
     */
    @Override
    protected void onResourceDownloadSuccess() {
        mActivity.hideProgressDialog();
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        if (TextUtils.isEmpty(mTitleBarView.getTitleView().getText().toString())) {
            mTitleBarView.setTitle(getString(R.string.modify_password));
        }
        mTitleBarView.setBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null event is fine here because onKeyDown only reads keyCode.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        mTitleBarView.setInitedRightTitleViewText("确定");
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UtilsInputMethod.hideInputMethod(mActivity);
                        addClickEvent( mActivity, "FC-2160-ResetPwd", "", "", WinCRMConstant.getFCDescription( "FC-2160-ResetPwd" ));

                        onBeginModify();
                    }
                }
        );

        mTitleBarView.setRightBtnVisiable(View.VISIBLE);


    }

    /**
     * Bridges the user manager's result to the handler: arg1 carries response.mError and obj
     * carries the error text.
     */
    private class ResetPwdPersonalInfoListener implements IRequestListener {

        @Override
        public void onUserRequestResult(Response response, String strErr, Object data) {
            Message msg = mModifyPwdHandler.obtainMessage(ACTION_MODIFY, response.mError, 0, strErr);
            mModifyPwdHandler.sendMessage(msg);
        }

    }

    @SuppressLint({"HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak",})
    private class ModifyPwdHanlder extends Handler {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_MODIFY: {
                    onEndModify(msg.arg1, (String) msg.obj);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Back in forced-change mode asks for confirmation and leads to logout and restart; otherwise
     * it just navigates back. It returns false in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeakPwd) {
                mActivity.createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL).setMsgTxt(
                        getString(R.string.change_back_to_login))
                        .setCancelBtnTxt(getString(R.string.no_to_login))
                        .setOkBtnTxt(getString(R.string.yes_to_login))
                        .setOnOK(new Runnable() {

                            @Override
                             public void run() {
                                 onModifySuccess();
                             }
                         })).show();
            } else {
                doJumpBack();
            }
        }
        return false;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setVisibility(View.VISIBLE);
        // Prepares the right title-bar area that onResourceDownloadSuccess later fills with the
        // confirm button.
        mTitleBarView.initRightTitleBar();

    }

    @Override
    public void onInitTitleBar(ResourceObjTitle resObj) {
        super.onInitTitleBar(resObj);
        mTitleBarView.initRightTitleBar();
    }
}

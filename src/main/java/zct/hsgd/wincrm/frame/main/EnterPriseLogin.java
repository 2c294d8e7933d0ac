/*
 * Logs a company user in from a user-name and password form, using the login type passed in the
 * launching intent. A click on the login button checks that both fields are filled, shows a
 * progress dialog and calls mUserMgr.login101. The static LoginStateListener receives the result
 * and posts a LOGIN_FINISHED message to the static sLoadingHandler. That handler hides the
 * progress dialog, then shows the returned message in a dialog on failure or jumps to the main tab
 * screen on success. sLoadingHandler is set in onCreateView, so it must exist before any login
 * result arrives.
 */
package zct.hsgd.wincrm.frame.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.usermgr.IRequestListener;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 *
 * describe 企业用户登陆
 */
public class EnterPriseLogin extends WinResBaseFragment
{
    /** 通用登录*/
    public  static final  int LOGIN_TYPE_NORAML =  0;
    /** 绑定设备登陆*/
    public  static final  int LOGIN_TYPE_BIND_DEVICE =  3;
    /** 保持登陆状态*/
    public  static final  int LOGIN_TYPE_ALWAYS =  4;

    /**
     * Intent extra key holding one of the LOGIN_TYPE_* values; onCreateView reads it with a
     * default of -1.
     */
    public static final String LOGINTYPE = "logintype";
    private LoginStateListener mLoginListener;
    private Button mLoginBtn;
    private EditText mUsernameEtx;
    private EditText mPasswordEtx;
    /**
     * Passed unchanged to login101. It is -1 when the extra is absent and stays 0 when there is no
     * intent at all.
     */
    private int mLoginType;
    private static final int LOGIN_FINISHED = 10;

    /**
     * Static and replaced by every onCreateView, so results from any LoginStateListener go to the
     * handler of the most recently created fragment.
     */
    private static Handler sLoadingHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout must be set before initView, because initView looks up the button and fields
        // with findViewById.
        setContentView(R.layout.crm_frgt_cmmn_login);
        Intent it = getIntent();
        if (it != null)
        {
            mLoginType = it.getIntExtra(LOGINTYPE, -1);
        }
        mLoginListener = new LoginStateListener();
        // The handler holds the fragment only weakly, so a result that arrives after the fragment
        // is gone is dropped.
        sLoadingHandler = new LoadingHandler(this);
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void initView()
    {
        mLoginBtn = (Button) findViewById(R.id.login);
        mLoginBtn.setOnClickListener(mLoginClickListener);

        mUsernameEtx = (EditText) findViewById(R.id.input_name);
        mPasswordEtx = (EditText) findViewById(R.id.input_password);

        initTitleBar();
    }

   /**
    * The title bar back button navigates back through NaviEngine rather than finishing the
    * activity directly.
    */
   public void initTitleBar(){
       View.OnClickListener listener = new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               NaviEngine.doJumpBack(mActivity);
           }
       };
       mTitleBarView.setBackListener(listener);
       mTitleBarView.setTitle(getString(R.string.login_label));
   }

    /**
     * Static, so it keeps no reference to the fragment; it reaches the UI only through
     * sLoadingHandler.
     */
    private static class LoginStateListener implements IRequestListener
    {
        @Override
        public void onUserRequestResult(final Response response, final String msg, final Object data)
        {
            //登陆状态成功和失败均会进入该函数
            final Message m =sLoadingHandler.obtainMessage(LOGIN_FINISHED);
            // arg1 carries the response error code, where 0 means success, and obj carries the
            // message text that the handler shows on failure.
            m.arg1 = response.mError;
            m.obj = msg;
            sLoadingHandler.sendMessage(m);
        }
    };

    View.OnClickListener mLoginClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            String username = mUsernameEtx.getText().toString();
            String password = mPasswordEtx.getText().toString();

            // getText().toString() does not return null, so this rejects only empty strings;
            // whitespace-only input passes through to login101.
            if (TextUtils.isEmpty(username)|| TextUtils.isEmpty(password))
            {
                runOnUiThread(new Runnable(){
                    @Override
                    public void run()
                    {
                        WinDialogParam param = new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                                .setMsgTxt(getString(R.string.login_invalid_userinfo));
                        createDialog(param).show();
                    }
                });

                return;
            }

            // The progress dialog stays up until LoadingHandler receives LOGIN_FINISHED, on both
            // success and failure.
            showProgressDialog(R.string.login_pd_message);
            //调用登陆接口
            mUserMgr.login101(username, password, mLoginListener, mLoginType);
        }
    };

    /**
     * 跳转到主页面
     */
    public void launchMain()
    {
        WinLog.t();
        Intent intent = ResourceObjBase.getMainTabIntent(getApplicationContext());
        // Builds the main tab intent and jumps forward with a delayed finish of the current
        // screen.
        NaviEngine.doJumpForwardDelayFinish(mActivity, intent);
    }

    private static class LoadingHandler extends Handler
    {
        /**
         * A weak reference keeps queued messages from holding the fragment in memory;
         * handleMessage returns early once it has been collected.
         */
        private final WeakReference<EnterPriseLogin> mRefAcvt;

        public LoadingHandler(final EnterPriseLogin acvt)
        {
            mRefAcvt = new WeakReference<>(acvt);
        }

        @Override
        public void handleMessage(final Message msg)
        {
            EnterPriseLogin act = mRefAcvt.get();
            if (act == null) return;

            if (msg.what == LOGIN_FINISHED)
            {
                act.hideProgressDialog();

                // Any non-zero error code counts as failure. For example, arg1 = 2 shows the
                // message text in a dialog, and arg1 = 0 calls launchMain.
                if (msg.arg1 != 0)
                {
                    act.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The reference is read again because the runnable may run after the
                            // fragment has been released.
                            EnterPriseLogin theAcvt = mRefAcvt.get();
                            if (theAcvt == null) return;

                            WinDialogParam param = new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                                    .setMsgTxt((String) msg.obj);
                            theAcvt.createDialog(param).show();
                        }
                    });
                }
                else
                {
                    act.launchMain();
                }

            }
        }
    }
}

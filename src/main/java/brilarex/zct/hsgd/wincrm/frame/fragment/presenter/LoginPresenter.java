/*
 * Presenter for SMS login: it requests a code for a mobile number, logs in with that number and
 * code, and fetches the permission list. Each step is one protocol request whose callback reports
 * to the IBrandLogin view and, on failure, shows any server sub-message as a toast. getSmsCode and
 * appLogin show a progress dialog that their onDone hides. loginPermission shows no dialog and its
 * onDone is empty. The view decides when each method is called.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.presenter;

import android.content.Context;
import android.text.TextUtils;

import brand.zct.hsgd.wincrm.R;

import com.google.gson.JsonObject;

import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IBrandLogin;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.AppLogin;
import zct.hsgd.component.protocol.brilarex.AppPermission;
import zct.hsgd.component.protocol.brilarex.Create;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wingui.winactivity.WinBasePresenter;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;

public class LoginPresenter extends WinBasePresenter {
    private IBrandLogin mBrandLogin;
    /**
     * Application context for toasts, read once when the presenter is created.
     */
    private Context mContext = WinBase.getApplicationContext();

    public LoginPresenter(IBrandLogin icommon) {
        super(icommon);
        mBrandLogin = icommon;
    }

    /**
     * Sends a Create request of type "login" for the given mobile number; on success the view is
     * only told the code was sent, and the response data is not used.
     */
    public void getSmsCode(String phone) {
        Create.RequestPara requestPara = new Create.RequestPara();
        requestPara.mobile = phone;
        requestPara.type = "login";
        Create create = new Create(requestPara);
        mBrandLogin.showProgressDialog();
        create.setCallback(getWRP(new IProtocolCallback<Object>() {
            @Override
            public void onSuccessful(ResponseData<Object> responseData) {
                mBrandLogin.getSmsCodeSuccess();
            }

            @Override
            public void onFailure(ResponseData responseData) {
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                mBrandLogin.hideProgressDialog();
            }
        }));
        create.sendRequest();

    }

    /**
     * accountMobile and smsCode go into the AppLogin request, and the result is handled by the
     * shared mLoginCallback field.
     */
    public void appLogin(final String accountMobile, String smsCode) {
        AppLogin.RequestPara requestPara = new AppLogin.RequestPara();
        requestPara.smsCode = smsCode;
        requestPara.mobile = accountMobile;
        AppLogin appLogin = new AppLogin(requestPara);
        // mLoginCallback is declared below, but field initializers run during construction, so it
        // is already set before any method can be called.
        appLogin.setCallback(getWRP(mLoginCallback));
        appLogin.sendRequest();
        // Shows a dialog whose title and message come from the login string resources;
        // mLoginCallback.onDone hides it.
        mBrandLogin.showProgressDialog(new WinProgressDialogBaseActivity.ProgressDialogParam().setMessageId(R.string.login_pd_message).setTitleTxt(mContext.getString(R.string.login_pd_title)));
    }

    /**
     * Requests permissions with an empty JSON body; unlike the other requests here, its callback
     * is set directly rather than through getWRP.
     */
    public void loginPermission(){
        AppPermission appPermission = new AppPermission(new JsonObject());
        appPermission.setCallback(new IProtocolCallback<List<BrandPermission>>() {
            @Override
            public void onSuccessful(ResponseData<List<BrandPermission>> responseData) {
                // Only the response is null-checked; its data is passed to getPermission without a
                // check.
                if (responseData != null){
                    mBrandLogin.getPermission(responseData.getData());
                }
            }

            @Override
            public void onFailure(ResponseData responseData) {
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mContext, responseData.getSubMessage());
                }
            }

            // Nothing to hide here, since loginPermission shows no dialog.
            @Override
            public void onDone() {

            }
        });
        appPermission.sendRequest();
    }

    /**
     * Shared login callback: loginSuccess is called only when both the response and its data are
     * non-null, and otherwise success passes without any call to the view.
     */
    private IProtocolCallback<AppLoginModel> mLoginCallback = new IProtocolCallback<AppLoginModel>() {
        @Override
        public void onSuccessful(ResponseData<AppLoginModel> responseData) {
            if (responseData != null && responseData.getData() != null) {
                AppLoginModel appLoginModel = responseData.getData();
                mBrandLogin.loginSuccess(appLoginModel);
            }

        }

        @Override
        public void onFailure(ResponseData responseData) {
            if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                WinToast.show(mContext, responseData.getSubMessage());
            }
        }

        @Override
        public void onDone() {
            mBrandLogin.hideProgressDialog();
        }
    };
}

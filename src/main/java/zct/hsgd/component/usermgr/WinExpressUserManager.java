/*
 * Manages the express user's session. It keeps the login response and the user profile as JSON
 * strings in shared preferences under two keys, and sends account requests through protocol
 * objects. afterLogin stores the login response and saves its token and user id as network header
 * parameters. saveExpressUserInfo then stores the profile, reads that token back and registers the
 * account with AccountHelper, so calling it before afterLogin leaves a placeholder token. The
 * network methods wrap each protocol callback, pass failures and the response payload to the
 * caller, and ignore onDone.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.retailexpress.datamodle.ExpressPojoLogin;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoUserInfo;
import zct.hsgd.component.protocol.retailexpress.mine.ExpressUserInfoProtocol;
import zct.hsgd.component.protocol.retailexpress.mine.WinFindPasswordProtocol;
import zct.hsgd.component.protocol.retailexpress.mine.WinGetSMSCodeProtocol;
import zct.hsgd.component.protocol.retailexpress.mine.WinGetVoiceCodeProtocol;
import zct.hsgd.component.protocol.retailexpress.mine.WinModifyPwdProtocol;
import zct.hsgd.component.protocol.retailexpress.user.ExpressLoginOutProtocol;
import zct.hsgd.component.protocol.retailexpress.user.ExpressLoginProtocol;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

public class WinExpressUserManager implements IWinExpressUserManager{

    /**
     * Preference key for the profile; its presence alone decides isLogin.
     */
    private static final String EXPRESS_USER_INFO_KEY = "express_user_info";
    private static final String LOGIN_USER_INFO_KEY = "login_user_info";

    @Override
    public void saveLoginUserInfo(Context context, String loginInfo) {
        UtilsSharedPreferencesCommonSetting.setStringValue(LOGIN_USER_INFO_KEY, loginInfo);
    }

    @Override
    public ExpressPojoLogin getLoginUserInfo(Context context) {
        // Returns null when nothing is stored or the stored string is empty; otherwise Gson
        // rebuilds the login object from the JSON saved by afterLogin.
        String loginStr = UtilsSharedPreferencesCommonSetting.getStringValue(LOGIN_USER_INFO_KEY);
        if(TextUtils.isEmpty(loginStr)) return null;
        return new Gson().fromJson(loginStr, ExpressPojoLogin.class);
    }

    @Override
    public void saveExpressUserInfo(Context context, WinPojoUserInfo info) {
        // info must be non-null: its JSON replaces any earlier profile before the account is
        // registered.
        UtilsSharedPreferencesCommonSetting.setStringValue(EXPRESS_USER_INFO_KEY, info.toJson());
        int sortingCenterFlag = info.getSortingCenterFlag();
        String userType = info.getRoleId();
        // A sorting center flag of 1 overrides the role id as the account user type. For example,
        // role id "R" with flag 1 saves "CDC", and with flag 0 saves "R".
        if(sortingCenterFlag == 1){
            userType = "CDC";
        }
        // Reads the token header saved by afterLogin. When none is saved, a fixed placeholder
        // string is used so the account never gets an empty token.
        String token = NetworkHeaderUtils.getHeaderParamsValue("token", null);
        if(TextUtils.isEmpty(token)){
            token = "token";
        }
        AccountHelper accountHelper = AccountHelper.getInstance(context);
        // The phone becomes the account name, stored with the profile's password and token; the
        // remaining arguments are fixed values.
        accountHelper.saveAccount(info.getPhone(), info.getPassword(), token, "1", 1L, false, "", "", userType, "");

    }

    @Override
    public WinPojoUserInfo getExpressUserInfo() {
        String userInfoStr = UtilsSharedPreferencesCommonSetting.getStringValue(EXPRESS_USER_INFO_KEY);
        if(TextUtils.isEmpty(userInfoStr)) return null;
        return new Gson().fromJson(userInfoStr, WinPojoUserInfo.class);
    }

    @Override
    public boolean isLogin() {
        // Checks only the profile key. Right after afterLogin, before saveExpressUserInfo, this
        // still returns false.
        String userInfoStr = UtilsSharedPreferencesCommonSetting.getStringValue(EXPRESS_USER_INFO_KEY);
        if(TextUtils.isEmpty(userInfoStr)) return false;
        return true;
    }

    @Override
    public void clearUserInfo(Context context) {
        // Both stored records are set to null together, so the login record and the profile are
        // dropped at once.
        UtilsSharedPreferencesCommonSetting.setStringValue(EXPRESS_USER_INFO_KEY, null);
        UtilsSharedPreferencesCommonSetting.setStringValue(LOGIN_USER_INFO_KEY, null);
    }

    @Override
    public ExpressPojoLogin afterLogin(Context context, String accountName, String accountPwd, ExpressPojoLogin loginInfo) {
        // Mutates and returns the same loginInfo object, which must be non-null.
        loginInfo.setLoginUser(accountName);
        // The password is removed before serializing, so the stored login record holds no
        // password; the next line restores it so the returned object still carries it.
        loginInfo.setLoginPwd(null);
        saveLoginUserInfo(context,loginInfo.toJsonString());
        loginInfo.setLoginPwd(accountPwd);
        // These header values are read by later requests, and the token is read by
        // saveExpressUserInfo.
        NetworkHeaderUtils.saveHeaderParams(context, "token", loginInfo.getToken());
        NetworkHeaderUtils.saveHeaderParams(context, "userid", loginInfo.getUserId());
        return loginInfo;
    }



    @Override
    public void login(String userId, String passwrod, final IManagerCallback<ExpressPojoLogin> callback) {

        // Sends the login request. callback must be non-null; it receives the response payload on
        // success or the raw error on failure.
        ExpressLoginProtocol loginProtocol = new ExpressLoginProtocol(userId, passwrod);
        loginProtocol.setCallback(new IProtocolCallback<ExpressPojoLogin>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onFailure(ResponseData error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<ExpressPojoLogin> data) {
                callback.onSuccessful(data.getData());
            }
        });
        loginProtocol.sendRequest();
    }

    /**
     * Tells the server the user is leaving and ignores every outcome; it does not clear stored
     * data, which clearUserInfo does separately.
     */
    public void loginOut(String phone) {
        ExpressLoginOutProtocol protocol = new ExpressLoginOutProtocol(phone);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onFailure(ResponseData error) {

            }

            @Override
            public void onSuccessful(ResponseData<String> data) {

            }
        });
        protocol.sendRequest();
    }

    @Override
    public void getExpressUserInfoFromNet(String userId, final IManagerCallback<WinPojoUserInfo> callback) {
        // Fetches the profile for userId and hands the payload to callback without storing it;
        // callers persist it with saveExpressUserInfo.
        ExpressUserInfoProtocol protocol = new ExpressUserInfoProtocol(userId);
        protocol.setCallback(new IProtocolCallback<WinPojoUserInfo>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onFailure(ResponseData error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<WinPojoUserInfo> data) {
                callback.onSuccessful(data.getData());
            }
        });
        protocol.sendRequest();
    }

    public void getSMSCode(String mPhone, final IManagerCallback<String> callback){
        // Requests an SMS code for the phone and forwards the string payload or the error to
        // callback.
        WinGetSMSCodeProtocol protocol = new WinGetSMSCodeProtocol(mPhone);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onFailure(ResponseData error) {

                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<String> data) {
                callback.onSuccessful(data.getData());
            }
        });
        protocol.sendRequest();
    }

    public void getVoiceCode(String mPhone, final IManagerCallback<String> callback){
        // Same flow as getSMSCode, but requests the code by voice call.
        WinGetVoiceCodeProtocol protocol = new WinGetVoiceCodeProtocol(mPhone);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onFailure(ResponseData error) {

                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<String> data) {
                callback.onSuccessful(data.getData());
            }
        });
        protocol.sendRequest();
    }

    public void findPassword(String mPhone, String smscode, String newPws, final IManagerCallback<String> callback){
        // Resets the password using the SMS code, forwarding the result or the error to callback;
        // stored session data is left unchanged.
        WinFindPasswordProtocol protocol = new WinFindPasswordProtocol(mPhone,smscode, newPws);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onFailure(ResponseData error) {

                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<String> data) {
                callback.onSuccessful(data.getData());
            }
        });
        protocol.sendRequest();
    }

    public void modifyPwd(String phone, String oldPwd, String newPwd, final IManagerCallback<String> callback){
        // Changes the password from oldPwd to newPwd; stored session data, including the saved
        // profile password, is left unchanged.
        WinModifyPwdProtocol protocol = new WinModifyPwdProtocol(phone,oldPwd, newPwd);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onFailure(ResponseData error) {

                callback.onFailure(error);
            }

            @Override
            public void onSuccessful(ResponseData<String> data) {
                callback.onSuccessful(data.getData());
            }
        });
        protocol.sendRequest();
    }

}

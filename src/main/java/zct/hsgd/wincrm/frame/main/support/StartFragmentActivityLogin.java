/*
 * Runs the automatic login at app start. It restores the saved user from encrypted shared
 * preferences or the database, then either sends the user to the account login screen or logs in
 * again with the stored mobile number and password. The default path (doLogin) builds a type-102
 * JSON request and encrypts it into a GET URL in getInfo. The reply comes back through a weakly
 * held Retrofit callback, and every outcome, network failures included, becomes a Response that
 * passes through onProtocolResult, handLogin and the error-code switch in handLoginFail.
 * doZctLogin is a second path through the user manager's zctLogin with its own reply handler. On
 * success the account, token and customer data are saved, an IM login is started, and
 * doLunchMainTabActivity picks the main tab, an advert, a guide page or a profile-completion page.
 */
package zct.hsgd.wincrm.frame.main.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import zct.hsgd.component.activity.NetworkInfoFragment;
import zct.hsgd.component.common.AdvertManager;
import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winretailcod.WinRetailCodHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p1xx.model.g133.M102Request;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.usermgr.winuserEntity;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.LoginModel;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsPassword;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsTask;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.ExceptionHandle;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.fragment.AdvertFragment;
import zct.hsgd.wincrm.frame.membermgr.sign.FC2160ModifyPasswordFragment;
import zct.hsgd.wincrm.winretrofit.RetrofitClient;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class StartFragmentActivityLogin extends WinStatBaseActivity {
    /**
     * User restored by getUserInfo. doLogin and doZctLogin read the saved password and mobile
     * number from it, and doLunchMainTabActivity reloads it before choosing where to go.
     */
    private IWinUserInfo mUser;
    /**
     * Password as sent to the server: a trimmed stored value of exactly MD5_LENGTH characters is
     * kept as is, anything else is hashed first. handLogin and handZctLogin then save it with the
     * account.
     */
    private String mPassword;
    private String mUserStr; // 用户名
    /**
     * A trimmed stored password of exactly this many characters is treated as already hashed and
     * sent unchanged. A 6-character value such as abc123 goes through UtilsPassword.hashString
     * instead.
     */
    private static final int MD5_LENGTH = 32;
    /**
     * Holds the full request URL built in getInfo. on102Failure logs it again, so it must be set
     * before the request is enqueued.
     */
    private StringBuilder mBuilder;
    private RetrofitClient mClient = new RetrofitClient();
    private M102Request mRequest;
    /**
     * Created once with this activity. It holds the activity only through a weak reference, so a
     * pending request does not keep a closed screen in memory.
     */
    private My102Callback mCallback102 = new My102Callback(this);

    /**
     * Stage code shown on the network info screen. getInfo and the 102 callbacks overwrite it step
     * by step (1 no salt, 2 invalid account, 10 no body, 11 request failed, 9 no bytes, other
     * values while reading and parsing), so after an exception it still holds the last step
     * reached.
     */
    private int mError;
    /**
     * Readable text of the request failure. It is set only in on102Failure and is shown together
     * with mError by handLoginFail's case -1.
     */
    private String mErrorMessage = null;
    /**
     * Send and failure times in yyyyMMddHHmmss form, shown on the network info screen. mEndTime is
     * set only when the request itself fails.
     */
    private String mStartTime;
    private String mEndTime;
    private NaviHelper mNaviHelper;
    /**
     * Key and shared preferences file that hold the encrypted user JSON read by restoreFromSP.
     */
    private static final String STORE_DIRECT_USER_INFO = "user_info";
    private static final String STORE_DIRECT_PERSONAL_INFO = "personalInfo";
    /**
     * Keys of the type-102 login JSON built by getRequestInfo. CUSTOMER is also the array key read
     * from login replies.
     */
    private static final String PWC = "pwc";
    private static final String PWD = "pwd";
    private static final String USER = "user";
    private static final String MSGCHANNEL = "msgchl";
    private static final String CUSTOMER = "customer";
    private static final String ISVALIDATION = "isvalidation";
    private static final String SMSCODE = "smsCode";

    /**
     * Forwards Retrofit results to the activity's on102Response or on102Failure. If the activity
     * has already been collected, the result is dropped: no dialog is hidden and no page is
     * opened.
     */
    private static class My102Callback implements Callback<ResponseBody> {
        private WeakReference<StartFragmentActivityLogin> mRef;

        public My102Callback(StartFragmentActivityLogin context) {
            mRef = new WeakReference<StartFragmentActivityLogin>(context);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            StartFragmentActivityLogin context = mRef.get();
            if (null != context) {
                context.on102Response(call, response);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            StartFragmentActivityLogin context = mRef.get();
            if (null != context) {
                context.on102Failure(call, throwable);
            }
        }
    }

    /**
     * Logs in to the chat library with the IM account stored in the current user info. It returns
     * without doing anything when there is no user, when either field is empty, or when no chat
     * helper is available. The user name is lowercased, and the result is only logged.
     */
    protected void toLoginYx() {
        IWinUserInfo userinfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
        if (userinfo != null) {
            String im_user = userinfo.getString("imuser");
            String im_pwd = userinfo.getString("impwd");
            WinLog.t(im_user);
            if (TextUtils.isEmpty(im_user) || TextUtils.isEmpty(im_pwd)) {
                return;
            }
            IWinChatIF winlib = WinChatParserHelper.getWinChatLibHelper();
            if (winlib != null) {
                winlib.login(im_user.toLowerCase(), im_pwd, getWRP(new IMequestCallback() {

                    @Override
                    public void onSuccess() {
                        WinLog.t("im login onSuccess");
                    }

                    @Override
                    public void onFailed(int state) {
                        WinLog.t("im login onFailed code =" + state);
                    }

                    @Override
                    public void onException(Throwable error) {
                        WinLog.t("im login onException" + error.getMessage());
                    }
                }));
            }
        }
    }

    protected void doLogin() {
        NaviHelper.getInstance(mActivity).getLoginType();
        WinLog.t();

        // Brilarex builds never log in automatically. They always go to the account login screen
        // with this screen's extras.
        if (Project.isBrilarex()) {
            WinLog.t();
            WinLog.l("brand账户");
            lunchEnterPriseLogin(getIntent().getExtras());
            return;
        } else {

            // When activation must be checked and the crm_if_acitivate flag is false, the stored
            // account is not used and the user must sign in again.
            if (WinLibInitHelper.needCheckActivited(WinBase.getApplicationContext())) {
                boolean activated = UtilsSharedPreferencesCommonSetting.getBooleanValue("crm_if_acitivate");
                if (!activated) {
                    WinLog.l("需要重新登陆账户");
                    lunchEnterPriseLogin(getIntent().getExtras());
                    return;
                }
            }

            // 未登录过
            if (getUserInfo() == null) {
                WinLog.l("无账户");
                lunchEnterPriseLogin(getIntent().getExtras());
                return;
            }
        }
        WinLog.l("使用上次登陆的账户");
        WinLog.t();
        // getUserInfo is called again here. It tries shared preferences first and falls back to
        // the database.
        mUser = getUserInfo();

        // 登录
        showProgressDialog(R.string.member_info_get_wait, 0);

        // A null password becomes an empty string. Otherwise the value is trimmed and hashed
        // unless it is already MD5_LENGTH characters long; a 32-character stored value, for
        // example, is sent as is.
        String password = mUser.getString("password");
        if (password != null) {
            password = password.trim();
            if (password.length() != MD5_LENGTH) {
                password = UtilsPassword.hashString(password);
            }
        } else {
            password = "";
        }

        mPassword = password;
        // The mobile number is the login user name, both in the request and later in saveAccount.
        mUserStr = mUser.getString("mobile");
        mRequest = new M102Request();
        mRequest.setPassword(mPassword);
        mRequest.setUser(mUserStr);
        mRequest.setMsgChannel(WinProperty.getInstance().getParameter("MSG_CHANNEL"));
        WinLog.t();
        // The query URL of this helper is the base address of the login request.
        mNaviHelper = NaviHelper.getInstance(WinBase.getApplicationContext().getApplicationContext());
        WinLog.t();
        // Passing false for isHandleException skips getInfo's account-validity check, so an
        // expired token does not block this re-login. Only a missing salt fails early.
        getInfo(102, mNaviHelper.getQueryUrl(), getRequestInfo(), false);
        WinLog.t();
    }

    /**
     * Second auto-login path, used only for login type 0 and going through the user manager's
     * zctLogin. For any other login type the method returns without doing anything.
     */
    protected void doZctLogin() {
        int loginType = NaviHelper.getInstance(mActivity).getLoginType();
        if (loginType == 0) {
            // Same activation and stored-user checks as doLogin; either failure leads to the
            // account login screen.
            if (WinLibInitHelper.needCheckActivited(WinBase.getApplicationContext())) {
                boolean activited = UtilsSharedPreferencesCommonSetting.getBooleanValue("crm_if_acitivate");
                if (!activited) {
                    WinLog.l("需要重新登陆账户");
                    lunchEnterPriseLogin(getIntent().getExtras());
                    return;
                }
            }

            // 未登录过
            if (getUserInfo() == null) {
                WinLog.l("无账户");
                lunchEnterPriseLogin(getIntent().getExtras());
                return;
            }
            mUser = getUserInfo();

            // 登录
            showProgressDialog(R.string.member_info_get_wait, 0);

            String password = mUser.getString("password");
            if (password != null) {
                password = password.trim();
                if (password.length() != MD5_LENGTH) {
                    password = UtilsPassword.hashString(password);
                }
            } else {
                password = "";
            }

            mPassword = password;
            mUserStr = mUser.getString("mobile");
            IWinUserManager loginProtcol = WinUserManagerHelper.getUserManager(mActivity);
            // On success the reply data is saved by handZctLogin and the next page is chosen
            // directly, without passing through handLoginFail's case 0. On failure only the sub
            // code is carried over, so handLoginFail receives a Response with no content.
            loginProtcol.zctLogin(mUserStr, mPassword, "", getWRP(
                    new IProtocolCallback<JsonObject>() {
                        @Override
                        public void onSuccessful(ResponseData<JsonObject> resObj) {
                            Response response = new Response();
                            response.mContent = resObj.getData().toString();
                            StartFragmentActivityLogin.this.handZctLogin(resObj.getData().toString());
                            WinLog.l("登录成功");
                            doLunchMainTabActivity(response);
                        }

                        @Override
                        public void onFailure(ResponseData error) {
                            Response loginResponse = new Response();
                            // The sub code selects the handLoginFail case; 102106, for example,
                            // shows the customer service dialog.
                            loginResponse.mError = error.getSubCode();
                            handLoginFail(loginResponse);
                        }

                        @Override
                        public void onDone() {
                        }
                    }
            ));
        }
    }

    /**
     * Returns the user from shared preferences if it parsed into an initialised user, otherwise
     * the database copy, otherwise null. Callers treat null as never having logged in.
     */
    public IWinUserInfo getUserInfo() {
        IWinUserInfo userInfo = restoreFromSP();
        return userInfo.isInited() ? userInfo : restoreFromDb();
    }

    private IWinUserInfo restoreFromSP() {
        Context context = WinBase.getApplicationContext();
        SharedPreferences preferences = WinBase.getApplication().getSharedPreferences(
                STORE_DIRECT_PERSONAL_INFO, Context.MODE_PRIVATE);
        String strUserInfo = preferences.getString(STORE_DIRECT_USER_INFO, "");
        // The stored text is decrypted before parsing. A missing key is read as an empty string
        // and goes through the same steps.
        strUserInfo = ParserUtils.shareDecrypt(strUserInfo);
        return WinUserManagerHelper.newUserInfoByJson(context, strUserInfo);
    }

    private IWinUserInfo restoreFromDb() {
        DbUtil<winuserEntity> dbUtil = new DbUtil<>();
        Context context = WinBase.getApplicationContext();
        List<winuserEntity> winuserEntities = dbUtil.query(new winuserEntity(), null);
        // Only the first stored row is used; no rows gives null info.
        String strInfo = winuserEntities.size() > 0 ? winuserEntities.get(0).getInfo() : null;
        // Returns null when there is no row, when the stored info is empty, when it decrypts to
        // empty text, or when the JSON does not produce an initialised user.
        if (TextUtils.isEmpty(strInfo))
            return null;
        String strUserInfo = ParserUtils.shareDecrypt(strInfo);
        if (TextUtils.isEmpty(strUserInfo))
            return null;
        IWinUserInfo userInfo = WinUserManagerHelper.newUserInfoByJson(context, strUserInfo);
        return userInfo.isInited() ? userInfo : null;
    }

    /**
     * Saves the login result for codes 0 and 102112 (a weak-password login still succeeds), then
     * always hands the Response to handLoginFail, which acts on every code including success.
     * Parse or save exceptions are logged and do not stop that dispatch.
     */
    private void handLogin(Response response) {
        Context context = getApplicationContext();
        if (response.mError == 0 || response.mError == 102112) {
            try {

                AccountHelper accountHelper = AccountHelper.getInstance(WinBase.getApplicationContext());
                NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
                LoginModel loginModel = new LoginModel();
                // Token, timeout, tag and city codes come from the parsed LoginModel. The raw
                // content is also parsed as JSON to read the customer array.
                loginModel.instance(response.mContent);
                JSONObject json = new JSONObject(response.mContent);

                String token = loginModel.mToken;
                String timeout = loginModel.mTimeout;

                WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save4Flutter(response.mContent);
                WinLog.t("xxxxx", response.mContent);

                // The account is saved with the mobile number and the password that was sent, so
                // the next start can log in again. The token is also stored as a network header
                // param.
                accountHelper.saveAccount(mUserStr, mPassword, token, timeout, naviHelper.getSyncPeriod(),
                        false, null, null, loginModel.mTag, loginModel.mCityCodes);
                NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                // Customer data, channel settings, the IM login and the login statistic are
                // handled only when the reply contains a customer array.
                if (json.has(CUSTOMER)) {
                    JSONArray jsonArray = json.getJSONArray(CUSTOMER);
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, jsonArray.toString());
                    // 保存 channel 和 counterQuantity
                    try {
                        // channel and counterQuantity are read from the top level of the reply. If
                        // either is missing, getString throws before any write, so neither value
                        // is saved.
                        JSONObject object = new JSONObject(response.mContent);
                        String channel = object.getString("channel");
                        String counterQuantity = object.getString("counterQuantity");

                        SharedPreferences p = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor e = p.edit();
                        e.putString("channel", channel);
                        e.putString("counterQuantity", counterQuantity);
                        e.apply();

                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    // IM credentials come from the first customer entry. The IM login starts only
                    // when both values are non-empty, and its result is only logged.
                    if (jsonArray.length() > 0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        String im_user = obj.optString("imuser");
                        String im_pwd = obj.optString("impwd");
                        WinLog.t(im_user);

                        if (!TextUtils.isEmpty(im_user) && !TextUtils.isEmpty(im_pwd)) {
                            IWinChatIF winlib = WinChatParserHelper.getWinChatLibHelper();
                            if (winlib != null) {
                                winlib.login(im_user.toLowerCase(), im_pwd, getWRP(new IMequestCallback() {

                                    @Override
                                    public void onSuccess() {
                                        WinLog.t("im login onSuccess");
                                    }

                                    @Override
                                    public void onFailed(int state) {
                                        WinLog.t("im login onFailed code =" + state);
                                    }

                                    @Override
                                    public void onException(Throwable error) {
                                        WinLog.t("im login onException" + error.getMessage());
                                    }
                                }));
                            }
                        }
                        // The login statistic is recorded whenever the customer array has at least
                        // one entry, even when there are no IM credentials.
                        WinStatHelper.getInstance().addClickEvent(context,
                                "COMMON_LOGIN_PAGE", "", "", context.getString(R.string.COMMON_LOGIN_PAGE));
                    }
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        // Reached for every code, including after a failed save above, so navigation always
        // happens.
        handLoginFail(response);
    }

    /**
     * zct 登录结果处理
     * @param response 登录返回的 json
     */
    private void handZctLogin( String response) {

        // Unlike handLogin, this reads token, timeout, tag, city codes, channel and
        // counterQuantity from the first customer entry. Timeout, tag and city codes stay null
        // when absent. Any exception is logged, and the caller still goes on to
        // doLunchMainTabActivity.
        Context context = getApplicationContext();
        try {
            JSONObject json = new JSONObject(response);
            AccountHelper accountHelper = AccountHelper.getInstance(WinBase.getApplicationContext());
            NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
            WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save4Flutter(response);
            if (json.has(CUSTOMER)) {
                JSONArray jsonArray = json.getJSONArray(CUSTOMER);
                JSONObject tempJson = jsonArray.getJSONObject(0);
                // The token is required: if the first customer has none, getString throws and
                // nothing after this point is saved.
                String token = tempJson.getString("token");
                String timeout = null;
                String tag = null;
                String city_codes = null;
                if (tempJson.has("timeout")) {
                    timeout = tempJson.getString("timeout");
                }
                if (tempJson.has("tag")) {
                    tag = tempJson.getString("tag");
                }
                if (tempJson.has("city_codes")) {
                    city_codes = tempJson.getString("city_codes");
                }

                accountHelper.saveAccount(mUserStr, mPassword, token, timeout,
                            naviHelper.getSyncPeriod(), false, null,
                            null, tag, city_codes);

                NetworkHeaderUtils.saveHeaderParams(context,
                            "token", token);
                // The full customer array is handed to the user manager's save, the same call
                // handLogin makes.
                WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, jsonArray.toString());
                    // 保存 channel 和 counterQuantity
                try {
                    // If either key is missing from the first customer, neither value is written.
                    String channel = tempJson.getString("channel");
                    String counterQuantity = tempJson.getString("counterQuantity");

                    SharedPreferences p = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = p.edit();
                    e.putString("channel", channel);
                    e.putString("counterQuantity", counterQuantity);
                    e.apply();

                } catch (JSONException e) {
                    WinLog.e(e);
                }
                // The IM login and the login statistic follow the same rules as in handLogin, but
                // read from the first customer entry.
                if (jsonArray.length() > 0) {
                    // 登录im
                    String im_user = tempJson.optString("imuser");
                    String im_pwd = tempJson.optString("impwd");
                    WinLog.t(im_user);

                    if (!TextUtils.isEmpty(im_user) && !TextUtils.isEmpty(im_pwd)) {
                        IWinChatIF winlib = WinChatParserHelper.getWinChatLibHelper();
                        if (winlib != null) {
                            winlib.login(im_user.toLowerCase(), im_pwd, getWRP(new IMequestCallback() {
                                @Override
                                public void onSuccess() {
                                    WinLog.t("im login onSuccess");
                                }

                                @Override
                                public void onFailed(int state) {
                                    WinLog.t("im login onFailed code =" + state);
                                }

                                @Override
                                public void onException(Throwable error) {
                                    WinLog.t("im login onException" + error.getMessage());
                                }
                            }));
                        }
                    }
                    WinStatHelper.getInstance().addClickEvent(context,
                            "COMMON_LOGIN_PAGE", "", "", context.getString(R.string.COMMON_LOGIN_PAGE));
                }

            }

        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    /**
     * Dispatches on response.mError for every outcome, success included. 0 opens the next page and
     * -1 shows the network info screen. The listed server codes log the user out, ask the user, or
     * redirect. Any other code shows a toast and returns to the login screen.
     */
    private void handLoginFail(Response response) {
        switch (response.mError) {
        case 0: {// 登陆成功
            WinRetailHelper.brandDealerManagerGetInstance();
            WinLog.l("登录成功");
            doLunchMainTabActivity(response);
            break;
        }
        case -1: {
            // -1 comes only from dispathFailedCallback. The screen receives the stage code in
            // mError, the failure text, the query URL, and the send and failure times.
            mNaviHelper = NaviHelper.getInstance(getApplicationContext());
            String msg = mNaviHelper.getQueryUrl();
            NetworkInfoFragment.showNetworkInfoFragment(mActivity, mError, mErrorMessage, msg, mStartTime, mEndTime);
            break;
        }
        // These codes drop the stored account and the start-page advert setting before sending the
        // user to the login screen.
        case 102100:
        case 102101:
        case 102202:
        case 102203: {
            WinLog.l("清除数据4");
            WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).logout(mActivity);
            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
            WinLog.l("登录失败" + response.mError);
            // lunchEnterPriseLogin logs the user out once more unless the build is Brilarex.
            lunchEnterPriseLogin(null);
            break;
        }
        // Shows the server message for this code. Cancel logs the user out and clears the
        // start-page advert; OK opens the dialer with the customer service number and finishes
        // this screen.
        case 102106: {
            String msg = ErrorInfoConstants.getErrMsg(response.mError);
            WinDialogHelper.showDialog(StartFragmentActivityLogin.this,
                    createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                            .setMsgTxt(msg)
                            .setCancelBtnTxt(getString(R.string.city_selector_cancel)).setOnCancel(new Runnable() {
                                @Override
                                public void run() {
                                    WinLog.l("清除数据5");
                                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).logout(
                                            mActivity);
                                    UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                                    WinToast.show(mActivity, "登录失败");
                                }
                            })
                            .setOkBtnTxt(getString(R.string.call_to_customer_service))
                            .setOnOK(new Runnable() {
                                @Override
                                public void run() {
                                    String phone = getString(R.string.zct_customer_service_phone);
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phone));
                                    NaviEngine.doJumpForwardFinish(mActivity, intent);
                                }
                            })));
            break;
        }
        // Weak password case: handLogin has already saved the account. Cancel goes on to the next
        // page when a user was restored and does nothing if mUser is null. OK opens the password
        // change page with weakPwd set to true.
        case 102112: {
            WinDialogHelper.showDialog(StartFragmentActivityLogin.this,
                    createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                            .setMsgTxt(getString(R.string.modity_weak_password))
                            .setCancelBtnTxt(getString(R.string.not_modity)).setOnCancel(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUser != null) {
                                        doLunchMainTabActivity(response);
                                    }
                                }
                            })
                            .setOkBtnTxt(getString(R.string.revise_immediately))
                            .setOnOK(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(mActivity, FC2160ModifyPasswordFragment.class);
                                    intent.putExtra("weakPwd", true);
                                    NaviEngine.doJumpForward(mActivity, intent);
                                }
                            })));
            break;
        }
        // Opens the login screen with key_login_verify set to true in its bundle.
        case 102118: // did问题
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_login_verify", true);
            WinLog.l("登陆失败,did问题");
            lunchEnterPriseLogin(bundle);
            break;
        case 102122: {
            new WinRetailCodHelper().dumpCodInReviewFragment(mActivity);
        }
            break;
        // The reason text is the msg field of the reply. If the content cannot be parsed or has no
        // msg, the exception is printed and no page is opened.
        case 102123: {
            WinRetailCodHelper codHelper = new WinRetailCodHelper();
            try {
                JSONObject object = new JSONObject(response.mContent);
                String reason = object.getString("msg");
                codHelper.dumpCodAuditFailFragment(mActivity, reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
            break;
        // The toast shows the code followed by the raw reply content.
        default:
            // 其它错误处理
            WinLog.l("登陆失败" + response.mError);
            WinToast.appendB(new WinToastParam().setMsg("登陆失败" + response.mError + response.mContent));
            lunchEnterPriseLogin(null);
            break;
        } // end switch
    }

    /**
     * Chooses and opens the page after a successful login, using the restored user for most
     * checks. response may be null or have empty content, in which case isFirst is read from the
     * user.
     */
    private void doLunchMainTabActivity(Response response) {
        // Reloaded so that values saved in handLogin or handZctLogin are seen. If no user is
        // found, the person is sent to the login screen.
        mUser = getUserInfo();
        if (mUser == null) {
            lunchEnterPriseLogin(null);
            return;
        }
        // In winretailzctpack builds, a user missing a store name or first address line, with
        // getDefaultAcvt() of 0 or more, is sent to complete their profile and this screen is
        // closed.
        if(Project.isWinretailzctpack()){
            String detailAddress = null;
            if(!UtilsCollections.isEmpty(mUser.getAddresses(mActivity))&&mUser.getAddresses(mActivity).get(0)!=null){
                detailAddress = mUser.getAddresses(mActivity).get(0).getAddress2();
            }
            String storeName = mUser.getString("storeName");
            int defatultItem = mUser.getDefaultAcvt();
            if((TextUtils.isEmpty(storeName) || TextUtils.isEmpty(detailAddress)) && defatultItem >= 0){
                // 没有完善信息, 跳转回登录页, 补全信息
                WinLibInitHelper.toPerfectInformation(mActivity);
                NaviEngine.doJumpBack(mActivity);
                return ;
            }
        }

        // When both contract URLs are set, the contract is not shown here and the user is sent to
        // the login screen instead.
        String urlShowSign = mUser.getString("contractUrl");
        String urlContentSign = mUser.getString("contractRenewal");
        if (!TextUtils.isEmpty(urlShowSign) &&
                !TextUtils.isEmpty(urlContentSign)) {

            lunchEnterPriseLogin(null);
            /** 不展示合同 */
            return;
        }

        // The main page opens on its first tab.
        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(0);
        Intent mainIntent = ResourceObjBase.getMainTabIntent(getApplicationContext());
        Bundle intentBundle = getIntent().getExtras();
        // A key_page_type extra other than -1 means the caller asked for a specific page. All
        // extras go to the main intent, and the advert and guide checks below are skipped.
        if (intentBundle != null) {
            int pageType = intentBundle.getInt("key_page_type", -1);
            if (pageType != -1) {
                mainIntent.putExtras(intentBundle);
                final Intent pageIntent = mainIntent;
                wait4ProgressbarFinished(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpForwardDelayFinish(mActivity, pageIntent);
                    }
                });
                return;
            }
        }

        // Advert display is switched on only while the user manager reports a logged-in user. The
        // advert page replaces the main page only when an advert exists and display is on.
        boolean hasAdvert = AdvertManager.getInstance().hasAdvert();
        IWinUserManager userManager = WinUserManagerHelper.getUserManager(this);
        if (userManager != null && userManager.isLogin()) {
            UtilsSharedPreferencesCommonSetting.enableAdvert(true);
        } else {
            UtilsSharedPreferencesCommonSetting.enableAdvert(false);
        }
        boolean enableAdvert = UtilsSharedPreferencesCommonSetting.isAdvertEnabled();

        if (hasAdvert && enableAdvert) {
            Intent intent = new Intent(mActivity, AdvertFragment.class);
            mainIntent = intent;
        }

        // isFirst 与 group 串相同时先进入引导页
        String isFirst = "1";
        // isFirst defaults to "1". When the reply has content, it comes from the first customer's
        // isFirst; otherwise it comes from the stored user. Content without that field, or a parse
        // error, keeps the default.
        if (response != null && !TextUtils.isEmpty(response.mContent)) {
            try {
                JSONObject json = new JSONObject(response.mContent);
                JSONArray jsonArray = json.optJSONArray(CUSTOMER);
                if (jsonArray != null && jsonArray.length() >= 1) {
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.has("isFirst")) {
                        isFirst = obj.getString("isFirst");
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        } else {
            if (mUser != null) {
                isFirst = mUser.getString("isFirst");
            }
        }
        // A match with the group string sends the user to the before-main page with page_index
        // true. This check runs after the advert choice, so when such a page exists it replaces an
        // advert.
        if (!TextUtils.isEmpty(isFirst) && WinBase.getGroupString().equals(isFirst)) {
            Class untilsFragment = WinRetailHelper.getMainBeforePageFragment();
            if (untilsFragment != null) {
                Intent intent = new Intent(mActivity, untilsFragment);
                intent.putExtra("page_index", true);
                mainIntent = intent;
            }
        }

        final Intent finalMainIntent = mainIntent;
        // The chosen intent is opened only when wait4ProgressbarFinished runs this task.
        wait4ProgressbarFinished(new Runnable() {
            @Override
            public void run() {
                NaviEngine.doJumpForwardFinishNow(mActivity, finalMainIntent);
            }
        });
    }

    /*
     * 跳转到账号登陆界面
     */
    private void lunchEnterPriseLogin(final Bundle bundle) {
        WinLog.t();
        // Every route to the login screen first logs the stored user out, except in Brilarex
        // builds. The navigation itself is posted through UtilsTask.fore.
        if (!Project.isBrilarex()) {
            WinLog.l("清除数据6");
            WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).logout(mActivity);
        }

        Runnable run = new Runnable() {
            @Override
            public void run() {
                // -1 and the bundle, which may be null, are passed straight to doJumpToLogin.
                NaviEngine.doJumpToLogin(mActivity, -1, bundle);
            }
        };
        UtilsTask.fore(run);
    }

    private void onProtocolResult(int requestId, final Response response, final String errorMsg) {
        // handLogin runs on the UI thread and is skipped once the activity is destroyed. The
        // progress dialog is hidden right away from the calling thread, so it can close before
        // handLogin runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    handLogin(response);
                }
            }
        });

        hideProgressDialog();
    }

    /**
     * 构造登录请求信息
     */
    private String getRequestInfo() {
        // Builds the JSON sent as info by getInfo. pwd, user and msgchl are added when mRequest
        // exists; isvalidation and smsCode are added only when non-empty; pwc is always "1". With
        // no request the result is just {"pwc":"1"}.
        JSONObject object = new JSONObject();
        try {
            if (mRequest != null) {
                object.put(PWD, mRequest.getPassword());
                object.put(USER, mRequest.getUser());
                object.put(MSGCHANNEL, mRequest.getMsgChannel());
                if (!TextUtils.isEmpty(mRequest.getIsvalidation())) {
                    object.put(ISVALIDATION, mRequest.getIsvalidation());
                }
                if (!TextUtils.isEmpty(mRequest.getSmsCode())) {
                    object.put(SMSCODE, mRequest.getSmsCode());
                }
            }
            object.put(PWC, "1");
        } catch (Exception e) {
            WinLog.e(e);
        }
        return object.toString();
    }

    /**
     * Get operates
     *
     * @param type
     * @param urlAddr
     * @param info
     */
    private void getInfo(int type, String urlAddr, String info, boolean isHandleException) {
        // The salt seeds the encryption key used below. When it is null, the request is not sent
        // and stage 1 is reported. The account-validity check, stage 2, runs only when
        // isHandleException is true.
        if (NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt() == null) {
            // Not yet init
            WinLog.t();
            mError = 1;
            dispathFailedCallback();
            return;
        } else if (!AccountHelper.getInstance(WinBase.getApplicationContext()).accountIsValid()
                && isHandleException) {
            // Login when invalid
            WinLog.t();
            mError = 2;
            dispathFailedCallback();
            return;
        }
        // URL form: urlAddr?type=102&info= followed by the encrypted text. With null info, only
        // urlAddr is requested.
        mBuilder = new StringBuilder();
        mBuilder.append(urlAddr);
        if (info != null) {
            mBuilder.append("?type=");
            mBuilder.append(type);
            mBuilder.append("&info=");

            byte[] key = ParserUtils.getInfoKey(NaviHelper.getInstance(
                    WinBase.getApplicationContext()).getSalt());
            // setPublicInfo wraps the info JSON with the type and the current account token. The
            // result is then encrypted with the salt-derived key and Base64 encoded.
            String realInfo = ParserUtils.setPublicInfo(WinBase.getApplicationContext(),
                    type, info, AccountHelper.getInstance(WinBase.getApplicationContext())
                            .getAccountToken());
            WinLog.t("type: " + type);
            // Appends a timestamped line for this request type to the log file under the system
            // path.
            UtilsFile.writeToSDCardAsc(
                    UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "==>"
                            + "\r\n",
                    UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            realInfo = ParserUtils.encryptWithBase64(realInfo, key);
            mBuilder.append(realInfo);
        }
        // The start time is taken just before sending, for the network info screen.
        mStartTime = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis());
        Call<ResponseBody> call = mClient.get(mBuilder.toString());
        WinLog.t("get address-------" + mBuilder.toString());
        // The reply arrives through mCallback102, which forwards it to on102Response or
        // on102Failure.
        call.enqueue(mCallback102);
    }

    private void on102Failure(Call<ResponseBody> call, Throwable throwable) {
        // Records the failure text, the end time and stage 11, then reports -1 through
        // dispathFailedCallback.
        mErrorMessage = ExceptionHandle.getMessage(throwable);
        mEndTime = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis());
        WinLog.e("get2 address-------" + mBuilder.toString());
        call.cancel();
        mError = 11;
        dispathFailedCallback();
    }

    private void on102Response(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // A missing response or body is reported as stage 10.
        if (response == null || response.body() == null) {
            WinLog.t();
            mError = 10;
            dispathFailedCallback();
            return;
        }

        try {
            // Each assignment marks the step about to run. If bytes() throws IOException, mError
            // is still 12 and the network info screen shows that stage.
            mError = 12;
            byte[] bytes = response.body().bytes();
            if (bytes != null) {
                mError = 8;
                Response responseContent = new Response();
                mError = 3;
                // Parsing fills responseContent, whose mError and mContent drive handLogin and
                // handLoginFail.
                responseContent.doParsering(bytes, 102);
                mError = 4;
                String content = responseContent.toString();
                mError = 5;
                WinLog.t();
                if (!TextUtils.isEmpty(content)) {
                    WinLog.t("Response: type=" + 102 + " length=" + content.length());
                    WinLog.t(content);
                }

                mError = 6;
                // Posts handLogin to the UI thread. The log line and the TempData entry below,
                // which keeps the raw content under win102content, are written afterwards.
                onProtocolResult(102, responseContent, null);
                mError = 7;
                UtilsFile.writeToSDCardAsc(
                        UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":102<=="
                                + "\r\n",
                        UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                TempData.put("win102content", responseContent.mContent);
                WinLog.t();
            } else {
                WinLog.t();
                mError = 9;
                dispathFailedCallback();
            }
        } catch (IOException e) {
            WinLog.e(e);
            // The stage code is left at the step that failed.
            dispathFailedCallback();
        }
    }

    /**
     * Turns every early or network failure into a Response with mError -1, so handLoginFail shows
     * the network info screen rather than treating it as a server error code.
     */
    private void dispathFailedCallback() {
        String errorMsg = WinBase.getApplicationContext().getString(R.string.sdk_network_fail);
        WinLog.t();
        Response response = new Response();
        response.mError = -1;
        onProtocolResult(102, response, errorMsg);
    }
}

/*
 * Static hooks that turn server responses from login, registration, password and profile calls
 * into locally stored account data. handleUserManager reads the request object that the caller
 * stored in TempData under "handleUserManager". It dispatches on the protocol code to save
 * credentials through AccountHelper, the customer array through the user manager and the token as
 * a network header. Some codes also write the "config" preferences and start an IM login. The
 * other handlers do similar work from a raw JSON string. Failures are logged, not thrown, so a
 * partly handled response can leave some stores written and others not.
 */
package zct.hsgd.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p1xx.WinProtocol101;
import zct.hsgd.component.protocol.p1xx.WinProtocol102;
import zct.hsgd.component.protocol.p1xx.WinProtocol103;
import zct.hsgd.component.protocol.p1xx.WinProtocol107;
import zct.hsgd.component.protocol.p1xx.WinProtocol133;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.model.LoginModel;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsPassword;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.StartFragmentActivity;

@Keep
public class WinConfig {
    public static void init() {

    }

    public static void mainActivityOnCreate(Activity activity) {
    }

    /**
     * Always returns false, whatever activity is passed.
     */
    public static boolean needCheckActivited(Activity activity) {
        return false;
    }

    public static void handleLogout(Activity activity) {
        Intent intent = new Intent(activity, StartFragmentActivity.class);
        NaviEngine.doJumpForwardFinish(activity, intent);
    }

    public static void handleUserManager(Context context, int protocolCode,
                                         Response response) {

        // The request object comes from TempData. If it is missing, or is of another class than a
        // branch casts it to, the exception is caught below and nothing more for that branch is
        // saved.
        WinProtocolBase winProtocolBase = (WinProtocolBase) TempData.get("handleUserManager");
        AccountHelper accountHelper = AccountHelper
                .getInstance(WinBase.getApplicationContext());
        NaviHelper naviHelper = NaviHelper.getInstance(WinBase
                .getApplicationContext());
        // A null response, or any error code other than 0, 102112 and 102123, skips all saving,
        // but the TempData entry is still removed at the end.
        if (response != null && (response.mError == 0
                || response.mError == 102112
                || response.mError == 102123)) {
            try {
                LoginModel item = new LoginModel();
                // The content is parsed twice: into LoginModel for token, timeout, tag and city
                // codes, and into a JSONObject for optional keys. Invalid JSON throws here and
                // lands in the outer catch.
                item.instance(response.mContent);
                JSONObject jo = new JSONObject(response.mContent);
                String token = item.mToken;
                String timeout = item.mTimeout;
                // Each protocol code selects at most one branch; a code not listed saves nothing.
                if (protocolCode == 107) {
                    //重置密码
                    IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(context).getUserInfo();
                    // The value from getHashedNewPassword is passed through hashString again
                    // before it is stored, and the user info is saved only when it has an id.
                    winUserInfo.put("password", UtilsPassword.hashString(((WinProtocol107) winProtocolBase).getHashedNewPassword()));

                    if (winUserInfo.getId() != null) {
                        WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, winUserInfo.toJSON().toString());
                    }
                } else if (protocolCode == 133) {
                    //注册
                    IWinUserInfo winUserInfo = WinUserManagerHelper.newUserInfoByJson(context, null);
                    String mobile = ((WinProtocol133) winProtocolBase).getMobile();
                    String password = ((WinProtocol133) winProtocolBase).getPwd();
                    String brandcode = ((WinProtocol133) winProtocolBase).getBrandcode();

                    winUserInfo.put("mobile", mobile);
                    winUserInfo.put("password", password);
                    winUserInfo.put("brandcode", brandcode);
                    // The account name falls back from the request mobile to the user info id and
                    // then to its cardNo field, e.g. an empty mobile and a null id end up using
                    // cardNo.
                    if (TextUtils.isEmpty(mobile)) {
                        mobile = winUserInfo.getId();
                    }
                    accountHelper.saveAccount(TextUtils.isEmpty(mobile) ? winUserInfo.getString("cardNo") : mobile,
                            winUserInfo.getString("password"),
                            token, timeout, naviHelper.getSyncPeriod());
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, winUserInfo.toJSON().toString());
                    // When present, the customer array is saved after the user info JSON through
                    // the same save call.
                    if (jo.has("customer")) {
                        JSONArray customer = jo.getJSONArray("customer");
                        WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                    }
                } else if (protocolCode == 101) {
                    //登录
                    accountHelper.saveAccount(((WinProtocol101) winProtocolBase).getUser(),
                            ((WinProtocol101) winProtocolBase).getPassword(),
                            token, timeout, naviHelper.getSyncPeriod(), false, null, null, item.mTag, item.mCityCodes);
                    // Unlike code 133, the credentials here come straight from the request and no
                    // user info object is built; only the customer array is saved.
                    if (jo.has("customer")) {
                        JSONArray customer = jo.getJSONArray("customer");
                        WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                    }

                } else if (protocolCode == 102) {
                    //登录
                    accountHelper.saveAccount(((WinProtocol102) winProtocolBase).getUser(),
                            ((WinProtocol102) winProtocolBase).getPassword(),
                            token, timeout, naviHelper.getSyncPeriod(), false, null, null, item.mTag, item.mCityCodes);
                    // Code 102 does what 101 does, and also puts the token into the network
                    // headers and hands the whole raw response to save4Flutter.
                    NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save4Flutter(response.mContent);
                    if (jo.has("customer")) {
                        JSONArray customer = jo.getJSONArray("customer");
                        WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                        // This inner try means a missing channel or counterQuantity key only skips
                        // the preference write. Because getString throws on the first missing key,
                        // either both values are written or neither is.
                        try {
                            String channel = jo.getString("channel");
                            String counterQuantity = jo.getString("counterQuantity");
                            SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                            sharedPreferences.putString("channel", channel);
                            sharedPreferences.putString("counterQuantity", counterQuantity);
                            sharedPreferences.apply();
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }
                        // An empty customer array skips both the IM login and the statistics
                        // event.
                        if (customer.length() > 0) {
                            JSONObject custom = customer.getJSONObject(0);
                            //IM登录
                            String imId = custom.optString("imuser");
                            String imPwd = custom.optString("impwd");
                            WinLog.t("imId", "imId = " + imId);
                            if (!TextUtils.isEmpty(imId) && !TextUtils.isEmpty(imPwd)) {
                                IWinChatIF adapter = WinChatParserHelper.getWinChatLibHelper();
                                if (adapter != null) {

                                    // The IM login runs only when both imuser and impwd are
                                    // non-empty and a chat adapter exists; the id is lower-cased
                                    // and each callback only logs the outcome.
                                    adapter.login(imId.toLowerCase(), imPwd, new IMequestCallback() {

                                        @Override
                                        public void onSuccess() {
                                            WinLog.t("im login onSuccess");
                                        }

                                        @Override
                                        public void onFailed(int i) {
                                            WinLog.t("im login onFailed code =" + i);
                                        }

                                        @Override
                                        public void onException(Throwable throwable) {
                                            WinLog.t("im login onException" + throwable.getMessage());
                                        }
                                    });
                                }
                            }
                            // The click event is recorded for every code-102 response with a
                            // non-empty customer array, whether or not the IM login ran.
                            WinStatHelper.getInstance().addClickEvent(context, "COMMON_LOGIN_PAGE", "", "", context.getString(R.string.COMMON_LOGIN_PAGE));
                        }
                    }

                } else if (protocolCode == 104 || protocolCode == 412) {
                    //注册成功
                    try {
                        if (jo.has("customer")) {
                            JSONArray customer = jo.getJSONArray("customer");
                            WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                        }
                        // item is refilled from the same content. The account keeps its stored
                        // user name and receives only baid, tag and city codes, with the other
                        // fields passed as null.
                        item.instance(response.mContent);
                        AccountHelper helper = AccountHelper.getInstance(WinBase.getApplicationContext());
                        helper.updateAccount(helper.getUserName(), null, null, item.mBaid, null, item.mTag, item.mCityCodes);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }

                } else if (protocolCode == 103 || protocolCode == 139
                        || protocolCode == 158 || protocolCode == 761) {
                    try {
                        // Token and timeout from the JSON replace the LoginModel values only when
                        // those keys exist, and the new token goes into the network headers right
                        // away.
                        if (jo.has("token")) {
                            token = jo.getString("token");
                            NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                        }
                        if (jo.has("timeout")) {
                            timeout = jo.getString("timeout");
                        }
                        // Of the four codes in this branch, only a WinProtocol103 request leads to
                        // saving credentials; the others only refresh the token and the customer
                        // data.
                        if (winProtocolBase instanceof WinProtocol103) {
                            accountHelper.saveAccount(
                                    ((WinProtocol103) winProtocolBase).getMobile(),
                                    ((WinProtocol103) winProtocolBase).getHashedPassward(),
                                    token, timeout, naviHelper.getSyncPeriod());
                        }
                        if (jo.has("customer")) {
                            JSONArray customer = jo.getJSONArray("customer");
                            WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                        }
                    } catch (Exception e) {
                        WinLog.e(e);
                        WinLog.t("Exception", e.toString());
                    }
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        // Runs whether or not the response was accepted, so each stored request is used by a
        // single call.
        TempData.remove("handleUserManager");
    }

    /**
     * Saves an account from a registration response string. Empty content, or content without a
     * customer key, does nothing, and JSON errors are printed and swallowed.
     */
    public static void handleUserRegister(Context context, String content) {
        AccountHelper accountHelper = AccountHelper
                .getInstance(WinBase.getApplicationContext());
        NaviHelper naviHelper = NaviHelper.getInstance(WinBase
                .getApplicationContext());
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject jo = new JSONObject(content);
                if (jo.has("customer")) {
                    String token = "";
                    if (jo.has("token")) {
                        token = jo.getString("token");
                        NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                    }
                    JSONArray customer = jo.getJSONArray("customer");
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                    // An empty customer array makes getJSONObject(0) throw after the array has
                    // already been saved, so no account is written.
                    JSONObject firstCustomer = customer.getJSONObject(0);
                    String userName;
                    String timeout = null;
                    if (firstCustomer.has("token")) {
                        token = firstCustomer.getString("token");
                    }
                    String telephone = "";
                    if (firstCustomer.has("telephone")) {
                        telephone = firstCustomer.getString("telephone");
                    }
                    // The user name is the customer's mobile if present, otherwise its telephone,
                    // which defaults to empty text.
                    if (firstCustomer.has("mobile")) {
                        userName = firstCustomer.getString("mobile");
                    } else {
                        userName = telephone;
                    }
                    String password;
                    // password is required: without it a JSONException skips saveAccount and the
                    // later save.
                    password = firstCustomer.getString("password");

                    // The token ends up as the top-level token if present, otherwise the first
                    // customer's, otherwise empty text. For example, top-level "A" and customer
                    // "B" goes A, then B, then A again here.
                    if (jo.has("token")) {
                        token = jo.getString("token");
                        NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                    }

                    if (firstCustomer.has("timeout")) {
                        timeout = firstCustomer.getString("timeout");
                    }
                    accountHelper.saveAccount(
                            userName,
                            password,
                            token, timeout, naviHelper.getSyncPeriod());
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the customer array from an update response and copies the first customer's tag,
     * city_codes and baid into the stored account under its current user name; a missing key is
     * passed as null.
     */
    public static void handleUserUpdate(Context context, String content) {
        AccountHelper accountHelper = AccountHelper.getInstance(WinBase.getApplicationContext());
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject jo = new JSONObject(content);
                if (jo.has("customer")) {
                    JSONArray array = jo.getJSONArray("customer");
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, array.toString());
                    // An empty array throws here after the save above, so the account update is
                    // skipped.
                    JSONObject firstCustomer = array.getJSONObject(0);
                    String tag = null;
                    if (firstCustomer.has("tag")) {
                        tag = firstCustomer.getString("tag");
                    }
                    String city_codes = null;
                    if (firstCustomer.has("city_codes")) {
                        city_codes = firstCustomer.getString("city_codes");
                    }
                    String baid = null;
                    if (firstCustomer.has("baid")) {
                        baid = firstCustomer.getString("baid");
                    }
                    accountHelper.updateAccount(accountHelper.getUserName(), null, null, baid, null, tag, city_codes);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Intent getLoginIntent(Activity activity, Bundle bundle){
        return null;
    }
    public static Intent getRegistIntent(Activity activity, Bundle bundle){
        return null;
    }

    /**
     * Stores a full user payload. The raw content goes to save4Flutter before any key is checked,
     * so it is kept even when there is no customer array.
     */
    public static void handleZctUserManager(Context context, String content) {
        AccountHelper accountHelper = AccountHelper.getInstance(WinBase.getApplicationContext());
        NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject jo = new JSONObject(content);
                WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save4Flutter(content);
                if (jo.has("customer")) {
                    JSONArray customer = jo.getJSONArray("customer");
                    WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(context, customer.toString());
                    IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
                    // userTag is read back from the user info that the save just stored, so this
                    // line must follow the save.
                    Project.setUserTag(userInfo.getString("userTag"));
                    // An empty customer array throws here into the outer catch, which skips the
                    // credentials, the preferences and the IM login.
                    JSONObject firstCustomer = customer.getJSONObject(0);
                    // token, telephone and password are required; a missing one aborts this block
                    // before saveAccount, while the IM login below still runs. A missing channel
                    // aborts after the account and header are saved but before any preference is
                    // written.
                    try {
                        String token = firstCustomer.getString("token");
                        String telephone = firstCustomer.getString("telephone");
                        String password = firstCustomer.getString("password");
                        String timeout = null;
                        if (firstCustomer.has("timeout")) {
                            timeout = firstCustomer.getString("timeout");
                        }
                        String tag = null;
                        if (firstCustomer.has("tag")) {
                            tag = firstCustomer.getString("tag");
                        }
                        String city_codes = null;
                        if (firstCustomer.has("city_codes")) {
                            city_codes = firstCustomer.getString("city_codes");
                        }
                        accountHelper.saveAccount(telephone, password, token, timeout, naviHelper.getSyncPeriod(), false, null, null, tag, city_codes);
                        NetworkHeaderUtils.saveHeaderParams(context, "token", token);
                        String channel = firstCustomer.getString("channel");
                        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                        sharedPreferences.putString("channel", channel);
                        // counterQuantity is optional, so only channel is stored when it is
                        // absent.
                        if (firstCustomer.has("counterQuantity")) {
                            String counterQuantity = firstCustomer.getString("counterQuantity");
                            sharedPreferences.putString("counterQuantity", counterQuantity);
                        }
                        sharedPreferences.apply();
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }

                    // Same IM login as for code 102: imuser and impwd must both be non-empty, the
                    // id is lower-cased and the result is only logged.
                    if (customer.length() > 0) {
                        JSONObject custom = customer.getJSONObject(0);
                        //IM登录
                        String imId = custom.optString("imuser");
                        String imPwd = custom.optString("impwd");
                        WinLog.t("imId", "imId = " + imId);
                        if (!TextUtils.isEmpty(imId) && !TextUtils.isEmpty(imPwd)) {
                            IWinChatIF adapter = WinChatParserHelper.getWinChatLibHelper();
                            if (adapter != null) {

                                adapter.login(imId.toLowerCase(), imPwd, new IMequestCallback() {

                                    @Override
                                    public void onSuccess() {
                                        WinLog.t("im login onSuccess");
                                    }

                                    @Override
                                    public void onFailed(int i) {
                                        WinLog.t("im login onFailed code =" + i);
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        WinLog.t("im login onException" + throwable.getMessage());
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    private static final String CUSTOMER = "customer";


}

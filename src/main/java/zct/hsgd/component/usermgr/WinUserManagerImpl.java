/*
 * Sends the app's user-account requests (login, SMS codes, password reset and change,
 * registration, profile updates, employee management) through numbered protocol classes and keeps
 * the logged-in user's JSON on the device. Legacy requests report through LoginCallback, which
 * hands every non-null response to WinLibInitHelper.handleLogin before the caller's listener runs.
 * Newer requests use IProtocolCallback wrappers that pass the returned JSON to the matching
 * WinLibInitHelper.handleZct* method first. The user JSON is saved encrypted both in
 * SharedPreferences and in a one-row database table. getUserInfo reads an external express user
 * first, then SharedPreferences, then the database. Employee lists are cached per user id in
 * common settings and patched after each add, update or delete.
 */
package zct.hsgd.component.usermgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.datamodle.M171Response;
import zct.hsgd.component.protocol.datamodle.M350Response;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.peoplemanage.CrmRetailCustomerService170;
import zct.hsgd.component.protocol.newprotocol.peoplemanage.DealerUserListService171;
import zct.hsgd.component.protocol.newprotocol.peoplemanage.GetCustomerRoleList;
import zct.hsgd.component.protocol.p11xx.WinProtocol11731;
import zct.hsgd.component.protocol.p11xx.model.M11731Request;
import zct.hsgd.component.protocol.p1xx.WinProtocol101;
import zct.hsgd.component.protocol.p1xx.WinProtocol102;
import zct.hsgd.component.protocol.p1xx.WinProtocol103;
import zct.hsgd.component.protocol.p1xx.WinProtocol107;
import zct.hsgd.component.protocol.p1xx.WinProtocol113;
import zct.hsgd.component.protocol.p1xx.WinProtocol115;
import zct.hsgd.component.protocol.p1xx.WinProtocol139;
import zct.hsgd.component.protocol.p1xx.WinProtocol170;
import zct.hsgd.component.protocol.p1xx.WinProtocol171;
import zct.hsgd.component.protocol.p1xx.model.g133.M101Request;
import zct.hsgd.component.protocol.p1xx.model.g133.M102Request;
import zct.hsgd.component.protocol.p1xx.model.g133.M107Request;
import zct.hsgd.component.protocol.p1xx.model.g133.M113Request;
import zct.hsgd.component.protocol.p1xx.model.g133.M115Request;
import zct.hsgd.component.protocol.p3xx.WinProtocol350;
import zct.hsgd.component.protocol.p4xx.WinProtocol412;
import zct.hsgd.component.protocol.p4xx.model.M412Request;
import zct.hsgd.component.protocol.zctpack.CustomerService103;
import zct.hsgd.component.protocol.zctpack.CustomerService412;
import zct.hsgd.component.protocol.zctpack.RegisterSmsCode;
import zct.hsgd.component.protocol.zctpack.UserLogin;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.winbase.libadapter.winkeep.M103Request;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class WinUserManagerImpl implements IWinUserManager {
    /**
     * Key under which the encrypted user JSON is stored inside the STORE_DIRECT_PERSONAL_INFO
     * preferences file.
     */
    private static final String STORE_DIRECT_USER_INFO = "user_info";
    private static final String STORE_DIRECT_PERSONAL_INFO = "personalInfo";
    /**
     * Preferences file that clearAllUserInfos empties completely along with the personal-info
     * file.
     */
    private static final String SETTING_CONFIG = "setting_config";
    /**
     * Prefix of the common-settings key for a user's cached employee list; getKey appends the user
     * id.
     */
    private static final String USER_EMPLOYER = "user_employers_";
    /**
     * JSON array key read from the 171 and 350 responses and written back when the employee cache
     * is rebuilt.
     */
    private static final String ITEMS = "items";
    /**
     * Default channel name sent by the 412 profile updates when the caller gives no channel; the
     * zct updates always send it.
     */
    private static final String ZCT_STORE = "镇村门店";

    @Override
    public void login102(String accountId, String pwd, IRequestListener l) {
        Context context = WinBase.getApplicationContext();
        M102Request para = new M102Request();
        para.setPassword(pwd);
        para.setUser(accountId);
        WinProtocol102 p = new WinProtocol102(context, para);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void login102(String accountId, String pwd, String smsCode, IRequestListener l) {
        Context context = WinBase.getApplicationContext();
        M102Request para = new M102Request();
        para.setPassword(pwd);
        para.setUser(accountId);
        para.setSmsCode(smsCode);
        WinProtocol102 p = new WinProtocol102(context, para);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void zctLogin(String accountId, String pwd, String smsCode, IProtocolCallback<JsonObject> l) {
        UserLogin.RequestPara para = new UserLogin.RequestPara();
        para.user = accountId;
        para.pwd = pwd;
        para.smsCode = smsCode;
        para.msgchl = WinProperty.getInstance().getParameter("MSG_CHANNEL");
        para.pwc = "1";
        UserLogin p = new UserLogin(para);
        p.setCallback(new ZctLoginCallback(l));
        p.sendRequest();
    }

    /**
     * Wraps the caller's callback so a successful login payload reaches handleZctLogin first;
     * failures and onDone are forwarded unchanged, and a null caller callback is allowed.
     */
    private class ZctLoginCallback implements IProtocolCallback<JsonObject> {
        IProtocolCallback mCallback;

        public ZctLoginCallback(IProtocolCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccessful(ResponseData<JsonObject> responseData) {
            // The response data is turned into a JSON string and handed to handleZctLogin before
            // the caller's onSuccessful runs, so the login is processed first.
            if (responseData != null) {
                WinLibInitHelper.handleZctLogin(WinBase.getApplicationContext(), responseData.getData().toString());
            }
            if (mCallback != null) {
                mCallback.onSuccessful(responseData);
            }
        }

        @Override
        public void onFailure(ResponseData responseData) {
            if (mCallback != null) {
                mCallback.onFailure(responseData);
            }
        }

        @Override
        public void onDone() {
            if (mCallback != null) {
                mCallback.onDone();
            }
        }
    }

    /**
     * Same wrapper pattern as ZctLoginCallback, but success data goes to handleZctUpdate; used by
     * both zctUpdateUserInfo overloads.
     */
    private class ZctUpdateUserCallback implements IProtocolCallback<JsonObject> {
        IProtocolCallback mCallback;

        public ZctUpdateUserCallback(IProtocolCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccessful(ResponseData<JsonObject> responseData) {
            if (responseData != null) {
                WinLibInitHelper.handleZctUpdate(WinBase.getApplicationContext(), responseData.getData().toString());
            }
            if (mCallback != null) {
                mCallback.onSuccessful(responseData);
            }
        }

        @Override
        public void onFailure(ResponseData responseData) {
            if (mCallback != null) {
                mCallback.onFailure(responseData);
            }
        }

        @Override
        public void onDone() {
            if (mCallback != null) {
                mCallback.onDone();
            }
        }
    }

    /**
     * Same wrapper pattern again, with success data going to handleZctRegister; used by the
     * CustomerService103 register overload.
     */
    private class ZctRegisterCallback implements IProtocolCallback<JsonObject> {
        IProtocolCallback mCallback;

        public ZctRegisterCallback(IProtocolCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccessful(ResponseData<JsonObject> responseData) {
            if (responseData != null) {
                WinLibInitHelper.handleZctRegister(WinBase.getApplicationContext(), responseData.getData().toString());
            }
            if (mCallback != null) {
                mCallback.onSuccessful(responseData);
            }
        }

        @Override
        public void onFailure(ResponseData responseData) {
            if (mCallback != null) {
                mCallback.onFailure(responseData);
            }
        }

        @Override
        public void onDone() {
            if (mCallback != null) {
                mCallback.onDone();
            }
        }
    }

    @Override
    public void login101(String accountId, String pwd, IRequestListener l, int loginType) {
        Context context = WinBase.getApplicationContext();
        // For device login the caller's account and password are both discarded and replaced by
        // the device id, e.g. loginType 2 sends user = pwd = UtilsHardwareInfo.getDeviceID(); any
        // other type sends the arguments unchanged.
        if (loginType == 2) { // 设备登录
            pwd = UtilsHardwareInfo.getDeviceID();
            accountId = pwd;
        }

        M101Request para = new M101Request();
        para.setPassword(pwd);
        para.setUser(accountId);
        para.setLoginType(loginType);
        WinProtocol101 p = new WinProtocol101(context, para);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    /**
     * Shared result handler for every legacy request in this class, not only logins, so SMS,
     * reset, modify-password, register, invokeStore and 412 update responses all pass through
     * handleLogin as well.
     */
    private class LoginCallback implements IOnResultCallback {
        IRequestListener l;
        WinProtocolBase protocol;

        public LoginCallback(IRequestListener l, WinProtocolBase protocol) {
            this.l = l;
            this.protocol = protocol;
        }

        @Override
        public void onProtocolResult(int requestId, Response response, String tag) {
            if (response != null) {
                // Login state is processed before the listener is told. A non-null response is
                // handed to handleLogin whatever its error code is, and its raw content is cached under
                // "win102content".
                WinLibInitHelper.handleLogin(WinBase.getApplicationContext(), requestId, response, protocol);
                // 缓存返回内容
                TempData.put("win102content", response.mContent);
            }
            // The message is looked up from the error code only when a response exists; the
            // listener gets the response, that message (or null) and a null third argument.
            String msg = response == null ? null : ErrorInfoConstants.getErrMsg(response.mError);
            if (l != null) {
                l.onUserRequestResult(response, msg, null);
            }
            // Dropping the listener and detaching from the protocol means a repeated result never
            // reaches the caller a second time.
            l = null;
            protocol.removeCallback();
        }
    }

    @Override
    public void acquireCounterActivateSMSCode(WinProtocolBase p, IRequestListener l) {
        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void RegisterSmsCode(RegisterSmsCode.RequestPara requestPara, IProtocolCallback callback) {
        RegisterSmsCode p = new RegisterSmsCode(requestPara);
        p.setCallback(callback);
        p.sendRequest();
    }

    @Override
    public void getSmsCode(String mobile, int type, IRequestListener l, String smsType) {
        IWinUserInfo currentUserInfo = getUserInfo();

        Context context = WinBase.getApplicationContext();
        M113Request nRequest = new M113Request();

        nRequest.setMobile(mobile);
        nRequest.setType(type);
        String userId = null;
        // When a user is stored, their id goes into the request; with no stored user the request
        // carries a null user id.
        if (currentUserInfo != null) {
            userId = currentUserInfo.getId();
        }
        nRequest.setUserid(userId);
        nRequest.setSMSType(smsType);
        WinProtocol113 p = new WinProtocol113(context, nRequest);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void resetPassword(String mobile, String smsCode, String newPwd, IRequestListener l) {
        Context context = WinBase.getApplicationContext();
        M115Request nRequest = new M115Request();

        nRequest.setMobile(mobile);
        nRequest.setSmsCode(smsCode);
        nRequest.setNewPwd(newPwd);
        WinProtocol115 p = new WinProtocol115(context, nRequest);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void modifyPassword(String oldPwd, String newPwd, IRequestListener l) {
        // Precondition: a user must be stored, because the customer id is read from getUserInfo
        // without a null check; the role code is always sent as null.
        IWinUserInfo info = getUserInfo();
        String customerId = info.getId();

        Context context = WinBase.getApplicationContext();
        M107Request nRequest = new M107Request();

        nRequest.setCustomId(customerId);
        nRequest.setPassword(oldPwd);
        nRequest.setNewPassword(newPwd);
        nRequest.setRoleCode(null);

        WinProtocol107 p = new WinProtocol107(context, nRequest);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void register(M103Request nRequest, IRequestListener l) {
        Context context = WinBase.getApplicationContext();
        WinProtocol103 p = new WinProtocol103(context, nRequest);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    // 顾客注册
    public void register(CustomerService103.RequestPara requestPara, IProtocolCallback callback) {
        // Customer registration through the newer service; ZctRegisterCallback hands the result to
        // handleZctRegister before the caller is told.
        CustomerService103 p = new CustomerService103(requestPara);
        p.setCallback(new ZctRegisterCallback(callback));
        p.sendRequest();
    }

    @Override
    public void invokeStore(String user, String pwd, JSONObject nextAction, IRequestListener l) {
        Context context = WinBase.getApplicationContext();
        WinProtocol139 p = new WinProtocol139(context, user, pwd, nextAction);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void updateUserInfo(JSONArray customer, byte[] fileBytes, String userid, IRequestListener l) {
        Context context = WinBase.getApplicationContext();

        M412Request crequest = new M412Request();
        crequest.setCustom(customer);
        crequest.setFileByte(fileBytes);
        crequest.setUploadFileName(userid);
        WinProtocol412 p = new WinProtocol412(context, crequest);

        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    @Override
    public void updateUserInfo(JSONArray customer, byte[] fileBytes, String userid, IRequestListener l, String channel,
            String mLocalNum) {
        Context context = WinBase.getApplicationContext();

        M412Request crequest = new M412Request();
        crequest.setCustom(customer);
        crequest.setFileByte(fileBytes);
        crequest.setUploadFileName(userid);
        // A caller channel is sent without a channel id; only the fallback sets both, e.g. channel
        // "" sends ZCT_STORE with id "602602", while channel "X" sends "X" and leaves the id
        // unset.
        if (!TextUtils.isEmpty(channel)) {
            crequest.setChannel(channel);
        } else {
            //增加默认渠道
            crequest.setChannel(ZCT_STORE);
            crequest.setChannelId("602602");
        }
        // The counter quantity is added only when non-empty, unlike the later overloads, which
        // always set it.
        if (!TextUtils.isEmpty(mLocalNum)) {
            crequest.setCounterQuantity(mLocalNum);
        }
        WinProtocol412 p = new WinProtocol412(context, crequest);
        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    // 渠道、客户数量及经纬度
    @Override
    public void updateUserInfo(JSONArray customer, byte[] fileBytes, String userid, IRequestListener l, String channel,
            String mLocalNum, String latitude, String longitude) {
        // Unlike the previous overload, counter quantity, latitude and longitude are set even when
        // empty or null; the channel id is set only on the fallback path.
        M412Request crequest = new M412Request();
        crequest.setCustom(customer);
        crequest.setFileByte(fileBytes);
        crequest.setUploadFileName(userid);
        if (TextUtils.isEmpty(channel)) {
            channel = ZCT_STORE;
            crequest.setChannelId("602602");
        }
        crequest.setChannel(channel);
        crequest.setCounterQuantity(mLocalNum);
        crequest.setLat(latitude);
        crequest.setLon(longitude);
        WinProtocol412 p = new WinProtocol412(WinBase.getApplicationContext(), crequest);
        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);

    }

    @Override
    public void updateUserInfo(JSONArray customer, byte[] fileBytes, String userid, IRequestListener l, String channel,
            String channelId, String mLocalNum, String latitude, String longitude) {
        // Channel and channel id fall back independently, e.g. channel "X" with an empty id sends
        // "X" and "602602", and an empty channel with id "Y" sends ZCT_STORE and "Y".
        M412Request crequest = new M412Request();
        crequest.setCustom(customer);
        crequest.setFileByte(fileBytes);
        crequest.setUploadFileName(userid);
        if (TextUtils.isEmpty(channel)) {
            channel = ZCT_STORE;
        }
        if (TextUtils.isEmpty(channelId)) {
            channelId = "602602";
        }
        crequest.setChannel(channel);
        crequest.setChannelId(channelId);
        crequest.setCounterQuantity(mLocalNum);
        crequest.setLat(latitude);
        crequest.setLon(longitude);
        WinProtocol412 p = new WinProtocol412(WinBase.getApplicationContext(), crequest);
        p.setCallback(new LoginCallback(l, p));
        p.sendRequest(false);
    }

    /**
     * 镇村更新用户信息
     *
     * @param des
     * @param callback
     * @param lat
     * @param lon
     * @see CustomerService412
     */
    @Override
    public void zctUpdateUserInfo(JSONArray des, IProtocolCallback callback, String lat, String lon) {
        // The org.json array is converted to a Gson element by re-parsing its string form. Channel
        // and channel id are fixed here and cannot be chosen by the caller.
        CustomerService412.RequestPara para = new CustomerService412.RequestPara();
        para.customer = JsonParser.parseString(des.toString());
        para.channel = ZCT_STORE;
        para.channelId = "602602";
        para.lat = lat;
        para.lon = lon;
        CustomerService412 p = new CustomerService412(para);
        p.setCallback(new ZctUpdateUserCallback(callback));
        p.sendRequest();
    }

    @Override
    public void zctUpdateUserInfo(JSONArray des, IProtocolCallback callback, String lat, String lon, String selectLat, String selectLon) {
        // Same as the four-argument overload but also sends selectLat and selectLon alongside lat
        // and lon.
        CustomerService412.RequestPara para = new CustomerService412.RequestPara();
        para.customer = JsonParser.parseString(des.toString());
        para.channel = ZCT_STORE;
        para.channelId = "602602";
        para.lat = lat;
        para.lon = lon;
        para.selectLat = selectLat;
        para.selectLon = selectLon;
        CustomerService412 p = new CustomerService412(para);
        p.setCallback(new ZctUpdateUserCallback(callback));
        p.sendRequest();
    }

    /**
     * Lookup order is the express user first, then SharedPreferences, then the database; null
     * comes back only from the database step.
     */
    @Override
    /**
     * 1. 获取登陆用户 信息
     * 2. 检验信息完备性
     */
    public IWinUserInfo getUserInfo() {
        Context context = WinBase.getApplicationContext();

        // 从外部 获取登陆用户信息
        if (WinUserManagerHelper.getExpressUserInfo() != null) {
            // When an express user is present, no stored JSON is read; newUserInfoByJson is called
            // with null JSON instead.
            return WinUserManagerHelper.newUserInfoByJson(context, null);
        }

        // 从 share 尝试恢复信息
        IWinUserInfo info = restoreFromSP();
        // channelSource "412" is put on the SharedPreferences result before isInited is checked; a
        // user that comes from restoreFromDb does not get this key.
        info.put("channelSource", "412");
        if (info.isInited()) {
            return info;
        }
        // 从数据库中恢复
        return restoreFromDb();
    }

    /**
     * 从 SharedPreferences 中恢复用户的信息
     */
    private IWinUserInfo restoreFromSP() {
        // Decrypts the stored string and builds a user object from it; whether that object counts
        // as logged in is left to its isInited.
        Context context = WinBase.getApplicationContext();
        android.content.SharedPreferences sp = WinBase.getApplication()
                .getSharedPreferences(STORE_DIRECT_PERSONAL_INFO, Context.MODE_PRIVATE);
        String info = ParserUtils.shareDecrypt(sp.getString(STORE_DIRECT_USER_INFO, ""));

        return WinUserManagerHelper.newUserInfoByJson(context, info);
    }

    /**
     * 从数据库中恢复用户的信息
     */
    private IWinUserInfo restoreFromDb() {
        // Reads the first row of the user table (save keeps just one row, keyed "1"). It returns
        // null when the table is empty, the stored value is empty, decryption yields empty text,
        // or the parsed user is not inited.
        @SuppressWarnings("unchecked")
        DbUtil<winuserEntity> dbUtil = new DbUtil();
        Context context = WinBase.getApplicationContext();
        winuserEntity user = new winuserEntity();
        List<winuserEntity> list = dbUtil.query(user, null);

        String value = list.size() > 0 ? list.get(0).getInfo() : null;
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String info = ParserUtils.shareDecrypt(value);
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        IWinUserInfo userInfo = WinUserManagerHelper.newUserInfoByJson(context, info);

        if (userInfo.isInited()) {
            return userInfo;
        }
        return null;
    }

    @Override
    public IWinUserInfo restoreRB() {
        @SuppressWarnings("unchecked")
        DbUtil<winuserRBEntity> dbUtil = new DbUtil();
        Context context = WinBase.getApplicationContext();
        winuserRBEntity user = new winuserRBEntity();
        List<winuserRBEntity> list = dbUtil.query(user, null);

        String value = list.size() > 0 ? list.get(0).getInfo() : null;
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String info = ParserUtils.shareDecrypt(value);
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        IWinUserInfo userInfo = WinUserManagerHelper.newUserInfoByJson(context, info);

        if (userInfo.isInited()) {
            return userInfo;
        }
        return null;
    }

    @Override
    public synchronized boolean isLogin() {
        IWinExpressUserManager userManager = WinUserManagerHelper.getExpressUserManager();
        if (userManager != null) {
            return userManager.isLogin();
        }

        Context context = WinBase.getApplicationContext();
        if (WinLibInitHelper.needCheckActivited(context)) {
            if (UtilsSharedPreferencesCommonSetting.getBooleanValue("crm_if_acitivate") == false) {
                return false;
            }
        }
        IWinUserInfo info = getUserInfo();
        return (info != null) ? true : false;
    }

    /*****
     * 用户登出(内部实现)
     */
    @Override
    synchronized public void logout(Context context) {
        // With no stored user this is a no-op, so no force-logout broadcast is sent.
        if (getUserInfo() == null) {
            return;// 未登录
        }
        // The stored user data is wiped before the force-logout broadcast is sent; the application
        // context is used for both steps.
        clearAllUserInfos(WinBase.getApplicationContext());
        Intent intent = new Intent();
        intent.setAction("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT");
        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void save(Context context, String value) {
        String encrypted = ParserUtils.shareEncrypt(value);
        android.content.SharedPreferences sp = WinBase.getApplication()
                .getSharedPreferences(STORE_DIRECT_PERSONAL_INFO, Context.MODE_PRIVATE);

        sp.edit().putString(STORE_DIRECT_USER_INFO, encrypted).apply();

        DbUtil<winuserEntity> dbUtil = new DbUtil();
        winuserEntity user = new winuserEntity();
        dbUtil.deleteAll(user, null);
        user.key = "1";
        user.info = encrypted;
        dbUtil.save(user);

        // not just login, activite and register as well.
        IWinUserInfo winuserInfo = WinUserManagerHelper.newUserInfoByJson(context, value);
        if (winuserInfo != null) {
            String customerid = winuserInfo.getId();
            if (!TextUtils.isEmpty(customerid)) {
                WinBase.setCustomerId(customerid);
                WinBaseShared.setShared(context, "key_xxx_xx", customerid);
            }
        }
    }

    @Override
    public void save4Flutter(String value) {
        value = ParserUtils.shareEncrypt(value);
        DbUtil<winuserEntityFlutter> dbUtil = new DbUtil();
        winuserEntityFlutter user = new winuserEntityFlutter();
        dbUtil.deleteAll(user, null);
        user.key = "1";
        user.info = value;
        dbUtil.save(user);
    }

    @Override
    public void saverb(Context context, String value) {
        value = ParserUtils.shareEncrypt(value);

        DbUtil<winuserRBEntity> dbUtil = new DbUtil();
        winuserRBEntity user = new winuserRBEntity();
        dbUtil.deleteAll(user, null);
        user.key = "1";
        user.info = value;
        dbUtil.save(user);
    }

    @Override
    public String restore(Context context) {
        android.content.SharedPreferences sp = WinBase.getApplication()
                .getSharedPreferences(STORE_DIRECT_PERSONAL_INFO, Context.MODE_PRIVATE);
        return ParserUtils.shareDecrypt(sp.getString(STORE_DIRECT_USER_INFO, ""));
    }

    @Override
    public void clearAllUserInfos(Context context) {
        DbUtil<winuserEntity> dbUtil = new DbUtil();
        dbUtil.deleteAll(new winuserEntity(), null);

        DbUtil<winuserEntityFlutter> dbUtil4Flutter = new DbUtil();
        dbUtil4Flutter.deleteAll(new winuserEntityFlutter(), null);

        DbUtil<winuserRBEntity> dbUtil2 = new DbUtil();
        dbUtil2.deleteAll(new winuserRBEntity(), null);

        android.content.SharedPreferences sp = context.getSharedPreferences(STORE_DIRECT_PERSONAL_INFO,
                Context.MODE_PRIVATE);
        sp.edit().clear().apply();
        android.content.SharedPreferences SPSetting = context.getSharedPreferences(SETTING_CONFIG, Context.MODE_PRIVATE);
        SPSetting.edit().clear().apply();

        // 清空缓存的客户 id
        WinBaseShared.setShared(context, "key_xxx_xx", "");

        WinBase.setCustomerId("");
    }

    @Override
    public void getUserIdentity(String userId, String token, final UserEmployerListener<List<M350Response>> l) {
        Context context = WinBase.getApplicationContext();

        WinProtocol350 p = new WinProtocol350(context, token);
        p.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String tag) {
                Context context = WinBase.getApplicationContext();
                // On error 0, entries under ITEMS become M350Response objects. If a JSONException
                // is thrown partway, the entries parsed before it stay in the list, and onSucc
                // still runs.
                if (response.mError == 0) {
                    List<M350Response> result = new ArrayList<>();
                    try {
                        if (!TextUtils.isEmpty(response.mContent)) {
                            JSONObject obj = new JSONObject(response.mContent);
                            JSONArray arry = obj.optJSONArray(ITEMS);
                            if (arry != null) {
                                for (int i = 0; i < arry.length(); i++) {
                                    result.add(new M350Response(arry.getJSONObject(i)));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }

                    l.onSucc(result);
                } else if (response.mError == -1) { // 网络错误
                    WinToast.show(context, R.string.load_acvt_no_nw);
                    l.onFail(-100, tag);
                } else { // 其它错误
                    String msg = ErrorInfoConstants.getErrMsg(response.mError);
                    if (!TextUtils.isEmpty(msg)) {
                        WinToast.show(context, msg);
                        l.onFail(-100, tag);
                    } else {
                        l.onFail(response.mError, tag);
                    }
                }
            }
        });
        p.sendRequest(true);
    }

    @Override
    public void getUserIdentity(String customerid, final UserEmployerListener<List<GetCustomerRoleList.CustomerRoleVo>> l) {
        GetCustomerRoleList.GetCustomerRoleListCondition para = new GetCustomerRoleList.GetCustomerRoleListCondition();
        para.customerid = customerid;

        GetCustomerRoleList p = new GetCustomerRoleList(para);

        p.setCallback(new IProtocolCallback<List<GetCustomerRoleList.CustomerRoleVo>>() {
            @Override
            public void onSuccessful(ResponseData<List<GetCustomerRoleList.CustomerRoleVo>> responseData) {
                l.onSucc(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                l.onFail(responseData.getCode(), responseData.getMessage1());
            }

            @Override
            public void onDone() {
            }
        });

        p.sendRequest();
    }

    @Override
    public void getUserEmployers(final String userid, String token, final UserEmployerListener<List<M171Response>> l) {
        // A non-empty cached list is delivered at once, and the network request still runs, so
        // onSucc can fire twice: first with cached data, then with fresh data.
        List<M171Response> result = getFromLocal(userid);
        if (!result.isEmpty()) {
            l.onSucc(result);
        }
        Context context = WinBase.getApplicationContext();
        WinProtocol171 p = new WinProtocol171(context, userid, token);
        p.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String tag) {
                // The fresh list is delivered even when empty, but the cache is overwritten only
                // when it is non-empty; the raw response text is what gets cached.
                if (response.mError == 0) {
                    List<M171Response> result = json2Employers(response.mContent);
                    l.onSucc(result);
                    if (result != null && !result.isEmpty()) {
                        save2Local(userid, response.mContent);
                    }
                } else {
                    l.onFail(response.mError, tag);
                }
            }
        });
        p.sendRequest(true);
    }

    @Override
    public void addEmployer(String userid, final M171Response responseM, final UserEmployerListener<M171Response> l) {
        // optType 1 is add, 2 is update and 3 is delete; optEmployer sends it with protocol 170
        // and patches the cache.
        optEmployer(userid, responseM, 1, l);
    }

    @Override
    public void updEmployer(String userid, final M171Response responseM, final UserEmployerListener<M171Response> l) {
        optEmployer(userid, responseM, 2, l);
    }

    @Override
    public void delEmployer(String userid, final M171Response responseM, final UserEmployerListener<M171Response> l) {
        optEmployer(userid, responseM, 3, l);
    }

    @Override
    public void addEmployer(DealerUserListService171.DealerUserListService171ItemVO employeeRequest, UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> l) {
        Context context = WinBase.getApplicationContext();

        // inflate crm request parameters
        CrmRetailCustomerService170.CrmRetailCustomerService170Condition p = new CrmRetailCustomerService170.CrmRetailCustomerService170Condition();
        p.customerid = "";
        p.canEditPrice = employeeRequest.getCanEditPrice();
        p.canEditQuantity = employeeRequest.getCanEditQuantity();
        p.operflag = "1"; // operation type
        p.roleCode = employeeRequest.getTag(); // 用户类型
        p.identity = employeeRequest.getIdentity();
        p.mobile = employeeRequest.getMobile();
        p.nickname = employeeRequest.getNickname();
        p.insteadcustomerid = WinBase.getCustomerId();

        // set callback
        CrmRetailCustomerService170 crmProtocol = new CrmRetailCustomerService170(p);
        crmProtocol.setCallback(new IProtocolCallback<DealerUserListService171.DealerUserListService171ItemVO>() {
            @Override
            public void onSuccessful(ResponseData<DealerUserListService171.DealerUserListService171ItemVO> responseData) {
                WinLog.t();
                l.onSucc(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                WinLog.t();
                l.onFail(responseData.getCode(), responseData.getMessage1());
            }

            @Override
            public void onDone() {
            }
        });

        // send request
        crmProtocol.sendRequest();
    }

    @Override
    public void updEmployer(DealerUserListService171.DealerUserListService171ItemVO employeeRequest, UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> l) {
        Context context = WinBase.getApplicationContext();

        // inflate crm request parameters
        CrmRetailCustomerService170.CrmRetailCustomerService170Condition p = new CrmRetailCustomerService170.CrmRetailCustomerService170Condition();
        p.customerid = employeeRequest.getCustomerid();
        p.canEditPrice = employeeRequest.getCanEditPrice();
        p.canEditQuantity = employeeRequest.getCanEditQuantity();
        p.operflag = "2"; // operation type
        p.roleCode = employeeRequest.getTag(); // 用户类型
        p.identity = employeeRequest.getIdentity();
        p.mobile = employeeRequest.getMobile();
        p.nickname = employeeRequest.getNickname();
        p.insteadcustomerid = "";

        // set callback
        CrmRetailCustomerService170 crmProtocol = new CrmRetailCustomerService170(p);
        crmProtocol.setCallback(new IProtocolCallback<DealerUserListService171.DealerUserListService171ItemVO>() {
            @Override
            public void onSuccessful(ResponseData<DealerUserListService171.DealerUserListService171ItemVO> responseData) {
                WinLog.t();
                l.onSucc(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                WinLog.t();
                l.onFail(responseData.getCode(), responseData.getMessage1());
            }

            @Override
            public void onDone() {
            }
        });

        // send request
        crmProtocol.sendRequest();
    }

    @Override
    public void delEmployer(DealerUserListService171.DealerUserListService171ItemVO employeeRequest, UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> l) {
        Context context = WinBase.getApplicationContext();

        // inflate crm request parameters
        CrmRetailCustomerService170.CrmRetailCustomerService170Condition p = new CrmRetailCustomerService170.CrmRetailCustomerService170Condition();
        p.customerid = employeeRequest.getCustomerid();
        p.canEditPrice = employeeRequest.getCanEditPrice();
        p.canEditQuantity = employeeRequest.getCanEditQuantity();
        p.operflag = "3"; // operation type
        p.roleCode = employeeRequest.getTag(); // 用户类型
        p.identity = employeeRequest.getIdentity();
        p.mobile = employeeRequest.getMobile();
        p.nickname = employeeRequest.getNickname();
        p.insteadcustomerid = "";

        // set callback
        CrmRetailCustomerService170 crmProtocol = new CrmRetailCustomerService170(p);
        crmProtocol.setCallback(new IProtocolCallback<DealerUserListService171.DealerUserListService171ItemVO>() {
            @Override
            public void onSuccessful(ResponseData<DealerUserListService171.DealerUserListService171ItemVO> responseData) {
                WinLog.t();
                l.onSucc(responseData.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                WinLog.t();
                l.onFail(responseData.getCode(), responseData.getMessage1());
            }

            @Override
            public void onDone() {
            }
        });

        // send request
        crmProtocol.sendRequest();
    }

    /**
     * Sends protocol 170 as a POST. On success the listener is told first, then the cached list
     * for userid is patched and re-saved under ITEMS. A JSONException during patching is only
     * logged, after onSucc may already have run.
     */
    private void optEmployer(final String userid, final M171Response responseM, final int optType,
            final UserEmployerListener<M171Response> l) {
        Context context = WinBase.getApplicationContext();
        WinProtocol170 p = new WinProtocol170(context, responseM, userid, optType);
        p.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String tag) {
                if (response.mError == 0) {
                    try {
                        JSONObject obj = new JSONObject(response.mContent);
                        M171Response responseUs = new M171Response(obj);
                        l.onSucc(responseUs);
                        // 保存本地
                        List<M171Response> result = getFromLocal(userid);
                        // Trace with cache [id1, id2]: an update returning id2 replaces that
                        // entry, a delete of id2 removes it, and an add returning id3 appends it.
                        // A delete whose id is not cached changes nothing. The break matters
                        // because remove(i) shifts the list.
                        boolean shadow = false;
                        for (int i = 0; i < result.size(); i++) {
                            M171Response data = result.get(i);
                            // Matching is by id. An existing cached entry with that id is replaced,
                            // or removed for delete (optType 3); new ids are appended.
                            if (data.getId().equals(responseUs.getId())) {
                                shadow = true;
                                if (optType == 3) {
                                    result.remove(i);
                                } else {
                                    result.set(i, responseUs);
                                }
                                break;
                            }
                        }
                        if (!shadow && optType != 3) {
                            result.add(responseUs);
                        }
                        JSONArray array = new JSONArray();
                        for (M171Response resp : result) {
                            array.put(resp.toJson());
                        }
                        JSONObject root = new JSONObject();
                        root.put(ITEMS, array);
                        save2Local(userid, root.toString());
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                } else {
                    l.onFail(response.mError, tag);
                }
            }
        });
        p.sendPostRequest(true);
    }

    private void save2Local(String userid, String result) {
        // The cache lives in common settings under getKey(userid), so each user id has its own
        // entry.
        UtilsSharedPreferencesCommonSetting.setStringValue(getKey(userid), result);
    }

    /**
     * Never returns null: empty or invalid JSON, or JSON without ITEMS, gives an empty list, and a
     * JSONException partway keeps the entries parsed before it.
     */
    private List<M171Response> json2Employers(String json) {
        List<M171Response> result = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                JSONArray arry = obj.optJSONArray(ITEMS);
                if (arry != null) {
                    for (int i = 0; i < arry.length(); i++) {
                        result.add(new M171Response(arry.getJSONObject(i)));
                    }
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return result;
    }

    private List<M171Response> getFromLocal(String userid) {
        return json2Employers(UtilsSharedPreferencesCommonSetting.getStringValue(getKey(userid)));
    }

    /**
     * For example, user id "42" gives the key "user_employers_42".
     */
    private String getKey(String userid) {
        return USER_EMPLOYER + userid;
    }

    @Override
    public void showProtocols(Activity activity, @NotNull IOnShowProtocols onProtocols) {
        onProtocols.onAgree();
    }

    @Override
    public void agreeProtocol(String agreeMentType) {
        if (TextUtils.isEmpty(agreeMentType)) {
            return;
        }
        M11731Request m11731Request = new M11731Request();
        m11731Request.setLatitude(getLocationShare().getString("bd_lat", "0.0"));
        m11731Request.setLongitude(getLocationShare().getString("bd_lon", "0.0"));
        m11731Request.setAgreementType(agreeMentType);

        WinProtocol11731 protocol11731 = new WinProtocol11731(m11731Request);
        protocol11731.setCallback(new IProtocolCallback() {
            @Override
            public void onSuccessful(ResponseData responseData) {
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // A failure is only logged; success and onDone do nothing, so the caller gets no
                // feedback either way.
                WinLog.e("agreeProtocol error:" + responseData.getSubMessage());
            }

            @Override
            public void onDone() {
            }
        });
        protocol11731.sendRequest();
    }

    /**
     * Opens the private "bd_location" preferences file from the application context; agreeProtocol
     * reads bd_lat and bd_lon from it.
     */
    public static SharedPreferences getLocationShare() {
        Context context = WinBase.getApplicationContext();
        return (context.getSharedPreferences("bd_location", Context.MODE_PRIVATE));
    }
}

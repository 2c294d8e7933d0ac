/*
 * Wraps an optional device-identity helper class, found by reflection, and a server-side phone
 * check whose answer drives stat events, preference flags, logout or a dialog. The constructor
 * resolves the class and its two methods once. init and getQueryId call them on fresh instances,
 * and getQueryId caches the returned device id under the common setting key smdid.
 * getProtocolCheckPhoneStatus stores the activity in mAct and sends a protocol 789 request;
 * CheckCallBack reads mAct back when the result arrives, to show SmDialogActivity or to jump back.
 */
package zct.hsgd.component.libadapter.smhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Method;

import org.json.JSONObject;

import zct.hsgd.component.Const;
import zct.hsgd.component.R;
import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.activity.SmDialogActivity;
import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p7xx.WinProtocol789;
import zct.hsgd.component.protocol.p7xx.model.M789Request;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description : 数盟帮助类
 * PackageName : zct.hsgd.component.libadapter.smhelper
 */

public class ShuMengHelper {

    private Context mContext = null;
    /**
     * Null when the class cannot be loaded; hasSMSDK reports only this null check.
     */
    private Class<?> mShuMengHelper;
    /**
     * Stays null if the class or this method lookup fails, so init skips the reflective call.
     */
    private Method mInitShuZilM;
    /**
     * Stays null if the class or this method lookup fails, so getQueryId skips starting its
     * thread.
     */
    private Method mQueryId;
    private UtilsSharedPreferences mUtilsSharedPreferences;

    /**
     * Codes formatted into the stat text by smConfigCheck and smConfigCheckSuccess; the shown code
     * passes only 1, 2 and 7.
     */
    private static final String SIGN_2 = "2";
    private static final String SIGN_3 = "3";
    private static final String SIGN_4 = "4";
    private static final String SIGN_5 = "5";
    private static final String SIGN_6 = "6";
    private static final String SIGN_1 = "1";
    private static final String SIGN_7 = "7";
    private static final String SIGN_8 = "8";
    private static final String RESULT = "result";
    private static final String PHONE = "phone";
    private static final String CUSTOMER_ID = "customerId";

    /**
     * Set by getProtocolCheckPhoneStatus and read later by CheckCallBack, so a newer request
     * replaces the activity that a still pending callback will use.
     */
    private Activity mAct = null;

    public ShuMengHelper() {
        mContext = WinBase.getApplicationContext();
        try {
            // Both exceptions are only logged. A found class with a missing method keeps
            // mShuMengHelper set, so hasSMSDK can be true while mQueryId is null.
            mShuMengHelper = Class.forName("zct.hsgd.shumen.CheckPhoneStatusHelper");
            if (mShuMengHelper != null) {
                mInitShuZilM = mShuMengHelper.getMethod("initShuMeng", Context.class);
                // Lookup succeeds only for a public method taking exactly Context, two Strings and
                // an IShuMengListener.
                mQueryId = mShuMengHelper.getMethod("getQueryId", Context.class, String.class,
                        String.class, IShuMengListener.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
        // Preference file holding smKey, which the register outcomes set to 0 or 1.
        mUtilsSharedPreferences = new UtilsSharedPreferences(mContext, "shuMeng");
    }

    /**
     * 是否支持数盟SDK
     */
    public boolean hasSMSDK() {
        return mShuMengHelper != null;
    }

    /**
     * 初始化数盟数据采集
     */
    public void init() {
        try {
            if (mInitShuZilM != null) {
                // Needs a public no-arg constructor on the helper class. Each call builds a new
                // instance, and any failure, including an exception thrown inside the invoked
                // method, is only logged.
                mInitShuZilM.invoke(mShuMengHelper.newInstance(), mContext);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 获取数盟 queryId
     */
    public void getQueryId() {
        // A stored id skips the whole method, so the lookup and its stat events run only while no
        // non-empty id has been saved.
        final String smDeviceId = UtilsSharedPreferencesCommonSetting.getStringValue("smdid");
        if (TextUtils.isEmpty(smDeviceId)) {
            init();
            if (mQueryId != null) {
                // The reflective call runs on a new thread so the caller is not blocked while the
                // id is fetched.
                new Thread() {
                    public void run() {
                        try {
                            // Both string arguments are empty. An exception here reports sign 2,
                            // while the listener reports 7 for a non-empty id and 1 for an empty
                            // one.
                            mQueryId.invoke(mShuMengHelper.newInstance(), mContext, "", "", smIdListener());
                        } catch (Exception e) {
                            WinLog.e(e);
                            smConfigCheck(SIGN_2);
                        }
                    }

                    private IShuMengListener smIdListener() {
                        return new IShuMengListener() {
                            @Override
                            public void handler(String smDeviceId) {
                                if (!TextUtils.isEmpty(smDeviceId)) {
                                    // Caching the id makes the next getQueryId return at once.
                                    UtilsSharedPreferencesCommonSetting.setStringValue("smdid", smDeviceId);
                                    smConfigCheckSuccess(SIGN_7);
                                } else {
                                    smConfigCheck(SIGN_1);
                                }
                            }
                        };
                    }
                }.start();
            }
        }
    }

    /**
     * 注册判断是否提示
     */
    public void registerCheckPhoneStatus(Activity mAct) {
    }

    /**
     * 登录校验数据
     *
     * @param mAct
     */
    public void logInCheckPhoneStatus(Activity mAct) {
    }

    /**
     * 登录方式校验手机接口返回数据
     */
    private void getProtocolCheckPhoneStatus(Activity mAct, final String smdid, final String lr) {
        // Stored before sending because the callback has no other reference to the activity for
        // dialogs or jumping back.
        this.mAct = mAct;
        M789Request req789 = new M789Request();
        req789.setmSmdid(smdid);
        IWinUserInfo user = WinUserManagerHelper.getUserManager(mAct).getUserInfo();
        // With no signed-in user only the device id is set on the request; customer id, invite
        // code and phone stay unset.
        if (null != user) {
            req789.setmCustomerId(user.getId());
            req789.setmCode(user.getString("invitecode"));
            req789.setmPhone(user.getString("mobile"));
        }
        WinProtocol789 winProtocol789 = new WinProtocol789(WinBase.getApplicationContext(), req789);
        // The callback gets the protocol object so it can detach itself after handling the result.
        winProtocol789.setCallback(new CheckCallBack(winProtocol789, lr));
        winProtocol789.sendRequest(false);
    }

    private class CheckCallBack implements IOnResultCallback {

        private WinProtocol789 mWinProtocol789;
        private String mIsLoginOrRegister;

        public CheckCallBack(WinProtocol789 w, String isLoginOrRegister) {
            mWinProtocol789 = w;
            mIsLoginOrRegister = isLoginOrRegister;
        }

        @Override
        public void onProtocolResult(int requestId, Response r, String smdid) {
            String result;
            // An mError of 0 means the request succeeded and mContent is parsed as JSON; optString
            // gives an empty string for missing keys.
            if (r.mError == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(r.mContent);
                    result = jsonObject.optString(RESULT);
                    String phone = jsonObject.optString(PHONE);
                    String customerId = jsonObject.optString(CUSTOMER_ID);

                    // Only the exact value register selects this branch; any other value,
                    // including null, takes the login path.
                    if ("register".equals(mIsLoginOrRegister)) {
                        //点击注册时，如果校验苹果，弹框提示
                        if (WinCRMConstant.WINCRM_CHECK_DEFAULT.equals(result)
                                || WinCRMConstant.WINCRM_CHECK_SUCCESS.equals(result)) {
                            // Default or success with neither phone nor customer id returned
                            // clears smKey to 0. If either one is returned, smKey becomes 1 and
                            // the repeat-register dialog opens.
                            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(customerId)) {
                                mUtilsSharedPreferences.writeIntValue("smKey", 0);
                            } else {
                                mUtilsSharedPreferences.writeIntValue("smKey", 1);
                                WinStatHelper.getInstance().addClickEvent(mContext,
                                        "RETAIL_SM_CHECK_REGISTER_REPEAT", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_REGISTER_REPEAT));
                                showDialogInfo(mAct, r.mError, mContext.getString(R.string.smrepeat_register), mIsLoginOrRegister);
                            }
                        } else {
                            // A simulator result records a flag in common settings, shows a toast
                            // and leaves the activity instead of showing a dialog. Any other
                            // result opens the illegal-phone dialog. Both cases set smKey to 1.
                            if (WinCRMConstant.WINCRM_CHECK_SIMULATOR.equals(result)) {
                                UtilsSharedPreferencesCommonSetting.setStringValue(WinCRMConstant.WINCRM_CHECK_SIMULATOR, WinCRMConstant.WINCRM_CHECK_SIMULATOR);
                                mUtilsSharedPreferences.writeIntValue("smKey", 1);
                                WinStatHelper.getInstance().addClickEvent(mContext,
                                        "RETAIL_SM_CHECK_REGISTER_ILLEGAL", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_REGISTER_ILLEGAL));
                                WinToast.appendB(new WinToastParam()
                                        .setMsgid(R.string.smrepeat_register));
                                NaviEngine.doJumpBack(mAct);
                            } else {
                                mUtilsSharedPreferences.writeIntValue("smKey", 1);
                                WinStatHelper.getInstance().addClickEvent(mContext,
                                        "RETAIL_SM_CHECK_REGISTER_ILLEGAL", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_REGISTER_ILLEGAL));
                                showDialogInfo(mAct, r.mError, mContext.getString(R.string.illegal_register_phone), mIsLoginOrRegister);
                            }
                        }
                    } else {
                        // With no stored user both mismatch flags stay false. Because
                        // errorConnectService is true for every result except success, the third
                        // branch below catches all remaining non-success values. With success it
                        // fires only when the stored mobile or id differs from the returned one.
                        IWinUserInfo lastUser = WinUserManagerHelper.getUserManager(mContext).getUserInfo();
                        //判断连接服务器
                        boolean errorConnectService = !WinCRMConstant.WINCRM_CHECK_SUCCESS.equals(result);
                        //判断连接服务器成功且服务端和本地信息是否一致
                        boolean errorNumberOrUser = false;
                        //判断服务端是否连接服务器且号码不一致
                        boolean errorPhone = false;
                        if (null != lastUser) {
                            errorPhone = !lastUser.getString("mobile").equals(phone);
                            errorNumberOrUser = !lastUser.getId().equals(customerId);
                        }
                        // Default ends with a stat event only: no dialog and no logout.
                        if (WinCRMConstant.WINCRM_CHECK_DEFAULT.equals(result)) {
                            //返回default校验通过且上报成功
                            WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_SM_WHITE_LIST", "", "", mContext.getString(R.string.RETAIL_SM_WHITE_LIST));
                            return;
                        } else if (WinCRMConstant.WINCRM_CHECK_SIMULATOR.equals(result)) {
                            //非法苹果
                            UtilsSharedPreferencesCommonSetting.setStringValue(WinCRMConstant.WINCRM_CHECK_SIMULATOR, WinCRMConstant.WINCRM_CHECK_SIMULATOR);
                            // Logs out, clears startpage_ad, zeroes the cart count and sends
                            // MSG_LOGOUT as a local broadcast so in-app receivers can react.
                            WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_SM_CHECK_FAILER_DERVER_ILLEGAL", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_FAILER_DERVER_ILLEGAL));
                            //以非法手机号码登录系统，请使用有效手机号登录！
                            WinToast.show(mContext, mContext.getString(R.string.illegal_phone));
                            WinLog.l("清除数据2");
                            //清除登录数据，改为登出或本地数据清除
                            WinUserManagerHelper.getUserManager(mContext).logout(mContext);
                            UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                            MallLocalizeUtil.setShopCartCount(0);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("MSG_LOGOUT"));
                            return;
                        } else if (errorConnectService || errorPhone || errorNumberOrUser) {
                            //连接服务器成功，但是号码前后不一致，弹框提示不允许登录
                            //不是通过数盟的方式校验
                            WinStatHelper.getInstance().addClickEvent(mContext,
                                    "RETAIL_SM_CHECK_LOGIN_FAILER", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_LOGIN_FAILER));
                            showDialogInfo(mAct, r.mError, mContext.getString(
                                    R.string.illegal_phone), mIsLoginOrRegister);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON or any other failure while handling lands here with mError
                    // still 0, so the dialog shows the message for code 0. Register flows also set
                    // smKey to 1.
                    WinLog.e(e);
                    WinStatHelper.getInstance().addClickEvent(mContext,
                            "RETAIL_SM_CHECK_LOGIN_FAILER_DATAERROR", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_LOGIN_FAILER_DATAERROR));
                    if ("register".equals(mIsLoginOrRegister)) {
                        mUtilsSharedPreferences.writeIntValue("smKey", 1);
                    }
                    showDialogInfo(mAct, r.mError, ErrorInfoConstants.getErrMsg(r.mError), mIsLoginOrRegister);
                }
            } else {
                // Network failures append the error code to the stat text. As with rejected
                // results, register flows set smKey to 1.
                WinStatHelper.getInstance().addClickEvent(mContext,
                        "RETAIL_SM_CHECK_NET_WORK_ERROR", "", "", mContext.getString(R.string.RETAIL_SM_CHECK_NET_WORK_ERROR) + r.mError);
                if ("register".equals(mIsLoginOrRegister)) {
                    mUtilsSharedPreferences.writeIntValue("smKey", 1);
                }
                showDialogInfo(mAct, r.mError, ErrorInfoConstants.getErrMsg(r.mError), mIsLoginOrRegister);
            }
            // Reached after every register outcome, after both error paths, and after a login
            // result that matches none of the three returning cases.
            mWinProtocol789.removeCallback();
        }
    }

    /**
     * 上报获取设备 ID 失败的统计事件
     */
    private void smConfigCheck(String sign) {
        // The resource text is a format string that receives the sign. For example, sign 2 marks
        // an exception on the lookup thread, while sign 1 marks an empty id.
        String content = mContext.getString(R.string.RETAIL_SM_CHECK_REGISTER_DID);
        String win = String.format(content, sign);
        WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_SM_CHECK_DID", "", "", win);
    }

    /**
     * 上报获取设备 ID 成功的统计事件
     */
    private void smConfigCheckSuccess(String sign) {
        // Same formatting as smConfigCheck under a separate event name; the shown code calls it
        // only with sign 7 after an id is cached.
        String content = mContext.getString(R.string.RETAIL_SM_CHECK_DID_SUCCESS);
        String win = String.format(content, sign);
        WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_SM_CHECK_SUCCESS", "", "", win);
    }

    /**
     * Puts the message under the error-code key, the numeric code under the network-code key, and
     * register or login as the origin. It then opens SmDialogActivity from fromAct with request
     * code 1001 so the caller can match the result.
     */
    private void showDialogInfo(Activity fromAct, int errorCode, String msg,
                                String loginOrRegister) {
        final Intent intent = new Intent(fromAct, SmDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WinCRMConstant.WINCRM_CHECK_ERROR_CODE, msg);
        bundle.putInt(WinCRMConstant.WINCRM_CHECK_NETWORK_CODE, errorCode);
        if ("register".equals(loginOrRegister)) {
            bundle.putString(Const.WINCRM_CHECK_FROM_CODE, "register");
        } else {
            bundle.putString(Const.WINCRM_CHECK_FROM_CODE, "login");
        }
        intent.putExtras(bundle);
        NaviEngine.doJumpForwardWithResult(fromAct, intent, 1001);
    }
}

/*
 * Answers a web page's request for the current user's profile, over either the Cordova channel or
 * the JS bridge channel. Each entry point first sets mIsUpLoadNo from the first argument. It then
 * builds the profile with getJsonObject, which reads that flag to decide whether to add a
 * location. Last, it adds two tokens before replying. The Cordova path returns the profile object
 * itself, while the JS bridge path nests it under a key and sends it as a string.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.UserAddress;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsDevice;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;

/**
 * @Description 获取用户信息
 */

public class getUserInfo extends BaseWebAction {

    /**
     * Decides whether getJsonObject adds the device location as "poi". Because it is an instance
     * field, a call that passes no argument keeps the value left by the previous call.
     */
    private boolean mIsUpLoadNo = false;

    @Override
    public boolean cordova(JSONArray parms, CordovaCallback callback) throws JSONException {
        if (parms.length() > 0) {
            // Only "NO" or an empty string turn location off; any other value, such as "YES" or
            // "1", turns it on.
            if (parms.getString(0).equals("NO") || parms.getString(0).equals("")) {
                mIsUpLoadNo = false;
            } else {
                mIsUpLoadNo = true;
            }
        }

        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        JSONObject jsonObject = getJsonObject(winUserInfo);
        // Uses the token from the request headers first and falls back to the stored account token
        // when the header value is null or empty.
        String tokenStr = NetworkHeaderUtils.getHeaderParamsValue("token", null);
        if (TextUtils.isEmpty(tokenStr)) {
            tokenStr = AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken();
        }
        jsonObject.put("token", tokenStr);
        // The second token is looked up in a separate header store but uses the same account-token
        // fallback, so both keys can end up holding the same value.
        String tokenStrYxd = RBNetworkHeaderUtils.getHeaderParamsValue("token", null);
        if (TextUtils.isEmpty(tokenStrYxd)) {
            tokenStrYxd = AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken();
        }
        jsonObject.put("tokenyxd", tokenStrYxd);
        callback.success(jsonObject);
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        JSONObject jsonObjectParam = new JSONObject(data);
        // The arguments are read from "getInterfaceInfo"; if that key is missing or its array is
        // empty, the flag keeps its earlier value.
        JSONArray jsonArray = jsonObjectParam.optJSONArray("getInterfaceInfo");
        if (jsonArray != null && jsonArray.length() > 0) {
            if (jsonArray.getString(0).equals("NO") || jsonArray.getString(0).equals("")) {
                mIsUpLoadNo = false;
            } else {
                mIsUpLoadNo = true;
            }
        }
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        JSONObject jsonObject = new JSONObject();
        JSONObject personJson = getJsonObject(winUserInfo);
        String tokenStr = NetworkHeaderUtils.getHeaderParamsValue("token", null);
        if (TextUtils.isEmpty(tokenStr)) {
            tokenStr = AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken();
        }
        personJson.put("token", tokenStr);
        String tokenStrYxd = RBNetworkHeaderUtils.getHeaderParamsValue("token", null);
        if (TextUtils.isEmpty(tokenStrYxd)) {
            tokenStrYxd = AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken();
        }
        personJson.put("tokenyxd", tokenStrYxd);
        // The reply nests the profile under "getIterfaceInfo", spelled differently from the
        // request key, so the page must read this exact name.
        jsonObject.put("getIterfaceInfo", personJson);
        function.onCallBack(jsonObject.toString());
        return true;
    }

    @NotNull
    private JSONObject getJsonObject(IWinUserInfo winUserInfo) throws JSONException {
        JSONObject personJson = new JSONObject();
        if (winUserInfo != null) {
            personJson.put("user", winUserInfo.getId());
            personJson.put("userId", winUserInfo.getId());
            personJson.put("hphUserId", NetworkHeaderUtils.getHeaderParamsValue("userid", null));
            personJson.put("email", winUserInfo.getString("email"));
            // Falls back to the stored "rbmobile" value when the profile has no mobile number.
            String mobile = winUserInfo.getString("mobile");
            if (TextUtils.isEmpty(mobile)) {
                mobile = WinUserManagerHelper.getUserManager(mActivity).restoreRB().getString("rbmobile");
            }
            personJson.put("user_role_grp", winUserInfo.getString("user_role_grp"));
            personJson.put("userTag", winUserInfo.getString("userTag"));
            personJson.put("roleCode", winUserInfo.getString("roleCode"));
            personJson.put("gwId", winUserInfo.getString("gwId"));
            personJson.put("mobile", mobile);
            personJson.put("hashed", winUserInfo.getString("password"));
            personJson.put("nickName", winUserInfo.getString("nickName"));
            personJson.put("orgId", winUserInfo.getString("orgId"));
            // The "userCode" key is filled from the profile's "storeid" field.
            personJson.put("userCode", winUserInfo.getString("storeid"));
            personJson.put("version", UtilsApplication.getApplicationVersion(WinBase.getApplicationContext()));
            personJson.put("imei", UtilsHardwareInfo.getDeviceID());
            personJson.put("did", UtilsDevice.getUniquePsuedoID());
            personJson.put("emulatordid", UtilsDevice.getEmulatorID());
            personJson.put("grp", WinBase.getGroupString());
            personJson.put("src", WinBase.getSrcString());
            personJson.put("storeName", winUserInfo.getString("storeName"));
            personJson.put("storename", winUserInfo.getString("storename"));
            personJson.put("isBoss", winUserInfo.getString("isBoss"));
            personJson.put("custTitle", winUserInfo.getString("custTitle"));
            personJson.put("dealerSourceType", winUserInfo.getString("dealerSourceType"));
            // Only the language is checked: any "zh" locale gives "zh_CN", and every other
            // language, for example "fr", gives "en_US".
            if (Locale.getDefault().getLanguage().equals("zh")) {
                personJson.put("lang", "zh_CN");
            } else {
                personJson.put("lang", "en_US");
            }
            personJson.put("platform", WinBase.getPlatformString());
            if (mIsUpLoadNo) {
                // Refreshes the location before reading it, so "poi" becomes "latitude,longitude";
                // when the flag is off, "poi" is an empty string.
                LocationHelper.getLocInfo();
                personJson.put("poi", LocationHelper.getLatitudeStr() + "," + LocationHelper.getLongitudeStr());
            } else {
                personJson.put("poi", "");
            }

            // Only the first address is used, and the key is left out when there are no addresses.
            // Address2 and address1 are joined with no separator, so "Hangzhou" and "1 Road"
            // become "Hangzhou1 Road".
            if (winUserInfo.getAddresses(mActivity) != null && winUserInfo.getAddresses(mActivity).size() > 0) {
                UserAddress userAddress = winUserInfo.getAddresses(mActivity).get(0);
                String city = userAddress.getAddress2();
                String partPartialAddress = userAddress.getAddress1();
                personJson.put("address", (TextUtils.isEmpty(city) ? "" : city) + (TextUtils.isEmpty(partPartialAddress) ? "" : partPartialAddress));
            }
        } else { // 未登录
            personJson.put("userId", "");
            personJson.put("user", "");
            personJson.put("email", "");
            personJson.put("mobile", "");
            personJson.put("hashed", "");
            personJson.put("poi", "");
            personJson.put("imei", "");
            personJson.put("did", "");
            personJson.put("grp", "");
            personJson.put("lang", "");
            personJson.put("platform", "");
            personJson.put("storeName", "");
            personJson.put("version", UtilsApplication.getApplicationVersion(WinBase.getApplicationContext()));
        }
        return personJson;
    }
}

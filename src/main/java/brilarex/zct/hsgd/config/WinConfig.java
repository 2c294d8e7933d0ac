/*
 * Static hooks for app setup and navigation. init registers an XML configuration resource under
 * the current group string. Both the login and the registration intents target BrandLoginFragment.
 * mainActivityOnCreate logs, turns on the advert setting, runs a phone status check for the
 * activity and then reads the stored user's region and first address. handleLogout jumps forward
 * to StartFragmentActivity through NaviEngine.
 */
package brilarex.zct.hsgd.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.fragment.BrandLoginFragment;

import zct.hsgd.component.libadapter.smhelper.ShuMengHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.UserAddress;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.main.StartFragmentActivity;

@Keep
public class WinConfig {

    public static void init() {

        // The resource is keyed by the value WinBase.getGroupString() returns at the moment init
        // runs.
        FcFvXMLManager.addSDKResMap(WinBase.getGroupString(), R.xml.configuration_fcfv_brilarex);

    }

    public static Intent getLoginIntent(Activity activity, Bundle bundle) {
        return new Intent(activity, BrandLoginFragment.class);
    }

    public static Intent getRegistIntent(Activity activity, Bundle bundle) {
        return new Intent(activity, BrandLoginFragment.class);
    }

    public static void mainActivityOnCreate(Activity activity) {
        WinLog.t();

        WinLog.t();

        WinLog.t();

        // The advert flag is set in the shared common settings before the user data below is read.
        UtilsSharedPreferencesCommonSetting.enableAdvert(true);

        WinLog.t();


        //在这里集成 数美id获取
        ShuMengHelper shuMengHelper = new ShuMengHelper();
        shuMengHelper.logInCheckPhoneStatus(activity);

        // getUserInfo can return null, for example when no user is stored, so every read below
        // sits inside the null check.
        IWinUserInfo info = WinUserManagerHelper.getUserManager(activity)
                .getUserInfo();

        if (info != null) {
            if (!TextUtils.isEmpty(info.getString("province"))&&!TextUtils.isEmpty(info.getString("city"))) {
                if (!TextUtils.isEmpty(info.getString("storeName"))) {
                }
            }
            // Only the first stored address is inspected, and only when the list is non-null and
            // non-empty.
            if(info.getAddresses(activity)!=null&&!info.getAddresses(activity).isEmpty()){
                UserAddress userAddress=info.getAddresses(activity).get(0);
                if(userAddress!=null&&!TextUtils.isEmpty(userAddress.getAddress1())){
                    if(!TextUtils.isEmpty(userAddress.getAddress2())){
                    }
                }


            }
        }

    }

    public static void handleLogout(Activity activity) {
        // The current activity and an explicit intent for StartFragmentActivity are passed
        // together to the navigation engine.
        NaviEngine.doJumpForwardFinish(activity,new Intent(activity,StartFragmentActivity.class));

    }


}

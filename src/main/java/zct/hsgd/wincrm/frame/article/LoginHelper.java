/*
 * Reports whether a user is logged in by asking the user manager obtained for the given activity,
 * and exposes a fixed login request code for callers.
 */
package zct.hsgd.wincrm.frame.article;

import android.app.Activity;

import zct.hsgd.component.usermgr.WinUserManagerHelper;

/**
 * 登录辅助工具类
 */
public class LoginHelper {

    public static final int LOGINREQUESTCODE = 21792;

    /**
     * 登录状态判断
     *
     * @return boolean true-已登录，false-未登录
     */
    public static boolean loginState(Activity mAy) {
        return WinUserManagerHelper.getUserManager(mAy).isLogin();
    }



}

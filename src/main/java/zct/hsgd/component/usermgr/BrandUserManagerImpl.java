/*
 * Builds a brand user object from the string restore returns for the application context; returns
 * null when that string is null or empty.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;

public class BrandUserManagerImpl extends WinUserManagerImpl {


    @Override
    public IWinUserInfo getUserInfo() {
        Context context = WinBase.getApplicationContext();
        String useValue = restore(context);
        if (TextUtils.isEmpty(useValue)) {
            return null;
        }

        return WinUserManagerHelper.newBrandUserInfoByJson(context,useValue);
    }
}

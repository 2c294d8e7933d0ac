/*
 * Brand user info: WinUserInfoImpl's behaviour plus IBrandUserInfo's key constants.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

public class BrandUserInfoImpl extends WinUserInfoImpl implements IBrandUserInfo {

    public BrandUserInfoImpl(Context context,String value) {
        super(context,value);
    }
}

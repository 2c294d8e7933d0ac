/*
 * Declares login, permission-list retrieval and user-info clearing, with results passed to an
 * IRBProtocolCallback.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import zct.hsgd.component.protocol.winretailrb.IRBProtocolCallback;

public interface IWinretailRbUserManager {

    public void getPermissionList(IRBProtocolCallback callback);


    public void login(IRBProtocolCallback callback);


    public void clearUserInfo(Context ctx);
}

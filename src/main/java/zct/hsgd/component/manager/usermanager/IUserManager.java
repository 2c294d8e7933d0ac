/*
 * Declares the account operations: logging in with account and password, requesting a verification
 * code for a phone number, and registering, each result arriving asynchronously through an
 * IManagerCallback.
 */
package zct.hsgd.component.manager.usermanager;

import zct.hsgd.component.protocol.newdatamodle.WinPojoLogin;
import zct.hsgd.component.protocol.newprotocol.user.WinRegisterProtocol;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;

public interface IUserManager {

    void login(String account, String passwD, IManagerCallback<WinPojoLogin> callback);

    void getVerification(String phoneNum, IManagerCallback<String> callback);

    void register(WinRegisterProtocol.RequestPara para, IManagerCallback<String> callback);

}

/*
 * Carries out login, verification-code and registration requests by building the matching
 * protocol, attaching an adapter and sending it. Each adapter unwraps ResponseData on success so
 * the caller's IManagerCallback gets only the payload. On failure it passes the ResponseData
 * through unchanged, and its onDone does nothing.
 */
package zct.hsgd.component.manager.usermanager.impl;

import zct.hsgd.component.manager.BaseManager;
import zct.hsgd.component.manager.usermanager.IUserManager;
import zct.hsgd.component.protocol.newdatamodle.WinPojoLogin;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.user.WinLoginProtocol;
import zct.hsgd.component.protocol.newprotocol.user.WinRegisterProtocol;
import zct.hsgd.component.protocol.newprotocol.user.WinVerificationProtocol;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class UserManagerImpl extends BaseManager implements IUserManager {


    /**
     * The callback is invoked without a null check when the result arrives, so it must not be
     * null.
     */
    @Override
    public void login(String account, String passwD, final IManagerCallback<WinPojoLogin> callback) {
        WinLoginProtocol loginProtocol = new WinLoginProtocol(account, passwD);
        loginProtocol.setCallback(new IProtocolCallback<WinPojoLogin>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoLogin> response) {
                // Only getData() is forwarded; anything else ResponseData carries is not passed on
                // after a success.
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            // Nothing happens on completion; IManagerCallback has no matching hook, so the caller
            // sees only success or failure.
            @Override
            public void onDone() {

            }
        });
        loginProtocol.sendRequest();
    }

    /**
     * Same adapter pattern as login; the success payload here is a String.
     */
    @Override
    public void getVerification(String phoneNum, final IManagerCallback<String> callback) {
        WinVerificationProtocol protocol = new WinVerificationProtocol(phoneNum);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {

            }
        });
        protocol.sendRequest();
    }

    /**
     * RequestPara is handed to WinRegisterProtocol exactly as the caller built it; no field is
     * checked here.
     */
    @Override
    public void register(WinRegisterProtocol.RequestPara para, final IManagerCallback<String> callback) {
        WinRegisterProtocol protocol = new WinRegisterProtocol(para);
        protocol.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {

            }
        });
        protocol.sendRequest();
    }

}

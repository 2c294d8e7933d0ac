/*
 * Handles the result of a login request: with a response, it runs library setup for the login,
 * then gets an error message from the response's error code and passes both to the listener.
 */
package zct.hsgd.component.usermgr;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;

/**
 * 类名： LoginCallback
 * 作用： 登录完成后回调
 */
public class LoginCallback implements IOnResultCallback {
    WinProtocolBase protocol;
    IRequestListener listener;

    public LoginCallback(IRequestListener listener, WinProtocolBase protocol) {
        this.listener = listener;
        this.protocol = protocol;
    }

    @Override
    public void onProtocolResult(int requestId, Response response, String Errdesc) {
        // Stays null when the response is null, yet the listener is still told, with a null
        // response.
        String errMsg = null;

        if (response != null) {
            //初始化库
            WinLibInitHelper.handleLogin(WinBase.getApplicationContext(), requestId, response, protocol);
        }

        if (response != null) {
            errMsg = ErrorInfoConstants.getErrMsg(response.mError);
        }

        if (listener != null) {
            // The third argument is always null.
            listener.onUserRequestResult(response, errMsg, null);
        }
    }

}

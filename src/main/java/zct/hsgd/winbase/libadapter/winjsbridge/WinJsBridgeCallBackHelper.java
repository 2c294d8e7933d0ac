/*
 * Holds one process-wide IWinWebActionCallBackUI. The nested StaticClass creates the single
 * instance the first time getInstance runs, setCallBack replaces whatever callback was stored
 * before, and getCallBack returns null until one has been set.
 */
package zct.hsgd.winbase.libadapter.winjsbridge;

/**
 * 接口回调帮助类
 */
public class WinJsBridgeCallBackHelper {
    private IWinWebActionCallBackUI mCallBack;

    private WinJsBridgeCallBackHelper() {

    }

    private static class StaticClass {
        private static WinJsBridgeCallBackHelper mCallBackHelper = new WinJsBridgeCallBackHelper();
    }

    public static WinJsBridgeCallBackHelper getInstance() {
        return StaticClass.mCallBackHelper;
    }

    public void setCallBack(IWinWebActionCallBackUI callBack) {
        mCallBack = callBack;
    }

    public IWinWebActionCallBackUI getCallBack() {
        return mCallBack;
    }
}

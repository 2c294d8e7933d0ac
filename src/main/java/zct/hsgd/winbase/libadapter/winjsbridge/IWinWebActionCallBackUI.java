/*
 * Callback contract that receives an action name and its parameters, both as plain strings.
 */
package zct.hsgd.winbase.libadapter.winjsbridge;

/**
 * 接口回调接口
 */
public interface IWinWebActionCallBackUI {
    void handUI(String action, String params);
}

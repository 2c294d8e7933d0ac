package zct.hsgd.wincrm.winjsbridge.library;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;

/**
 * 接收web端来的消息，以及js最终处理的消息的回调的 handler
 *
 *
 */
public interface BridgeHandler {

    /**
     * 处理 js 来的消息
     *
     * @param data
     * @param functionName
     * @param function
     */
    void handler(String data, String functionName, CallBackFunction function);

}

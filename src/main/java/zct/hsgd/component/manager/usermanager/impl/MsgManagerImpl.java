/*
 * Process-wide single instance that fetches the message box page by sending a WinMsgBoxProtocol.
 */
package zct.hsgd.component.manager.usermanager.impl;

import zct.hsgd.component.manager.BaseManager;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p3xx.model.MsgBoxRequest;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailexpress.msg.WinMsgBoxProtocol;

public class MsgManagerImpl extends BaseManager {

    private static MsgManagerImpl sMsgManager;

    private MsgManagerImpl(){}

    /**
     * Creates the instance lazily on the first call; synchronized so two concurrent first calls
     * cannot create two instances.
     */
    public static synchronized MsgManagerImpl getInstance(){
        if (sMsgManager == null){
            sMsgManager = new MsgManagerImpl();
        }
        return sMsgManager;
    }

    /**
     * The caller's IProtocolCallback is handed to the protocol unchanged, so it receives the full
     * ResponseData and onDone directly.
     */
    public void getMsgBox(MsgBoxRequest request, IProtocolCallback<WinPojoPager<Item370PushMsg>> callback){
        WinMsgBoxProtocol msgBoxProtocol = new WinMsgBoxProtocol(request);
        msgBoxProtocol.setCallback(callback);
        msgBoxProtocol.sendRequest();
    }


}

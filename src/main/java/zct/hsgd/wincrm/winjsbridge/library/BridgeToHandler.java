/*
 * Pairs an action name with the BridgeHandler that serves it; the handler is set after
 * construction and is null until then.
 */
package zct.hsgd.wincrm.winjsbridge.library;

public class BridgeToHandler {
    public String action;
    private BridgeHandler bridgeHandler;

    public BridgeToHandler(String action) {
        super();
        this.action = action;
    }

    public BridgeHandler getBridgeHandler() {
        return bridgeHandler;
    }

    public void setBridgeHandler(BridgeHandler bridgeHandler) {
        this.bridgeHandler = bridgeHandler;
    }

}

/*
 * Fallback for messages with no handler name: it ignores the data and answers any callback with a
 * fixed string.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;

public class DefaultHandler implements BridgeHandler {

	@Override
	public void handler(String handlerName, String data, CallBackFunction function) {
		if(function != null) {
			function.onCallBack("DefaultHandler response data");
		}
	}

}

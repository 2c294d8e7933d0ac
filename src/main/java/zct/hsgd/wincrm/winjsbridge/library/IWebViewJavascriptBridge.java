/*
 * Sending side of the bridge: data goes to the page, optionally with a callback that receives the
 * page's reply.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;

public interface IWebViewJavascriptBridge {
	public void send(String data);
	public void send(String data, CallBackFunction responseFunction);
}

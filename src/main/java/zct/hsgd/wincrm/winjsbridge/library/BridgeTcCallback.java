/*
 * Receives the page title that BridgeWebChromeClient forwards from onReceivedTitle.
 */
package zct.hsgd.wincrm.winjsbridge.library;

public interface BridgeTcCallback {
    /**
     * 处理title
     * @param content
     */
    void handGetTitle(String content);
}

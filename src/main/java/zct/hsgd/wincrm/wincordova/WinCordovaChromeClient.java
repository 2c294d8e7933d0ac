package zct.hsgd.wincrm.wincordova;

import android.net.Uri;
import android.webkit.ValueCallback;

import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

/**
 * The chrome client of WinWebView. It keeps the pending single-file upload callback of an
 * &lt;input type=file&gt; chooser, which the subclass in WinWebView stores when the page opens the
 * chooser, so that the page's activity result can answer it later.
 */
public class WinCordovaChromeClient extends CordovaChromeClient {

    /**
     * The upload callback waiting for a file; null when no chooser is open.
     */
    public ValueCallback<Uri> mUploadMessage;

    public WinCordovaChromeClient(CordovaInterface cordova, CordovaWebView app) {
        super(cordova, app);
    }

    public ValueCallback<Uri> getValueCallback() {
        return mUploadMessage;
    }
}

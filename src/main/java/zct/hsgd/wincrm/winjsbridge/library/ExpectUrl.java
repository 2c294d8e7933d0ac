/*
 * Returns true only when the URL equals the app's web_url_title string resource, which is fetched
 * through WinBase's application on every call.
 */
package zct.hsgd.wincrm.winjsbridge.library;

import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.wincrm.winjsbridge.R;

public class ExpectUrl {
    public static boolean expectUrl(String url) {
        if (TextUtils.equals(WinBase.getApplication().getString(R.string.web_url_title), url)) {
            return true;
        } else {
            return false;
        }
    }

}

/* Stand-in for the Alipay billing service, which this build doesn't carry: every payment is answered as not paid. */
package zct.hsgd.component.libadapter.alihelper;

import android.app.Activity;

import zct.hsgd.component.R;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Entry point of the Alipay payment. This build carries no Alipay billing service, so a payment
 * is never made: every request is answered as not paid, and the caller's usual failure handling
 * (toast and "failed" answer to the page) takes over.
 */
public class AlipayHelper {

    private AlipayHelper() {
    }

    public static void startPay(Activity activity, String amount, String userId, String orderId,
                                IPayResultCallback callback) {
        WinLog.t("alipay not available, order " + orderId + " amount " + amount + " not paid");
        if (callback == null) {
            return;
        }
        callback.onPreExecute();
        String msg = activity != null ? activity.getString(R.string.component_alipay_unavailable) : "";
        callback.payResult(msg, false, false);
        callback.onPostBackGround();
    }
}

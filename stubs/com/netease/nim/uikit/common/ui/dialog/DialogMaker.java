// Stand-in for the NetEase IM UIKit DialogMaker: the one progress dialog the UIKit shows at a time.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogMaker {

    private static ProgressDialog sProgressDialog;

    /** Shows msg in a progress dialog, replacing one already shown; context must be an Activity. */
    public static ProgressDialog showProgressDialog(Context context, String msg, boolean cancelable) {
        dismissProgressDialog();
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setMessage(msg);
        sProgressDialog.setCancelable(cancelable);
        sProgressDialog.setCanceledOnTouchOutside(false);
        sProgressDialog.show();
        return sProgressDialog;
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                try {
                    sProgressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its activity's window is already gone
                }
            }
            sProgressDialog = null;
        }
    }
}

/*
 * Asks the user to confirm a phone number in a dialog and, on OK, opens the dialer with that
 * number; an empty or null number shows a toast instead.
 */
package zct.hsgd.nimsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import zct.hsgd.widget.WinToast;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * 拨打电话的dialog
 */

public class UtilsCallPhoneDialog {
    private Activity mActivity;

    public UtilsCallPhoneDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public void show(final Context context,final String phone) {
        if (!TextUtils.isEmpty(phone)) {

            String msg = "您确定拨打" + phone + "电话吗?";
            ((WinStatBaseActivity)context).createDialog(new WinDialogParam(21).setTitleTxt("拨打电话").setMsgTxt(msg)
                    .setOnOK(new Runnable() {
                        @Override
                        public void run() {
                            // ACTION_DIAL only pre-fills the dialer and places no call; the number
                            // is trimmed here but shown untrimmed in the message.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
                            context.startActivity(intent);
                        }
                    })).show();
        } else {
            WinToast.show(context,"非法的电话号码");
        }
    }
}

/*
 * Cordova plugin that offers each JavaScript action to WinBasePlugin's shared handler first and
 * otherwise knows only "addVacc2Calendar". That action reports success when its first argument is
 * non-empty, and every other action returns false.
 */
package zct.hsgd.wincrm.wincordova;

import android.app.Activity;
import android.text.TextUtils;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.widget.WinToast;

public class VaccinePlugin extends WinBasePlugin {

    private static final String TAG = VaccinePlugin.class.getSimpleName();

    private static final String ADD_TO_CALENDAR = "addVacc2Calendar";

    private Activity mActivity;

    private void toast(int errResId) {
        WinToast.show(mActivity, errResId);
    }

    /**
     * 执行JS调用的方法
     * */
    @Override
    public boolean execute(String action, JSONArray args,
                           CallbackContext callbackContext) throws JSONException {
        // Taken from the cordova field on each call, so toast uses the current activity.
        mActivity = cordova.getActivity();
        if (super.executeAction(this, action, args, callbackContext)) {
            return true;
        } else if (ADD_TO_CALENDAR.equals(action)) {
            // An empty args array makes get(0) throw JSONException, which leaves execute through
            // its throws clause.
            String data = args.get(0).toString();
            if(TextUtils.isEmpty(data)){
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

}

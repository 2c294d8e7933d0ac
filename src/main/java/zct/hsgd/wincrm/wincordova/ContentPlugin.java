/*
 * Cordova plugin that passes every JavaScript action to WinBasePlugin's shared handler, but
 * rejects a repeat of the same action name within one second of the last accepted one. Activity
 * results go to the base class's handler first and fall back to Cordova's default.
 */
package zct.hsgd.wincrm.wincordova;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

import zct.hsgd.winbase.winlog.WinLog;

public class ContentPlugin extends WinBasePlugin {

	private static final String TAG = ContentPlugin.class.getSimpleName();

	private static Map<String, Long> mActions = new HashMap<String, Long>();

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) {
		// Only the log line is guarded; null args are still passed to executeAction.
		if (args != null) {
			WinLog.t("execute action=" + action + ",args="
					+ args.toString());
		}
		long currentMs = System.currentTimeMillis();
		// E.g. "open" accepted at 2000 ms, then called at 2999 ms, is rejected and the 2000 ms
		// time is kept; at 3000 ms it passes.
		if (mActions.containsKey(action)
				&& (Math.abs(currentMs - mActions.get(action)) < 1000)) {
			return false;
		}

		mActions.put(action, currentMs);
		if (super.executeAction(this, action, args, callbackContext)) {

		}
		// Reports true whether or not the base handler took the action.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (super.executeOnActivityResult(requestCode, resultCode, intent))
			return;

		super.onActivityResult(requestCode, resultCode, intent);
	}

}

/*
 * Cordova plugin that passes every JavaScript action to WinBasePlugin's shared handler, but drops
 * a repeat of the same action name that arrives within one second of the last accepted one.
 * Activity results go to the base class's handler first and fall back to Cordova's default.
 */
package zct.hsgd.wincrm.wincordova;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

import zct.hsgd.winbase.winlog.WinLog;

public class ActionPlugin extends WinBasePlugin {

	private static final String TAG = ActionPlugin.class.getSimpleName();

	/**
	 * Static, so the last accepted time of each action name is shared by all instances.
	 */
	private static Map<String, Long> mActions = new HashMap<String, Long>();

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) {
		WinLog.t("execute action=" + action + ",args="
				+ args.toString());

		long currentMs = System.currentTimeMillis();
		// E.g. an action at 5000 ms is accepted; at 5600 ms it is dropped and not recorded, so one
		// at 6100 ms passes, 1100 ms after the first.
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

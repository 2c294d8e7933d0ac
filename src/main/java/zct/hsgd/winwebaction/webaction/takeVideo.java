/*
 * Opens the movie recorder screen for a result and hands the recorded file path back to the page
 * that asked. Both entry points start the same screen. onActivityResult answers the bridge
 * callback first and otherwise the Cordova one.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.activity.WinMovieRecorderFragment;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

public class takeVideo extends BaseWebAction {

	private final static int TAKEVIDEO_RESULT_CODE = 1001;
	
	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		Intent intent = new Intent(mActivity, WinMovieRecorderFragment.class);
		NaviEngine.doJumpForwardWithResult(mActivity, intent, TAKEVIDEO_RESULT_CODE);
		return true;
	}

	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		Intent intent = new Intent(mActivity, WinMovieRecorderFragment.class);
		NaviEngine.doJumpForwardWithResult(mActivity, intent, TAKEVIDEO_RESULT_CODE);
		return true;
	}
	
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == TAKEVIDEO_RESULT_CODE && resultCode == Activity.RESULT_OK) {
			// The path comes from the "file" extra. A result with another code, a cancel, or no
			// stored callback returns false, so the result is not consumed.
			String path = intent.getStringExtra("file");
			if (mCallBackFunction != null) {
				mCallBackFunction.onCallBack(path);
				return true;
			} else if (mCordovaCallback != null) {
				mCordovaCallback.success(path);
				return true;
			}
		}
		return false;
	}
}

/*
 * Opens a web URL from the page in an external browser. The URL comes from the first Cordova
 * argument or the first element of "getInterfaceInfo" in the JS-bridge data. Neither path ever
 * calls back to the page.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 跳转下载站点.
 */
public class toDownloadSite extends BaseWebAction{
	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		if (args != null && args.length() > 0) {
			String url = args.get(0).toString();
			downloadBrowser(url);
		}
		return true;
	}

	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		// new JSONObject and getJSONArray throw for malformed data or a missing key, so bad input
		// raises an exception instead of being skipped.
		JSONObject params = new JSONObject(args);
		JSONArray result = params.getJSONArray("getInterfaceInfo");
		if (result != null && result.length() > 0) {
			String url = result.getString(0);
			downloadBrowser(url);
		}
		return true;
	}

	private void downloadBrowser(String url) {
		Uri uri = Uri.parse(url).normalizeScheme();
		String scheme = uri.getScheme();
		if (!"http".equals(scheme) && !"https".equals(scheme)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		// BROWSABLE limits the resolving activities to those that declare they can be opened from
		// a link.
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		mActivity.startActivity(intent);
	}
}

/*
 * Extends ShareParam with a share message and a code URL, both of which are also filled from the
 * same JSON string the parent reads.
 */
package zct.hsgd.winbase.libadapter.winsharesdk;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ShareItem extends ShareParam {
	private String mShareMsg;
	private String mCodeUrl;

	public String getShareMsg() {
		return mShareMsg;
	}

	public void setShareMsg(String shareMsg) {
		this.mShareMsg = shareMsg;
	}

	public String getCodeUrl() {
		return this.mCodeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.mCodeUrl = codeUrl;
	}

	@Override
	public void instance(String str) {
		// The parent fills title, shareText, url, imageUrl and tip first; this method then parses
		// the string again for its own two keys. An absent key or invalid JSON leaves that field
		// unchanged. toJson is not overridden, so codeUrl and shareMsg are never written back out.
		super.instance(str);
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has("codeUrl")) {
				mCodeUrl = obj.getString("codeUrl");
			}

			if (obj.has("shareMsg")) {
				mShareMsg = obj.getString("shareMsg");
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}

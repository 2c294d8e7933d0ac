/*
 * Opens an instant-messaging chat screen for the user described by the Cordova arguments, in the
 * order [chat id, nickname, account, user name]. Missing arguments or an empty chat id stop the
 * action, and an empty id also shows a toast. If no chat library helper is available, nothing
 * happens. The JS bridge is not supported.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winwebaction.R;

public class toChatUser extends BaseWebAction {
	@Override
	public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
		//用户环信Id
		String userhxId = null;
		//用户昵称
		String userNick = null;
		//用户登录帐号
		String userCustomId = null;
		//用户用户名
		String userName = null;
		// An empty or null args array ends the action silently, without a toast or a callback.
		if (args != null && args.length() >= 1) {
			userhxId = args.optString(0);
			if (TextUtils.isEmpty(userhxId)) {
				WinToast.show(mActivity, mActivity.getString(R.string.not_open_chat_function));
				return true;
			}
			// optString returns "" for absent indices, so a single-element args array yields empty
			// nickname, account and name.
			userNick = args.optString(1);
			userCustomId = args.optString(2);
			userName = args.optString(3);
		} else {
			return true;
		}
		IWinChatIF winChatImplHelper = WinChatParserHelper.getWinChatLibHelper();
		if (winChatImplHelper != null) {
			ImChatInfo imChatInfo = new ImChatInfo();
			imChatInfo.setUserHxId(userhxId);
			imChatInfo.setUserNick(userNick);
			imChatInfo.setUserCustomId(userCustomId);
			imChatInfo.setUserName(userName);
			// The current activity is passed along so the chat library can open its screen from
			// it.
			imChatInfo.setActivity(mActivity);
			winChatImplHelper.jumpChatActivity(imChatInfo);
		}
		return true;
	}

	/**
	 * Returning false marks this action as unhandled for JS-bridge callers.
	 */
	@Override
	public boolean jsbridge(String args, CallBackFunction callBackFunction) throws Exception {
		return false;
	}
}

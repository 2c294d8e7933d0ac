/*
 * Implements the app's IM interface by forwarding calls to WinNimHelper, which works with the NIM
 * SDK. Login, logout, chat screens and team chats pass their arguments through unchanged, while
 * isLogined and getHXSdkUnreadMsgCount return fixed values. getUnreadCount adds a stored
 * push-message count to the SDK's total of unread messages. @Keep keeps the class from being
 * removed or renamed by code shrinking.
 */
package zct.hsgd.wincrm;

import android.content.Context;

import androidx.annotation.Keep;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;

@Keep
public class WinImHelper implements IWinChatIF {

		@Override
		public void init(Context context) {
			WinNimHelper.init(context);
		}

		@Override
		public void login(String account, String token, IMequestCallback listener) {
			WinNimHelper.login(account, token, listener);

		}


		@Override
		public void logout(boolean isAutoLogin) {
			WinNimHelper.logout();
		}

		@Override
		public void activityResumed() {
			// The NIM SDK follows the app's foreground/background switches itself.
		}

		@Override
		public boolean isLogined(){
			// Always reports not logged in, whatever the SDK state.
			return false;
		}

		@Override
		public void logout() {
			WinNimHelper.logout();
		}

		@Override
		public void jumpChatActivity(ImChatInfo lImChatInfo) {
			WinNimHelper.jumpChatActivity(lImChatInfo);
		}

		@Override
		public void jumpChatActivityWithResult(ImChatInfo lImChatInfo ,int what, WinTaskResult lTaskResult){
			WinNimHelper.jumpChatActivityWithResult(lImChatInfo,what, lTaskResult);
	    }

		@Override
		public void startP2PChatting(Context context, String account) {
			WinNimHelper.startP2PChatting(context,account);
		}

		@Override
		public void startTeamChatting(ImChatInfo lImChatInfo){
			WinNimHelper.startTeamChatting(lImChatInfo);
	}

		@Override
		public void startTeamChattingWithResult(ImChatInfo lImChatInfo, int what, WinTaskResult lTaskResult) {
			WinNimHelper.startTeamChattingWithResult(lImChatInfo, what, lTaskResult);
	}

		@Override
		public int getHXSdkUnreadMsgCount(String to_user) {
			return 0;
	}

		@Override
		public int getUnreadCount() {
			int unReadCount = 0;
			// The stored "push_msg_unread" count is the base. The unread count of the "admin" P2P
			// session is cleared before the SDK total is read, so it is left out; for example, 3
			// stored plus 5 in the SDK returns 8. If either SDK call throws, the stored count
			// alone is returned.
			unReadCount = UtilsSharedPreferencesCommonSetting.getIntValue("push_msg_unread");
			//个人未读消息
			try {
				NIMClient.getService(MsgService.class).clearUnreadCount("admin", SessionTypeEnum.P2P);
				unReadCount = unReadCount + NIMClient.getService(MsgService.class).getTotalUnreadCount();
			}catch (Exception e){
				e.printStackTrace();
			}
			return unReadCount;
		}

}

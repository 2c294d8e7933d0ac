package zct.hsgd.component.pushmessagemanager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import zct.hsgd.component.protocol.datamodle.DataCache;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.protocol.datamodle.Result370PushMsg;
import zct.hsgd.component.protocol.p3xx.WinProtocol370;
import zct.hsgd.component.pushmessagemanager.db.PushMsgDBOperation;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.Constant;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * The scheduled push message query (action 370, run by G370ActionProcess on ActionReceiver's worker thread): asks
 * for the first page of the user's push messages (protocol 370, as the push message list does), stores them, and
 * when one arrived after the list was last opened raises the "messagepush" flag and tells the message box
 * (MSG_BOX_NOTIFY), which shows the red dots again (PushMsgClickTraceManager).
 */
public final class PushMsgClickTraceNumber {

    private PushMsgClickTraceNumber() {
    }

    /**
     * Blocks until the answer; true when the server answered with messages.
     */
    public static Boolean queryMessage() {
        Context context = WinBase.getApplicationContext();
        IWinUserInfo info = WinUserManagerHelper.getUserManager(context).getUserInfo();
        if (info == null) {
            return false;
        }
        String mobile = info.getString("mobile");
        WinProtocol370 protocol = new WinProtocol370(context, mobile, null, 1, 0, mobile, null);
        protocol.setFilter(WinBaseShared.getShared(context, "key_org_code"));
        Response response = new ParserManager().blockGetInfo(370, NaviHelper.getInstance(context).getQueryUrl(),
                protocol.getRequestInfo());
        if (response == null || response.mError != 0 || response.mContent == null) {
            return false;
        }
        List<Item370PushMsg> items = new Result370PushMsg(response.mContent).getItems();
        if (items == null || items.isEmpty()) {
            return false;
        }
        PushMsgDBOperation.getInstance().savePushMsgs(items);
        for (Item370PushMsg item : items) {
            if (UtilsDate.getLongFromyyyyMMddHHmmss(item.getAlertTime()) > DataCache.getInstance().getAccessMsgBoxTime()) {
                UtilsSharedPreferencesCommonSetting.setBooleanValue(Constant.MESSAGEPUSH, true);
                Intent intent = new Intent("MSG_BOX_NOTIFY");
                intent.putExtra("MSG_BOX_NOTIFY", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
            }
        }
        return true;
    }
}

/*
 * Rebuilds the friend user-info cache asynchronously whenever the contact-sync-completed broadcast
 * arrives; broadcasts with any other action are ignored.
 */
package zct.hsgd.nimsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;

public class SyncContactsDataCompletedReceiver extends BroadcastReceiver {  //通信录联系人列表
    @Override
    public void onReceive(Context context, final Intent intent) {
        if ("brilarex.zct.hsgd.action.ACTION_SYNC_CONTACT_COMPLETED".equals(intent.getAction())) {
            WinFriendUserInfoCache.getInstance().buildDataCacheAsync();
        }
    }
}

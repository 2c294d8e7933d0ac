/*
 * Supplies the status text shown when online-state events arrive for a contact. Both display
 * methods share getDisplayContent: a null or own account gives an empty string, filtered accounts
 * show as online, and any other account is subscribed to and its cached state formatted.
 */
package zct.hsgd.nimsdk;

import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

// 决定了在线状态订阅事件过来时，如何显示订阅的状态描述。
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
    @Override
    public String getSimpleDisplay(String account) {
        String content = getDisplayContent(account, true);
        // Only non-empty text is bracketed, so "在线" becomes "[在线]" while an empty string stays
        // empty.
        return !TextUtils.isEmpty(content) ? "[" + content + "]" : content;
    }

    @Override
    public String getDetailDisplay(String account) {
        return getDisplayContent(account, false);
    }

    private String getDisplayContent(String account, boolean simpleContent) {
        if (account == null || account.equals(NimCache.getAccount())) {
            return "";
        }

        // 被过滤的帐号直接显示为在线
       if (OnlineStateEventSubscribe.subscribeFilter(account)) {
            return "在线";
        }

        // 订阅对方状态
        OnlineStateEventManager.checkSubscribe(account);

        // 查询对方当前状态
        OnlineState onlineState = OnlineStateEventCache.getOnlineState(account);
        return OnlineStateEventManager.getOnlineClientContent(NimCache.getContext(), onlineState, simpleContent);
    }
}

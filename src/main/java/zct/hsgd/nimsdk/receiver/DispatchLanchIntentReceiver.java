/*
 * Routes the user to a screen when an instant-message notification broadcast arrives. onReceive
 * checks the action, drops repeats keyed by message time, then splits by sender. Messages from
 * "admin" are parsed with ParseExtMsg and sent to dispatchEvent, which picks a destination from
 * the page type. Other senders go to dispatchMsg, which opens a one-to-one or team chat. Both
 * paths check whether the app is running: if it is, they open the screen directly; if not, they
 * start the app's launch intent with a bundle naming the page to show. An isPop value of "0" stops
 * both paths.
 */
package zct.hsgd.nimsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import zct.hsgd.component.libadapter.hxhelper.PageTypeConstant;
import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.qcloud.WinQCloudHelper;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.nimsdk.ParseExtMsg;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.activity.WeekSuggestActivity;
import zct.hsgd.nimsdk.activity.WinMsgDialogActivity;
import zct.hsgd.nimsdk.utils.UtilsGetAppStatus;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class DispatchLanchIntentReceiver extends BroadcastReceiver {
    /**
     * Message time is mapped to true; only the keys matter. Entries are only added, and they last
     * only as long as this receiver object.
     */
    HashMap<Long, Boolean> broadmap = new HashMap<>();
    /**
     * Keys are built as page + "-" + title, so page "a" and title "b" give "a-b". The value is
     * always "1".
     */
    HashMap<String, String> msgmap = new HashMap<>();

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Broadcasts with any other action are ignored.
        if ("zct.hsgd.im.notificationaction".equals(intent.getAction())) {
            // The extra must hold an IMMessage. If it is missing, message is null and the getTime
            // call below throws.
            IMMessage message = (IMMessage) intent.getSerializableExtra("message");
            // Defaults to 0 when the sender put no notifyID.
            int notifyId = intent.getIntExtra("notifyID", 0);
            long time = message.getTime();
            // Two different messages with the same millisecond time count as duplicates, so the
            // second one is dropped here.
            if (broadmap.containsKey(time)) {
                WinLog.t("DispatchLanchIntentReceiver1 pass", UtilsDate.getyyyyMMddHHmmss_f1(time));
                return;
            }
            WinLog.t("DispatchLanchIntentReceiver1", UtilsDate.getyyyyMMddHHmmss_f1(time));
            // The time is recorded before the isPop check, so a suppressed message also blocks
            // later messages with the same time.
            broadmap.put(time, true);
            WinLog.t("nim onReceive", "strMsg = " + message.toString());
            // The comparison ignores case, so "Admin" also takes the event path. A null sender
            // account would throw here.
            if (message.getFromAccount().equalsIgnoreCase("admin")) {
                ParseExtMsg extMsg = new ParseExtMsg(message);
                String stringBuilder = extMsg.getPage() + "-" + extMsg
                        .getTitle();
                // This key is stored before the isPop check, so suppressed messages are recorded
                // as well.
                msgmap.put(stringBuilder, "1");
                // Only the exact value "0" suppresses the message. An empty, missing or other
                // value goes on to dispatch.
                if (!TextUtils.isEmpty(extMsg.getIsPop()) && TextUtils.equals("0", extMsg.getIsPop())) {  //数据中心不弹出弹框
                    return;
                }

                dispatchEvent(context, message, extMsg.getPageType(), extMsg
                        .getPage(), notifyId, extMsg.getBusinessType());
            } else {
                ParseExtMsg extMsg = new ParseExtMsg(message);
                if (!TextUtils.isEmpty(extMsg.getIsPop()) && TextUtils.equals("0", extMsg.getIsPop())) {  //im消息推送IsPop 为0时 不弹出弹框
                    return;
                }
                dispatchMsg(context, message);
            }

        }
    }

    /**
     * Opens the chat for an ordinary message. While the app runs, the chat library helper opens
     * the screen. Otherwise the app is started with the session type and the sender account in the
     * bundle.
     */
    private void dispatchMsg(Context context, IMMessage message) {
        String packageName = context.getApplicationInfo().packageName;
        Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(packageName);
        boolean appRunning = UtilsGetAppStatus.isAppRunning(context);
        Bundle bundle = new Bundle();
        String fromAccount = message.getFromAccount();
        SessionTypeEnum sessionTypeEnum = message.getSessionType();
        // If the chat helper is null, or the session is neither P2P nor Team, nothing is opened.
        if (appRunning) { //  应用在前台
            IWinChatIF iWinChatIF = WinChatParserHelper.getWinChatLibHelper();
            if (iWinChatIF != null) {
                ImChatInfo imChatInfo = new ImChatInfo();
                // The running-app path identifies the chat by session id, while the cold-start
                // path below sends the sender account as toChatUsername.
                imChatInfo.setUserHxId(message.getSessionId());
                imChatInfo.setEntity(new ChatProtocolEntity());
                imChatInfo.setActivity(context);
                if (SessionTypeEnum.P2P == sessionTypeEnum) {
                    iWinChatIF.jumpChatActivity(imChatInfo);
                } else if (SessionTypeEnum.Team == sessionTypeEnum) {
                    iWinChatIF.startTeamChatting(imChatInfo);
                }
            }
        } else {
            // Any other session type leaves sessionType unset, but the app is still launched with
            // the chat page type.
            if (SessionTypeEnum.P2P == sessionTypeEnum) {
                bundle.putString("sessionType", "p2p");
            } else if (SessionTypeEnum.Team == sessionTypeEnum) {
                bundle.putString("sessionType", "team");
            }
            bundle.putInt("key_page_type", PageTypeConstant.JUMP_TO_CHATACTIVITY);
            bundle.putString("toChatUsername", fromAccount);
            intent2.putExtras(bundle);
            context.startActivity(intent2);
        }
    }

    /**
     * Picks a destination by pageType. Most cases use a fresh new-task Intent while the app runs,
     * because this is a receiver context with no activity task. When the app is not running, they
     * use the app's launch intent and put key_page_type in the bundle so the started app knows
     * which page to open.
     */
    private void dispatchEvent(Context context, IMMessage message, int pageType, String page, int notifyID, int businessType) {
        String packageName = context.getApplicationInfo().packageName;
        Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(packageName);
        boolean appRunning = UtilsGetAppStatus.isAppRunning(context);
        Bundle bundle = new Bundle();
        switch (pageType) {
            // When the app runs, key_page_type is left out and the fresh intent goes straight to
            // the web view helper. On a cold start the page type travels with the launch intent.
            case PageTypeConstant.JUMP_WEBVIEW:
                if (appRunning) {
                    intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    bundle.putInt("key_page_type", pageType);
                }
                bundle.putString("contentdir", page);
                WinRetailHelper.getBridgewebViewFragment(context, intent2, bundle);
                break;
            // There is no break, so JUMP_TREECODE always falls through to the dialog group below.
            // An empty page only adds a toast first.
            case PageTypeConstant.JUMP_TREECODE:
                if (TextUtils.isEmpty(page)) {
                    WinToast.appendB_UAT(new WinToastParam().setMsg("page == null while pageType == 1"));
                }
            case PageTypeConstant.JUMP_ORDER_INFO:
            case PageTypeConstant.JUMP_ALERT_ACTIVITY:
            case PageTypeConstant.JUMP_TO_REPLACE_ORDER:
            case PageTypeConstant.JUMP_ORDER_INFO_RB:
            case PageTypeConstant.JUMP_ORDER_INFO_RB_SYSTEM_NOTICE:
            case PageTypeConstant.JUMP_WEBVIEW_DECODE:
            case PageTypeConstant.JUMP_TREE_CODE_BY_VERSION:
            case PageTypeConstant.JUMP_TO_BRAND_SYSTEM_NOTICE:
            case PageTypeConstant.JUMP_TO_BRAND_SHENHE_NOTICE:
            case PageTypeConstant.JUMP_TO_WARE_HOUSE_ORDER_LIST:
            case PageTypeConstant.JUMP_TO_WARE_HOUSE_RECEIVE_LIST:
            case PageTypeConstant.JUMP_TO_LOGIN:
            case PageTypeConstant.JUMP_TO_STORE_LIST:
            case PageTypeConstant.JUMP_TO_PAY_SR:
                // While watchzbing is true, every page type in this group is dropped.
                if (WinNimHelper.watchzbing) {
                    return;
                }
                // A dialog opens only if the content or the parsed extension differs from what
                // WinMsgDialogActivity last stored. An identical repeat returns without opening
                // anything.
                if (!TextUtils.equals(message.getContent(), WinMsgDialogActivity.mMsgContent) || !ParseExtMsg.equal(new ParseExtMsg(message), WinMsgDialogActivity.extMsg)) {
                    Intent intent3 = new Intent(context, WinMsgDialogActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putSerializable("key_message", message);
                    bundle.putInt("notifyID", notifyID);
                    bundle.putInt("key_page_type", pageType);
                    bundle.putInt("businessType", businessType);
                    bundle.putBoolean("appRunning", appRunning);
                    intent3.putExtras(bundle);
                    // The helper is given the intent before startActivity, so any change it makes
                    // takes effect in the launch.
                    NaviEngineBase.changeIntent(context, intent3);
                    context.startActivity(intent3);
                    break;
                } else {
                    return;
                }
            // Sends a download request broadcast with page as the url and an empty path.
            case PageTypeConstant.JUMP_DOWN_URL:
                Intent intent = new Intent();
                intent.setAction("zct.hsgd.action.ACTION_NEW_DOWNLOAD");
                intent.putExtra("path", "");
                intent.putExtra("url", page);
                context.sendBroadcast(intent);
                break;
            // Deliberately does nothing: no screen and no app launch.
            case PageTypeConstant.JUMP_REPORT_DATA:
                break;
            // With the app running, the player opens at once with page as the video id. Otherwise
            // the id is carried in the launch bundle.
            case PageTypeConstant.JUMP_TO_RETAIL_TV_PLAY:
                if (appRunning) {
                    WinQCloudHelper.toPlayerActivity(page, context, true);
                } else {
                    bundle.putInt("key_page_type", pageType);
                    bundle.putString("key_Video_id", page);
                    intent2.putExtras(bundle);
                    NaviEngineBase.changeIntent(context, intent2);
                    context.startActivity(intent2);
                }
                break;
            // Handled only when Project.isWinretailD() is true. Other projects return without
            // doing anything.
            case PageTypeConstant.JUMP_TO_SALERINFO:
                if (!Project.isWinretailD()) {
                    return;
                }
                if (appRunning) {
                    intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                bundle.putInt("key_page_type", pageType);
                // page must be a decimal integer. A value such as "12a" or an empty page throws
                // NumberFormatException.
                bundle.putInt("DealerID", Integer.parseInt(page));
                WinRetailHelper.toDealerListRetail(context, intent2, bundle);
                break;
            // Both order page types pass page as the order number. businessType goes to the helper
            // directly when the app runs, or into the bundle on a cold start.
            case PageTypeConstant.JUMP_TO_ORDER_PAY_COMPLETE:
            case PageTypeConstant.JUMP_TO_30_ORDER:
                bundle.putString("key_orderno", page);
                if (appRunning) {
                    intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WinRetailHelper.gotoOrderInfoFragment(context, intent2, bundle, businessType);
                } else {
                    bundle.putInt("key_page_type", pageType);
                    bundle.putInt("businessType", businessType);
                    intent2.putExtras(bundle);
                    NaviEngineBase.changeIntent(context, intent2);
                    context.startActivity(intent2);
                }
                break;
            // Same split as the web view case: key_page_type is added only for a cold start, and
            // the order number is always sent.
            case PageTypeConstant.JUMP_IN_STOCK_ORDERINFO: //生产入库推送
                if (appRunning) {
                    intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    bundle.putInt("key_page_type", pageType);
                }
                bundle.putString("key_orderno", page);
                WinRetailHelper.toRetailExpressInStorageOrderInfo(context, intent2, bundle);
                break;
            // A cold start uses its own keys, key_page_tvother and key_other_id, instead of
            // key_page_type and user_code.
            case PageTypeConstant.JUMP_TO_OTHER_TVPAGE://进入APP达人知乎他人个人中心页
                if (appRunning) {
                    intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putString("user_code", page);
                    WinRetailHelper.toHuiTvMineOther(context, intent2, bundle);
                } else {
                    bundle.putInt("key_page_tvother", pageType);
                    bundle.putString("key_other_id", page);
                    intent2.putExtras(bundle);
                    NaviEngineBase.changeIntent(context, intent2);
                    context.startActivity(intent2);
                }
                break;
            // Live-stream notice: shows a custom snackbar on the current activity instead of
            // starting a screen. It is skipped while watchzbing is true.
            case PageTypeConstant.JUMP_TO_ZB_NOTICE:  //直播
                if(WinNimHelper.watchzbing){
                    return;
                }
                View snackbar1 = LayoutInflater.from(WinBase.getCurrentActivity())
                        .inflate(R.layout.nim_zb_snackbar_layout, null);
                TextView text11 = (TextView) snackbar1.findViewById(R.id.id_zb_snackbar_text);
                text11.setText("正在直播，点击进入直播间哦！");
                ImageView closeIv1 = (ImageView) snackbar1.findViewById(R.id.id_zb_snackbar_close);
                // Only tapping the text opens the audience page for page. The close image is
                // handed to WinToast separately.
                text11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WinNimHelper.launchAudiencePage(context, page);
                    }
                });
                WinToast.appendS_CustomView(snackbar1, closeIv1,
                        R.drawable.nim_shape_snackbar_zb_living);
                break;
            // Unlike the dialog group, there is no watchzbing check and no duplicate-content check
            // here. Every such message starts WeekSuggestActivity with the same extras.
            case PageTypeConstant.WEEK_SUGGEST: { //本周建议推送消息
                Intent intent3 = new Intent(context, WeekSuggestActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putSerializable("key_message", message);
                bundle.putInt("notifyID", notifyID);
                bundle.putInt("key_page_type", pageType);
                bundle.putInt("businessType", businessType);
                bundle.putBoolean("appRunning", appRunning);
                intent3.putExtras(bundle);
                NaviEngineBase.changeIntent(context, intent3);
                context.startActivity(intent3);
                break;
            }
            case PageTypeConstant.JUMP_TO_UPDATE_USERINFO:
            case PageTypeConstant.JUMP_TO_NEW_REPLACE_ORDER:
            case PageTypeConstant.JUMP_TO_UPLOAD_FILE:
            case 20:
            case 21:
            case 22:
            case 24:
            // The listed cases and any unknown page type only start the app without extras, and
            // only when it is not already running. When it is running, nothing happens.
            default:
                if (!appRunning) {
                    NaviEngineBase.changeIntent(context, intent2);
                    context.startActivity(intent2);
                }
                break;
        }

    }
}

package zct.hsgd.nimsdk.session;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.oldcls.p2p.P2PMessageActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.RedPacketAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderGood;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderOrder;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderRedPacket;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;

import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.nimsdk.session.extension.CustomAttachParser;
import zct.hsgd.nimsdk.session.extension.GoodAttachment;
import zct.hsgd.nimsdk.session.extension.OrderAttachment;
import zct.hsgd.nimsdk.session.extension.RedPacketAttachment;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winif.WinTaskResult;

/**
 * Set-up of the chat screens and the ways into them.
 */
public class SessionHelper {

    private static SessionCustomization sP2pCustomization;
    private static SessionCustomization sTeamCustomization;

    /**
     * Registers the parser of the app's custom attachments with the SDK and the holders that show
     * them in a chat.
     */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(GoodAttachment.class, MsgViewHolderGood.class);
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, MsgViewHolderOrder.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
    }

    /**
     * The P2P chat's customisation, made once. Its extra actions are left empty: the order and
     * product cards are sent by the chat itself from the chat info.
     */
    public static SessionCustomization getMyP2pCustomization() {
        if (sP2pCustomization == null) {
            SessionCustomization customization = new SessionCustomization();
            customization.actions = new ArrayList<>();
            sP2pCustomization = customization;
        }
        return sP2pCustomization;
    }

    /**
     * The team chat's customisation, made once: coupons can be handed out in a team.
     */
    private static SessionCustomization getTeamCustomization() {
        if (sTeamCustomization == null) {
            SessionCustomization customization = new SessionCustomization();
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new RedPacketAction());
            customization.actions = actions;
            sTeamCustomization = customization;
        }
        return sTeamCustomization;
    }

    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, getMyP2pCustomization(), null);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid, getTeamCustomization(), null);
    }

    /**
     * The team id is the chat info's user id.
     */
    public static void startTeamSession(Context context, ImChatInfo chatInfo) {
        startTeamSession(context, chatInfo.getUserHxId());
    }

    /**
     * Opens the team chat from the main tab activity, which gets the result under requestCode.
     * Without a main tab activity the chat isn't opened and the task is aborted.
     */
    public static void startTeamSessionWithResult(Context context, ImChatInfo chatInfo, int requestCode,
                                                  WinTaskResult winTaskResult) {
        Activity mainTabActivity = WinBase.getMainTabActivity();
        if (mainTabActivity == null) {
            if (winTaskResult != null) {
                winTaskResult.abort();
            }
            return;
        }
        TeamMessageActivity.startForResult(mainTabActivity, chatInfo.getUserHxId(), getTeamCustomization(), null,
                requestCode);
    }

    /**
     * Opens the P2P chat with the chat info's user, who may come with an order or product card.
     */
    public static void jumpChatActivity(Context context, ImChatInfo chatInfo) {
        P2PMessageActivity.start(context, chatInfo);
    }

    public static void jumpChatActivityWithResult(Context context, ImChatInfo chatInfo, int requestCode,
                                                  WinTaskResult winTaskResult) {
        P2PMessageActivity.startWithResult(context, chatInfo, requestCode, winTaskResult);
    }
}

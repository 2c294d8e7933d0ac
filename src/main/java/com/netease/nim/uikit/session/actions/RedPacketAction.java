/*
 * Sends a coupon "red packet" message. onClick logs a stat event, records the session type and
 * opens the coupon selection screen. For team sessions the screen also gets the Team, taken from
 * the cache or fetched first; other sessions pass null. When the screen returns RESULT_OK for
 * request code 8, the chosen coupon and red packet id become a custom message whose push payload
 * carries the session id and type.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.cache.ISimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.activity.WinSelectCouponsFragment;
import zct.hsgd.nimsdk.session.extension.RedPacketAttachment;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;

public class RedPacketAction extends BaseAction {
    /**
     * Set in onClick and read again in sendRedPacket, so a result is sent with the session type
     * recorded by the last click on this instance.
     */
    private SessionTypeEnum mType; // 会话类型

    public RedPacketAction() {
        super(R.drawable.nim_message_plus_coupons_selector, R.string.input_panel_guess);
    }

    @Override
    public void onClick() {
        WinStatHelper.getInstance().addClickEvent(this.getActivity(), "WCIM_COUPON_ICON_CLICK", "", "", this.getActivity().getString(R.string.nim_coupon_icon_click));

        mType = getSessionType();
        String sessionId = getAccount();

        if (mType == SessionTypeEnum.Team){
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
            if (team != null){
                doJumpSelectCouponsActivity(team);
            }else {
                // On a cache miss the team is fetched asynchronously; if the fetch fails or
                // returns null, no screen opens.
                TeamDataCache.getInstance().fetchTeamById(sessionId, new ISimpleCallback<Team>() {
                    @Override
                    public void onResult(boolean success, Team result) {
                        if (success && result != null){
                            doJumpSelectCouponsActivity(result);
                        }
                    }
                });
            }

        }else {
            doJumpSelectCouponsActivity(null);
        }
    }

    private void doJumpSelectCouponsActivity(Team teamInfo){
        /**
         *  调用消息优惠券选择界面
         */

        Intent intent = new Intent();
        intent.setClass(getActivity(), WinSelectCouponsFragment.class);

        Bundle bundle = new Bundle();
        // The session type and team travel as serializable extras under the keys "type" and
        // "teamInfo"; teamInfo is null outside team sessions.
        bundle.putSerializable("type", mType);
        bundle.putSerializable("teamInfo", teamInfo);
        intent.putExtras(bundle);

        // Opens the screen for a result, using the request code that makeRequestCode derives from
        // 8.
        NaviEngine.doJumpForwardWithResult(getActivity(), intent, makeRequestCode(8));
    }

    /**
     * 选择优惠券界面回调
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or any result other than RESULT_OK, is ignored.
        if ((requestCode == 8) && (resultCode == Activity.RESULT_OK)){
            Bundle bundle = data.getExtras();
            // Reads the coupon details under "couponInfo" and the packet id under "redPacketId"
            // from the returned extras.
            M1101Response res = bundle.getParcelable("couponInfo");
            String redPacketId = bundle.getString("redPacketId");
            sendRedPacket(redPacketId, res);
        }
    }

    // 发送红包消息
    private void sendRedPacket(String id, M1101Response couponEntity) {
        RedPacketAttachment attachment = new RedPacketAttachment();
        attachment.setRedPacketId(id);

        // The coupon title is copied only when a coupon came back and its title is non-empty.
        if (couponEntity != null && !TextUtils.isEmpty(couponEntity.getCouponTitle())){
            attachment.setCounponTitle(couponEntity.getCouponTitle());
        }

        String text = getActivity().getResources().getString(R.string.nim_coupon_notify_title);
        Map<String, Object> attachmentMap = new HashMap<>();
        attachmentMap.put("sessionId", getAccount());
        attachmentMap.put("sessionType", mType);

        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), mType, text, attachment);
        // The push payload repeats the message's target, the session id and type, under
        // "sessionId" and "sessionType".
        message.setPushPayload(attachmentMap);

        sendMessage(message);
    }
}

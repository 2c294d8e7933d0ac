/*
 * Sends a coupon (red packet) message. A click logs a stat event, resolves the team for team
 * sessions and opens the coupon-selection screen expecting a result. When that screen returns OK,
 * onActivityResult builds a RedPacketAttachment from the returned id and coupon title. It sends
 * the attachment with a push payload naming the session. The session type is saved in mType on
 * click and reused when the result arrives.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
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
     * Captured in onClick and read later by doJumpSelectCouponsActivity and onActivityResult. A
     * result handled before any click would see null.
     */
    private SessionTypeEnum mType;

    public RedPacketAction() {
        super(R.drawable.nim_message_plus_coupons_selector, R.string.input_panel_guess);
    }

    @Override
    public void onClick() {
        WinStatHelper.getInstance().addClickEvent(getActivity(), "WCIM_COUPON_ICON_CLICK", "", "", getActivity().getString(R.string.nim_coupon_icon_click));
        mType = getSessionType();
        String account = getAccount();

        if (mType == SessionTypeEnum.Team) {
            // A cached team is used directly. Otherwise the team is fetched, and the screen opens
            // only if the fetch succeeds with a team; a failed fetch does nothing.
            Team team = TeamDataCache.getInstance().getTeamById(account);
            if (team != null) {
                doJumpSelectCouponsActivity(team);
                return;
            }
            TeamDataCache.getInstance().fetchTeamById(account, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        doJumpSelectCouponsActivity(result);
                    }
                }
            });
        } else {
            // Non-team sessions open the screen with no team.
            doJumpSelectCouponsActivity(null);
        }
    }

    private void doJumpSelectCouponsActivity(Team team) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WinSelectCouponsFragment.class);
        Bundle extras = new Bundle();
        // The selection screen receives the session type and the team as serializable extras; the
        // team is null outside team sessions.
        extras.putSerializable("type", mType);
        extras.putSerializable("teamInfo", team);

        intent.putExtras(extras);
        NaviEngine.doJumpForwardWithResult(getActivity(), intent, makeRequestCode(10));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for request code 10 are handled; cancelled results and other request
        // codes are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            M1101Response couponInfo = extras.getParcelable("couponInfo");
            String redPacketId = extras.getString("redPacketId");
            RedPacketAttachment attachment = new RedPacketAttachment();
            attachment.setRedPacketId(redPacketId);

            // The title is set only when present and non-empty, so the attachment may carry just
            // the red packet id.
            if (couponInfo != null && !TextUtils.isEmpty(couponInfo.getCouponTitle())) {
                attachment.setCounponTitle(couponInfo.getCouponTitle());
            }

            String content = getActivity().getResources().getString(R.string.nim_coupon_notify_title);
            // The session id and type are attached to the message as its push payload.
            Map<String, Object> payloadMaps = new HashMap<String, Object>();
            payloadMaps.put("sessionId", getAccount());
            payloadMaps.put("sessionType", mType);

            IMMessage msg = MessageBuilder.createCustomMessage(this.getAccount(), this.mType, content, attachment);

            msg.setPushPayload(payloadMaps);

            this.sendMessage(msg);
        }
    }
}

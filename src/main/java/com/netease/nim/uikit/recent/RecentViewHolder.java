/*
 * Binds one recent-conversation row in a list: portrait, title, last-message preview, send status,
 * time, unread badge and an optional online-state label. convert first looks up the row's views
 * from the holder and wires the unread badge's drag gestures to the shared DropManager, then
 * refresh fills those views from the RecentContact. The holder keeps the unread count from its
 * previous refresh, so a later refresh that sees the count fall to zero can play an explosion
 * animation and ask the adapter to redraw the row. Subclasses supply the preview text through
 * getContent and may supply online-state text.
 */
package com.netease.nim.uikit.recent;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.oldcls.recentcontacts.RecentContactAdapter;
import com.netease.nim.oldcls.recentcontacts.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import zct.hsgd.nimsdk.R;

abstract class RecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {

    protected FrameLayout portraitPanel;
    protected HeadImageView imgHead;

    // 昵称、消息、时间
    protected TextView tvNickname;
    protected TextView tvMessage;
    protected TextView tvDatetime;

    // 未读、消息状态
    protected DropFake tvUnread;
    private ImageView mImgUnreadExplosion;
    protected ImageView imgMsgStatus;

    protected View bottomLine;

    // 在线显示
    protected TextView tvOnlineState;

    /**
     * Unread count seen by the previous refresh; it starts at 0, so the first bind can never count
     * as a drop to zero.
     */
    private int mLastUnreadCount = 0;

    public RecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact recent, int position, boolean isScrolling) {
        // inflate must run before refresh, because refresh writes to the view fields that inflate
        // assigns from the holder.
        inflate(holder, recent);
        refresh(holder, recent, position);
    }

    public void inflate(BaseViewHolder holder, final RecentContact recent) {
        portraitPanel = holder.getView(R.id.portrait_panel);
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMessage = holder.getView(R.id.tv_message);
        tvUnread = holder.getView(R.id.unread_number_tip);
        mImgUnreadExplosion = holder.getView(R.id.unread_number_explosion);
        tvDatetime = holder.getView(R.id.tv_date_time);
        imgMsgStatus = holder.getView(R.id.img_msg_status);
        bottomLine = holder.getView(R.id.bottom_line);
        tvOnlineState = holder.getView(R.id.tv_online_state);

        // Registers the badge as a child click target on the adapter, alongside the drag handling
        // set up below.
        holder.addOnClickListener(R.id.unread_number_tip);
        // Badge drags go to the DropManager singleton; onDown records this contact as the current
        // id so the manager knows which conversation is being dragged.
        tvUnread.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                // 拖拽开始，记录当前拖拽的会话
                DropManager.getInstance().setCurrentId(recent);

                // 显示 drop
                DropManager.getInstance().down(tvUnread, tvUnread.getText());
            }

            @Override
            public void onMove(float x, float y) {
                DropManager.getInstance().move(x, y);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().up();
            }
        });
    }

    public void refresh(BaseViewHolder holder, RecentContact recent, final int position) {
        // 未读数从 N 变为 0 时执行爆炸动画
        boolean isExplosion = mLastUnreadCount > 0 && recent.getUnreadCount() == 0;
        mLastUnreadCount = recent.getUnreadCount();
        updateBackground(holder, recent, position);
        loadPortrait(recent);
        updateNickLabel(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        updateOnlineState(recent);
        updateMsgLabel(holder, recent);
        updateNewIndicator(recent);

        // 更新显示红点爆炸动画
        if (isExplosion) {
            Object dropId = DropManager.getInstance().getCurrentId();
            // The animation plays only when DropManager's current id is the string "0"; any other
            // id, such as a contact recorded by onDown, skips it.
            boolean isAfterShow = dropId instanceof String && dropId.equals("0");
            if (isAfterShow) {
                //爆炸动画
                mImgUnreadExplosion.setImageResource(R.drawable.nim_anim_explosion);
                mImgUnreadExplosion.setVisibility(View.VISIBLE);

                // Posts to the current thread's looper so the animation starts on a later pass,
                // after the drawable set above is in place; the cast assumes nim_anim_explosion is
                // an animation drawable.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AnimationDrawable boomAnim = (AnimationDrawable) mImgUnreadExplosion.getDrawable();
                        boomAnim.start();

                        // Asks the adapter to rebind the row at this position once the animation
                        // has started.
                        getAdapter().notifyItemChanged(getAdapter().getViewHolderPosition(position));
                    }
                });
            }
        } else {
            mImgUnreadExplosion.setVisibility(View.GONE);
        }
    }

    private void updateBackground(BaseViewHolder holder, RecentContact recent, int position) {
        // 底部分隔线
        if (getAdapter().isLastDataItem(position)) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        // 置顶标记
        boolean isTop = (recent.getTag() & 1L) != 0L;
        if (!isTop) {
            holder.getConvertView().setBackgroundResource(R.drawable.touch_bg);
        } else {
            holder.getConvertView().setBackgroundResource(R.drawable.nim_recent_contact_sticky_selecter);
        }
    }

    protected void loadPortrait(RecentContact recent) {
        // Only P2P and Team sessions load a portrait; for any other session type the image view
        // keeps what it showed before.
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            imgHead.loadBuddyAvatar(recent.getContactId());
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
            imgHead.loadTeamIconByTeam(team);
        }
    }

    private void updateNewIndicator(RecentContact recent) {
        int unreadCount = recent.getUnreadCount();
        // At zero the badge is hidden, but its text is still set through unreadCountShowRule.
        tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(unreadCountShowRule(unreadCount));
    }

    // 显示：消息、状态、时间
    private void updateMsgLabel(BaseViewHolder holder, RecentContact recent) {
        // Passes the subclass's preview text from getContent to MoonUtil, which writes it into
        // tvMessage.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(holder.getContext(), tvMessage, getContent(recent), -1, 0.45f);

        // 状态
        MsgStatusEnum status = recent.getMsgStatus();
        // Only the fail and sending statuses show an icon; every other status hides it.
        switch (status) {
            case fail:
                imgMsgStatus.setImageResource(R.drawable.nim_g_ic_failed_small);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;
            case sending:
                imgMsgStatus.setImageResource(R.drawable.nim_recent_contact_ic_sending);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;
            default:
                imgMsgStatus.setVisibility(View.GONE);
                break;
        }

        // 时间
        String time = TimeUtil.getTimeShowString(recent.getTime(), true);
        tvDatetime.setText(time);
    }

    protected void updateOnlineState(RecentContact recent) {
        // Team rows never show online state; other rows show it only when getOnlineStateContent
        // returns non-empty text.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            tvOnlineState.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(getOnlineStateContent(recent))) {
                tvOnlineState.setVisibility(View.GONE);
            } else {
                tvOnlineState.setVisibility(View.VISIBLE);
                tvOnlineState.setText(getOnlineStateContent(recent));
            }
        }
    }

    protected void updateNickLabel(String nick) {
        // Caps the nickname at screen width minus 120dp, e.g. a 1080px screen at density 3 gives
        // 1080 - 360 = 720px; if the result is not positive, the max width is left unchanged.
        int maxWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(120.0f);
        if (maxWidth > 0) {
            tvNickname.setMaxWidth(maxWidth);
        }
        tvNickname.setText(nick);
    }

    protected String unreadCountShowRule(int unread) {
        // 100 becomes "99+", while 99 stays "99" and 0 becomes "0".
        if (unread > 99) {
            return "99+";
        } else {
            return String.valueOf(unread);
        }
    }

    protected RecentContactsCallback getCallback() {
        // Requires the adapter to be a RecentContactAdapter; any other adapter makes this cast
        // throw ClassCastException.
        return ((RecentContactAdapter) getAdapter()).getCallback();
    }

    // 子类重载
    protected abstract String getContent(RecentContact recent);
    /**
     * Returning empty text makes updateOnlineState hide the label unless a subclass overrides
     * this.
     */
    protected String getOnlineStateContent(RecentContact recent) {
        return "";
    }
}

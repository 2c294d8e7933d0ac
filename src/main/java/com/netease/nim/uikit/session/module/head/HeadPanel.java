/*
 * Shows or hides a chat session's header bar of three shortcut buttons, picking a layout from this
 * app's group and the peer's project. Construction or reload binds the views under head_layout,
 * wires the clicks, then works out the peer's project. It tries the chat entity first, then the
 * cached user info's "role" extension, then a remote lookup whose callback continues down the same
 * path. dealWithHeadPanelLogic then pairs the app group with that project. Only a saler app
 * talking to a dealer project, or a dealer app talking to a saler project, shows a layout. A
 * sequence counter lets only the latest lookup change visibility.
 */
package com.netease.nim.uikit.session.module.head;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.cache.WinFriendUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 头部面板
 */
public class HeadPanel implements View.OnClickListener {

    /**
     * Key read from the user info extension map; setProject turns its value "saler", "dealer" or
     * "sr" into a project name.
     */
    private static final String PROJECT_CHAT_WITH_KEY = "role";// 与对方聊天时，对方的身份
    /**
     * The saler-layout buttons get their labels and icons in dealWithSaler and the dealer-layout
     * ones in dealWithDealer, so the text set in the layout is overwritten whenever a layout is
     * shown.
     */
    private TextView mBtnHead1Saler;// 购买商品、查看位置
    private TextView mBtnHead2Saler;// 拨打手机、拨打手机
    private TextView mBtnHead3Saler;// 全部订单、全部订单
    private TextView mBtnHead1Dealer;// 购买商品、查看位置
    private TextView mBtnHead2Dealer;// 拨打手机、拨打手机
    private TextView mBtnHead3Dealer;// 全部订单、全部订单

    private Activity mActivity;
    private ImChatInfo mInfo;
    private ChatProtocolEntity mEntity;
    private SessionTypeEnum mType;
    private FrameLayout mHeadPanelView;// 转换视图

    private LinearLayout mHeadLayoutSaler;
    private LinearLayout mHeadLayoutDealer;
    /**
     * The peer's project name, reset to null at the start of each lookup; it stays null when the
     * role is unrecognised, which hides the panel.
     */
    private String mProjectTo;
    /**
     * Bumped once per lookup; each remote callback compares the value it captured, so only the
     * newest lookup may touch visibility.
     */
    private int mLoadSeq;

    /**
     * rootView must hold head_layout as a FrameLayout containing both layouts and all six buttons,
     * and info must be non-null, because init casts and dereferences them without checks.
     */
    public HeadPanel(ImChatInfo info, Activity activity, SessionTypeEnum type,
                     View rootView) {
        this.mInfo = info;
        this.mActivity = activity;
        this.mType = type;
        this.mHeadPanelView = (FrameLayout) rootView
                .findViewById(R.id.head_layout);
        init();
    }

    /**
     * Runs the same steps as the constructor against a new root; going through getProjectTo bumps
     * mLoadSeq, so a reply still pending from the previous session is ignored.
     */
    public void reload(ImChatInfo info, Activity activity,
                       SessionTypeEnum type, View rootView) {
        this.mInfo = info;
        this.mActivity = activity;
        this.mType = type;
        this.mHeadPanelView = (FrameLayout) rootView
                .findViewById(R.id.head_layout);
        init();
    }

    /**
     * Views must be bound before setListener uses them, and mEntity must be set before
     * getProjectTo reads it.
     */
    private void init() {
        mHeadLayoutSaler = (LinearLayout) mHeadPanelView.findViewById(R.id.layout_saler_show);
        mHeadLayoutDealer = (LinearLayout) mHeadPanelView.findViewById(R.id.layout_dealer_show);

        mBtnHead1Saler = (TextView) mHeadLayoutSaler
                .findViewById(R.id.btn_chat_head1_saler);
        mBtnHead2Saler = (TextView) mHeadLayoutSaler
                .findViewById(R.id.btn_chat_head2_saler);
        mBtnHead3Saler = (TextView) mHeadLayoutSaler
                .findViewById(R.id.btn_chat_head3_saler);

        mBtnHead1Dealer = (TextView) mHeadLayoutDealer
                .findViewById(R.id.btn_chat_head1_dealer);
        mBtnHead2Dealer = (TextView) mHeadLayoutDealer
                .findViewById(R.id.btn_chat_head2_dealer);
        mBtnHead3Dealer = (TextView) mHeadLayoutDealer
                .findViewById(R.id.btn_chat_head3_dealer);
        setListener();
        // Captured only for the project lookup; onClick re-reads mInfo.getEntity() on each click
        // instead.
        mEntity = mInfo.getEntity();
        getProjectTo();
    }

    private void setListener() {
        mBtnHead1Saler.setOnClickListener(this);
        mBtnHead1Dealer.setOnClickListener(this);
        mBtnHead2Saler.setOnClickListener(this);
        mBtnHead2Dealer.setOnClickListener(this);
        mBtnHead3Saler.setOnClickListener(this);
        mBtnHead3Dealer.setOnClickListener(this);
    }

    private void getProjectTo() {
        // Example: the first call sets mLoadSeq to 1; a reload before the reply arrives makes it
        // 2, so the callback holding 1 returns early.
        final int loadSeq = ++mLoadSeq;
        mProjectTo = null;
        if (null != mEntity) {
            mProjectTo = mEntity.getProject();
        }

        // With no peer id there is nothing to look the role up by, so the panel is hidden.
        if (mInfo != null && !TextUtils.isEmpty(mInfo.getUserHxId())) {
            // A project from the entity takes priority; the role lookup runs only when it is null
            // or empty.
            if (TextUtils.isEmpty(mProjectTo)) {
                // A cache hit resolves synchronously, without touching the sequence check.
                WinNimUserInfo entity = WinFriendUserInfoCache.getInstance().getUserInfo(
                        mInfo.getUserHxId());
                if (null == entity) {
                    // The callback arrives later; until then the panel keeps its current
                    // visibility. A failure or an exception hides it. A result that arrives after
                    // a later reload is dropped.
                    WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(mInfo.getUserHxId(),
                            new RequestCallback<WinNimUserInfo>() {

                                @Override
                                public void onSuccess(WinNimUserInfo entity) {
                                    if (loadSeq != mLoadSeq) {
                                        return;
                                    }
                                    // Here entity is the callback's parameter, not the outer
                                    // local; a null extension map makes setProject hide the panel.
                                    setProject(entity.getExtensionMap());
                                }

                                @Override
                                public void onFailed(int i) {
                                    if (loadSeq != mLoadSeq) {
                                        return;
                                    }
                                    mHeadPanelView.setVisibility(View.GONE);
                                    WinLog.t(
                                            "getUSerInfo error! ErrorCode is " + i);
                                }

                                @Override
                                public void onException(
                                        Throwable throwable) {
                                    if (loadSeq != mLoadSeq) {
                                        return;
                                    }
                                    mHeadPanelView.setVisibility(View.GONE);
                                    throwable
                                            .printStackTrace();
                                }
                            });
                } else {
                    // Same mapping as the remote path, applied at once to the cached entry.
                    Map<String, Object> extensionMap = entity.getExtensionMap();
                    setProject(extensionMap);
                }
            } else {
                // Shown first, but dealWithHeadPanelLogic can still hide it if the group and
                // project do not pair up.
                mHeadPanelView.setVisibility(View.VISIBLE);
                dealWithHeadPanelLogic();
            }
        } else {
            mHeadPanelView.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the peer's role to a project. Example: role "dealer" gives "winretaildealer". Role "sr"
     * gives "winretailsr", which passes the check below, but neither dealWithSaler nor
     * dealWithDealer has a case for it, so the panel ends up hidden.
     */
    private void setProject(Map<String, Object> extensionMap) {
        if (null != extensionMap) {
            String role = (String) extensionMap.get(PROJECT_CHAT_WITH_KEY);
            if (!TextUtils.isEmpty(role)) {
                if ("saler".equals(role)) {
                    mProjectTo = "winretailsaler";
                } else if ("dealer"
                        .equals(role)) {
                    mProjectTo = "winretaildealer";
                } else if ("sr".equals(role)) {
                    mProjectTo = "winretailsr";
                }
                // Unknown roles leave mProjectTo at the null set in getProjectTo, which is what
                // makes this branch hide the panel.
                if (mProjectTo != null) {
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    dealWithHeadPanelLogic();
                } else {//没有获取到projectTo，说明聊天对象身份为非约定项目的其他兄弟组件身份，隐藏头部功能面板
                    mHeadPanelView.setVisibility(View.GONE);
                }
            } else {
                mHeadPanelView.setVisibility(View.GONE);
            }
        } else {
            mHeadPanelView.setVisibility(View.GONE);
        }
    }

    private void dealWithHeadPanelLogic() {
        // The local app's group decides which layout family can appear; any group other than the
        // two listed hides the panel regardless of the peer.
        switch (WinBase.getGroupString()) {
            case "winretailsaler":// 客户
                dealWithSaler();
                break;
            case "winretaildealer":// 经销商
                dealWithDealer();
                break;
            default:
                mHeadPanelView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callers reach this only with a non-empty or non-null mProjectTo, which the String switch
     * needs.
     */
    private void dealWithSaler() {
        // 业务员或者经销商
        switch (mProjectTo) {
            case "winretaildealer":
                mHeadPanelView.setVisibility(View.VISIBLE);
                // Only one of the two layouts is ever visible; the other is hidden explicitly here
                // rather than left to the layout default.
                mHeadLayoutSaler.setVisibility(View.VISIBLE);
                mHeadLayoutDealer.setVisibility(View.GONE);
                // Example: a saler app chatting with a dealer peer gets buy goods, call and all
                // orders buttons.
                setWidgetStyle(mBtnHead1Saler, "购买商品",
                        R.drawable.nim_ic_purchase_good);
                setWidgetStyle(mBtnHead2Saler, "拨打电话", R.drawable.nim_icon_call);
                setWidgetStyle(mBtnHead3Saler, "全部订单", R.drawable.nim_ic_all_order);
                break;
            default:
                mHeadPanelView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirror of dealWithSaler for a dealer app; it shows only when the peer is a saler project.
     */
    private void dealWithDealer() {
        // 业务员或者客户
        switch (mProjectTo) {
            case "winretailsaler":
                mHeadPanelView.setVisibility(View.VISIBLE);
                mHeadLayoutDealer.setVisibility(View.VISIBLE);
                mHeadLayoutSaler.setVisibility(View.GONE);
                // The first dealer button is labelled view location, matching the jumpToLocation
                // call for it in onClick.
                setWidgetStyle(mBtnHead1Dealer, "查看位置",
                        R.drawable.nim_ic_find_location);
                setWidgetStyle(mBtnHead2Dealer, "拨打电话", R.drawable.nim_icon_call);
                setWidgetStyle(mBtnHead3Dealer, "全部订单", R.drawable.nim_ic_all_order);
                break;
            default:
                mHeadPanelView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Styles one button with text, colour C10, size 13 and a left-hand icon. setTextSize(float)
     * takes scaled pixels. setCompoundDrawables uses the drawable's own bounds, so they are set to
     * its minimum size first, or the icon would not get a size.
     */
    private void setWidgetStyle(TextView btn, String text, int imgid) {
        btn.setText(text);
        btn.setTextColor(mActivity.getResources().getColor(
                R.color.C10));
        btn.setTextSize(13);
        Drawable drawable = mActivity.getResources().getDrawable(
                imgid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The drawable goes in the left slot only; the top, right and bottom slots are cleared.
        btn.setCompoundDrawables(drawable, null, null, null);
    }

    public void headPanel() {
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity, so after reload, clicks on buttons from an earlier root
        // fall through to the log. Saler buttons use the dealer's id and phone, and dealer buttons
        // use the saler's. Without an entity those are empty, and the helpers look them up by the
        // peer id.
        ChatProtocolEntity entity = mInfo.getEntity() != null ? mInfo.getEntity() : new ChatProtocolEntity();
        // The buy goods button sends the dealer id and peer id to the warehouse screen and, unlike
        // the other buttons, records no stat event.
        if (v == mBtnHead1Saler) {// 经销商头部功能的购买商品
            HeadPanelUtils.jumpToWharehouse(mActivity, entity
                    .getDealerId(), mInfo.getUserHxId());
        } else if (v == mBtnHead2Saler) {// 经销商头部功能的拨打电话
            HeadPanelUtils.callPhone(mActivity, entity
                            .getDealerPhoneNumber(),
                    mInfo.getUserHxId());
            // Both call buttons log the same event id, so calls from either layout are counted
            // together.
            WinStatHelper.getInstance().addClickEvent(mActivity,
                    "WC_SESSION_CALL_CLICK", "", "",
                    mActivity.getString(R.string.nim_session_call_click));
        } else if (v == mBtnHead3Saler) {// 经销商头部功能的全部订单
            // Both order buttons log the same orders event; this one passes the dealer id and the
            // dealer layout's passes the saler id.
            HeadPanelUtils.jumpToAllOrder(mActivity, entity
                            .getDealerId(),
                    mInfo.getUserHxId());
            WinStatHelper.getInstance().addClickEvent(mActivity,
                    "WC_SESSION_ORDERS_CLICK", "", "",
                    mActivity.getString(R.string.nim_session_orders_click));
        } else if (v == mBtnHead1Dealer) {// 客户头部板块的查看位置
            // Location needs only the peer id, so it does not read the entity at all.
            HeadPanelUtils.jumpToLocation(mActivity, mInfo.getUserHxId());
            WinStatHelper.getInstance().addClickEvent(
                    mActivity,
                    "WC_SESSION_CHECK_LOCATION_CLICK",
                    "",
                    "",
                    mActivity.getString(R.string.nim_session_check_location_click));
        } else if (v == mBtnHead2Dealer) {// 客户头部板块的拨打电话
            HeadPanelUtils.callPhone(mActivity, entity
                            .getSalerPhoneNumber(),
                    mInfo.getUserHxId());
            WinStatHelper.getInstance().addClickEvent(mActivity,
                    "WC_SESSION_CALL_CLICK", "", "",
                    mActivity.getString(R.string.nim_session_call_click));
        } else if (v == mBtnHead3Dealer) {// 客户头部板块的全部订单
            HeadPanelUtils.jumpToAllOrder(mActivity, entity
                            .getSalerId(),
                    mInfo.getUserHxId());
            WinStatHelper.getInstance().addClickEvent(mActivity,
                    "WC_SESSION_ORDERS_CLICK", "", "",
                    mActivity.getString(R.string.nim_session_orders_click));
        } else {
            // Also reached by clicks from buttons bound before a reload, since matching is by
            // reference.
            WinLog.t("点击了其他按钮");
        }
    }

}

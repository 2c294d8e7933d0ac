/*
 * Shows a row of three shortcut buttons above a chat and picks its content from the running app
 * variant and the chat peer's role tag. The constructor or reload() binds the views, registers
 * this object as the click listener, then resolves the role. The role comes from the chat entity's
 * project first, then from the cached user detail, and last from a remote fetch whose late replies
 * are dropped through a sequence counter. Clicks hand the entity's fields and the peer id to
 * HeadPanelUtils. The panel stays hidden when there is no peer id or role, when the role does not
 * match, or when neither app variant applies.
 */
package com.netease.nim.oldcls.head;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.nimsdk.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsClick;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * One instance serves as the click listener for all six buttons and can be re-pointed at a new
 * screen through reload().
 */
public class HeadPanel implements View.OnClickListener {

    /**
     * Both rows live inside mHeadPanelView, and at most one of them is made visible when the panel
     * shows.
     */
    private LinearLayout mHeadLayoutSaler;
    private LinearLayout mHeadLayoutDealer;
    private TextView mBtnHead11Saler;
    private TextView mBtnHead21Saler;
    private TextView mBtnHead31Saler;
    private TextView mBtnHead1Dealer;
    private TextView mBtnHead2Dealer;
    private TextView mBtnHead3Dealer;

    private Activity mActivity;
    private ImChatInfo mInfo;
    private ChatProtocolEntity mEntity;
    private SessionTypeEnum mType;
    private FrameLayout mHeadPanelView;
    /**
     * Passed to the all-orders screen; it stays null until setTitle is called.
     */
    private String mTitle;

    public void  setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * parentView must contain head_layout, and inside it both rows with their three buttons,
     * because init() looks them all up and uses them without null checks.
     */
    public HeadPanel(ImChatInfo infoIn,Activity activityIn,SessionTypeEnum typeIn,View parentView) {
        mInfo = infoIn;
        mActivity = activityIn;
        mType = typeIn;
        mHeadPanelView = (FrameLayout)parentView.findViewById(R.id.head_layout);
        init();
    }

    /**
     * Does the same work as the constructor; the new getProjectTo() call raises mLoadSeq, so a
     * remote reply from the earlier load is ignored.
     */
    public void reload(ImChatInfo infoIn,Activity activityIn,SessionTypeEnum typeIn,View parentView) {
        mInfo = infoIn;
        mActivity = activityIn;
        mType = typeIn;
        mHeadPanelView = (FrameLayout)parentView.findViewById(R.id.head_layout);
        init();
    }

    /**
     * mEntity must be read before getProjectTo(), which takes the project from it.
     */
    private void init() {
        mHeadLayoutSaler = (LinearLayout)mHeadPanelView.findViewById(R.id.layout_saler_show);
        mHeadLayoutDealer = (LinearLayout)mHeadPanelView.findViewById(R.id.layout_dealer_show);
        mBtnHead11Saler = (TextView)mHeadLayoutSaler.findViewById(R.id.btn_chat_head1_saler);
        mBtnHead21Saler = (TextView)mHeadLayoutSaler.findViewById(R.id.btn_chat_head2_saler);
        mBtnHead31Saler = (TextView)mHeadLayoutSaler.findViewById(R.id.btn_chat_head3_saler);

        mBtnHead1Dealer = (TextView)mHeadLayoutDealer.findViewById(R.id.btn_chat_head1_dealer);
        mBtnHead2Dealer = (TextView)mHeadLayoutDealer.findViewById(R.id.btn_chat_head2_dealer);
        mBtnHead3Dealer = (TextView)mHeadLayoutDealer.findViewById(R.id.btn_chat_head3_dealer);

        setListener();

        mEntity = mInfo.getEntity();

        getProjectTo();
    }

    private void setListener() {
        mBtnHead11Saler.setOnClickListener(this);
        mBtnHead1Dealer.setOnClickListener(this);
        mBtnHead21Saler.setOnClickListener(this);
        mBtnHead2Dealer.setOnClickListener(this);
        mBtnHead31Saler.setOnClickListener(this);
        mBtnHead3Dealer.setOnClickListener(this);
    }

    private static final String PROJECT_CHAT_WITH_KEY = "role";
    private String mProjectTo;
    /**
     * Each getProjectTo() call takes the next number and its callbacks keep a copy; for example,
     * load 1 sends a request, reload makes it 2, and load 1's reply then fails the equality check
     * and changes nothing.
     */
    private int mLoadSeq;
    private void getProjectTo() {
        final int loadSeq = ++mLoadSeq;
        // Cleared first so a role from an earlier load cannot survive when the new entity is null
        // or has no project.
        mProjectTo = null;
        if (null != mEntity) {
            mProjectTo = mEntity.getProject();
        }

        // Without a peer id there is nothing to look up or act on, so the panel hides and no
        // request is made.
        if (null == mInfo || TextUtils.isEmpty(mInfo.getUserHxId())) {
            mHeadPanelView.setVisibility(View.GONE);
            return;
        }

        // A project on the entity wins; the cache and the network are used only when it is empty.
        if (TextUtils.isEmpty(mProjectTo)) {
            // A cache hit skips the network and applies the tag at once.
            CrmAddressBookDetailVO entity = WinFriendUserInfoCache.getInstance().getDetailUserInfo(mInfo.getUserHxId());
            if(null == entity) {
                // The callback may arrive after reload() has swapped in a new view and info; its
                // result is then dropped.
                WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(mInfo.getUserHxId(), new IProtocolCallback<CrmAddressBookDetailVO>() {
                    @Override
                    public void onSuccessful(ResponseData<CrmAddressBookDetailVO> responseData) {
                        if (loadSeq != mLoadSeq) {
                            return;
                        }
                        setProject(responseData.getData().userTag);
                    }
                    @Override
                    public void onFailure(ResponseData responseData) {
                        if (loadSeq != mLoadSeq) {
                            return;
                        }
                        // On failure the panel hides and the server's message is shown as a toast.
                        mHeadPanelView.setVisibility(View.GONE);
                        WinToast.appendB(new WinToastParam().setMsg(responseData.getMessage1()));
                    }
                    @Override
                    public void onDone() {

                    }
                });
            } else {
                setProject(entity.userTag);
            }
        } else {
            // Made visible before dispatch; the role checks below may hide it again.
            mHeadPanelView.setVisibility(View.VISIBLE);

            dealWithHeadPanelLogic();
        }
    }

    /**
     * An empty tag hides the panel; any other tag is stored as the role and sent to the variant
     * check.
     */
    private void setProject(String strIn) {
        if (TextUtils.isEmpty(strIn)) {
            mHeadPanelView.setVisibility(View.GONE);
            return;
        } else {
            mProjectTo = strIn;
        }
        if (null != mProjectTo) {
            mHeadPanelView.setVisibility(View.VISIBLE);
            dealWithHeadPanelLogic();
        } else {
            mHeadPanelView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the saler and dealer app variants show buttons; any other build hides the panel.
     */
    private void dealWithHeadPanelLogic() {
        if (Project.isWinretailzctsaler()) {
            dealWithSaler();
        } else if (Project.isWinretailD()) {
            dealWithDealer();
        } else {
            mHeadPanelView.setVisibility(View.GONE);
            return;
        }
    }

    private void dealWithSaler() {
        // mProjectTo is non-empty here because both callers check it first, and matching is exact
        // and case-sensitive, so "dealer" shows the row but "Dealer" hides the panel.
        switch (mProjectTo) {
            case "vtc":
            case "经销商":
            case "伙伴":
            case "dealer":
                mHeadPanelView.setVisibility(View.VISIBLE);
                mHeadLayoutSaler.setVisibility(View.VISIBLE);
                // The dealer row is hidden so only one row shows even if an earlier load displayed
                // it.
                mHeadLayoutDealer.setVisibility(View.GONE);
                setWidgetStyle(mBtnHead11Saler,"购买商品", R.drawable.nim_ic_purchase_good);
                setWidgetStyle(mBtnHead21Saler,"拨打电话", R.drawable.nim_icon_call);
                setWidgetStyle(mBtnHead31Saler,"全部订单", R.drawable.nim_ic_all_order);
                break;
            default:
                mHeadPanelView.setVisibility(View.GONE);
        }
    }

    private void dealWithDealer() {
        // In the dealer app, only store-type peers get the location, call and orders row.
        switch (mProjectTo) {
            case "saler":
            case "门店":
                mHeadPanelView.setVisibility(View.VISIBLE);
                mHeadLayoutDealer.setVisibility(View.VISIBLE);
                mHeadLayoutSaler.setVisibility(View.GONE);

                setWidgetStyle(mBtnHead1Dealer,"查看位置", R.drawable.nim_ic_find_location);
                setWidgetStyle(mBtnHead2Dealer,"拨打电话", R.drawable.nim_icon_call);
                setWidgetStyle(mBtnHead3Dealer,"全部订单", R.drawable.nim_ic_all_order);
                break;
            default:
                mHeadPanelView.setVisibility(View.GONE);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
     * minimum size first; without them the icon would have no size and would not appear.
     */
    private void setWidgetStyle(TextView targetTv,String strName
            ,int imgId) {
        targetTv.setText(strName);
        targetTv.setTextColor(mActivity.getResources().getColor(R.color.C10));
        // The single-argument setTextSize uses scaled pixels, so this is 13sp.
        targetTv.setTextSize(13);

        Drawable drawable = mActivity.getResources().getDrawable(imgId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        targetTv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped so one press does not start two screens or calls.
        if (UtilsClick.isFastClick()) return;
        // Saler buttons read the dealer fields from the entity; without one, which getProjectTo()
        // allows, the id and numbers are empty and the helpers look them up by the peer id.
        ChatProtocolEntity entity = null != mInfo.getEntity() ? mInfo.getEntity() : new ChatProtocolEntity();

        // The views are matched by identity against the buttons found by the latest init().
        if (v == mBtnHead11Saler) {
            HeadPanelUtils.jumpToWharehouse(mActivity,entity.getDealerId(),mInfo.getUserHxId());
        } else if (v == mBtnHead21Saler) {
            HeadPanelUtils.callPhone(mActivity,entity.getDealerPhoneNumber(),mInfo.getUserHxId());
        } else if (v == mBtnHead31Saler) {
            // Both all-orders buttons make the same call, passing the whole chat info and the
            // title set through setTitle.
            HeadPanelUtils.jumpToAllOrder(mActivity,mInfo,mTitle);
        } else if (v == mBtnHead1Dealer) {
            HeadPanelUtils.jumpToLocation(mActivity,mInfo.getUserHxId());
        } else if (v == mBtnHead2Dealer) {
            HeadPanelUtils.callPhone(mActivity,entity.getSalerPhoneNumber(),mInfo.getUserHxId());
        } else if (v == mBtnHead3Dealer) {
            HeadPanelUtils.jumpToAllOrder(mActivity,mInfo,mTitle);
        } else {
            // Any other view that reaches this listener is only logged.
            WinLog.t("点击了其他按钮");
        }
    }

    public void headPanel(){

    }

}

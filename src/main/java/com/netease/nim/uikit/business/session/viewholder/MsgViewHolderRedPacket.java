/*
 * Renders a chat message that carries a red packet (coupon) attachment, then handles taps on it.
 * inflateContentView looks up the views and picks a left or right bubble background from the
 * message direction. bindContentView shows the attachment's coupon title and stores its red packet
 * id, which every later coupon request uses. On a tap in the retail-seller project, CouponsManager
 * checks whether the current user can still receive the coupon: if so a claim popup opens,
 * otherwise receipt details are fetched. In every other project the tap goes straight to the
 * details, which open WinRedPacketFragment. A progress dialog on the hosting WinStatBaseActivity
 * is shown before each request and hidden in each callback.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import zct.hsgd.component.couponsmgr.CouponsManager;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.M1105Response;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.activity.WinGetCouponPopupWindow;
import zct.hsgd.nimsdk.activity.WinRedPacketFragment;
import zct.hsgd.nimsdk.session.extension.RedPacketAttachment;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class MsgViewHolderRedPacket extends MsgViewHolderBase {

    private TextView mTvCouponDesc;
    private RelativeLayout mCouponRl;
    /**
     * Set only on a tap whose context is a WinStatBaseActivity; every show and hide of the
     * progress dialog is skipped while it is null.
     */
    private WinStatBaseActivity mActivity;

    /**
     * One manager issues both the can-receive query and the receipt-details query.
     */
    private CouponsManager mCouponsManager = new CouponsManager(null);
    /**
     * Written by bindContentView, so a tap always uses the id of the message bound most recently.
     */
    private String mRedPakageId;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_redpacket;
    }

    @Override
    public void inflateContentView() {

        mTvCouponDesc = (TextView) findViewById(R.id.tv_coupon_msg_desc);
        mCouponRl = (RelativeLayout) findViewById(R.id.rl_coupon_info);

        // Only In and Out get a background; any other direction leaves the layout's own
        // background.
        MsgDirectionEnum msgDirectionEnum = message.getDirect();
        if (msgDirectionEnum == MsgDirectionEnum.In) {
            mCouponRl.setBackgroundResource(R.drawable.nim_red_packet_left_bg);
        } else if (msgDirectionEnum == MsgDirectionEnum.Out) {
            mCouponRl.setBackgroundResource(R.drawable.nim_red_packet_right_bg);
        }
    }

    @Override
    public void bindContentView() {

        // The cast throws ClassCastException if the attachment is not a RedPacketAttachment.
        RedPacketAttachment redPacketAttachment = (RedPacketAttachment) message.getAttachment();
        final String banner = redPacketAttachment.getCounponTitle();

        mRedPakageId = redPacketAttachment.getRedPacketId();
        mTvCouponDesc.setText(banner);
    }

    @Override
    public void onItemClick() {
        // The dialog stays up until one of the callbacks or failure branches below hides it.
        if (context instanceof WinStatBaseActivity) {
            mActivity = (WinStatBaseActivity) context;
            mActivity.showProgressDialog();
        }

        // This project flag decides between the claim check and opening the details directly.
        if (Project.isWinretailsaler()) {

            IWinUserManager iWinUserManager = WinUserManagerHelper.getUserManager(context);

            // If the user manager or the user info is missing, no callback runs, so the progress
            // dialog shown above is hidden here.
            if (null != iWinUserManager) {
                IWinUserInfo userInfo = iWinUserManager.getUserInfo();

                if (null != userInfo) {
                    final String userId = userInfo.getId();//用户id

                    // The Boolean result tells whether this user may still claim this red packet
                    // id.
                    mCouponsManager.getCouponCanReceive(context, mRedPakageId, userId, new IMallCallback<Boolean>() {
                        @Override
                        public void onFail(int errCode, String errInfo, String iconUrl) {
                            if (null != mActivity) {
                                mActivity.hideProgressDialog();
                            }

                            // The toast text comes from the error code alone; errInfo is not
                            // shown.
                            WinToast.show(context, ErrorInfoConstants.getErrMsg(errCode));
                        }

                        @Override
                        public void onSucc(Boolean canReceive, String iconUrl) {

                            if (null != mActivity) {
                                mActivity.hideProgressDialog();
                            }

                            // canReceive is unboxed here, so the callback must pass a non-null
                            // value.
                            if (canReceive) {
                                //说明没领过，弹窗领取优惠券
                                WinGetCouponPopupWindow popupWindow = new WinGetCouponPopupWindow(mActivity, mRedPakageId, message);
                                // The popup is anchored at the bottom of the message fragment
                                // container with zero offsets.
                                popupWindow.showAtLocation((View) mActivity.findViewById(R.id.message_fragment_container), Gravity.BOTTOM, 0, 0);

                            } else {
                                //说明已经领取过了，可以查看领取详情
                                getReceiveDetails();
                            }
                        }
                    });

                } else {
                    WinLog.el();
                    if (null != mActivity) {
                        mActivity.hideProgressDialog();
                    }
                }
            } else if (null != mActivity) {
                mActivity.hideProgressDialog();
            }
        } else {
            //如果是顾客，打开优惠券详情页
            getReceiveDetails();
        }
    }

    /**
     * Called right after onSucc hid the dialog, so it shows the dialog again for its own request.
     */
    private void getReceiveDetails() {
        if (null != mActivity) {
            mActivity.showProgressDialog();
        }
        mCouponsManager.getCouponReceiveDetails(context, mRedPakageId, new IMallCallback<M1105Response>() {
            @Override
            public void onFail(int errCode, String errInfo, String iconUrl) {
                if (null != mActivity) {
                    mActivity.hideProgressDialog();
                }
                WinToast.show(context, ErrorInfoConstants.getErrMsg(errCode));
            }

            @Override
            public void onSucc(M1105Response obj, String iconUrl) {
                if (null != mActivity) {
                    mActivity.hideProgressDialog();
                }

                WinLog.t(">>>>>" + obj);
                Bundle bundle = new Bundle();
                // The details response is passed to the next screen as a Parcelable extra under
                // this key.
                bundle.putParcelable("redPacketReceiveInfo", obj);
                Intent intent = new Intent();
                intent.setClass(context, WinRedPacketFragment.class);
                intent.putExtras(bundle);
                // An Activity context navigates through NaviEngine.doJumpForward; any other
                // context has the intent adjusted by changeIntent and is started directly.
                if (context instanceof Activity) {
                    NaviEngine.doJumpForward(((Activity) context), intent);
                } else {
                    NaviEngine.changeIntent(context, intent);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Both sides return 0 because the bubble background is set on mCouponRl in inflateContentView
     * instead.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

}

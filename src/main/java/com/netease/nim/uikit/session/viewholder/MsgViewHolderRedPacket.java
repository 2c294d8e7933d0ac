/*
 * Shows a red-packet chat message as a coupon bubble and handles taps on it. inflateContentView
 * picks a left or right bubble background from the message direction. bindContentView shows the
 * attachment's coupon title and stores its packet id, which the tap handlers then use. On tap, the
 * retail-saler project first asks CouponsManager whether the current user can still receive the
 * coupon: true opens a claim popup, false shows who received it. Every other project goes straight
 * to the receive details. A progress dialog is shown before each request and hidden in every
 * callback, but only when the host context is a WinStatBaseActivity.
 */
package com.netease.nim.uikit.session.viewholder;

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

/**
 * 红包消息
 */

public class MsgViewHolderRedPacket extends MsgViewHolderBase {
    /**
     * Overwritten on every bind, so a tap always uses the packet id of the message most recently
     * bound to this holder.
     */
    private String mRedPakageId;
    private TextView mTvCouponDesc;
    private RelativeLayout mCouponRl;
    /**
     * One manager per holder, created with a null argument; it issues both the can-receive and the
     * receive-details requests.
     */
    private CouponsManager mCouponsManager = new CouponsManager(null);
    /**
     * Assigned only in onItemClick when context is a WinStatBaseActivity and otherwise stays null,
     * which is why every progress-dialog call is null-checked.
     */
    private WinStatBaseActivity mActivity;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_redpacket;
    }

    @Override
    protected void inflateContentView() {
        mTvCouponDesc = findViewById(R.id.tv_coupon_msg_desc);
        mCouponRl = findViewById(R.id.rl_coupon_info);

        // Only In and Out set a background; any other direction leaves the layout's default.
        MsgDirectionEnum direction = message.getDirect();
        if (direction == MsgDirectionEnum.In) {
            mCouponRl.setBackgroundResource(R.drawable.nim_red_packet_left_bg);
        } else if (direction == MsgDirectionEnum.Out) {
            mCouponRl.setBackgroundResource(R.drawable.nim_red_packet_right_bg);
        }
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only bound to messages whose attachment is a
        // RedPacketAttachment.
        RedPacketAttachment redPacketAttachment = (RedPacketAttachment) message.getAttachment();
        String couponTitle = redPacketAttachment.getCounponTitle();
        mRedPakageId = redPacketAttachment.getRedPacketId();
        mTvCouponDesc.setText(couponTitle);
    }

    @Override
    protected void onItemClick() {
        // The dialog is shown before the project check, so each branch below must hide it, either
        // directly or in a callback.
        if (context instanceof WinStatBaseActivity) {
            mActivity = (WinStatBaseActivity) context;
            mActivity.showProgressDialog();
        }
        //零售商需要先判断能否领取优惠券
        if (Project.isWinretailsaler()) {
            IWinUserManager winUserManager = WinUserManagerHelper.getUserManager(context);
            // With no user manager or no user info, the dialog shown above is hidden again.
            if (winUserManager != null) {
                IWinUserInfo userInfo = winUserManager.getUserInfo();
                if (userInfo != null) {
                    String userId = userInfo.getId();
                    //先判断能否领取优惠券
                    mCouponsManager.getCouponCanReceive(context, mRedPakageId, userId, new IMallCallback<Boolean>() {
                        @Override
                        public void onFail(int error, String errorInfo, String requestType) {
                            // The dialog is hidden before the result is handled, in both the
                            // failure and success callbacks.
                            if (mActivity != null) {
                                mActivity.hideProgressDialog();
                            }
                            WinToast.show(context, ErrorInfoConstants.getErrMsg(error));
                        }

                        @Override
                        public void onSucc(Boolean aBoolean, String requestType) {
                            if (mActivity != null) {
                                mActivity.hideProgressDialog();
                            }
                            //可以领取则弹出领券窗口
                            if (aBoolean) {
                                // The popup gets the packet id and the message, and is anchored to
                                // the bottom of the activity's message_fragment_container view.
                                WinGetCouponPopupWindow popWindow = new WinGetCouponPopupWindow(mActivity, mRedPakageId, message);
                                View englishNameTv = mActivity.findViewById(R.id.message_fragment_container);
                                popWindow.showAtLocation(englishNameTv, Gravity.BOTTOM, 0, 0);
                            } else {//否则去查看别人抢的详情
                                // getReceiveDetails shows the progress dialog again for its own
                                // request.
                                getReceiveDetails();
                            }
                        }
                    });
                } else {
                    // No user info means no request is sent; the dialog is hidden and only a log
                    // line remains.
                    WinLog.el();
                    if (mActivity != null) {
                        mActivity.hideProgressDialog();
                    }
                }
            } else if (mActivity != null) {
                mActivity.hideProgressDialog();
            }
        } else {
            //其他项目都直接看领取详情
            getReceiveDetails();
        }
    }

    /**
     * Fetches the receive details for mRedPakageId and opens WinRedPacketFragment with the
     * M1105Response as the parcelable "redPacketReceiveInfo". Failures only hide the dialog and
     * show a toast.
     */
    private void getReceiveDetails() {
        if (mActivity != null) {
            mActivity.showProgressDialog();
        }
        //获取领取详情后显示优惠券页面
        mCouponsManager.getCouponReceiveDetails(context, mRedPakageId, new IMallCallback<M1105Response>() {
            @Override
            public void onFail(int error, String errorInfo, String requestType) {
                if (mActivity != null) {
                    mActivity.hideProgressDialog();
                }
                WinToast.show(context, ErrorInfoConstants.getErrMsg(error));
            }

            @Override
            public void onSucc(M1105Response m1105Response, String requestType) {
                if (mActivity != null) {
                    mActivity.hideProgressDialog();
                }
                WinLog.t(">>>>>" + m1105Response);
                Bundle pBundle = new Bundle();
                pBundle.putParcelable("redPacketReceiveInfo", m1105Response);

                Intent receiveIntent = new Intent();
                receiveIntent.setClass(context, WinRedPacketFragment.class);
                receiveIntent.putExtras(pBundle);
                // An Activity context goes through NaviEngine.doJumpForward. Any other context has
                // the intent adjusted by NaviEngine.changeIntent and is then started directly.
                if(context instanceof  Activity) {
                    NaviEngine.doJumpForward((Activity) context, receiveIntent);
                } else {
                    NaviEngine.changeIntent(context, receiveIntent);
                    context.startActivity(receiveIntent);
                }
            }
        });
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}

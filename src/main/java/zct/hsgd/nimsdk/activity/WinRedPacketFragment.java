/*
 * Shows the detail page of a received coupon red packet. onCreateView reads an M1105Response from
 * the launching intent's extras, takes its coupon info (M1101Response) and receiver list, binds
 * the views, and shows the "my coupons" link only in the retail-saler project. initFragment fills
 * those views from the two responses, sets up the title bar with a close button and, for
 * retail-saler, a share button. It then chooses the status text and the visibility of the link and
 * prompt from the coupon status code and from whether the receiver list contains the current user.
 * initFragment reads mM1105Response and mM1101Response, so the bundle must have carried
 * "redPacketReceiveInfo" for them to be set.
 */
package zct.hsgd.nimsdk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.component.protocol.p11xx.model.M1105Response;
import zct.hsgd.component.protocol.p11xx.model.RedPackReceiveInfo;
import zct.hsgd.component.widget.ListViewForScrollView;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.adapter.WinRedPacketCouponsAdapter;
import zct.hsgd.nimsdk.session.HeadOnAvatarEvent;
import zct.hsgd.nimsdk.widget.WinCouponsView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.libadapter.winimageloader.IWinImageLoader;
import zct.hsgd.winbase.libadapter.winimageloader.WinImageLoaderHelper;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareResultListenerType;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;

/**
 * 获取红包详情页面
 */
public class WinRedPacketFragment extends WinResBaseFragment {

    private HeadImageView mHeadIv;
    private TextView mShopName;
    private TextView mMessage;
    private TextView mCouponsStatus;
    private TextView mCouponsInclude;
    private TextView mCouponsInvalidPrompt;

    private TextView mMyCoupons;

    private WinCouponsView mCouponsInfo;
    private ListViewForScrollView mReceiveCouponsList;
    private WinRedPacketCouponsAdapter mAdapter;

    /**
     * Receiver entries from the response, handed to the adapter in initFragment; the adapter later
     * answers whether the current user is among them.
     */
    private List<RedPackReceiveInfo> mReceiveInfos;
    /**
     * Coupon info taken from mM1105Response.getCouponInfo(); it supplies sender, counts and status
     * for the page.
     */
    private M1101Response mM1101Response;
    private M1105Response mM1105Response;

    /**
     * Relative path handed to HeadOnAvatarEvent when the "my coupons" link is tapped.
     */
    private String mUrl = "/crm/winretaildealer/myCash.do?method=mainMyCoupon";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.nim_frgt_red_packet);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both responses stay null when the extras lack this key or the intent has no extras
            // at all.
            mM1105Response = bundle.getParcelable("redPacketReceiveInfo");
            if (mM1105Response != null) {
                mM1101Response = mM1105Response.getCouponInfo();
                mReceiveInfos = mM1105Response.getReceiveInfos();
            }
        }

        mHeadIv = (HeadImageView) findViewById(R.id.img_head);
        mShopName = (TextView) findViewById(R.id.shop_name);
        mMessage = (TextView) findViewById(R.id.tv_message);
        mCouponsStatus = (TextView) findViewById(R.id.coupons_status);
        mCouponsInclude = (TextView) findViewById(R.id.include_coupons_message);
        mCouponsInfo = (WinCouponsView) findViewById(R.id.coupon_info);
        mReceiveCouponsList = (ListViewForScrollView) findViewById(R.id.receive_list);
        mCouponsInvalidPrompt = (TextView) findViewById(R.id.coupons_invalid_prompt);

        mMyCoupons = (TextView) findViewById(R.id.tv_mine_coupons);

        // In other projects the link starts hidden, but initFragment may still show it depending
        // on the coupon status.
        if (Project.isWinretailsaler()) {
            mMyCoupons.setVisibility(View.VISIBLE);
            // Html.fromHtml renders any markup inside the string resource, such as styled parts of
            // the link text.
            mMyCoupons.setText(Html.fromHtml(getString(R.string.nim_coupons_placement)));

            mMyCoupons.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Builds the event with the coupon URL and the host activity, then leaves this
                    // page.
                    new HeadOnAvatarEvent(mUrl, mActivity);
                    NaviEngine.doJumpBack(mActivity);
                }
            });

        } else {
            mMyCoupons.setVisibility(View.GONE);
        }


        // Registers the page id and its title with the base fragment.
        setPageInfo("WCIM_GET_COUPON_DETAIL_PAGE", null, null,
                getString(R.string.nim_get_coupons_detail));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        // The title bar background is built from a decoded bitmap, and then the container
        // background alpha is set to 0, making it fully transparent.
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.widget_bg_title_bar);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), srcBitmap);
        mTitleBarView.setBackground(drawable);
        mTitleBarView.getContainer().getBackground().setAlpha(0);
        // The back button shows a close icon with no text.
        mTitleBarView.setBackBackground(getResources().getDrawable(R.drawable.nim_ic_close));
        mTitleBarView.setBackTitle("");

        if (Project.isWinretailsaler()) {
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            mTitleBarView.setRightBackground(R.drawable.nim_ic_share);
            mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareParam param = new ShareParam();

                    // The URL and image are set only when non-empty; otherwise ShareParam keeps
                    // whatever it held before.
                    String shareUrl = mM1105Response.getShareUrl();
                    if (!TextUtils.isEmpty(shareUrl)) {
                        param.setUrl(shareUrl);
                    }

                    String shareImg = mM1105Response.getShareImg();
                    if (!TextUtils.isEmpty(shareImg)) {
                        param.setImageUrl(shareImg);
                    }

                    param.setShareText(getResources().getString(R.string.nim_coupon_red_packet_adv));
                    param.setTitle(getResources().getString(R.string.im_notifi_title));
                    WinShareSDKHelper.startShare(mActivity, param, new WinShareResultListener() {
                        @Override
                        public void onResults(String errorInfo, ShareResultListenerType share_type) {
                            // Only failure and success show a toast; any other result type, such
                            // as a cancel, is ignored.
                            if (ShareResultListenerType.SHARE_FAILED.equals(share_type)) {
                                WinToast.show(mActivity, R.string.nim_coupon_share_failed);
                            } else if (ShareResultListenerType.SHARE_SUCCESS.equals(share_type)) {
                                WinToast.show(mActivity, R.string.nim_coupon_share_completed);
                            }
                        }
                    });
                }
            });
        } else {
            mTitleBarView.setRightBtnVisiable(View.GONE);
        }

        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });

        // With an empty greeting, the layout's own text stays in place.
        if (!TextUtils.isEmpty(mM1105Response.getGreet())) {
            mMessage.setText(mM1105Response.getGreet());
        }

        IWinImageLoader loader = WinImageLoaderHelper.getWinImageLoader();
        String imageUrl = mM1101Response.getSenderIcon();
        // The default avatar is used both when no image loader is available and when the sender
        // icon URL is empty.
        if (loader != null && !TextUtils.isEmpty(imageUrl)) {
            loader.displayImage(imageUrl, mHeadIv);
        } else {
            mHeadIv.setImageResource(R.drawable.nim_avatar_default);
        }

        mShopName.setText(mM1101Response.getSenderName());

        String textTemplate = getResources().getString(R.string.nim_coupon_received_count_info);
        int receivedNum = mM1101Response.getReceivedAmount();
        int totalNum = mM1101Response.getCount();
        // The received count and the total are filled into the template in that order; for
        // example, 3 of 10 claimed passes 3 and then 10.
        mCouponsInclude.setText(String.format(textTemplate, receivedNum, totalNum));

        mCouponsInfo.lsetCouponsData(mM1101Response);

        mCouponsInfo.showCouponNum(true);

        mAdapter = new WinRedPacketCouponsAdapter(mActivity);
        mReceiveCouponsList.setAdapter(mAdapter);
        // The adapter must get its data before the status check below, because isContainerSelf
        // reads that data.
        mAdapter.setData(mReceiveInfos);

        String status;
        // Status 0 shows the expiry text with the invalid background and hides both the link and
        // the prompt. Status 2 shows "already got" with both visible. Any other value, say 1,
        // shows "already got" and the link only if the current user is among the receivers,
        // otherwise "getting" with the link hidden, and always shows the prompt. These settings
        // override the project-based visibility from onCreateView.
        int couponStatus = mM1101Response.getStatus();
        if (couponStatus == 0) {
            status = getResources().getString(R.string.nim_coupon_expiry);
            mCouponsStatus.setBackgroundResource(R.drawable.nim_coupons_invial_status_bg);
            mMyCoupons.setVisibility(View.GONE);
            mCouponsInvalidPrompt.setVisibility(View.GONE);
        } else if (couponStatus == 2) {
            status = getResources().getString(R.string.nim_coupon_already_get);
            mMyCoupons.setVisibility(View.VISIBLE);
            mCouponsInvalidPrompt.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter.isContainerSelf()) {
                status = getResources().getString(R.string.nim_coupon_already_get);
                mMyCoupons.setVisibility(View.VISIBLE);
            } else {
                status = getResources().getString(R.string.nim_coupon_getting);
                mMyCoupons.setVisibility(View.GONE);
            }
            mCouponsInvalidPrompt.setVisibility(View.VISIBLE);
        }
        mCouponsStatus.setText(status);
    }
}

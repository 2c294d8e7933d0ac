/*
 * Builds a strip of up to three shortcut buttons above a chat with one peer, chosen from that
 * peer's user tag and the app build that is running. The constructor and reload() both bind the
 * views and call init(), which gets the peer's detail record from the friend-info cache or,
 * failing that, from the remote service. Once the record is in userInfo, initPannel() and
 * dealWithHeadPanelLogic() decide whether the panel shows and set each button's label, icon and
 * click action. A load counter shared with the async callback stops a reply from an older load
 * from overwriting the panel.
 */
package com.netease.nim.oldcls.head;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Holds the views and state for one chat's head panel; reload() rebinds the same object to a new
 * chat instead of building a new one.
 */
public class HeadPanel1 {

    private TextView mBtnHead1;
    private TextView mBtnHead2;
    private TextView mBtnHead3;
    private ImageView mBtnHead1Img1;
    private ImageView mBtnHead1Img2;
    private ImageView mBtnHead1Img3;

    private View mLLHead1;
    private View mLLHead2;
    private View mLLHead3;

    /**
     * Chat being shown; the click listeners read this field when clicked, so after a reload they
     * act on the newest chat.
     */
    private ImChatInfo mInfo;
    private Activity mActivity;
    /**
     * Container found by R.id.head_layout in the passed view; every button lookup and every
     * visibility change goes through it.
     */
    private FrameLayout mHeadPanelView;
    private SessionTypeEnum mType;
    /**
     * Title passed to the all-orders screen; it is read on each click, so setTitle() may run
     * before or after the panel is built.
     */
    private String mTitle;
    private ChatProtocolEntity mEntity;
    private static final String PROJECT_CHAT_WITH_KEY = "role";

    /**
     * Same steps as reload(): stores the arguments, then starts the load.
     */
    public HeadPanel1(ImChatInfo info, Activity activity, SessionTypeEnum type, View view) {
        mInfo = info;
        mActivity = activity;
        mType = type;
        mHeadPanelView = (FrameLayout) view.findViewById(R.id.head_layout);
        init();
    }

    /**
     * Replaces all chat state and calls init() again, which bumps mLoadSeq so a fetch still
     * pending from the previous chat is ignored.
     */
    public void reload(ImChatInfo info, Activity activity, SessionTypeEnum type, View view) {
        mInfo = info;
        mActivity = activity;
        mType = type;
        mHeadPanelView = (FrameLayout) view.findViewById(R.id.head_layout);
        init();
    }

    /**
     * Detail record for the peer, from the cache or from the remote reply; initPannel() reads it,
     * so it must be set first.
     */
    CrmAddressBookDetailVO userInfo;
    /**
     * Counts init() calls; each load keeps its own number so that a late callback can tell whether
     * it is still current.
     */
    private int mLoadSeq;

    /**
     * Binds the button views first, even when the chat has no peer id, and only then decides
     * whether any data can be loaded.
     */
    private void init() {
        final int loadSeq = ++mLoadSeq;
        mBtnHead1 = (TextView) mHeadPanelView.findViewById(R.id.btn_chat_head1);
        mBtnHead2 = (TextView) mHeadPanelView.findViewById(R.id.btn_chat_head2);
        mBtnHead3 = (TextView) mHeadPanelView.findViewById(R.id.btn_chat_head3);
        mBtnHead1Img1 = (ImageView) mHeadPanelView.findViewById(R.id.img_chat_head1);
        mBtnHead1Img2 = (ImageView) mHeadPanelView.findViewById(R.id.img_chat_head2);
        mBtnHead1Img3 = (ImageView) mHeadPanelView.findViewById(R.id.img_chat_head3);
        mLLHead1 = mHeadPanelView.findViewById(R.id.ll_chat_head1);
        mLLHead2 = mHeadPanelView.findViewById(R.id.ll_chat_head2);
        mLLHead3 = mHeadPanelView.findViewById(R.id.ll_chat_head3);

        // With no chat or no peer id the panel's visibility is left as it was and no listeners are
        // set.
        if (mInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mInfo.getUserHxId())) {
            return;
        }
        // A cache hit builds the panel at once, on the caller's thread; a miss defers it to the
        // remote callback below.
        userInfo = WinFriendUserInfoCache.getInstance().getDetailUserInfo(mInfo.getUserHxId());
        if (userInfo == null) {
            // The callback writes userInfo and touches the views later, so a result that arrives
            // after a later reload() is dropped.
            WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(mInfo.getUserHxId(), new IProtocolCallback<CrmAddressBookDetailVO>() {
                @Override
                public void onSuccessful(ResponseData<CrmAddressBookDetailVO> responseData) {
                    // For example, the first init() sets mLoadSeq to 1, and a reload() before the
                    // reply sets it to 2, so the first reply sees 1 != 2 and does nothing.
                    if (loadSeq != mLoadSeq) {
                        return;
                    }
                    userInfo = responseData.getData();
                    initPannel();
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onFailure(ResponseData responseData) {
                    if (loadSeq != mLoadSeq) {
                        return;
                    }
                    // A failed lookup hides the panel and shows the server's message as a toast;
                    // the loadSeq check above keeps an old failure from hiding a newer chat's
                    // panel.
                    mHeadPanelView.setVisibility(View.GONE);
                    WinToast.appendB(new WinToastParam().setMsg(responseData.getMessage1()));
                }
            });
        } else {
            initPannel();
        }
    }

    /**
     * Decides from the peer's user tag; an empty tag hides the panel with no further checks.
     */
    private void initPannel() {
        if (!TextUtils.isEmpty(userInfo.userTag)) {
            // The panel is made visible here, but dealWithHeadPanelLogic() hides it again first,
            // so only a matching tag leaves it showing.
            mHeadPanelView.setVisibility(View.VISIBLE);
            dealWithHeadPanelLogic();
        } else {
            mHeadPanelView.setVisibility(View.GONE);
        }

    }


    /**
     * Can be called at any time, since listeners read mTitle only when clicked.
     */
    public void setTitle(String title) {
        mTitle = title;
    }
    /**
     * Picks the buttons by build flavour, then by user tag; an unknown flavour or an unmatched tag
     * leaves the panel hidden.
     */
    private void dealWithHeadPanelLogic() {

        // Starting hidden means every path that does not match a case, including the early return
        // below, ends with the panel gone.
        mHeadPanelView.setVisibility(View.GONE);
        // Saler build: a dealer or partner peer gets buy goods, call and all orders buttons.
        if (Project.isWinretailzctsaler()) {
            switch (userInfo.userTag) {
                case "dealer":
                case "经销商":
                case "vtc":
                case "伙伴":
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    setWidgetStyle(mBtnHead1, "购买商品", mBtnHead1Img1, R.drawable.nim_ic_purchase_good);
                    mLLHead1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Each click is ignored if it follows another too soon, so a double
                            // tap opens only one screen or call.
                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            // The dealer id comes from the chat entity; getEntity() supplies an
                            // empty entity when the chat has none.
                            HeadPanelUtils.jumpToWharehouse(mActivity, getEntity().getDealerId(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead2, "拨打电话", mBtnHead1Img2, R.drawable.nim_icon_call);
                    mLLHead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            // Only this build dials the dealer's number; the other dealer-tag
                            // cases dial getSalerPhoneNumber().
                            HeadPanelUtils.callPhone(mActivity, getEntity().getDealerPhoneNumber(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead3, "全部订单", mBtnHead1Img3, R.drawable.nim_ic_all_order);
                    mLLHead3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToAllOrder(mActivity, mInfo, mTitle);
                        }
                    });

                    break;
                default:
                    mHeadPanelView.setVisibility(View.GONE);
                    break;
            }

        } else if (Project.isWinretailzctdealer()) {
            // Dealer build: a dealer peer gets buy goods, call and all orders, while a store,
            // saler or partner peer gets view location in place of buy goods.
            switch (userInfo.userTag) {
                case "dealer":
                case "经销商":
                    // Only a dealer flagged isSeller4me == 1 gets buttons; for example, with
                    // isSeller4me 0 the method returns here and the panel stays hidden from the
                    // earlier GONE.
                    if (userInfo.isSeller4me != 1) {
                        return;
                    }
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    setWidgetStyle(mBtnHead1, "购买商品", mBtnHead1Img1, R.drawable.nim_ic_purchase_good);
                    mLLHead1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToWharehouse(mActivity, getEntity().getDealerId(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead2, "拨打电话", mBtnHead1Img2, R.drawable.nim_icon_call);
                    mLLHead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.callPhone(mActivity, getEntity().getSalerPhoneNumber(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead3, "全部订单", mBtnHead1Img3, R.drawable.nim_ic_all_order);
                    mLLHead3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToAllOrder(mActivity, mInfo, mTitle);
                        }
                    });
                    break;
                // The location button passes only the peer id, so this case needs no chat entity
                // for its first button.
                case "门店":
                case "saler":
                case "vtc":
                case "伙伴":
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    setWidgetStyle(mBtnHead1, "查看位置", mBtnHead1Img1, R.drawable.nim_ic_find_location);
                    mLLHead1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToLocation(mActivity, mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead2, "拨打电话", mBtnHead1Img2, R.drawable.nim_icon_call);
                    mLLHead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.callPhone(mActivity, getEntity().getSalerPhoneNumber(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead3, "全部订单", mBtnHead1Img3, R.drawable.nim_ic_all_order);
                    mLLHead3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToAllOrder(mActivity, mInfo, mTitle);
                        }
                    });

                    break;
                default:
                    mHeadPanelView.setVisibility(View.GONE);
                    break;
            }

        } else if (Project.isWinretailzctvtc()) {
            // VTC build: the same two sets of buttons as the dealer build, but with no isSeller4me
            // check, and partner-tagged peers are not matched here.
            switch (userInfo.userTag) {

                case "dealer":
                case "经销商":
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    setWidgetStyle(mBtnHead1, "购买商品", mBtnHead1Img1, R.drawable.nim_ic_purchase_good);
                    mLLHead1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToWharehouse(mActivity, getEntity().getDealerId(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead2, "拨打电话", mBtnHead1Img2, R.drawable.nim_icon_call);
                    mLLHead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.callPhone(mActivity, getEntity().getSalerPhoneNumber(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead3, "全部订单", mBtnHead1Img3, R.drawable.nim_ic_all_order);
                    mLLHead3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToAllOrder(mActivity, mInfo, mTitle);
                        }
                    });
                    break;
                case "门店":
                case "saler":
                    mHeadPanelView.setVisibility(View.VISIBLE);
                    setWidgetStyle(mBtnHead1, "查看位置", mBtnHead1Img1, R.drawable.nim_ic_find_location);
                    mLLHead1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToLocation(mActivity, mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead2, "拨打电话", mBtnHead1Img2, R.drawable.nim_icon_call);
                    mLLHead2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.callPhone(mActivity, getEntity().getSalerPhoneNumber(), mInfo.getUserHxId());
                        }
                    });
                    setWidgetStyle(mBtnHead3, "全部订单", mBtnHead1Img3, R.drawable.nim_ic_all_order);
                    mLLHead3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (UtilsClick.isFastClick()) {
                                return;
                            }
                            HeadPanelUtils.jumpToAllOrder(mActivity, mInfo, mTitle);
                        }
                    });

                    break;
                default:
                    mHeadPanelView.setVisibility(View.GONE);
                    break;
            }

        } else if (Project.isWinretailsr()) {
            // The SR build never shows the panel, whatever the tag is.
            mHeadPanelView.setVisibility(View.GONE);
        } else {
            mHeadPanelView.setVisibility(View.GONE);
        }
    }

    public void headPanel1() {
    }

    /**
     * The chat's entity, or an empty one when it has none: the helpers then look the missing id or
     * number up by the peer id.
     */
    private ChatProtocolEntity getEntity() {
        return null != mInfo.getEntity() ? mInfo.getEntity() : new ChatProtocolEntity();
    }

    /**
     * Gives a button its label, colour C10, 13 sp text and icon; the click listener is set
     * separately by the caller on the button's enclosing layout.
     */
    private void setWidgetStyle(TextView textView, String title, ImageView imageView, int iconRes) {
        textView.setText(title);
        textView.setTextColor(mActivity.getResources().getColor(R.color.C10));
        textView.setTextSize(13);
        imageView.setImageResource(iconRes);
    }

}

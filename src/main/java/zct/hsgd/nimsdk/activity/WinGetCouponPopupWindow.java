/*
 * Shows the sender of a coupon red packet from an IM chat in a full-width, bottom-animated popup
 * and lets the current user claim it. The constructor inflates and binds the views, then fills in
 * the sender's name and avatar, either straight from the friend-info cache or after a remote
 * lookup on a cache miss. Tapping the claim button sends the packet id and the logged-in user's id
 * to CouponsManager. The result comes back on the UI thread, where it either posts a tip into the
 * conversation and closes the popup, or shows an error toast.
 */
package zct.hsgd.nimsdk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import zct.hsgd.component.couponsmgr.CouponsManager;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.IWinImageLoader;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.libadapter.winimageloader.WinImageLoaderHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinGetCouponPopupWindow extends PopupWindow implements View.OnClickListener{

    private WinStatBaseActivity mActivity;
    private View mContentView;

    private ImageButton mCloseBtn;
    private HeadImageView mHeadViewIv;
    private TextView mCouponSenderNameTv;
    private Button mGetIntBtn;

    /**
     * Packet id given at construction and passed unchanged to receiveCoupon on every claim
     * attempt.
     */
    private String mRedPakageId;

    /**
     * Source message: its sender account drives the name and avatar lookup, and its session
     * receives the success tip. When it is null, neither happens, but claiming still works.
     */
    private IMMessage mImMsg;
    /**
     * Stays null when no user manager is available; a claim tap then undoes the busy state without
     * sending anything.
     */
    private IWinUserInfo mUserInfo;

    private IWinImageLoader mWinImageLoader;
    //新 IM 用户信息
    private CrmAddressBookDetailVO mNimUserInfo;


    public WinGetCouponPopupWindow(WinStatBaseActivity activity, String packageId, IMMessage imMsg){

        super(activity);

        mActivity = activity;
        mRedPakageId = packageId;
        mImMsg = imMsg;

        mContentView = LayoutInflater.from(mActivity).inflate(R.layout.nim_popup_get_coupon, null);
        this.setContentView(mContentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusability is what lets PopupWindow close on
        // outside touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);

        IWinUserManager winUserManager = WinUserManagerHelper.getUserManager(mActivity);
        if(winUserManager != null){
            mUserInfo = winUserManager.getUserInfo();
        }

        mWinImageLoader = WinImageLoaderHelper.getWinImageLoader();

        // Must run before either setData call below, because setData writes into the views bound
        // here and can run synchronously in the cache-hit branch.
        findView();

        if(mImMsg != null){
            WinFriendUserInfoCache userInfoCache = WinFriendUserInfoCache.getInstance();
            String userId = mImMsg.getFromAccount();
            mNimUserInfo = userInfoCache.getDetailUserInfo(userId);
            if(mNimUserInfo == null){
                // Cache miss: the remote result is stored and then rendered. On failure only a
                // toast appears, and the name and avatar views keep their layout defaults.
                userInfoCache.getUserInfoFromRemote(userId, new IProtocolCallback<CrmAddressBookDetailVO>() {
                    @Override
                    public void onSuccessful(ResponseData<CrmAddressBookDetailVO> result) {
                        mNimUserInfo = result.getData();
                        setData();
                    }

                    @Override
                    public void onFailure(ResponseData result) {
                        WinToast.appendB(new WinToastParam().setMsg(result.getMessage1()));
                    }

                    @Override
                    public void onDone() {

                    }
                });
            }else {
                setData();
            }
        }
    }

    /**
     * Renders the sender from mNimUserInfo and does nothing while it is null. The name is set
     * directly. The avatar is fetched at 85x85 only when the URL is non-empty and a loader exists;
     * a failed load falls back to the default avatar.
     */
    private void setData(){

        if(mNimUserInfo != null) {
            String headUrl =  mNimUserInfo.avatarUrl;
            String name = mNimUserInfo.nickName;

            mCouponSenderNameTv.setText(name);
            if (!TextUtils.isEmpty(headUrl) && mWinImageLoader != null) {
                mWinImageLoader.loadImage(headUrl, new ImageSize(85, 85), new IImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        mHeadViewIv.setImageResource(R.drawable.nim_avatar_default);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        mHeadViewIv.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }
    }

    /**
     * The casts rely on the layout ids having these widget types. Both buttons route to this
     * object's onClick, which tells them apart by id.
     */
    private void findView(){

        mCloseBtn = (ImageButton) mContentView.findViewById(R.id.btn_close);
        mHeadViewIv = (HeadImageView) mContentView.findViewById(R.id.iv_head_view);
        mCouponSenderNameTv = (TextView) mContentView.findViewById(R.id.tv_sender_name);
        mGetIntBtn = (Button) mContentView.findViewById(R.id.btn_get_it);

        mCloseBtn.setOnClickListener(this);
        mGetIntBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_get_it) {
            //上报点击事件
            WinStatHelper.getInstance().addClickEvent(mActivity, "WCIM_GET_COUPON_CLICK",
                    "","", mActivity.getString(R.string.nim_get_coupon_click));
            // Enters a busy state so the claim cannot be sent twice while a request is in flight.
            // Each outcome below re-enables the button and hides the dialog.
            mActivity.showProgressDialog();
            mGetIntBtn.setEnabled(false);
            CouponsManager couponsManager = new CouponsManager(null);
            if(mUserInfo != null) {
                // The user info's id is what receiveCoupon receives as its mobile argument.
                String mobile = mUserInfo.getId();
                couponsManager.receiveCoupon(mActivity, mRedPakageId, mobile, new IMallCallback<String>() {
                    @Override
                    public void onSucc(final String result, final String msg) {

                        // View updates are posted with runOnUiThread so they happen on the UI
                        // thread whichever thread delivers the callback.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGetIntBtn.setEnabled(true);
                                mActivity.hideProgressDialog();
                                // A tip is posted only when the server returns text and a message
                                // is set; the popup closes after any success.
                                if (!TextUtils.isEmpty(result) && mImMsg != null) {
                                    String sessionId = mImMsg.getSessionId();
                                    SessionTypeEnum sessionTypeEnum = mImMsg.getSessionType();
                                    MessageHelper.getInstance().onTipMessage(sessionId, sessionTypeEnum, result);
                                }
                                dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFail(final int errorCode, final String msg, final String detail) {

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGetIntBtn.setEnabled(true);
                                mActivity.hideProgressDialog();
                                // The toast text comes from mapping errorCode through
                                // ErrorInfoConstants. The popup stays open, so the user can tap
                                // claim again.
                                WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(errorCode));
                            }
                        });
                    }
                });
            } else {
                // With no user info, no request is sent and the busy state set above is reversed
                // at once, with no message to the user.
                mGetIntBtn.setEnabled(true);
                mActivity.hideProgressDialog();
            }
        }
    }
}

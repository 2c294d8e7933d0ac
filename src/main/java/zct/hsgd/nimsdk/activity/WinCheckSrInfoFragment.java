/*
 * Shows a contact's avatar, nickname and phone number and lets the user call that number or open a
 * chat. initFragment takes the account from the intent, fills the views from the friend-info cache
 * when it holds details, and otherwise fetches them remotely, showing a toast on failure. The
 * click handler relies on fields set by setViewData, so a tap before the data arrives uses a null
 * name or phone number.
 */
package zct.hsgd.nimsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.nimsdk.R;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查看sr信息
 */
public class WinCheckSrInfoFragment extends WinResBaseFragment implements View.OnClickListener {

    private HeadImageView mImgHead;
    private TextView        mTvNickname;
    private TextView        mTvSrName;
    private TextView        mTvSrPhone;
    private TextView        mTvSendMsg;

    private String mAccount;
    private String mName;
    private String mPhoneNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are looked up and their listeners attached before delegating to
        // super.onCreateView, whose returned view this method returns.
        setContentView(R.layout.nim_frgt_sr_check_info);
        mTitleBarView.setTitle(getString(R.string.nim_user_info));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });

        mImgHead = (HeadImageView) findViewById(R.id.img_head);
        mTvNickname = (TextView) findViewById(R.id.tv_nickname);
        mTvSrName = (TextView) findViewById(R.id.tv_sr_name);
        mTvSrPhone = (TextView) findViewById(R.id.tv_sr_phone);
        mTvSendMsg = (TextView) findViewById(R.id.tv_send_msg);

        mTvSrPhone.setOnClickListener(this);
        mTvSendMsg.setOnClickListener(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        Intent intent = getIntent();
        mAccount = intent.getStringExtra("account");
        // A missing or empty account leaves every view blank and mAccount empty, which also makes
        // the send-message tap do nothing.
        if (!TextUtils.isEmpty(mAccount)) {
            WinFriendUserInfoCache mCache = WinFriendUserInfoCache.getInstance();
            CrmAddressBookDetailVO userInfo = mCache.getDetailUserInfo(mAccount);
            if (userInfo != null) {
                setViewData(userInfo);
                // Cached details take priority, and the remote fetch is skipped entirely.
                return;
            }

            // On success the views are filled from the response body; onDone is left empty.
            mCache.getUserInfoFromRemote(mAccount, new IProtocolCallback<CrmAddressBookDetailVO>() {
                @Override
                public void onSuccessful(ResponseData<CrmAddressBookDetailVO> data) {
                    setViewData(data.getData());
                }

                @Override
                public void onFailure(ResponseData data) {
                    WinToast.appendB(new WinToastParam().setMsg(data.getMessage1()));
                }

                @Override
                public void onDone() {

                }
            });
        }



    }

    private void setViewData(CrmAddressBookDetailVO userInfo) {
        // The nickname fills both the nickname and the name fields; the avatar is loaded only for
        // a non-empty URL, otherwise the image view is left as it was.
        mName = userInfo.nickName;
        mPhoneNum = userInfo.mobile;
        if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
            mImgHead.loadAvatar(userInfo.avatarUrl);
        }
        mTvNickname.setText(mName);
        mTvSrName.setText(mName);
        mTvSrPhone.setText(mPhoneNum);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Calling passes mPhoneNum, which stays null until setViewData has run.
        if (id == R.id.tv_sr_phone) {//点击电话进行拨打外呼电话
            NaviEngine.doJumpToCallPhone(mActivity, mPhoneNum);
        } else if (id == R.id.tv_send_msg) {
            if (!TextUtils.isEmpty(mAccount)) {
                // If no chat helper is available the tap does nothing; otherwise the account
                // becomes the chat user id and the loaded name the nickname.
                IWinChatIF winChatLibHelper = WinChatParserHelper.getWinChatLibHelper();
                if (winChatLibHelper != null) {
                    ImChatInfo chatInfoSR = new ImChatInfo();
                    chatInfoSR.setUserHxId(mAccount);
                    chatInfoSR.setUserNick(mName);
                    chatInfoSR.setActivity(mActivity);
                    winChatLibHelper.jumpChatActivity(chatInfoSR);
                }
            }
        }
    }
}

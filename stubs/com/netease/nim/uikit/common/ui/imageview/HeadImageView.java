// Stand-in for the NetEase IM UIKit HeadImageView: a round avatar picture.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import zct.hsgd.nimsdk.R;

/**
 * Avatars are loaded with Glide, cropped to a circle; while loading, or without a picture, the
 * default avatar (or group avatar) shows.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the picture at url, the default avatar when url is empty. */
    public void loadAvatar(String url) {
        load(url, R.drawable.nim_avatar_default);
    }

    /** Shows the account's avatar; a profile not cached yet is fetched first. */
    public void loadBuddyAvatar(final String account) {
        NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        if (user != null || TextUtils.isEmpty(account)) {
            loadAvatar(user == null ? null : user.getAvatar());
            return;
        }
        loadAvatar(null);
        setTag(R.id.nim_head_image_account, account);
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo param) {
                // the view may have been given another account meanwhile
                if (account.equals(getTag(R.id.nim_head_image_account))) {
                    loadAvatar(param.getAvatar());
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Shows the team's icon, the group avatar when it has none. */
    public void loadTeamIconByTeam(Team team) {
        load(team == null ? null : team.getIcon(), R.drawable.nim_avatar_group);
    }

    /** Stops a pending load and shows the default avatar. */
    public void resetImageView() {
        setTag(R.id.nim_head_image_account, null);
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageResource(R.drawable.nim_avatar_default);
    }

    private void load(String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            setImageResource(placeholder);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(this);
    }
}

// Stand-in for the NetEase IM UIKit TeamMessageActivity: the chat screen of a team.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.oldcls.p2p.P2PMessageActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.nimsdk.R;

/**
 * The app replaced the UIKit's message fragment with its own (P2PMessageActivity's), which reads
 * the session type from its arguments, so the team screen hosts that fragment in the app's chat
 * layout.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_CUSTOMIZATION = "customization";
    private static final String EXTRA_ANCHOR = "anchor";
    private static final String EXTRA_TYPE = "type";

    private P2PMessageActivity.P2PMessageFragment mFragment;

    public static void start(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        Intent intent = makeIntent(context, tid, customization, anchor);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** As start, with the chat's result going back to activity under requestCode. */
    public static void startForResult(Activity activity, String tid, SessionCustomization customization,
                                      IMMessage anchor, int requestCode) {
        activity.startActivityForResult(makeIntent(activity, tid, customization, anchor), requestCode);
    }

    private static Intent makeIntent(Context context, String tid, SessionCustomization customization,
                                     IMMessage anchor) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, tid);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_acvt_message);
        String tid = getIntent().getStringExtra(EXTRA_ACCOUNT);
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.title_bar);
        titleBar.setTitle(TeamDataCache.getInstance().getTeamName(tid));
        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        arguments.putSerializable(EXTRA_TYPE, SessionTypeEnum.Team);
        mFragment = new P2PMessageActivity.P2PMessageFragment();
        mFragment.setArguments(arguments);
        mFragment.setContainerId(R.id.message_fragment_container);
        switchContent(mFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || !mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

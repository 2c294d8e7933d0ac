// Stand-in for the NetEase IM UIKit AitContactSelectorActivity: picks the team member an "@" in a team chat names.
package com.netease.nim.uikit.business.ait.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the team's other members; a tap returns the member's account under RESULT_DATA. The robot
 * flag is kept for callers, but the stand-in has no robots to offer.
 */
public class AitContactSelectorActivity extends UI {

    public static final int REQUEST_CODE = 0x10;
    public static final String RESULT_DATA = "data";
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_ROBOT = "EXTRA_ROBOT";

    private final List<String> mAccounts = new ArrayList<>();

    public static void start(Context context, String tid, boolean robot) {
        Intent intent = new Intent(context, AitContactSelectorActivity.class);
        intent.putExtra(EXTRA_ID, tid);
        intent.putExtra(EXTRA_ROBOT, robot);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tid = getIntent().getStringExtra(EXTRA_ID);
        List<String> names = new ArrayList<>();
        if (tid != null) {
            for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(tid)) {
                if (member.getAccount().equals(NimUIKit.getAccount())) {
                    continue;
                }
                mAccounts.add(member.getAccount());
                names.add(TeamDataCache.getInstance().getTeamMemberDisplayName(tid, member.getAccount()));
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(RESULT_DATA, mAccounts.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }
}

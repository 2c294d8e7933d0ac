/*
 * Creates an advanced team through the NIM TeamService for a given list of accounts and shows a
 * progress dialog while the request runs. The request carries a resource-supplied name, a JSON
 * extension that marks the client as creator, and an invite mode that needs no approval. On
 * success the returned team goes to onCreateSuccess, which closes the dialog, shows a toast,
 * stores a local tip message in the team session and then opens that session. Failures and
 * exceptions close the dialog and toast a reason instead.
 */
package zct.hsgd.nimsdk.team;

import android.content.Context;
import android.os.Handler;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.SessionHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 创建群逻辑
 */
public class TeamCreateHelper {
    private static final String TAG = TeamCreateHelper.class.getSimpleName();

    /**
     * Used only to fill in the member-capacity failure text shown for code 801, so the toast shows
     * 200 as the limit.
     */
    private static final int DEFAULT_TEAM_CAPACITY = 200; // 普通群容量

    /**
     * 创建高级群（被邀请人无需验证）
     */
    public static void createAdvancedTeam(final Context context, List<String> users) {
        // The name always comes from a resource string, so every team created here starts with the
        // same name.
        String teamName = context.getString(R.string.team_name_empty);

        // The dialog stays up until a callback dismisses it: onFailed, onException, or
        // onCreateSuccess once it has a non-null team.
        DialogMaker.showProgressDialog(context, context.getString(R.string.empty), true);
        TeamTypeEnum type = TeamTypeEnum.Advanced;
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, teamName);

        // 扩展字段：标记由客户端创建
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("creator", "client");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The extension is stored as JSON text, for example {"creator":"client"}.
        fields.put(TeamFieldEnum.Extension, jsonObject.toString());
        // 验证方式
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        // The users list is passed straight through as the member accounts, with an empty string
        // as the third argument.
        NIMClient.getService(TeamService.class).createTeam(fields, type, "", users)
                .setCallback(new RequestCallback<CreateTeamResult>() {
                    @Override
                    public void onSuccess(CreateTeamResult result) {
                        WinLog.t(TAG, "create team success, team id =" + result.getTeam().getId() + ", now begin to update property...");

                        onCreateSuccess(context, result.getTeam());
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();

                        String tip;
                        // Codes 801 and 806 get their own texts; any other code gets the generic
                        // failure text with the number appended, for example "…, code=500".
                        if (code == 801) {
                            tip = context.getString(R.string.over_team_member_capacity, DEFAULT_TEAM_CAPACITY);
                        } else if (code == 806) {
                            tip = context.getString(R.string.over_team_capacity);
                        } else {
                            tip = context.getString(R.string.create_team_failed) + ", code=" + code;
                        }
                        WinToast.appendF(new WinToastParam().setMsg(tip));
                        WinLog.e(TAG, "create team error: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions close the dialog, show the generic failure text and log the cause.
                        DialogMaker.dismissProgressDialog();
                        WinToast.appendF(new WinToastParam().setMsg(context.getString(R.string.create_team_failed)));
                        WinLog.e(TAG, "create team exception: " + exception);
                    }
                });
    }

    /**
     * Runs on a successful create, and shows the new team's session to the user both as a stored
     * tip message and by navigation.
     */
    private static void onCreateSuccess(final Context context, final Team team) {
        if (team == null) {
            WinLog.e(TAG, "onCreateSuccess exception: team is null");
            return;
        }

        WinLog.t(TAG, "create and update team success");
        DialogMaker.dismissProgressDialog();
        // 构造消息（创建群成功的提示）
        final String content = context.getString(R.string.create_team_success);
        WinToast.show(WinBase.getApplicationContext(), content);
        // Capacity 1 because the map holds only the single content entry.
        final Map<String, Object> ext = new HashMap<>(1);
        ext.put("content", content);
        // The tip is written only to the local store, not sent, and is marked successful with
        // unread counting turned off, so it appears in the session without raising the unread
        // badge.
        IMMessage message = MessageBuilder.createTipMessage(team.getId(), SessionTypeEnum.Team);
        message.setRemoteExtension(ext);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);

        // 跳转到这个team的聊天界面
        // 延时操作
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 进入群会话
                SessionHelper.startTeamSession(context, team.getId());
            }
        }, 50);
    }
}

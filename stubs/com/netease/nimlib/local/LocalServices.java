// Stand-in for the NetEase IM SDK's service implementations: what NIMClient.getService hands out.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalServices {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new Auth());
        SERVICES.put(AuthServiceObserver.class, new AuthObserver());
        SERVICES.put(MsgService.class, new Msg());
        SERVICES.put(MsgServiceObserve.class, new MsgObserve());
        SERVICES.put(TeamService.class, new Teams());
        SERVICES.put(UserService.class, new Users());
    }

    private LocalServices() {
    }

    /** the service of that interface; throws for a service the stand-in doesn't provide */
    public static <T> T get(Class<T> clazz) {
        // Only the six interfaces put above are served, and any other SDK service interface throws
        // here, unlike NIMClient.getService in the SDK, which hands out all of its services.
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("service not provided by the IM stand-in: " + clazz.getName());
        }
        return clazz.cast(service);
    }

    private static LocalImCloud cloud() {
        return LocalImCloud.getInstance();
    }

    private static class Auth implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            int code = cloud().login(info);
            return code == ResponseCode.RES_SUCCESS ? LocalFuture.success(info) : LocalFuture.<LoginInfo>failure(code);
        }

        @Override
        public void logout() {
            cloud().logout();
        }
    }

    private static class AuthObserver implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            cloud().observeStatus(observer, register);
        }
    }

    private static class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            // The resend flag is ignored, and a resent message is kept again under its uuid,
            // replacing its earlier copy in the session.
            int code = cloud().send(msg);
            return code == ResponseCode.RES_SUCCESS ? LocalFuture.<Void>success(null) : LocalFuture.<Void>failure(code);
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
            cloud().saveToLocal(msg, notify);
            return LocalFuture.success(null);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                   int limit, boolean asc) {
            return LocalFuture.success(cloud().query(anchor, direction, limit, asc));
        }

        @Override
        public void sendMessageReceipt(String sessionId, IMMessage message) {
            // Only the read time is stored here, whereas the SDK sends a read receipt to the other
            // account.
            cloud().markRead(sessionId, message);
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            cloud().clearUnread(account, sessionType);
        }

        @Override
        public int getTotalUnreadCount() {
            return cloud().getTotalUnread();
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            cloud().setChatting(account, sessionType);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
            cloud().setParser(customParser);
        }
    }

    private static class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            cloud().observeReceive(observer, register);
        }

        @Override
        public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
            cloud().observeReceipt(observer, register);
        }
    }

    private static class Teams implements TeamService {
        @Override
        public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                             String postscript, List<String> members) {
            // The team type and postscript are ignored, and the listed members join at once.
            if (cloud().getCurrentAccount() == null) {
                return LocalFuture.failure(ResponseCode.RES_EUNAUTHORIZED);
            }
            String name = fields == null ? null : (String) fields.get(TeamFieldEnum.Name);
            String icon = fields == null ? null : (String) fields.get(TeamFieldEnum.Icon);
            Team team = cloud().createTeam(name, icon, members);
            return LocalFuture.success(new CreateTeamResult(team));
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            return cloud().getTeam(teamId);
        }

        @Override
        public List<TeamMember> queryMemberListBlock(String teamId) {
            return cloud().getTeamMembers(teamId);
        }
    }

    private static class Users implements UserService {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            // Only accounts known to the local cloud are answered, at once and without a server
            // fetch, and unknown accounts are left out of the list.
            List<NimUserInfo> users = new ArrayList<>();
            if (accounts != null) {
                for (String account : accounts) {
                    NimUserInfo user = cloud().getUser(account);
                    if (user != null) {
                        users.add(user);
                    }
                }
            }
            return LocalFuture.success(users);
        }
    }
}

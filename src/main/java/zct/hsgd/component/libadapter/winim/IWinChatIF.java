package zct.hsgd.component.libadapter.winim;

import android.content.Context;

import zct.hsgd.winbase.winif.WinTaskResult;

/**
 * @Description: im对外访问接口
 * im功能实现在zct.hsgd.wincrm包下，包括：
 *
 * @see //init  im模块初始化
 * @see //login 用户登录im服务模块(在获取到了im账号相关信息后)
 * @see //startTeamChatting  开始群聊天
 * @see //startP2PChatting   开始单聊天
 * @see //getUnreadCount  获取总会话未读数
 * @see //activityResumed   app前后切换
 * @see //logout  用户登出
 */

public interface IWinChatIF {

    /**
     * Description: init  im模块初始化
     *
     * @param applicationContext
     */
    void init(Context applicationContext);

    /**
     * Description: login 用户登录im服务模块(在获取到了im账号相关信息后)
     *
     * @params wincrm_name   用户im账号名
     * @params wincrm_pwd    用户im密匙
     * @params iMequestCallback 登录回调
     */
    void login(String wincrm_name, String wincrm_pwd, IMequestCallback iMequestCallback);

    /**
     * Description: startTeamChatting  发起群聊天
     */
    void startTeamChatting(ImChatInfo imChatInfo);

    /**
     * Description: startTeamChatting  发起群聊天
     */
    public void startTeamChattingWithResult(ImChatInfo imChatInfo, int requestCode, WinTaskResult winTaskResult);

    /**
     * Description: startP2PChatting  发起单聊天
     *
     * @param userAccount 用户id
     */
    void startP2PChatting(Context context, String userAccount);

    /**
     * Description: getUnreadCount  获取总会话未读数
     */
    int getUnreadCount();

    /**
     * SDK未读数
     */
    int getHXSdkUnreadMsgCount(String userAccount);

    /**
     * Description: activityResumed   app前后切
     */
    void activityResumed();

    /**
     * Description: logout  用户登出
     */
    void logout();

    /**
     * Logout variant that takes a flag for whether the token is unbound as well.
     */
    void logout(boolean unbindToken);

    /**
     * Reports whether a login has succeeded and is still active.
     */
    public boolean isLogined();

    public void jumpChatActivity(ImChatInfo info);

    /**
     * Like jumpChatActivity, but started for a result with requestCode; winTaskResult receives the
     * outcome.
     */
    public void jumpChatActivityWithResult(ImChatInfo info, int requestCode, WinTaskResult winTaskResult);
}

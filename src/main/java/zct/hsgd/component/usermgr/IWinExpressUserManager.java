/*
 * Contract for the retail-express user manager. It covers loading, fetching by phone number and
 * saving the user info, and logging in. It also covers storing the login answer via afterLogin,
 * and reading, saving, checking or clearing the logged-in user. Network calls return nothing and
 * hand their result to an IManagerCallback.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import zct.hsgd.component.protocol.retailexpress.datamodle.ExpressPojoLogin;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoUserInfo;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;

public interface IWinExpressUserManager {

    //获取零售端固化用户信息
    WinPojoUserInfo getExpressUserInfo();
    void getExpressUserInfoFromNet(String phoneNumber, IManagerCallback<WinPojoUserInfo> netListener);
    /**
     * Takes the context explicitly, unlike getExpressUserInfo, which reads without one.
     */
    void saveExpressUserInfo(Context context, WinPojoUserInfo pojo);

    void login(String account, String pwd, IManagerCallback<ExpressPojoLogin> netListener);

    /**
     * 处理登录完成后用户信息的存储
     *
     * @param context         上下文
     * @param loginSucessInfo 登录之后的应答
     * @param pwd             密码
     * @return 用户信息
     */
    ExpressPojoLogin afterLogin(Context context, String account, String pwd, ExpressPojoLogin loginSucessInfo);


    /**
     * 从SP块获取当前登录用户保存映射对象
     */
    ExpressPojoLogin getLoginUserInfo(Context context);


    /**
     * 根据自定义的登录用户POJO进行保存
     */
    void saveLoginUserInfo(Context context, String jsonPojo);

    /**
     * 获取用户登录状态
     */
    boolean isLogin();


    /**
     * 清除用户数据
     */
    void clearUserInfo(Context context);

}

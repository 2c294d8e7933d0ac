/*
 * Declares the user-account operations: login, SMS codes, registration, profile updates, employee
 * management, password changes, saving and restoring user info, logout and protocol agreement.
 * Most operations report their outcome through a listener argument (IRequestListener,
 * IProtocolCallback, UserEmployerListener or, for showProtocols, IOnShowProtocols) instead of a
 * return value. Only getUserInfo, restore, restoreRB and isLogin hand a value back directly. Many
 * operations come as overloads that differ by request type or by extra trailing arguments.
 */
package zct.hsgd.component.usermgr;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.M171Response;
import zct.hsgd.component.protocol.datamodle.M350Response;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.peoplemanage.DealerUserListService171;
import zct.hsgd.component.protocol.newprotocol.peoplemanage.GetCustomerRoleList;
import zct.hsgd.component.protocol.zctpack.CustomerService103;
import zct.hsgd.component.protocol.zctpack.RegisterSmsCode;
import zct.hsgd.winbase.libadapter.winkeep.M103Request;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public interface IWinUserManager {
    /**
     * Interface fields are implicitly public static final, so both are compile-time constants
     * copied into each caller; after changing a value, callers must be recompiled.
     */
    public static final String PROTOCOL_TYPE_SERVICE = "1";
    public static final int LOGIN_TYPE_IEMI = 2;

    public void login101(final String mac, final String pwd, final IRequestListener listener, final int appType);

    /**
     * Overloaded with the four-argument login102 below: a call with token, loginType and listener
     * binds here, while phone, pwd, payPwd and listener binds there.
     */
    public void login102(final String token, final String loginType, final IRequestListener iRequestListener);

    public void acquireCounterActivateSMSCode(final WinProtocolBase protocol, IRequestListener listener);

    /**
     * 获取短信验证码
     */
    public void getSmsCode(final String phone, final int smsType, final IRequestListener listener, String isHint);

    /**
     * Unlike the listener-based logins, this one delivers its result as a Gson JsonObject through
     * IProtocolCallback.
     */
    public void zctLogin(String phone, String pwd, String payPwd, IProtocolCallback<JsonObject> c);

    public void login102(final String phone, final String pwd, final String payPwd,
                         final IRequestListener iRequestListener);

    /**
     * 注册
     */
    public void register(M103Request requestPara, IRequestListener listener);


    public void RegisterSmsCode(RegisterSmsCode.RequestPara requestPara, IProtocolCallback c);


    /**
     * Overloads register by request type: a CustomerService103.RequestPara selects this variant
     * with its IProtocolCallback, and an M103Request selects the IRequestListener one.
     */
    public void register(CustomerService103.RequestPara requestPara, IProtocolCallback c);

    public void zctUpdateUserInfo(JSONArray userInfos, IProtocolCallback c, String consumerId, String payPWD);

    /**
     * 修改用户信息
     */
    public void updateUserInfo(JSONArray userInfos, byte[] faceByte, final String fileName,
                               IRequestListener listener);


    /**
     * Takes the same arguments as the four-argument zctUpdateUserInfo, plus trueName and mobile as
     * two trailing strings.
     */
    public void zctUpdateUserInfo(JSONArray userInfos, IProtocolCallback c, String consumerId, String payPWD,
                                  String trueName, String mobile);

    /**
     * The updateUserInfo overloads form a chain of 4, 6, 8 and 9 parameters. After the same photo
     * bytes, file name and listener, each adds trailing strings: page and info, then num and desc,
     * then consumerId.
     */
    public void updateUserInfo(JSONArray userInfos, byte[] faceByte, final String fileName,
                               IRequestListener listener, String page, String info);

    public void updateUserInfo(JSONArray userInfos, byte[] faceByte, final String fileName,
                               IRequestListener listener, String page, String info, String num, String desc);

    public void updateUserInfo(JSONArray userInfos, byte[] faceByte, final String fileName,
                               IRequestListener listener, String page, String info, String num, String desc,
                               String consumerId);

    /**
     * 获取用户身份
     */
    public void getUserIdentity(final String dealerId, final UserEmployerListener<List<GetCustomerRoleList.CustomerRoleVo>> listener);

    /**
     * Unlike the one-argument variant, this one also takes an access token and returns
     * M350Response items instead of CustomerRoleVo items.
     */
    public void getUserIdentity(final String dealerId, final String accessToken,
                                UserEmployerListener<List<M350Response>> callbak);

    /**
     * 获取雇员列表
     */
    public void getUserEmployers(final String shopId, final String accessToken,
                                 UserEmployerListener<List<M171Response>> callbak);


    /**
     * Each employer operation exists twice. This family takes a userId plus an M171Response, and
     * its listener is typed to the same M171Response. The later family passes only a
     * DealerUserListService171ItemVO.
     */
    public void addEmployer(String userId, M171Response employer, UserEmployerListener<M171Response> callbak);


    public void updEmployer(String userId, M171Response employer, UserEmployerListener<M171Response> callbak);


    public void delEmployer(String userId, M171Response employer, UserEmployerListener<M171Response> callbak);

    public void addEmployer(DealerUserListService171.DealerUserListService171ItemVO employer,
                            UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> callbak);


    public void updEmployer(DealerUserListService171.DealerUserListService171ItemVO employer,
                            UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> callbak);


    public void delEmployer(DealerUserListService171.DealerUserListService171ItemVO employer,
                            UserEmployerListener<DealerUserListService171.DealerUserListService171ItemVO> callbak);

    public void logout(Context ctx);


    public void resetPassword(String phone, String smsCode, String newPassword,
                              IRequestListener requestListener);


    public void modifyPassword(String oldPwd, String newPwd, IRequestListener requestListener);

    public IWinUserInfo getUserInfo();


    public void save(Context ctx, String userName);


    public void save4Flutter(String str);


    public void saverb(Context ctx, String agent);


    public String restore(Context ctx);

    public IWinUserInfo restoreRB();


    public void clearAllUserInfos(Context ctx);


    public boolean isLogin();


    public void agreeProtocol(String value);


    public void showProtocols(final Activity activity, IOnShowProtocols showListener);


    public void invokeStore(String value, String token, JSONObject params, IRequestListener listener);
}

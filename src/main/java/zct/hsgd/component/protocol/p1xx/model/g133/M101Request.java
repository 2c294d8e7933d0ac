/*
 * Plain holder for the login request values. The fields are public, so callers can read and write
 * them directly and skip the getters and setters.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

/**
 * 登录(101)请求参数; loginType 2 表示设备登录, 由WinProtocol101用设备号替换账号和密码.
 */
public class M101Request {
    public String mPassword;
    public String mUser;
    /**
     * Defaults to 0 until it is set.
     */
    public int mLoginType;

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        this.mLoginType = loginType;
    }
}

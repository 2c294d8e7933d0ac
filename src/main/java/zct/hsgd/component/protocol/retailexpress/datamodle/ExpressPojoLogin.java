/*
 * Holds one login record (status, mobile, token, user id and two account/password pairs) that Gson
 * can read from or write to JSON under the keys named on each field. toJsonString writes the same
 * keys by hand. Callers fill the fields through the setters and then serialize; no value is
 * checked or given a default beyond Java's own.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressPojoLogin {
    /**
     * Expose only takes effect when the Gson instance excludes fields without it; each
     * SerializedName key matches the literal key used in toJsonString, so both paths give the same
     * field names.
     */
    @Expose
    @SerializedName("loginStatus")
    private int mLoginStatus;          //登录状态  未登录:0   已登录:1   删除:2
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("token")
    private String mToken;
    @Expose
    @SerializedName("userId")
    private String mUserId;
    @Expose
    @SerializedName("account")
    private String mAccount;            //经销商帐号
    @Expose
    @SerializedName("password")
    private String mPassword;           //经销商密码
    @Expose
    @SerializedName("loginUser")
    private String mLoginUser;          //登录帐号
    @Expose
    @SerializedName("loginPassword")
    private String mLoginPwd;           //登录密码


    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void setLoginStatus(int status) {
        this.mLoginStatus = status;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setmAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    public void setLoginUser(String mLoginUser) {
        this.mLoginUser = mLoginUser;
    }

    public String getLoginPwd() {
        return mLoginPwd;
    }

    public void setLoginPwd(String mLoginPwd) {
        this.mLoginPwd = mLoginPwd;
    }

    /**
     * Builds the JSON straight from the fields instead of through Gson reflection, so all eight
     * keys appear in the order added whatever the Expose settings are, and Gson's addProperty
     * turns a null string into a JSON null entry rather than leaving the key out.
     */
    public String toJsonString() {
        JsonObject object = new JsonObject();
        // A new object with nothing set gives "loginStatus":0 followed by seven null-valued keys.
        object.addProperty("loginStatus", mLoginStatus);
        object.addProperty("mobile", mMobile);
        object.addProperty("token", mToken);
        object.addProperty("userId", mUserId);
        object.addProperty("account", mAccount);
        object.addProperty("password", mPassword);
        object.addProperty("loginUser", mLoginUser);
        object.addProperty("loginPassword", mLoginPwd);
        return object.toString();
    }
}

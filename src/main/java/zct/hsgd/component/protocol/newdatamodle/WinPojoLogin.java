/*
 * Login result mapped from the JSON keys loginStatus, mobile, token and userId, with a getter and
 * setter for each, so callers can also fill or change it by hand.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoLogin {

    /**
     * An int, so a reply without "loginStatus" leaves it at 0 rather than null; this class defines
     * no constants for its values.
     */
    @SerializedName("loginStatus")
    @Expose
    private int mLoginStatus;
    @SerializedName("mobile")
    @Expose
    private String mMobile;
    @SerializedName("token")
    @Expose
    private String mToken;
    @SerializedName("userId")
    @Expose
    private String mUserId;

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void setLoginStatus(int mLoginStatus) {
        this.mLoginStatus = mLoginStatus;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}

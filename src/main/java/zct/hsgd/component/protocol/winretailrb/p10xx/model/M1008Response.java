/*
 * Receives the login result through Gson: a session token, the customer id, role, mobile, and an
 * extra account id and token pair. Missing string keys leave nulls, and a missing customerId
 * leaves 0. storeMobile can be read but not set.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M1008Response {

    /**
     * This account id and the token below form a separate credential pair from mToken, and each is
     * read from its own key.
     */
    @Expose
    @SerializedName("neteaseAccid")
    private String mNeteaseAccid;
    @Expose
    @SerializedName("neteaseToken")
    private String mNeteaseToken;
    /**
     * 角色类型
     */
    @Expose
    @SerializedName("personRole")
    private String mPersonRole;
    /**
     * 手机号
     */
    @Expose
    @SerializedName("storeMobile")
    private String mStoreMobile;
    @Expose
    @SerializedName("token")
    private String mToken;
    /**
     * The JSON key is customerId, but the accessors call it user id. The value is a long and is 0
     * when absent.
     */
    @Expose
    @SerializedName("customerId")
    private long mUserId;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long mUserId) {
        this.mUserId = mUserId;
    }

    public String getNeteaseAccid() {
        return mNeteaseAccid;
    }

    public void setNeteaseAccid(String mNeteaseAccid) {
        this.mNeteaseAccid = mNeteaseAccid;
    }

    public String getNeteaseToken() {
        return mNeteaseToken;
    }

    public void setNeteaseToken(String mNeteaseToken) {
        this.mNeteaseToken = mNeteaseToken;
    }

    /**
     * Has a getter only, so this value comes only from parsing.
     */
    public String getStoreMobile() {
        return mStoreMobile;
    }

    public String getPersonRole() {
        return mPersonRole;
    }

    public void setPersonRole(String role) {
        mPersonRole = role;
    }
}

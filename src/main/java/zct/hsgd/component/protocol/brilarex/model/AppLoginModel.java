/*
 * Maps a brand user's login response with Gson: mobile, account name, session token, a pair of
 * Netease credentials, and the "list" array parsed into LoginRoller entries. Each LoginRoller ties
 * one account to a tenant, role, organization and brand. It has getters only, so its values can be
 * filled only by parsing, while the outer fields also have setters. AppSetModel reuses LoginRoller
 * for its own list.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌用户登录
 */
public class AppLoginModel {
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("accountName")
    private String mAccountName;
    /**
     * Taken verbatim from "token"; null when the key is absent, since Gson leaves missing keys at
     * their defaults.
     */
    @Expose
    @SerializedName("token")
    private String mToken;
    /**
     * neteaseAccid and neteaseToken are kept as separate strings, with no check that both arrived.
     */
    @Expose
    @SerializedName("neteaseAccid")
    private String mNeteaseAccid;
    @Expose
    @SerializedName("neteaseToken")
    private String mNeteaseToken;
    /**
     * Gson fills this as an ArrayList. getRollerList returns the same instance, so a caller's
     * edits are seen by later readers, and no setter exists to replace it.
     */
    @Expose
    @SerializedName("list")
    private ArrayList<LoginRoller> mRollerList;

    /**
     * Static nested and Serializable, so Gson can create it without an outer instance and entries
     * can pass through Java serialization.
     */
    public static class LoginRoller implements Serializable {
        @Expose
        @SerializedName("accountId")
        private String mAccountId;
        @Expose
        @SerializedName("accountName")
        private String mAccountName;
        @Expose
        @SerializedName("tenantId")
        private String mTenantId;
        @Expose
        @SerializedName("roleId")
        private String mRoleId;
        @Expose
        @SerializedName("roleName")
        private String mRoleName;
        @Expose
        @SerializedName("organizationId")
        private String mOrganizationId;
        @Expose
        @SerializedName("organizationName")
        private String mOrganizationName;
        /**
         * dataAuthority is held as an opaque string; nothing here interprets it.
         */
        @Expose
        @SerializedName("dataAuthority")
        private String mDataAuthority;
        @Expose
        @SerializedName("brandId")
        private String mBrandId;
        @Expose
        @SerializedName("brandName")
        private String mBrandName;

        public String getAccountId() {
            return mAccountId;
        }

        public String getTenantId() {
            return mTenantId;
        }

        public String getRoleId() {
            return mRoleId;
        }

        public String getRoleName() {
            return mRoleName;
        }

        public String getOrganizationId() {
            return mOrganizationId;
        }

        public String getOrganizationName() {
            return mOrganizationName;
        }

        public String getDataAuthority() {
            return mDataAuthority;
        }

        public String getAccountName() {
            return mAccountName;
        }

        public String getBrandId() {
            return mBrandId;
        }

        public String getBrandName() {
            return mBrandName;
        }
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getNeteaseAccid() {
        return mNeteaseAccid;
    }

    public void setNeteaseAccid(String neteaseAccid) {
        mNeteaseAccid = neteaseAccid;
    }

    public String getNeteaseToken() {
        return mNeteaseToken;
    }

    public void setNeteaseToken(String neteaseToken) {
        mNeteaseToken = neteaseToken;
    }

    public ArrayList<LoginRoller> getRollerList() {
        return mRollerList;
    }
}

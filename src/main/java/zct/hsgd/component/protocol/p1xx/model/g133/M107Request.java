/*
 * Carries four strings for a request: the current and new password, mCustomId and a role code. The
 * getters and setters only store and return them, nothing is checked, and unset values are null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M107Request {
    private String mPassword;
    private String mCustomId;
    private String mNewPassword;
    private String mRoleCode;

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getCustomId() {
        return mCustomId;
    }

    public void setCustomId(String mCustomId) {
        this.mCustomId = mCustomId;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.mNewPassword = newPassword;
    }

    public String getRoleCode() {
        return mRoleCode;
    }

    public void setRoleCode(String roleCode) {
        this.mRoleCode = roleCode;
    }
}

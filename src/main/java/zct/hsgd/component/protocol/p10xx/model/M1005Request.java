/*
 * Carries an apply code and an audit id for a 1005 request, as two strings that are null until
 * their setters are called.
 */
package zct.hsgd.component.protocol.p10xx.model;

public class M1005Request {
    private String mApplyCode;
    private String mAuditId;

    public String getApplyCode() {
        return mApplyCode;
    }

    public void setApplyCode(String mApplyCode) {
        this.mApplyCode = mApplyCode;
    }

    public String getAuditId() {
        return mAuditId;
    }

    public void setAuditId(String mAuditId) {
        this.mAuditId = mAuditId;
    }
}

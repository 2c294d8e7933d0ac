/*
 * Holds two strings, mSrMobile and mSubSrCustomerId, behind getters and setters that do nothing
 * but store and return them; both are null until set.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M134Request {
    private String mSrMobile;
    private String mSubSrCustomerId;

    public String getSrMobile() {
        return mSrMobile;
    }

    public void setSrMobile(String srMobile) {
        this.mSrMobile = srMobile;
    }

    public String getSubSrCustomerId() {
        return mSubSrCustomerId;
    }

    public void setSubSrCustomerId(String subSrCustomerId) {
        this.mSubSrCustomerId = subSrCustomerId;
    }
}

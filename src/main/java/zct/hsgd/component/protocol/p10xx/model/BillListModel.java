/*
 * Plain holder for one bill row of the 1001 reply. M1001Response.instance fills all five string
 * fields from one billList element and puts an empty string in place of any missing key, so rows
 * built there never hold null.
 */
package zct.hsgd.component.protocol.p10xx.model;

/**
 * 1001接口模型
 */

public class BillListModel {
    /**
     * Fields start as null here, and only the parser in M1001Response replaces them with non-null
     * values.
     */
    private String mBid;
    private String mBillingCycle;
    private String mServiceAmount;
    private String mVerificationTime;
    private String mVerificationState;

    public String getBid() {
        return mBid;
    }

    public void setBid(String bid) {
        this.mBid = bid;
    }

    public String getBillingCycle() {
        return mBillingCycle;
    }

    public void setBillingCycle(String mBillingCycle) {
        this.mBillingCycle = mBillingCycle;
    }

    public String getServiceAmount() {
        return mServiceAmount;
    }

    public void setServiceAmount(String mServiceAmount) {
        this.mServiceAmount = mServiceAmount;
    }

    public String getVerificationTime() {
        return mVerificationTime;
    }

    public void setVerificationTime(String mVerificationTime) {
        this.mVerificationTime = mVerificationTime;
    }

    public String getVerificationState() {
        return mVerificationState;
    }

    public void setVerificationState(String mVerificationState) {
        this.mVerificationState = mVerificationState;
    }
}

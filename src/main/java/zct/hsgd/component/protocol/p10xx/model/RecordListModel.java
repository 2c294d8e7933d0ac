/*
 * Plain holder for the seven string values of one billing application record. Each value is null
 * until set; nothing here parses or checks them.
 */
package zct.hsgd.component.protocol.p10xx.model;

public class RecordListModel {

    private String mBid;
    private String mApplyCode;//申请编号
    private String mBillingAmount;//开票金额
    private String mApplyTime;//申请时间
    private String mState;//状态
    private String mAuditId;//审核id
    /**
     * Unlike the other fields, this one has no m prefix; its accessors are getApplyMonth and
     * setApplyMonth.
     */
    private String applyMonth;//申请月份

	public String getApplyMonth() {
		return applyMonth;
	}

	/**
	 * Returns this so the call can be chained; every other setter here returns void.
	 */
	public RecordListModel setApplyMonth(String applyMonth) {
		this.applyMonth = applyMonth;
		return this;
	}

	/**
	 * The accessor name keeps the field's m prefix as getmBid, unlike getApplyCode and the rest.
	 */
	public String getmBid() {
        return mBid;
    }

    public void setmBid(String mBid) {
        this.mBid = mBid;
    }

    public String getApplyCode() {
        return mApplyCode;
    }

    public void setApplyCode(String mApplyCode) {
        this.mApplyCode = mApplyCode;
    }

    public String getBillingAmount() {
        return mBillingAmount;
    }

    public void setBillingAmount(String mBillingAmount) {
        this.mBillingAmount = mBillingAmount;
    }

    public String getApplyTime() {
        return mApplyTime;
    }

    public void setApplyTime(String mApplyTime) {
        this.mApplyTime = mApplyTime;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getAuditId() {
        return mAuditId;
    }

    public void setAuditId(String mAuditId) {
        this.mAuditId = mAuditId;
    }
}

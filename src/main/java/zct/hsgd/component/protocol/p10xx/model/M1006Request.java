/*
 * Holds three caller-set strings with plain getters and setters: a poi code, a billing type and an
 * audit id. Each starts as null, and nothing here checks them.
 */
package zct.hsgd.component.protocol.p10xx.model;

public class M1006Request {
    private String mPoiCode;// 商圈ID
    private String mBillingType;// 发票类型
    private String mAuditId;// id

    public String getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
    }

    public String getBillingType() {
        return mBillingType;
    }

    public void setBillingType(String mBillingType) {
        this.mBillingType = mBillingType;
    }

    public String getAuditId() {
        return mAuditId;
    }

    public void setAuditId(String mAuditId) {
        this.mAuditId = mAuditId;
    }
}

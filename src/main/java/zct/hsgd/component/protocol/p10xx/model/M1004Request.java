/*
 * Holds the values for a 1004 request: store and billing amount, the recipient's mailing details,
 * region and billing choices, audit and invoice ids, dealer mail, company bank and registration
 * details, and a list of BeanDateAmount entries. It does no parsing or serialization of its own.
 * Callers fill it through its setters and read it back through its getters.
 */
package zct.hsgd.component.protocol.p10xx.model;

import java.util.List;

public class M1004Request {
    /**
     * 门店ID
     */
    private String mPoiCode;
    /**
     * 开票金额
     */
    private String mBillingAmount;

    /**
     * 收件人
     */
    private String mAddresser;
    /**
     * 收件人手机
     */
    private String mAddresserPhone;
    /**
     * 收件地址
     */
    private String mMailingArea;
    /**
     * All fields start as null and stay null until their setter runs, and nothing in this class
     * checks for missing values.
     */
    private String mMailingAddress;
    /**
     * 地区信息
     */
    private String mRegionCode;

    /**
     * 发票类型
     */
    private String mBillingItem;
    /**
     * 抬头类型
     */
    private String mBillingType;

    /**
     * Reached only through setInvoiceId and the getter spelled getInvoicdId.
     */
    private String mInvoiceId;

    private String mAuditId;
    private String mDealerMail;
    /**
     * The fields below whose names begin with a lower-case m have accessors named with that first
     * letter raised, such as getMaccountNo, and their setters return this.
     */
    private String maccountNo;
    private String mbusinessRegAddress;
    private String mbusinessRegTel;
    private String mopenBank;
    private String mmailingType;
    /**
     * Keeps the list passed to setIds as it is, so later changes the caller makes to that list are
     * seen here.
     */
    private List<BeanDateAmount> mIds;


    /**
     * Returns null if setIds was never called.
     */
    public List<BeanDateAmount> getIds() {
        return mIds;
    }

    /**
     * Chainable setters can be linked, as in new M1004Request().setIds(list).setmDealerMail(mail).
     * A void setter such as setPoiCode ends the chain.
     */
    public M1004Request setIds(List<BeanDateAmount> ids) {
        mIds = ids;
        return this;
    }

    public String getmDealerMail() {
        return mDealerMail;
    }

    public M1004Request setmDealerMail(String mDealerMail) {
        this.mDealerMail = mDealerMail;
        return this;
    }

    public String getMaccountNo() {
        return maccountNo;
    }

    public M1004Request setMaccountNo(String maccountNo) {
        this.maccountNo = maccountNo;
        return this;
    }

    public String getMbusinessRegAddress() {
        return mbusinessRegAddress;
    }

    public M1004Request setMbusinessRegAddress(String mbusinessRegAddress) {
        this.mbusinessRegAddress = mbusinessRegAddress;
        return this;
    }

    public String getMbusinessRegTel() {
        return mbusinessRegTel;
    }

    public M1004Request setMbusinessRegTel(String mbusinessRegTel) {
        this.mbusinessRegTel = mbusinessRegTel;
        return this;
    }

    public String getMopenBank() {
        return mopenBank;
    }

    public M1004Request setMopenBank(String mopenBank) {
        this.mopenBank = mopenBank;
        return this;
    }

    public String getMmailingType() {
        return mmailingType;
    }

    public M1004Request setMmailingType(String mmailingType) {
        this.mmailingType = mmailingType;
        return this;
    }

    public String getPoiCode() {
        return mPoiCode;
    }

    /**
     * The setters from here down return void, so each must be called as a separate statement.
     */
    public void setPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
    }

    public String getBillingAmount() {
        return mBillingAmount;
    }

    public void setBillingAmount(String mBillingAmount) {
        this.mBillingAmount = mBillingAmount;
    }

    public String getAddresser() {
        return mAddresser;
    }

    public void setAddresser(String mAddresser) {
        this.mAddresser = mAddresser;
    }

    public String getAddresserPhone() {
        return mAddresserPhone;
    }

    public void setAddresserPhone(String mAddresserPhone) {
        this.mAddresserPhone = mAddresserPhone;
    }

    public String getMailingArea() {
        return mMailingArea;
    }

    public void setMailingArea(String mMailingArea) {
        this.mMailingArea = mMailingArea;
    }

    public String getMailingAddress() {
        return mMailingAddress;
    }

    public void setMailingAddress(String mMailingAddress) {
        this.mMailingAddress = mMailingAddress;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String mRegionCode) {
        this.mRegionCode = mRegionCode;
    }

    public String getBillingItem() {
        return mBillingItem;
    }

    public void setBillingItem(String mBillingItem) {
        this.mBillingItem = mBillingItem;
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

    /**
     * Returns the value stored by setInvoiceId.
     */
    public String getInvoicdId() {
        return mInvoiceId;
    }

    public void setInvoiceId(String mInvoiceId) {
        this.mInvoiceId = mInvoiceId;
    }
}

/*
 * Holds one order row from the Hdh order list, read by Gson from the data array of HdhOrderEntity.
 * Most fields are text copied as received. productList is a list of lists of HdhProductEntity,
 * totalProdNum and typeNum are ints, and receiptStatus is a short. Plain getters and setters give
 * access, with no checks and no derived values.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HdhOrderItemEntity {

    @Expose
    @SerializedName("id")
    private String mId;
    /**
     * activityId and activityName arrive as separate keys; nothing here keeps the name in step
     * with the id.
     */
    @Expose
    @SerializedName("activityId")
    private String mActivityId;
    @Expose
    @SerializedName("activityName")
    private String mActivityName;
    /**
     * storeCode uses the same key name that WinHdhCertificateProtocol puts in its request body.
     */
    @Expose
    @SerializedName("storeCode")
    private String mStoreCode;
    /**
     * Kept as text; OrderListProtocol also sends its status filter as text, and nothing here
     * checks the value.
     */
    @Expose
    @SerializedName("status")
    private String mStatus;

    /**
     * mTotalProdNum and mTypeNum are declared further down. A method may use a field declared
     * later, and Gson matches fields by key, not by position.
     */
    public int getTotalProdNum() {
        return mTotalProdNum;
    }

    public void setTotalProdNum(int mTotalProdNum) {
        this.mTotalProdNum = mTotalProdNum;
    }

    public int getTypeNum() {
        return mTypeNum;
    }

    public void setTypeNum(int mTypeNum) {
        this.mTypeNum = mTypeNum;
    }

    /**
     * The JSON must be an array of arrays for Gson to read it; a flat array of product objects
     * makes parsing fail. Each inner list is kept as received, in reply order.
     */
    @Expose
    @SerializedName("productList")
    private List<List<HdhProductEntity>> mProductList;
    @Expose
    @SerializedName("storeName")
    private String mStoreName;
    @Expose
    @SerializedName("storeMobile")
    private String mStoreMobile;
    /**
     * The dealer's name and mobile sit next to the store's; all four are free text with no format
     * check.
     */
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;
    @Expose
    @SerializedName("dealerMobile")
    private String mDealerMobile;
    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;
    /**
     * The money fields here and below are text. Gson's String adapter also takes a JSON number, so
     * sums or comparisons need explicit parsing.
     */
    @Expose
    @SerializedName("totalMoney")
    private String mTotalMoney;
    @Expose
    @SerializedName("remark")
    private String mRemark;
    /**
     * Stored and returned as given; nothing here builds or checks it.
     */
    @Expose
    @SerializedName("payRandCode")
    private String mPayRandCode;
    @Expose
    @SerializedName("customerId")
    private String mCustomerId;
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("paymentNo")
    private String mPaymentNo;
    /**
     * These page fields sit on each row as well as on HdhOrderEntity; a row without them leaves
     * them null.
     */
    @Expose
    @SerializedName("pageNo")
    private String mPageNo;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("pageStart")
    private String mPageStart;
    @Expose
    @SerializedName("pageEnd")
    private String mPageEnd;

    /**
     * discount, payableMoney, paidMoney and receivableMoney are stored separately. Nothing here
     * derives one from the others, so a row's values are only as consistent as the reply.
     */
    @Expose
    @SerializedName("discount")
    private String mDiscount;
    @Expose
    @SerializedName("payableMoney")
    private String mPayableMoney;
    @Expose
    @SerializedName("paidMoney")
    private String mPaidMoney;
    @Expose
    @SerializedName("receivableMoney")
    private String mReceivableMoney;
    @Expose
    @SerializedName("bankCardNo")
    private String mBankCardNo;
    @Expose
    @SerializedName("deliverContact")
    private String mDeliverContact;
    @Expose
    @SerializedName("deliverTel")
    private String mDeliverTel;
    @Expose
    @SerializedName("address")
    private String mAddress;
    /**
     * deliverCustomerId is a separate key from customerId and is stored in its own field.
     */
    @Expose
    @SerializedName("deliverCustomerId")
    private String mDeliverCustomerId;
    /**
     * grp is only stored and read back; OrderListProtocol sends its group under replaceGrp, which
     * is a different key.
     */
    @Expose
    @SerializedName("grp")
    private String mGrp;
    /**
     * The created and updated times are kept as text, so any parsing or time-zone handling is left
     * to callers.
     */
    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("createdBy")
    private String mCreatedBy;
    @Expose
    @SerializedName("updated")
    private String mUpdated;
    @Expose
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    @Expose
    @SerializedName("did")
    private String mDid;

    /**
     * payType and orderSource are text codes taken as given.
     */
    @Expose
    @SerializedName("payType")
    private String mPayType;
    @Expose
    @SerializedName("orderTime")
    private String mOrderTime;
    @Expose
    @SerializedName("endDate")
    private String mEndDate;
    @Expose
    @SerializedName("endOrderTime")
    private String mEndOrderTime;
    @Expose
    @SerializedName("imei")
    private String mImei;
    @Expose
    @SerializedName("orderSource")
    private String mOrderSource;
    @Expose
    @SerializedName("orderVersion")
    private String mOrderVersion;
    @Expose
    @SerializedName("orderImage")
    private String mOrderImage;
    /**
     * A primitive short: a missing key leaves 0, a numeric string such as "1" is parsed to 1, and
     * a non-numeric value makes Gson fail the whole reply.
     */
    @Expose
    @SerializedName("receiptStatus")
    private short mReceiptStatus;

    /**
     * Returns the stored nested list itself, so changes made through it show up in this object.
     */
    public List<List<HdhProductEntity>> getProductList() {
        return mProductList;
    }

    public void setProductList(List<List<HdhProductEntity>> mProductList) {
        this.mProductList = mProductList;
    }

    public short getReceiptStatus() {
        return mReceiptStatus;
    }

    /**
     * Takes a short, so an int value needs a cast; values outside -32768..32767 wrap, e.g. (short)
     * 40000 is -25536.
     */
    public void setReceiptStatus(short mReceiptStatus) {
        this.mReceiptStatus = mReceiptStatus;
    }

    public String getOrderImage() {
        return mOrderImage;
    }

    public void setOrderImage(String mOrderImage) {
        this.mOrderImage = mOrderImage;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public void setActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String mStoreCode) {
        this.mStoreCode = mStoreCode;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    public String getStoreMobile() {
        return mStoreMobile;
    }

    public void setStoreMobile(String mStoreMobile) {
        this.mStoreMobile = mStoreMobile;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }

    public String getDealerMobile() {
        return mDealerMobile;
    }

    public void setDealerMobile(String mDealerMobile) {
        this.mDealerMobile = mDealerMobile;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String mTotalMoney) {
        this.mTotalMoney = mTotalMoney;
    }

    public String getPayRandCode() {
        return mPayRandCode;
    }

    /**
     * The getters and setters for payRandCode and dealerCode are interleaved; their order has no
     * effect.
     */
    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String mDealerCode) {
        this.mDealerCode = mDealerCode;
    }

    public void setPayRandCode(String mPayRandCode) {
        this.mPayRandCode = mPayRandCode;
    }

    /**
     * customerId comes back on each row; OrderListProtocol sends the same key name as a filter,
     * but nothing here ties the two together.
     */
    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getReceivableMoney() {
        return mReceivableMoney;
    }

    public void setReceivableMoney(String mReceivableMoney) {
        this.mReceivableMoney = mReceivableMoney;
    }

    public String getPayableMoney() {
        return mPayableMoney;
    }

    public void setPayableMoney(String mPayableMoney) {
        this.mPayableMoney = mPayableMoney;
    }

    public String getPaidMoney() {
        return mPaidMoney;
    }

    public void setPaidMoney(String mPaidMoney) {
        this.mPaidMoney = mPaidMoney;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String mImei) {
        this.mImei = mImei;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getOrderSource() {
        return mOrderSource;
    }

    public void setOrderSource(String mOrderSource) {
        this.mOrderSource = mOrderSource;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getBankCardNo() {
        return mBankCardNo;
    }

    public void setBankCardNo(String mBankCardNo) {
        this.mBankCardNo = mBankCardNo;
    }

    public String getOrderVersion() {
        return mOrderVersion;
    }

    public void setOrderVersion(String mOrderVersion) {
        this.mOrderVersion = mOrderVersion;
    }

    public String getDid() {
        return mDid;
    }

    public void setDid(String mDid) {
        this.mDid = mDid;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getDeliverCustomerId() {
        return mDeliverCustomerId;
    }

    public void setDeliverCustomerId(String mDeliverCustomerId) {
        this.mDeliverCustomerId = mDeliverCustomerId;
    }

    public String getDeliverContact() {
        return mDeliverContact;
    }

    public void setDeliverContact(String mDeliverContact) {
        this.mDeliverContact = mDeliverContact;
    }

    public String getDeliverTel() {
        return mDeliverTel;
    }

    public void setDeliverTel(String mDeliverTel) {
        this.mDeliverTel = mDeliverTel;
    }

    public String getGrp() {
        return mGrp;
    }

    public void setGrp(String mGrp) {
        this.mGrp = mGrp;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String mCreatedBy) {
        this.mCreatedBy = mCreatedBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String mUpdatedBy) {
        this.mUpdatedBy = mUpdatedBy;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getPaymentNo() {
        return mPaymentNo;
    }

    public void setPaymentNo(String mPaymentNo) {
        this.mPaymentNo = mPaymentNo;
    }

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getPageStart() {
        return mPageStart;
    }

    public void setPageStart(String mPageStart) {
        this.mPageStart = mPageStart;
    }

    public String getPageEnd() {
        return mPageEnd;
    }

    public void setPageEnd(String mPageEnd) {
        this.mPageEnd = mPageEnd;
    }

    /**
     * int fields default to 0, so a missing totalProdNum or typeNum reads the same as a zero
     * count.
     */
    @Expose
    @SerializedName("totalProdNum")
    private int mTotalProdNum;
    @Expose
    @SerializedName("typeNum")
    private int mTypeNum;

    /**
     * orderTime and endOrderTime are text; nothing here checks the order between them.
     */
    public String getOrderTime() {
        return mOrderTime;
    }

    public void setOrderTime(String mOrderTime) {
        this.mOrderTime = mOrderTime;
    }

    public String getEndOrderTime() {
        return mEndOrderTime;
    }

    public void setEndOrderTime(String mEndOrderTime) {
        this.mEndOrderTime = mEndOrderTime;
    }
}

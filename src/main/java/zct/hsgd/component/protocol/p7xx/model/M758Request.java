/*
 * Request holder for a brand query by user, brand code and dealer, with store ID, a string flag,
 * shelf type and operation type as further fields. It can be built empty or with user, brand and
 * dealer at once; every other field stays null until its setter runs.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M758Request {

    /**
     * 门店ID
     */
    private String mStoreId;

    /**
     * 是否为核心品牌
     */
    private String mHph;

    private String mUserId;

    private String mBrandCode;

    private String mDealerid;
    /**
     * 货架类型
     */
    private String mShelfType;
    /**
     * 操作类型
     */
    private String mOperationType;

    public String getStoreId() {
        return mStoreId;
    }

    public M758Request() {
    }

    public M758Request(String userId, String brandCode, String dealerId) {
        mUserId = userId;
        mBrandCode = brandCode;
        mDealerid = dealerId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getHph() {
        return mHph;
    }

    public void setHph(String hph) {
        mHph = hph;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public String getDealerid() {
        return mDealerid;
    }

    /**
     * The dealer accessors are spelled getDealerid and setDealerid on this request.
     */
    public void setDealerid(String dealerid) {
        mDealerid = dealerid;
    }

    public String getShelfType() {
        return mShelfType;
    }

    public void setShelfType(String shelfType) {
        mShelfType = shelfType;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public void setOperationType(String operationType) {
        mOperationType = operationType;
    }

    /**
     * Value to pass to setHph; since mHph is a String, any other text or null is stored just the
     * same.
     */
    public static final String IS_HPH = "1";

}

/*
 * Plain request holder for a brand list query, carrying type, store ID and customer ID as strings
 * that callers set one by one; nothing is validated, so any field left unset stays null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M752Request {
    /**
     * 类型
     */
    private String mType;

    /**
     * 门店ID
     */
    private String mStoreId;

    /**
     * 经销商编号
     */
    private String mCustomerId;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * @return 经销商编号
     */
    public String getCustomerId() {
        return mCustomerId;
    }

    /**
     * 经销商编号
     *
     * @param customerId
     */
    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }
}

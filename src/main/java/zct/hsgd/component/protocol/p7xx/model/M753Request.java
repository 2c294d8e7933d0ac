/*
 * Request holder for a product category query scoped to one brand and dealer. Besides brand name,
 * code and hot flag it carries proxy store, task and driver customer IDs. All values are strings
 * set through plain setters, none are checked, and unset fields stay null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M753Request {

    /**
     * 品牌
     */
    private String mBrandName;

    /**
     * 经销商编号
     */
    private String mDealerId;

    /**
     * 品牌代码
     */
    private String mBrandCode;

    /**
     * 是否热搜品牌
     */
    private String mIsHot;

    /**
     * 被代客门店主导购CustomerId
     */
    private String mProxiedStoreCustomerId;

    /**
     * 任务ID
     */
    private String mTaskId;

    /**
     * 司机CustomerId
     */
    private String mDriverCustomerId;

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    /**
     * @return 经销商编号
     */
    public String getDealerId() {
        return mDealerId;
    }

    /**
     * 经销商编号
     *
     * @param dealerId 经销商编号
     */
    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    /**
     * The hot flag is a String, not a boolean, so callers pass it as text; it is null when never
     * set.
     */
    public String getIsHot() {
        return mIsHot;
    }

    public void setIsHot(String isHot) {
        mIsHot = isHot;
    }

    /**
     * The proxy store customer ID, task ID and driver customer ID travel with the request
     * unchanged; each stays null unless its setter is called.
     */
    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    /**
     * @return 任务Id
     */
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * 任务Id
     *
     * @param taskId 任务Id
     */
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    /**
     * @return 司机CustomerId
     */
    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    /**
     * 司机CustomerId
     *
     * @param driverCustomerId 司机CustomerId
     */
    public void setDriverCustomerId(String driverCustomerId) {
        mDriverCustomerId = driverCustomerId;
    }
}

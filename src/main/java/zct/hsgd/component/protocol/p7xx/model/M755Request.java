/*
 * Request holder for a brand query under one dealer, narrowed by first- and second-level product
 * category IDs, that can also carry proxy store, task and driver customer IDs. All fields are
 * strings stored without checks and stay null until set.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M755Request {

    /**
     * 经销商编号
     */
    private String mDealerId;

    /**
     * 一级类别
     */
    private String mProdClassId;

    /**
     * 二级类别
     */
    private String mProdSecondClassId;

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
    private String mDiverCustomerId;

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

    /**
     * The two category IDs are independent; setting the second-level ID neither sets nor checks
     * the first-level one.
     */
    public String getProdClassId() {
        return mProdClassId;
    }

    public void setProdClassId(String prodClassId) {
        mProdClassId = prodClassId;
    }

    public String getProdSecondClassId() {
        return mProdSecondClassId;
    }

    public void setProdSecondClassId(String prodSecondClassId) {
        mProdSecondClassId = prodSecondClassId;
    }

    /**
     * @return 被代客门店主导购CustomerId
     */
    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    /**
     * @param proxiedStoreCustomerId 被代客门店主导购CustomerId
     */
    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    /**
     * @return 任务ID
     */
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * @param taskId 任务ID
     */
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    /**
     * @return 司机CustomerId
     */
    public String getDiverCustomerId() {
        // The driver customer ID is read and written through getDiverCustomerId and
        // setDiverCustomerId, so callers must use these names on this request.
        return mDiverCustomerId;
    }

    /**
     * @param diverCustomerId 司机CustomerId
     */
    public void setDiverCustomerId(String diverCustomerId) {
        mDiverCustomerId = diverCustomerId;
    }
}

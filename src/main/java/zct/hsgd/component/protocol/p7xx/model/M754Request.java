/*
 * Request holder for a dealer query. It carries the user and position, the brand and maker code to
 * match, and flags asking for or updating a default dealer. A filter type, proxy store and partner
 * customer IDs, a task ID and a driver customer ID can also be attached. Every value is stored as
 * given with no checks; strings left unset stay null and the two booleans stay false.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M754Request {

    /**
     * 用户id
     */
    private String mUserId;

    /**
     * 经度
     */
    private String mLongtitude;

    /**
     * 纬度
     */
    private String mLatitude;

    /**
     * 品牌
     */
    private String mBrandCode;

    /**
     * 是否获取经销商品牌的默认经销商
     */
    private boolean mIsDft;

    /**
     * 船型
     */
    private String mMakerCode;

    /**
     * 经销商编号
     */
    private String mDealerId;

    /**
     * 是否更新船型默认经销商
     */
    private boolean mIsUpdateDft;

    /**
     * HPH过滤标识
     */
    public static final String FILTER_TYPE_HPH = "3";

    /**
     * 过滤标识
     */
    private String mFilterType;

    /**
     * 被代客门店主导购CustomerId
     */
    private String mProxiedStoreCustomerId;

    /**
     * 被代客合作伙伴CustomerId
     */
    private String mProxiedPartnerCustomerId;

    /**
     * 任务ID
     */
    private String mTaskId;

    /**
     * 司机CustomerId
     */
    private String mDriverCustomerId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Longitude and latitude are kept as strings, so no parsing or range check happens here; the
     * caller decides their format.
     */
    public String getLongtitude() {
        return mLongtitude;
    }

    public void setLongtitude(String longtitude) {
        mLongtitude = longtitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    /**
     * Backed by mIsDft, which is false unless setDft(true) is called; it is held as a boolean
     * rather than a string like most other fields.
     */
    public boolean isDft() {
        return mIsDft;
    }

    public void setDft(boolean dft) {
        mIsDft = dft;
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

    /**
     * Backed by mIsUpdateDft, which likewise starts false; it is independent of mIsDft, so each
     * flag must be set on its own.
     */
    public boolean isUpdateDft() {
        return mIsUpdateDft;
    }

    public void setUpdateDft(boolean updateDft) {
        mIsUpdateDft = updateDft;
    }

    /**
     * @return 过滤标识
     */
    public String getFilterType() {
        return mFilterType;
    }

    /**
     * 过滤标识
     *
     * @param filterType 过滤标识
     */
    public void setFilterType(String filterType) {
        // Pass FILTER_TYPE_HPH here to request that filter; any other string, or null, is stored
        // just the same.
        mFilterType = filterType;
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
    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    /**
     * @param driverCustomerId 司机CustomerId
     */
    public void setDriverCustomerId(String driverCustomerId) {
        mDriverCustomerId = driverCustomerId;
    }

    /**
     * 船型
     */
    public void setMakerCode(String makeCode) {
        // The parameter makeCode is stored in mMakerCode and read back by getMakerCode.
        mMakerCode = makeCode;
    }

    /**
     * 获取船型
     */
    public String getMakerCode() {
        return mMakerCode;
    }

    /**
     * @return 被代客合作伙伴CustomerId
     */
    public String getProxiedPartnerCustomerId() {
        // Unlike M753Request, this request also carries a proxy partner customer ID alongside the
        // proxy store customer ID.
        return mProxiedPartnerCustomerId;
    }

    /**
     * @param proxiedPartnerCustomerId 被代客合作伙伴CustomerId
     */
    public void setProxiedPartnerCustomerId(String proxiedPartnerCustomerId) {
        mProxiedPartnerCustomerId = proxiedPartnerCustomerId;
    }
}

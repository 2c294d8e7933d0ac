/*
 * Mutable set of parameters for an order search: location, date range, status, identity filters,
 * paging and a search keyword, all passed through plain accessors with no checks. Offline is
 * stored as an int that starts at -1 to mean unset. The boolean setter writes only 1 or 0, and no
 * setter writes -1, so an instance cannot return to unset. isOffline is true only for 1, so unset
 * and 0 both read false; getOffline exposes the raw value so callers can tell them apart.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M731Request {

	/**
	 * Longitude, latitude and radius are stored as strings and never parsed here.
	 */
	private String mLon; // 经度
	private String mLat; // 纬度
	private String mRadius; // 半径
	private String mOrderForStoreStatus; // 订单状态
	private String mOrgId; // 营销单位
	private String mEndDate; // 结束时间
	private String mStartDate; // 开始时间
	private String mOrderId;// 订单号
	private String mSalerId; // 查询代客下单的推荐人
	private String mUserId;// 检索用户编号
	/**
	 * Page number and page size default to 0 when unset.
	 */
	private int mPageNo;// 检索页号
	private int mPageSize;// 页面大小
	/**
	 * This int status is separate from the string fields mOrderForStoreStatus and mPstOrderStatus;
	 * setting one never changes the others.
	 */
	private int mStatus;// 状态值
	private String mDealerType; // 经销商类型
	private String mHuiChatDealerId;
	private String mPstOrderStatus; // 订单状态
	/**
	 * -1 means never set; setOffline writes only 1 or 0.
	 */
	private int mOffline = -1;
	private String mStoreId; // 客户id
	private int mFilterType; // 订单筛选的类型
	private String mSubSrCustomerId;
	private String srType;

	/**
	 * Accessors for the search keyword whose field is declared below; the spelling mQureyStr is
	 * used as it stands.
	 */
	public String getQureyStr() {
		return mQureyStr;
	}

	public void setQureyStr(String mQureyStr) {
		this.mQureyStr = mQureyStr;
	}

	private String mQureyStr; // 搜索关键字

	/**
	 * Defaults to 0 when setIsTotal is never called.
	 */
	private int mIsTotal; // 是否统计

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public int getPageNo() {
		return mPageNo;
	}

	public void setPageNo(int pageNo) {
		mPageNo = pageNo;
	}

	public int getPageSize() {
		return mPageSize;
	}

	public void setPageSize(int pageSize) {
		mPageSize = pageSize;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public void setOrderId(String orderId) {
		mOrderId = orderId;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public void setStartDate(String startDate) {
		mStartDate = startDate;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String endDate) {
		mEndDate = endDate;
	}

	public String getSalerId() {
		return mSalerId;
	}

	public void setSalerId(String salerId) {
		mSalerId = salerId;
	}

	public int getIsTotal() {
		return mIsTotal;
	}

	public void setIsTotal(int isTotal) {
		mIsTotal = isTotal;
	}

	public String getLon() {
		return mLon;
	}

	public void setLon(String lon) {
		mLon = lon;
	}

	public String getLat() {
		return mLat;
	}

	public void setLat(String lat) {
		mLat = lat;
	}

	public String getRadius() {
		return mRadius;
	}

	public void setRadius(String radius) {
		mRadius = radius;
	}

	public String getOrderForStoreStatus() {
		return mOrderForStoreStatus;
	}

	public void setOrderForStoreStatus(String orderForStoreStatus) {
		mOrderForStoreStatus = orderForStoreStatus;
	}

	public String getOrgId() {
		return mOrgId;
	}

	public void setOrgId(String orgId) {
		mOrgId = orgId;
	}

	public String getHuiChatDealerId() {
		return mHuiChatDealerId;
	}

	public void setHuiChatDealerId(String huiChatDealerId) {
		mHuiChatDealerId = huiChatDealerId;
	}

	public String getDealerType() {
		return mDealerType;
	}

	public void setDealerType(String dealerType) {
		mDealerType = dealerType;
	}

	public String getPstOrderStatus() {
		return mPstOrderStatus;
	}

	public void setPstOrderStatus(String pstOrderStatus) {
		mPstOrderStatus = pstOrderStatus;
	}

	/**
	 * True only for 1, so an unset value (-1) reads false, the same as 0.
	 */
	public boolean isOffline() {
		return mOffline == 1 ? true : false;
	}

	public void setOffline(boolean isOffline) {
		mOffline = isOffline ? 1 : 0;
	}

	/**
	 * Raw value, -1, 0 or 1, for callers that must tell unset apart from false.
	 */
	public int getOffline() {
		return mOffline;
	}

	public String getStoreId() {
		return mStoreId;
	}

	public void setStoreId(String storeId) {
		mStoreId = storeId;
	}

	public int getFilterType() {
		return mFilterType;
	}

	public void setFilterType(int filterType) {
		mFilterType = filterType;
	}

	public String getSubSrCustomerId() {
		return mSubSrCustomerId;
	}

	public void setSubSrCustomerId(String subSrCustomerId) {
		mSubSrCustomerId = subSrCustomerId;
	}

	public String getSrType() {
		return srType;
	}

	public void setSrType(String srType) {
		this.srType = srType;
	}
}

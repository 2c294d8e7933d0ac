/*
 * Mutable holder for the parameters of one paged query, pairing page number and size with
 * identifier, status and filter fields; callers fill it through setters and read it back through
 * getters, with no checks and no defaults beyond Java's 0 and null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M7313Request {

	/**
	 * The only named filter value the class defines; a fresh request holds 0, so it matches this
	 * only after setFilterType(1).
	 */
	public static final int FILTER_TYPE_ONE = 1;

	private String mUserId;
	private int mCurrentPageNo;
	private int mPageSize;
	private String mPreOrderNo;
	private String mSrMobile;
	private String mStatus;
	private String mSalerId;
	private int mFilterType;
	private String mSubSrCustomerId;

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public int getCurrentPageNo() {
		return mCurrentPageNo;
	}

	public void setCurrentPageNo(int pageNo) {
		mCurrentPageNo = pageNo;
	}

	public int getPageSize() {
		return mPageSize;
	}

	public void setPageSize(int pageSize) {
		mPageSize = pageSize;
	}

	public String getPreOrderNo() {
		return mPreOrderNo;
	}

	public void setPreOrderNo(String preOrderNo) {
		mPreOrderNo = preOrderNo;
	}

	public String getSrMobile() {
		return mSrMobile;
	}

	public void setSrMobile(String srMobile) {
		mSrMobile = srMobile;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public String getSalerId() {
		return mSalerId;
	}

	public void setSalerId(String salerId) {
		mSalerId = salerId;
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

	public void setSubSrCustomerId(String srCustomerId) {
		mSubSrCustomerId = srCustomerId;
	}

}

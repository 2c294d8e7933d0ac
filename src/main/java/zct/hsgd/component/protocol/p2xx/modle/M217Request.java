/*
 * Holds the parameters of a 217 request as Strings: user, time period type, start and end dates,
 * area code and page. It has plain getters and setters and applies no checks.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M217Request {

	// 用户ID
	private String mUserId;

	// 时间周期
	private String mTimeType;

	// 开始时间
	private String mStartDate;

	// 结束时间
	private String mEndDate;

	// 地域码
	private String mAreaCode;

	// 页码，默认为1
	private String mPage;

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}

	public String getTimeType() {
		return mTimeType;
	}

	public void setTimeType(String mTimeType) {
		this.mTimeType = mTimeType;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public void setStartDate(String mStartDate) {
		this.mStartDate = mStartDate;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String mEndDate) {
		this.mEndDate = mEndDate;
	}

	public String getAreaCode() {
		return mAreaCode;
	}

	public void setAreaCode(String mAreaCode) {
		this.mAreaCode = mAreaCode;
	}

	public String getPage() {
		return mPage;
	}

	/**
	 * Page is a String like every other field here, so a caller passes "1", not 1; no value is set
	 * before setPage is called.
	 */
	public void setPage(String mPage) {
		this.mPage = mPage;
	}

}

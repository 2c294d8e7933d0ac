/*
 * Holds the parameters of a 218 request as Strings: user, time period type, a single unit date in
 * place of a start and end range, area code and page. No defaults or checks are applied.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M218Request {

	// 用户ID
	private String mUserId;

	// 时间周期
	private String mTimeType;

	// 单位日期
	private String mUnitDate;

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

	public String getUnitDate() {
		return mUnitDate;
	}

	public void setUnitDate(String mUnitDate) {
		this.mUnitDate = mUnitDate;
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

	public void setPage(String mPage) {
		this.mPage = mPage;
	}

}

/*
 * Plain holder for a 204 request's type, guest id, session id, service group and name, all as
 * Strings. It has no constructor logic or validation, so every field is null until its setter is
 * called.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M204Request {
	// 请求类型
	private String mType;

	// 客户ID（或游客ID）
	private String mGuestId;

	// 会话ID
	private String mSessionId;

	// 服务组ID
	private String mServiceGrp;

	// 姓名
	private String mName;

	public String getType() {
		return mType;
	}

	public void setType(String mType) {
		this.mType = mType;
	}

	public String getGuestId() {
		return mGuestId;
	}

	public void setGuestId(String mGuestId) {
		this.mGuestId = mGuestId;
	}

	public String getSessionId() {
		return mSessionId;
	}

	public void setSessionId(String mSessionId) {
		this.mSessionId = mSessionId;
	}

	public String getServiceGrp() {
		return mServiceGrp;
	}

	public void setServiceGrp(String mServiceGrp) {
		this.mServiceGrp = mServiceGrp;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

}

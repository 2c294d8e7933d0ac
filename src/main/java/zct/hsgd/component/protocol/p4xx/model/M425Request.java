/*
 * Carries four string values for one request: a user id, a target id, a target type and a share
 * source. Setters store values as given with no checks, so unset fields stay null.
 */
package zct.hsgd.component.protocol.p4xx.model;

public class M425Request {
	private String mUserid;
	private String mTargetid;
	private String mTargettype;
	private String mShareSrc;

	public String getUserid() {
		return mUserid;
	}

	public void setUserid(String userid) {
		mUserid = userid;
	}

	public String getTargetid() {
		return mTargetid;
	}

	public void setTargetid(String targetid) {
		mTargetid = targetid;
	}

	public String getTargettype() {
		return mTargettype;
	}

	public void setTargettype(String targettype) {
		mTargettype = targettype;
	}

	public String getShareSrc() {
		return mShareSrc;
	}

	public void setShareSrc(String shareSrc) {
		mShareSrc = shareSrc;
	}

}

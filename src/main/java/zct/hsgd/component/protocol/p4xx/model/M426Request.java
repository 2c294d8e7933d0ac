/*
 * Carries six string values for one request about a target: the user and target ids, the target
 * type, a vote type, a comment text and a parent id. Each setter stores its argument unchanged, so
 * a field the caller never sets reads back as null.
 */
package zct.hsgd.component.protocol.p4xx.model;

public class M426Request {
	private String mUserid;
	private String mTargetid;
	private String mTargettype;
	private String mVotetype;
	private String mComment;
	private String mParentId;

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

	public String getVotetype() {
		return mVotetype;
	}

	public void setVotetype(String votetype) {
		mVotetype = votetype;
	}

	public String getComment() {
		return mComment;
	}

	public void setComment(String comment) {
		mComment = comment;
	}

	public String getParentId() {
		return mParentId;
	}

	public void setParentId(String parentId) {
		mParentId = parentId;
	}
}

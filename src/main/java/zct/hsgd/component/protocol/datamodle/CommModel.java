/*
 * Holds per-item social state (voted and collected flags, a share link and a count) plus a form
 * label, serialized with a fixed serialVersionUID. The setters for the first four are
 * package-private, so only same-package code fills them, and the string constants here are the
 * keys they pair with; both flags start false.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

public class CommModel implements Serializable{

	private static final long serialVersionUID = 5513207443732483395L;
	static final String IS_VOTED = "is_voted";
	static final String IS_COLLECTION = "is_collection";
	static final String SHARE_LINK = "share_link";
	static final String SC_COUNT = "sc_count";

	private boolean mIsVoted = false;//是否点过，店铺已关注，头像已点过赞
	private boolean mIsCollection = false;
	private String mShareLink;
	private String mScCount;//关注或者是点赞数量

	/**
	 * Unlike the other fields, the form label has a public setter and no key constant.
	 */
	private String mFormLabel;

	static final String IS_VOTED_FALSE = "0";
	static final String IS_COLLECTION_FALSE = "0";

	public boolean isVoted() {
		return mIsVoted;
	}

	void setIs_voted(boolean isVoted) {
		mIsVoted = isVoted;
	}

	public boolean isIs_collection() {
		return mIsCollection;
	}

	void setIs_collection(boolean isCollect) {
		mIsCollection = isCollect;
	}

	public String getShare_link() {
		return mShareLink;
	}

	void setShare_link(String share_link) {
		mShareLink = share_link;
	}

	public String getSc_count() {
		return mScCount;
	}

	void setSc_count(String scCount) {
		mScCount = scCount;
	}

	public String getFormLabel() {
		return mFormLabel;
	}

	public void setFormLabel(String formLabel) {
		mFormLabel = formLabel;
	}
}

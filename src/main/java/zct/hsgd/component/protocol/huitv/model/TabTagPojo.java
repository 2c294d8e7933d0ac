/*
 * Gson model that pairs a list of TagsPojo entries with one TabUsers object from a single JSON
 * response.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabTagPojo {
	/**
	 * Gson fills this from the JSON array "tags"; without that key it stays null rather than
	 * empty.
	 */
	@Expose
	@SerializedName("tags")
	private List<TagsPojo> mTags;
	@Expose
	@SerializedName("user")
	private TabUsers mUser;
	public List<TagsPojo> getTags() {
		return mTags;
	}
	public void setTags(List<TagsPojo> tags) {
		this.mTags = tags;
	}
	public TabUsers getUser() {
		return mUser;
	}
	public void setUser(TabUsers user) {
		this.mUser = user;
	}
}

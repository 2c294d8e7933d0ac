/*
 * Gson-mapped page of IM users: page number, page size and total pages, plus the entries under the
 * JSON key "data" as WinNimUserInfo objects.
 */
package zct.hsgd.component.protocol.p11xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookList implements Serializable {

	@Expose
	@SerializedName("pageNo")
	private int mPageNo;

	@Expose
	@SerializedName("pageSize")
	private int mPageSize;

	@Expose
	@SerializedName("totalPages")
	private int mTotalPages;

	/**
	 * Stays null when the response has no "data" key.
	 */
	@Expose
	@SerializedName("data")
	private List<WinNimUserInfo> mUserList;


	public List<WinNimUserInfo> getUserList () {
		return mUserList;
	}

	public int getPageNo() {
		return mPageNo;
	}

	public int getPageSize() {
		return mPageSize;
	}

	public int getTotalPages() {
		return mTotalPages;
	}
}

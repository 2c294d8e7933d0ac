/*
 * Maps a Gson-bound preOrderWhiteList integer and exposes it as a yes-or-no check.
 */
package zct.hsgd.component.protocol.p7xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 预提单白名单请求
 */
public class M7091Response {

	public static final int IN_WHITE_LIST = 1;  /*表示此用户存在白名单中*/

	@Expose
	@SerializedName("preOrderWhiteList")
	private int mPreOrderWhiteList;

	public int getPreOrderWhiteList() {
		return mPreOrderWhiteList;
	}

	public void setPreOrderWhiteList(int preOrderWhiteList) {
		this.mPreOrderWhiteList = preOrderWhiteList;
	}

	/**
	 * Only exactly 1 counts; 0, which is the int default when the key is absent, or any other
	 * value gives false.
	 */
	public boolean isInWhiteList() {
		return mPreOrderWhiteList == IN_WHITE_LIST;
	}
}

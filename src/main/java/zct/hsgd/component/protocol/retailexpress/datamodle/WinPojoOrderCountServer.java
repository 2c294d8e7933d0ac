/*
 * Holds the order counts the server returns for five categories: unconfirmed, confirmed, finished,
 * unreceived and unrecycled. Each category has a total count and a new count. Gson fills each int
 * from its annotated key, and the class only stores and returns them.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 服务端订单各种类型的数量 POJO
 */
public class WinPojoOrderCountServer {
	/**
	 * A key missing from the JSON leaves its field at 0, so a zero cannot distinguish an absent
	 * category from an empty one. Nothing here checks that a new count stays within its total.
	 */
	@Expose
	@SerializedName("unConfirmCount")
	private int mUnConfirmCount;

	@Expose
	@SerializedName("unConfirmNewCount")
	private int mUnConfirmNewCount;

	@Expose
	@SerializedName("confirmCount")
	private int mConfirmCount;

	@Expose
	@SerializedName("confirmNewCount")
	private int mConfirmNewCount;

	@Expose
	@SerializedName("finishedCount")
	private int mFinishedCount;

	@Expose
	@SerializedName("finishedNewCount")
	private int mFinishedNewCount;

	@Expose
	@SerializedName("unReceivedCount")
	private int mUnReceivedCount;

	@Expose
	@SerializedName("unReceivedNewCount")
	private int mUnReceivedNewCount;

	@Expose
	@SerializedName("unRecycledCount")
	private int mUnRecycledCount;

	@Expose
	@SerializedName("unRecycledNewCount")
	private int mUnRecycledNewCount;

	/**
	 * Accessors return and replace the stored ints unchanged. No overall total is kept, so a
	 * caller that wants one must add the five category totals itself.
	 */
	public int getUnConfirmCount() {
		return mUnConfirmCount;
	}

	public void setUnConfirmCount(int unConfirmCount) {
		this.mUnConfirmCount = unConfirmCount;
	}

	public int getUnConfirmNewCount() {
		return mUnConfirmNewCount;
	}

	public void setUnConfirmNewCount(int unConfirmNewCount) {
		this.mUnConfirmNewCount = unConfirmNewCount;
	}

	public int getConfirmCount() {
		return mConfirmCount;
	}

	public void setConfirmCount(int confirmCount) {
		this.mConfirmCount = confirmCount;
	}

	public int getConfirmNewCount() {
		return mConfirmNewCount;
	}

	public void setConfirmNewCount(int confirmNewCount) {
		this.mConfirmNewCount = confirmNewCount;
	}

	public int getFinishedCount() {
		return mFinishedCount;
	}

	public void setFinishedCount(int finishedCount) {
		this.mFinishedCount = finishedCount;
	}

	public int getFinishedNewCount() {
		return mFinishedNewCount;
	}

	public void setFinishedNewCount(int finishedNewCount) {
		this.mFinishedNewCount = finishedNewCount;
	}

	public int getUnReceivedCount() {
		return mUnReceivedCount;
	}

	public void setUnReceivedCount(int unReceivedCount) {
		this.mUnReceivedCount = unReceivedCount;
	}

	public int getUnReceivedNewCount() {
		return mUnReceivedNewCount;
	}

	public void setUnReceivedNewCount(int unReceivedNewCount) {
		this.mUnReceivedNewCount = unReceivedNewCount;
	}

	public int getUnRecycledCount() {
		return mUnRecycledCount;
	}

	public void setUnRecycledCount(int unRecycledCount) {
		this.mUnRecycledCount = unRecycledCount;
	}

	public int getUnRecycledNewCount() {
		return mUnRecycledNewCount;
	}

	public void setUnRecycledNewCount(int unRecycledNewCount) {
		this.mUnRecycledNewCount = unRecycledNewCount;
	}

}

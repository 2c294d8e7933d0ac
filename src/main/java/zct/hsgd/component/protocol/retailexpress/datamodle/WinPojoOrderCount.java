/*
 * Holds a Gson-decoded total count and new count for one status, with all three values kept as
 * strings, alongside string constants that name order display states.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoOrderCount {
	@Expose
	@SerializedName("status")
	private String mStatus;

	/**
	 * Counts arrive as text, so a caller that needs numbers must parse them and handle null when a
	 * key is missing.
	 */
	@Expose
	@SerializedName("newcount")
	private String mNewCount;

	@Expose
	@SerializedName("count")
	private String mCount;

	/**
	 * 订单验收的状态
	 */
	public final static String SHOW_ORDER_STATUS_UNCHECKED = "order_check";
	/**
	 * These are plain string values, so they must be matched with equals.
	 */
	public final static String SHOW_ORDER_STATUS_CHECKED = "order_delivered";
	public final static String SHOW_ORDER_STATUS_RECYCLE = "order_recycle";
	public final static String SHOW_ORDER_STATUS_EXCEPTION = "order_exception";
	public final static String SHOW_ORDER_STATUS_FINISHED = "order_finish";
	public final static String SHOW_ORDER_STATUS_UNRECEVER = "order_waiting";

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		this.mStatus = status;
	}

	public String getNewCount() {
		return mNewCount;
	}

	public void setNewCount(String newCount) {
		this.mNewCount = newCount;
	}

	public String getCount() {
		return mCount;
	}

	public void setCount(String count) {
		this.mCount = count;
	}
}

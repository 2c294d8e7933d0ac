/*
 * Gson model for an upload response that holds the "isReward" and "bonus" values as text; the
 * setters keep their prefixed names.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResultPojo {
	@Expose
	@SerializedName("isReward")
	private String mIsReward;
	@Expose
	@SerializedName("bonus")
	private String mBonus;
	
	public String getIsReward() {
		return mIsReward;
	}
	public void setmIsReward(String mIsReward) {
		this.mIsReward = mIsReward;
	}
	public String getBonus() {
		return mBonus;
	}
	public void setmBonus(String mBonus) {
		this.mBonus = mBonus;
	}
}

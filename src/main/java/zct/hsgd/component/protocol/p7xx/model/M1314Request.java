/*
 * Plain holder for the activity id, user id and product id of a request. It has getters and
 * setters only, no checking, and all three values start null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M1314Request {
	private String mActivityId;
	private String mUserId;
	private String mProdId;
	
	public String getActivityId() {
		return mActivityId;
	}
	public void setActivityId(String activityId) {
		this.mActivityId = activityId;
	}
	public String getUserId() {
		return mUserId;
	}
	public void setUserId(String userId) {
		this.mUserId = userId;
	}
	public String getProdId() {
		return mProdId;
	}
	public void setProdId(String prodId) {
		this.mProdId = prodId;
	}
}

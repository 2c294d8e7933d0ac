/*
 * Gson model for one user record, with id, code, nickname, resources, sex, created and updated
 * times, head image and the value under the key "singature". Each is kept as the raw JSON string
 * and exposed through plain accessors.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabUsers {
	@Expose
	@SerializedName("id")
	private String mId;
	@Expose
	@SerializedName("userCode")
	private String mUserCode;
	@Expose
	@SerializedName("userNickName")
	private String mUserNickName;
	@Expose
	@SerializedName("userResources")
	private String mUserResources;
	@Expose
	@SerializedName("sex")
	private String mSex;
	@Expose
	@SerializedName("created")
	private String mCreated;
	@Expose
	@SerializedName("updated")
	private String mUpdated;
	/**
	 * The key string must match the JSON exactly, as Gson compares keys literally, so changing it
	 * to any other spelling leaves this field null.
	 */
	@Expose
	@SerializedName("singature")
	private String mSingature;
	/**
	 * This holds only the image value as sent; nothing here loads or checks it.
	 */
	@Expose
	@SerializedName("headImg")
	private String mHeadImg;
	public String getId() {
		return mId;
	}
	public void setId(String id) {
		this.mId = id;
	}
	public String getUserCode() {
		return mUserCode;
	}
	public void setUserCode(String userCode) {
		this.mUserCode = userCode;
	}
	public String getUserNickName() {
		return mUserNickName;
	}
	public void setUserNickName(String userNickName) {
		this.mUserNickName = userNickName;
	}
	public String getUserResources() {
		return mUserResources;
	}
	public void setUserResources(String userResources) {
		this.mUserResources = userResources;
	}
	public String getSex() {
		return mSex;
	}
	public void setSex(String sex) {
		this.mSex = sex;
	}
	public String getCreated() {
		return mCreated;
	}
	public void setCreated(String created) {
		this.mCreated = created;
	}
	public String getUpdated() {
		return mUpdated;
	}
	public void setUpdated(String updated) {
		this.mUpdated = updated;
	}
	public String getSingature() {
		return mSingature;
	}
	public void setSingature(String singature) {
		this.mSingature = singature;
	}
	public String getHeadImg() {
		return mHeadImg;
	}
	public void setHeadImg(String headImg) {
		this.mHeadImg = headImg;
	}

}

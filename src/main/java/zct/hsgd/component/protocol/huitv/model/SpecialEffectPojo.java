/*
 * Gson model for one special-effect entry, with its id, sort key, name, explanation, image and
 * link, plus operator fields, all stored as JSON text. Getters and setters only read or replace
 * the fields, and nothing is checked or converted.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialEffectPojo {
	/**
	 * For Gson, where a field is declared in the class does not matter, so the operator fields can
	 * stay split from their accessors.
	 */
	@Expose
	@SerializedName("operator")
	private String mOperator;
	public String getOperator() {
		return mOperator;
	}
	public void setOperator(String operator) {
		this.mOperator = operator;
	}
	public String getOperatorName() {
		return mOperatorName;
	}
	public void setOperatorName(String operatorName) {
		this.mOperatorName = operatorName;
	}
	public String getOperatorAuthorization() {
		return mOperatorAuthorization;
	}
	public void setOperatorAuthorization(String operatorAuthorization) {
		this.mOperatorAuthorization = operatorAuthorization;
	}
	/**
	 * The operator name and authorization keys are declared below their accessors but map the same
	 * way as the fields above.
	 */
	@Expose
	@SerializedName("operatorName")
	private String mOperatorName;
	@Expose
	@SerializedName("operatorAuthorization")
	private String mOperatorAuthorization;
	@Expose
	@SerializedName("id")
	private String mId;
	/**
	 * The sort key is a string, so sorting by it compares text unless the caller parses it first,
	 * and "10" orders before "9".
	 */
	@Expose
	@SerializedName("effectsSort")
	private String mEffectsSort;
	@Expose
	@SerializedName("effectsName")
	private String mEffectsName;
	@Expose
	@SerializedName("effectsExplain")
	private String mEffectsExplain;
	@Expose
	@SerializedName("effectsImg")
	private String mEffectsImg;
	@Expose
	@SerializedName("effectsUrl")
	private String mEffectsUrl;
	/**
	 * Stored exactly as sent under the key "isYn"; no set of allowed values is checked.
	 */
	@Expose
	@SerializedName("isYn")
	private String mIsYn;

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public String getEffectsSort() {
		return mEffectsSort;
	}

	public void setEffectsSort(String effectsSort) {
		this.mEffectsSort = effectsSort;
	}

	public String getEffectsName() {
		return mEffectsName;
	}

	public void setEffectsName(String effectsName) {
		this.mEffectsName = effectsName;
	}

	public String getEffectsExplain() {
		return mEffectsExplain;
	}

	public void setEffectsExplain(String effectsExplain) {
		this.mEffectsExplain = effectsExplain;
	}

	public String getEffectsImg() {
		return mEffectsImg;
	}

	public void setEffectsImg(String effectsImg) {
		this.mEffectsImg = effectsImg;
	}

	public String getEffectsUrl() {
		return mEffectsUrl;
	}

	public void setEffectsUrl(String effectsUrl) {
		this.mEffectsUrl = effectsUrl;
	}

	public String getIsYn() {
		return mIsYn;
	}

	public void setIsYn(String isYn) {
		this.mIsYn = isYn;
	}
}

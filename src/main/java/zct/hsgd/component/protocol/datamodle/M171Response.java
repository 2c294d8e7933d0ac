/*
 * Holds a customer profile and two edit-permission flags that are read from JSON and written back
 * to it. The JSON constructor fills every field from fixed keys, the setters change fields one at
 * a time, and toJson writes the same keys back out. A parse followed by toJson therefore
 * reproduces the known keys. The no-argument constructor leaves every field null, for callers that
 * fill it through the setters.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class M171Response implements Serializable{
	/**
	 * 可以编辑
	 */
	public static final String EDIT_ALLOWED = "1";

	/**
	 * 不可以编辑
	 */
	public static final String EDIT_NOT_ALLOWED = "0";

	private String mId;

	private String mHeadPic;

	private String mIdentity;

	private String mMobile;

	private String mNickname;

	private String mAddress;

	private String mTag;

	private String mFirstName;

	private String mMiddleName;

	private String mLastName;

	private static final String S_ID = "customerid";

	private static final String S_HEAD_PIC = "headpic";

	private static final String S_IDENTITY = "identity";

	private static final String S_MOBILE = "mobile";

	private static final String S_NICKNAME = "nickname";

	private static final String S_ADDRESS = "address";

	private static final String S_TAG = "tag";

	private static final String S_FIRST_NAME = "firstName";

	private static final String S_MIDDLE_NAME = "middleName";

	private static final String S_LAST_NAME = "lastName";

	// 能否编辑商品价格
	private static final String S_EDIT_PRICE = "canEditPrice";

	// 能否编辑购买数量
	private static final String S_EDIT_NUM = "canEditQuantity";

	/**
	 * Edit-permission flags are kept as the raw strings and never parsed. A missing key leaves ""
	 * here, which matches neither EDIT_ALLOWED nor EDIT_NOT_ALLOWED.
	 */
	private String mEditGoodsPrice;
	private String mEditGoodsNum;

	/**
	 * optString returns "" for an absent key, so no field is null after this constructor. For
	 * example, JSON without "tag" makes getTag() return "" rather than null. A null argument
	 * throws NullPointerException at the first read.
	 */
	public M171Response(JSONObject _json) {
		mId = _json.optString(S_ID);
		mHeadPic = _json.optString(S_HEAD_PIC);
		mIdentity = _json.optString(S_IDENTITY);
		mMobile = _json.optString(S_MOBILE);
		mNickname = _json.optString(S_NICKNAME);
		mAddress = _json.optString(S_ADDRESS);
		mTag = _json.optString(S_TAG);
		mFirstName = _json.optString(S_FIRST_NAME);
		mMiddleName = _json.optString(S_MIDDLE_NAME);
		mLastName = _json.optString(S_LAST_NAME);
		mEditGoodsPrice = _json.optString(S_EDIT_PRICE);
		mEditGoodsNum = _json.optString(S_EDIT_NUM);
	}

	/**
	 * Every field starts null, so toJson on an instance left untouched writes an empty object.
	 */
	public M171Response() {

	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getHeadPic() {
		return mHeadPic;
	}

	public void setHeadPic(String headPic) {
		mHeadPic = headPic;
	}

	public String getIdentity() {
		return mIdentity;
	}

	public void setIdentity(String identity) {
		mIdentity = identity;
	}

	public String getMobile() {
		return mMobile;
	}

	public void setMobile(String mobile) {
		mMobile = mobile;
	}

	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String nickname) {
		mNickname = nickname;
	}

	public String getAddress() {
		return mAddress;
	}

	public void setAddress(String address) {
		mAddress = address;
	}

	public String getTag() {
		return mTag;
	}

	public void setTag(String tag) {
		mTag = tag;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String firstName) {
		mFirstName = firstName;
	}

	public String getMiddleName() {
		return mMiddleName;
	}

	public void setMiddleName(String middleName) {
		mMiddleName = middleName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String lastName) {
		mLastName = lastName;
	}

	public String getEditGoodsPrice() {
		return mEditGoodsPrice;
	}

	public void setEditGoodsPrice(String editGoodsPrice) {
		mEditGoodsPrice = editGoodsPrice;
	}

	public String getEditGoodsNum() {
		return mEditGoodsNum;
	}

	public void setEditGoodsNum(String editGoodsNum) {
		mEditGoodsNum = editGoodsNum;
	}

	/**
	 * The first six keys use putOpt, which skips null values. The rest use put, which in org.json
	 * removes the key when the value is null. Either way a null field is left out, while an empty
	 * string is written as "".
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();

		obj.putOpt(S_ID, mId);
		obj.putOpt(S_ADDRESS, mAddress);
		obj.putOpt(S_HEAD_PIC, mHeadPic);
		obj.putOpt(S_IDENTITY, mIdentity);
		obj.putOpt(S_MOBILE, mMobile);
		obj.putOpt(S_NICKNAME, mNickname);
		obj.put(S_TAG, mTag);
		obj.put(S_FIRST_NAME, mFirstName);
		obj.put(S_MIDDLE_NAME, mMiddleName);
		obj.put(S_LAST_NAME, mLastName);
		obj.put(S_EDIT_PRICE, mEditGoodsPrice);
		obj.put(S_EDIT_NUM, mEditGoodsNum);

		return obj;
	}
}

/*
 * Carries login data that Gson maps to and from JSON: mobile, token, user id, account, password
 * and an int login status. toString renders some of these fields as text.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoLogin {
	@Expose
	@SerializedName("mobile")
	private String mMobile;

	@Expose
	@SerializedName("token")
	private String mToken;

	@Expose
	@SerializedName("userId")
	private String mUserId;

	@Expose
	@SerializedName("account ")
	private String mAccount;

	@Expose
	@SerializedName("password ")
	private String mPassword;

	/**
	 * Because this is an int, a JSON reply without loginStatus leaves it at 0.
	 */
	@Expose
	@SerializedName("loginStatus")
	private int mLoginStatus;

	public int getLoginStatus() {
		return mLoginStatus;
	}

	public void setLoginStatus(int mLoginStatus) {
		this.mLoginStatus = mLoginStatus;
	}

	public String getMobile() {
		return mMobile;
	}

	public void setMobile(String mobile) {
		this.mMobile = mobile;
	}

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		this.mToken = token;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		this.mUserId = userId;
	}

	public String getAccount() {
		return mAccount;
	}

	public void setmAccount(String mAccount) {
		this.mAccount = mAccount;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	/**
	 * Builds text with unquoted keys and single-quoted values, which resembles JSON but is not
	 * valid JSON. A null field prints as 'null', so a null token gives token:'null', and
	 * mLoginStatus is left out.
	 */
	@Override
	public String toString() {
		String stringJson = "{mobile:'" + this.mMobile + "', token:'"
				+ this.mToken + "', userId:'" + this.mUserId + "', account:'"
				+ this.mAccount + "', password:'" + this.mPassword + "'}";

		return stringJson;
	}
}

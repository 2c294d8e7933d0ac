/*
 * Keeps the inputs of one request as mutable fields, each with a getter and setter, for the caller
 * to fill and for whatever builds the outgoing message to read back. No setter checks, converts or
 * defaults its value, so every field stays null until set. Coordinates, year and quantity are kept
 * as strings rather than numbers.
 */
package zct.hsgd.component.protocol.p4xx.model;

import org.json.JSONArray;

public class M412Request {
	private String mCustUniversity;
	private String mCustCollege;
	private String mCustMajors;
	private String mCustEnterYear;
	private String mChannel;
	private String mChannelId; // 渠道ID
	private String mCounterQuantity;
	private String mMsgChannel;
	private String mLat;
	private String mLon;
	private String mUploadFileName;
	/**
	 * Raw bytes of the file to upload, paired with mUploadFileName; setFileByte stores the
	 * caller's array reference, so later changes to that array show through getFileByte.
	 */
	private byte[] mFileByte;

	/**
	 * Extra custom entries kept as a JSON array; like the byte array, the setter keeps the passed
	 * reference instead of a copy.
	 */
	private JSONArray mCustom;
	
	public JSONArray getCustom() {
		return mCustom;
	}

	public void setCustom(JSONArray custom) {
		mCustom = custom;
	}

	public byte[] getFileByte() {
		return mFileByte;
	}

	public void setFileByte(byte[] fileByte) {
		mFileByte = fileByte;
	}

	public String getUploadFileName() {
		return mUploadFileName;
	}

	public void setUploadFileName(String uploadFileName) {
		mUploadFileName = uploadFileName;
	}

	public String getCustUniversity() {
		return mCustUniversity;
	}

	public void setCustUniversity(String custUniversity) {
		mCustUniversity = custUniversity;
	}

	public String getCustCollege() {
		return mCustCollege;
	}

	public void setCustCollege(String custCollege) {
		mCustCollege = custCollege;
	}

	public String getCustMajors() {
		return mCustMajors;
	}

	public void setCustMajors(String custMajors) {
		mCustMajors = custMajors;
	}

	public String getCustEnterYear() {
		return mCustEnterYear;
	}

	public void setCustEnterYear(String custEnterYear) {
		mCustEnterYear = custEnterYear;
	}

	public String getChannel() {
		return mChannel;
	}

	public void setChannel(String channel) {
		mChannel = channel;
	}

	public String getChannelId() {
		return mChannelId;
	}

	public void setChannelId(String channelId) {
		mChannelId = channelId;
	}

	public String getCounterQuantity() {
		return mCounterQuantity;
	}

	public void setCounterQuantity(String counterQuantity) {
		mCounterQuantity = counterQuantity;
	}

	public String getMsgChannel() {
		return mMsgChannel;
	}

	public void setMsgChannel(String msgChannel) {
		mMsgChannel = msgChannel;
	}

	public String getLat() {
		return mLat;
	}

	public void setLat(String lat) {
		mLat = lat;
	}

	public String getLon() {
		return mLon;
	}

	public void setLon(String lon) {
		mLon = lon;
	}
}

/*
 * Holds a store-registration record, a salesperson's fields plus a pre-registered user's store,
 * owner, licence and ID-photo details, and converts it to and from JSON. The constructor fills
 * fields from a JSON string, the setters change them, and the static toJson builds a request
 * object from them. The JSON keys often differ from the field names, for example "age" for userAge
 * and "coldChainProducts" for coldCharnProducts, so both directions must be edited together when a
 * key changes. Parse and build errors are logged through WinLog and never thrown to the caller.
 */
package zct.hsgd.component.usermgr;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Serializable works because every field is a String or an int.
 */
public class PreUserInfo implements Serializable {

	/**
	 * Most String fields start as "" so callers see an empty value rather than null when the JSON
	 * omits them. The fields without an initialiser below start as null.
	 */
	String srMobile = "";
	String srCustomerId = "";
	String srName = "";
	String preUserName = "";// 以下为预注册用户
	String preUserMobile = "";
	String regionCode = "";
	String regionAddress = "";
	String detailAddress = "";
	String storeName = "";
	String storeType = "";
	String signBuilding = "";
	String houseNum = "";
	String counterQuantity = "";
	String picId = "";
	String picUrl = "";
	String preUserCode = "";
	String userAge = "";
	String userSex = "";
	String managerFrom = "";
	String managerNum = "";
	String managerRange = "";
	String managerChain = "";
	String managerOpenTime = "";
	String managerCloseTime = "";
	String bunsCategroy = "";
	String salerArea = "";
	String bunsTra = "";
	String payMobile = "";
	String bunsPicUrl = "";
	String bunsPicId = "";
	String idFaceId = "";
	String idFaceUrl = "";
	String idBackId = "";
	String idBackUrl = "";
	/**
	 * Stored as an int flag: isOffline treats only 1 as true, and setOffline writes only 0 or 1.
	 */
	int offline = 0;
	/**
	 * Defaults to 0 when the JSON has no "preUserStatus" key.
	 */
	int preUserStatus;
	/**
	 * Left null unless the JSON carries "salerType", so toJson drops the key in that case.
	 */
	String salerType;
	String salerTypeName;

	String bossWechat = "";
	String posMachine = "";
	String chain = "";
	String coldCharnProducts = "";
	String businessLicenseType = "";
	String businessLicenseCode = "";
	String businessLicenseTypeValue = "";
	String idCardRecognitionResult = "";
	String licenseRecognitionResult = "";
	String licenseNumAndImgValidate = "";
	/**
	 * These four start null, but a successful parse sets them to at least "" because they are read
	 * with optString and a "" default.
	 */
	String storeLabel;
	String storeLabelName;
	String baseGroupId;
	String baseGroupName;

	/**
	 * Null only when the constructor returns early or parsing stops before these lines; optString
	 * without a default yields "" for a missing key.
	 */
	String selectLat;
	String selectLon;

	/**
	 * A null json returns at once and keeps every default. An unparsable string or an empty object
	 * "{}" leaves all defaults too; the first is logged, the second fails the length check.
	 */
	public PreUserInfo(Activity activity, String json) {
		if (json == null) {
			return;
		}

		try {
			JSONObject obj = new JSONObject(json);
			// Skips all reads for an object with no keys, so selectLat and selectLon stay null
			// rather than "".
			if (!(obj.length() < 1)) {

				// The has() checks keep a field's "" default when its key is absent. getString and
				// getInt can still throw on a present key whose value has the wrong type, and that
				// stops parsing at that point.
				if (obj.has("counterQuantity"))
					counterQuantity = obj.getString("counterQuantity");
				if (obj.has("detailAddress"))
					detailAddress = obj.getString("detailAddress");
				if (obj.has("srCustomerId"))
					srCustomerId = obj.getString("srCustomerId");
				if (obj.has("houseNum"))
					houseNum = obj.getString("houseNum");

				if (obj.has("picId"))
					picId = obj.getString("picId");
				if (obj.has("picUrl"))
					picUrl = obj.getString("picUrl");
				if (obj.has("preUserCode"))
					preUserCode = obj.getString("preUserCode");
				if (obj.has("preUserMobile"))
					preUserMobile = obj.getString("preUserMobile");
				if (obj.has("preUserName"))
					preUserName = obj.getString("preUserName");
				// getInt throws on a non-numeric value. For
				// {"counterQuantity":"3","preUserStatus":"x","storeName":"A"}, counterQuantity
				// becomes "3", the exception is logged, and storeName keeps "" because every later
				// read is skipped.
				if (obj.has("preUserStatus"))
					preUserStatus = obj.getInt("preUserStatus");

				if (obj.has("regionAddress"))
					regionAddress = obj.getString("regionAddress");
				if (obj.has("regionCode"))
					regionCode = obj.getString("regionCode");
				if (obj.has("signBuilding"))
					signBuilding = obj.getString("signBuilding");
				if (obj.has("srMobile"))
					srMobile = obj.getString("srMobile");
				if (obj.has("storeName"))
					storeName = obj.getString("storeName");
				if (obj.has("storeType"))
					storeType = obj.getString("storeType");
				// Read with getInt, so a non-numeric "offline" value also ends parsing here. Every
				// key after this one is read with optString, which never throws.
				if (obj.has("offline"))
					offline = obj.getInt("offline");
				// The salerType, salerTypeName and licence keys are read with optString only when
				// present, so a missing key keeps the field's initial value, which for salerType
				// and salerTypeName is null.
				if (obj.has("salerType"))
					salerType = obj.optString("salerType");
				if (obj.has("salerTypeName"))
					salerTypeName = obj.optString("salerTypeName");

				if (obj.has("bossWechat"))
					bossWechat = obj.optString("bossWechat");
				if (obj.has("posMachine"))
					posMachine = obj.optString("posMachine");
				if (obj.has("chain"))
					chain = obj.optString("chain");
				// The JSON key is "coldChainProducts" while the field is coldCharnProducts; toJson
				// writes the same key back.
				if (obj.has("coldChainProducts"))
					coldCharnProducts = obj.optString("coldChainProducts");
				if (obj.has("businessLicenseType"))
					businessLicenseType = obj.optString("businessLicenseType");
				if (obj.has("businessLicenseCode"))
					businessLicenseCode = obj.optString("businessLicenseCode");
				if (obj.has("businessLicenseTypeValue"))
					businessLicenseTypeValue = obj.optString("businessLicenseTypeValue");

				// Not guarded by has(), so a missing key sets "" here.
				selectLat = obj.optString("selectLat");
				selectLon = obj.optString("selectLon");

				// From here on optString with "" means a missing key overwrites the field with "",
				// which matches the initial value of these fields.
				userAge = obj.optString("age", "");
				userSex = obj.optString("gender", "");

				managerFrom = obj.optString("storeManagementForm", "");
				managerNum = obj.optString("storeEmployeeNum", "");
				managerRange = obj.optString("storeManageRange", "");
				managerChain = obj.optString("storeMonomerChain", "");
				managerOpenTime = obj.optString("storeOpenTime", "");
				managerCloseTime = obj.optString("storeCloseTime", "");

				bunsCategroy = obj.optString("majorBusinessCategory", "");
				salerArea = obj.optString("storeArea", "");
				bunsTra = obj.optString("storeBusinessArea", "");
				payMobile = obj.optString("storeMobilePay", "");

				bunsPicUrl = obj.optString("businessLicensesPicUrl", "");
				bunsPicId = obj.optString("businessLicensesPicId", "");

				idFaceId = obj.optString("salerIdentityFacePicId", "");
				idFaceUrl = obj.optString("salerIdentityFacePicUrl", "");
				idBackId = obj.optString("salerIdentityBackPicId", "");
				idBackUrl = obj.optString("salerIdentityBackPicUrl", "");
				idCardRecognitionResult = obj.optString("idCardRecognitionResult", ""); //身份证信息核实结果
				licenseRecognitionResult = obj.optString("licenseRecognitionResult", ""); //营业执照信息核实结果
				licenseNumAndImgValidate = obj.optString("licenseNumAndImgValidate", ""); //营业执照图片信息校验

				// Unlike their null initial values, these four become "" when their keys are
				// missing.
				storeLabel = obj.optString("storeLabel", "");
				storeLabelName = obj.optString("storeLabelName", "");
				baseGroupId = obj.optString("baseGroupId", "");
				baseGroupName = obj.optString("baseGroupName", "");

			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	/**
	 * userInfo must not be null, since the first field read would throw NullPointerException. Each
	 * String field is written only when non-null, so a null field means a missing key and an ""
	 * field means an empty one. A JSONException is logged, and the object built up to that point
	 * is still returned.
	 */
	public static JSONObject toJson(PreUserInfo userInfo) {
		JSONObject obj = new JSONObject();

		try {
			if (userInfo.srMobile != null)
				obj.put("srMobile", userInfo.srMobile);
			if (userInfo.srCustomerId != null)
				obj.put("srCustomerId", userInfo.srCustomerId);
			// srName is never read by the constructor, so its value comes only from setSrName.
			if (userInfo.srName != null)
				obj.put("srName", userInfo.srName);
			if (userInfo.preUserName != null)
				obj.put("preUserName", userInfo.preUserName);
			if (userInfo.preUserMobile != null)
				obj.put("preUserMobile", userInfo.preUserMobile);
			if (userInfo.preUserCode != null)
				obj.put("preUserCode", userInfo.preUserCode);
			if (userInfo.regionCode != null)
				obj.put("regionCode", userInfo.regionCode);
			if (userInfo.regionAddress != null)
				obj.put("regionAddress", userInfo.regionAddress);
			if (userInfo.detailAddress != null)
				obj.put("detailAddress", userInfo.detailAddress);
			if (userInfo.storeName != null)
				obj.put("storeName", userInfo.storeName);
			if (userInfo.storeType != null)
				obj.put("storeType", userInfo.storeType);
			if (userInfo.signBuilding != null)
				obj.put("signBuilding", userInfo.signBuilding);
			if (userInfo.houseNum != null)
				obj.put("houseNum", userInfo.houseNum);
			if (userInfo.bossWechat != null)
				obj.put("bossWechat", userInfo.bossWechat);
			if (userInfo.posMachine != null)
				obj.put("posMachine", userInfo.posMachine);
			if (userInfo.chain != null)
				obj.put("chain", userInfo.chain);
			if (userInfo.coldCharnProducts != null)
				obj.put("coldChainProducts", userInfo.coldCharnProducts);
			if (userInfo.businessLicenseType != null)
				obj.put("businessLicenseType", userInfo.businessLicenseType);
			if (userInfo.businessLicenseCode != null)
				obj.put("businessLicenseCode", userInfo.businessLicenseCode);
			if (userInfo.businessLicenseTypeValue != null)
				obj.put("businessLicenseTypeValue", userInfo.businessLicenseTypeValue);

			// Primitive ints are always written; preUserStatus is 0 if it was never set.
			obj.put("preUserStatus", userInfo.preUserStatus);
			if (userInfo.picId != null)
				obj.put("picId", userInfo.picId);
			if (userInfo.picUrl != null)
				obj.put("picUrl", userInfo.picUrl);
			if (userInfo.userAge != null)
				obj.put("age", userInfo.userAge);
			if (userInfo.userSex != null)
				obj.put("gender", userInfo.userSex);

			if (userInfo.managerFrom != null)
				obj.put("storeManagementForm", userInfo.managerFrom);
			if (userInfo.managerNum != null)
				obj.put("storeEmployeeNum", userInfo.managerNum);
			if (userInfo.managerRange != null)
				obj.put("storeManageRange", userInfo.managerRange);
			if (userInfo.managerChain != null)
				obj.put("storeMonomerChain", userInfo.managerChain);
			if (userInfo.managerOpenTime != null)
				obj.put("storeOpenTime", userInfo.managerOpenTime);
			if (userInfo.managerCloseTime != null)
				obj.put("storeCloseTime", userInfo.managerCloseTime);

			if (userInfo.bunsCategroy != null)
				obj.put("majorBusinessCategory", userInfo.bunsCategroy);
			if (userInfo.salerArea != null)
				obj.put("storeArea", userInfo.salerArea);
			if (userInfo.bunsTra != null)
				obj.put("storeBusinessArea", userInfo.bunsTra);
			if (userInfo.payMobile != null)
				obj.put("storeMobilePay", userInfo.payMobile);

			if (userInfo.counterQuantity != null)
				obj.put("counterQuantity", userInfo.counterQuantity);

			if (userInfo.bunsPicId != null)
				obj.put("businessLicensesPicId", userInfo.bunsPicId);
			if (userInfo.bunsPicUrl != null)
				obj.put("businessLicensesPicUrl", userInfo.bunsPicUrl);

			if (userInfo.idFaceId != null)
				obj.put("salerIdentityFacePicId", userInfo.idFaceId);
			if (userInfo.idFaceUrl != null)
				obj.put("salerIdentityFacePicUrl", userInfo.idFaceUrl);
			if (userInfo.idBackId != null)
				obj.put("salerIdentityBackPicId", userInfo.idBackId);
			if (userInfo.idBackUrl != null)
				obj.put("salerIdentityBackPicUrl", userInfo.idBackUrl);
			// The channel name is read from the application's string resources through WinBase, so
			// this depends on WinBase.getApplication() returning a live application.
			obj.put("channel", WinBase.getApplication().getString(R.string.zct_store));
			// A fixed channel id is added to every object, whatever the record holds.
			obj.put("channelId", "602602");
			if (userInfo.salerType != null) {
				obj.put("salerType", userInfo.salerType);
			}
			// Always written as the stored int, so a value parsed from JSON as 2 goes out as 2 and
			// not normalised to 0 or 1.
			obj.put("offline", userInfo.offline);
			// salerTypeName has no matching write, so it does not appear in the built object.
			if (userInfo.idCardRecognitionResult != null)
				obj.put("idCardRecognitionResult", userInfo.idCardRecognitionResult);
			if (userInfo.licenseRecognitionResult != null)
				obj.put("licenseRecognitionResult", userInfo.licenseRecognitionResult);

			if (userInfo.licenseNumAndImgValidate != null)
				obj.put("licenseNumAndImgValidate", userInfo.licenseNumAndImgValidate);

			if (userInfo.storeLabel != null) {
				obj.put("storeLabel", userInfo.storeLabel);
			}
			if (userInfo.storeLabelName != null) {
				obj.put("storeLabelName", userInfo.storeLabelName);
			}
			if (userInfo.baseGroupId != null) {
				obj.put("baseGroupId", userInfo.baseGroupId);
			}
			if (userInfo.baseGroupName != null) {
				obj.put("baseGroupName", userInfo.baseGroupName);
			}

			// selectLat and selectLon are written as strings, even "" from a parse where the keys
			// were missing.
			if (userInfo.selectLat != null) {
				obj.put("selectLat", userInfo.selectLat);
			}

			if (userInfo.selectLon != null) {
				obj.put("selectLon", userInfo.selectLon);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return obj;
	}

	public String getRegionAddress() {
		return regionAddress;
	}

	public void setRegionAddress(String regionAddress) {
		this.regionAddress = regionAddress;
	}

	public String getPreUserCode() {
		return preUserCode;
	}

	public void setPreUserCode(String preUserCode) {
		this.preUserCode = preUserCode;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	/**
	 * Returns 0 unless the JSON or the setter supplied a value.
	 */
	public int getPreUserStatus() {
		return preUserStatus;
	}

	public void setPreUserStatus(int preUserStatus) {
		this.preUserStatus = preUserStatus;
	}

	public String getSrCustomerId() {
		return srCustomerId;
	}

	public void setSrCustomerId(String srCustomerId) {
		this.srCustomerId = srCustomerId;
	}

	public String getPreUserName() {
		return preUserName;
	}

	public void setPreUserName(String preUserName) {
		this.preUserName = preUserName;
	}

	public String getSrName() {
		return srName;
	}

	public void setSrName(String srName) {
		this.srName = srName;
	}

	public String getPreUserMobile() {
		return preUserMobile;
	}

	public void setPreUserMobile(String preUserMobile) {
		this.preUserMobile = preUserMobile;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getSignBuilding() {
		return signBuilding;
	}

	public void setSignBuilding(String signBuilding) {
		this.signBuilding = signBuilding;
	}

	public String getHouseNum() {
		return houseNum;
	}

	public void setHouseNum(String houseNum) {
		this.houseNum = houseNum;
	}

	public String getCounterQuantity() {
		return counterQuantity;
	}

	public void setCounterQuantity(String counterQuantity) {
		this.counterQuantity = counterQuantity;
	}

	public String getSrMobile() {
		return srMobile;
	}

	public void setSrMobile(String srMobile) {
		this.srMobile = srMobile;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getManagerFrom() {
		return managerFrom;
	}

	public void setManagerFrom(String managerFrom) {
		this.managerFrom = managerFrom;
	}

	public String getManagerNum() {
		return managerNum;
	}

	public void setManagerNum(String managerNum) {
		this.managerNum = managerNum;
	}

	public String getManagerRange() {
		return managerRange;
	}

	public void setManagerRange(String managerRange) {
		this.managerRange = managerRange;
	}

	/**
	 * Reads managerChain, which the constructor fills from "storeMonomerChain" and toJson writes
	 * back under the same key.
	 */
	public String getManggerChain() {
		return managerChain;
	}

	public void setManggerChain(String managerChain) {
		this.managerChain = managerChain;
	}

	public String getManagerOpenTime() {
		return managerOpenTime;
	}

	public void setManagerOpenTime(String managerOpenTime) {
		this.managerOpenTime = managerOpenTime;
	}

	public String getManagerCloseTime() {
		return managerCloseTime;
	}

	public void setManagerCloseTime(String managerCloseTime) {
		this.managerCloseTime = managerCloseTime;
	}

	public String getBunsCategroy() {
		return bunsCategroy;
	}

	public void setBunsCategroy(String bunsCategroy) {
		this.bunsCategroy = bunsCategroy;
	}

	public String getSalerArea() {
		return salerArea;
	}

	public void setSalerArea(String salerArea) {
		this.salerArea = salerArea;
	}

	public String getBunsTra() {
		return bunsTra;
	}

	public void setBunsTra(String bunsTra) {
		this.bunsTra = bunsTra;
	}

	public String getPayMobile() {
		return payMobile;
	}

	public void setPayMobile(String payMobile) {
		this.payMobile = payMobile;
	}

	public String getBunsPicUrl() {
		return bunsPicUrl;
	}

	public void setBunsPicUrl(String bunsPicUrl) {
		this.bunsPicUrl = bunsPicUrl;
	}

	public String getBunsPicId() {
		return bunsPicId;
	}

	public void setBunsPicId(String bunsPicId) {
		this.bunsPicId = bunsPicId;
	}

	public String getIdFaceId() {
		return idFaceId;
	}

	public void setIdFaceId(String idFaceId) {
		this.idFaceId = idFaceId;
	}

	public String getIdFaceUrl() {
		return idFaceUrl;
	}

	public void setIdFaceUrl(String idFaceUrl) {
		this.idFaceUrl = idFaceUrl;
	}

	public String getIdBackId() {
		return idBackId;
	}

	public void setIdBackId(String idBackId) {
		this.idBackId = idBackId;
	}

	public String getIdBackUrl() {
		return idBackUrl;
	}

	public void setIdBackUrl(String idBackUrl) {
		this.idBackUrl = idBackUrl;
	}

	public String getSalerType() {
		return salerType;
	}

	public void setSalerType(String salerType) {
		this.salerType = salerType;
	}

	/**
	 * Returns the raw int, which may be a value other than 0 or 1 if the JSON held one.
	 */
	public int getOffline() {
		return offline;
	}

	/**
	 * True only for exactly 1: a stored 0 or a stored 2 both give false.
	 */
	public boolean isOffline() {
		return getOffline() == 1;
	}

	/**
	 * Maps true to 1 and false to 0, so after this call getOffline returns only one of those two.
	 */
	public void setOffline(boolean offline) {
		this.offline = offline ? 1 : 0;
	}

	public String getSalerTypeName() {
		return salerTypeName;
	}

	public void setSalerTypeName(String salerTypeName) {
		this.salerTypeName = salerTypeName;
	}

	public String getBossWechat() {
		return bossWechat;
	}

	public void setBossWechat(String bossWechat) {
		this.bossWechat = bossWechat;
	}

	public String getPosMachine() {
		return posMachine;
	}

	public void setPosMachine(String posMachine) {
		this.posMachine = posMachine;
	}

	public String getChain() {
		return chain;
	}

	public void setChain(String chain) {
		this.chain = chain;
	}

	public String getBusinessLicenseType() {
		return businessLicenseType;
	}

	public void setBusinessLicenseType(String businessLicenseType) {
		this.businessLicenseType = businessLicenseType;
	}

	public String getBusinessLicenseCode() {
		return businessLicenseCode;
	}

	public void setBusinessLicenseCode(String businessLicenseCode) {
		this.businessLicenseCode = businessLicenseCode;
	}

	public String getBusinessLicenseTypeValue() {
		return businessLicenseTypeValue;
	}

	public void setBusinessLicenseTypeValue(String businessLicenseTypeValue) {
		this.businessLicenseTypeValue = businessLicenseTypeValue;
	}

	/**
	 * Holds the value of the "coldChainProducts" key under the field's own spelling.
	 */
	public String getColdCharnProducts() {
		return coldCharnProducts;
	}

	public void setColdCharnProducts(String coldCharnProducts) {
		this.coldCharnProducts = coldCharnProducts;
	}

	/**
	 * May return "" after parsing even when the JSON lacked the key, since the constructor reads
	 * it with a "" default.
	 */
	public String getIdCardRecognitionResult() {
		return idCardRecognitionResult;
	}

	public void setIdCardRecognitionResult(String idCardRecognitionResult) {
		this.idCardRecognitionResult = idCardRecognitionResult;
	}

	public void setLicenseRecognitionResult(String licenseRecognitionResult) {
		this.licenseRecognitionResult = licenseRecognitionResult;
	}

	public void setLicenseNumAndImgValidate(String licenseNumAndImgValidate) {
		this.licenseNumAndImgValidate = licenseNumAndImgValidate;
	}

	public String getLicenseRecognitionResult() {
		return licenseRecognitionResult;
	}

	public void setStoreLabel(String storeLabel) {
		this.storeLabel = storeLabel;
	}

	/**
	 * Null before parsing or when the constructor returned early, and "" after a successful parse
	 * that lacked the key.
	 */
	public String getStoreLabel() {
		return storeLabel;
	}

	public void setStoreLabelName(String storeLabelName) {
		this.storeLabelName = storeLabelName;
	}

	public String getStoreLabelName() {
		return storeLabelName;
	}

	public void setBaseGroupId(String baseGroupId) {
		this.baseGroupId = baseGroupId;
	}

	public String getBaseGroupId() {
		return baseGroupId;
	}

	public String getBaseGroupName() {
		return baseGroupName;
	}

	public void setBaseGroupName(String baseGroupName) {
		this.baseGroupName = baseGroupName;
	}

	/**
	 * Holds the latitude as text, exactly as read from or written to the "selectLat" key; no
	 * numeric check is made.
	 */
	public String getSelectLat() {
		return selectLat;
	}

	public String getSelectLon() {
		return selectLon;
	}

	/**
	 * A null here makes toJson leave out "selectLat", while "" writes an empty value.
	 */
	public void setSelectLat(String selectLat) {
		this.selectLat = selectLat;
	}

	public void setSelectLon(String selectLon) {
		this.selectLon = selectLon;
	}

}

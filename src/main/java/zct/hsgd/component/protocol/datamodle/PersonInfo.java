/*
 * Serializable profile of a user and their store, filled from JSON by instance and written back to
 * JSON by toJson. The two directions use different key names for several fields. "customerId",
 * "nickName", "identity" and "scantotalnum" are read, but "userID", "userName", "role" and
 * "scanNum" are written, so toJson output read by instance loses those values. The accessors also
 * use their own names: role maps to identity, store code to businessLicense and store name to
 * businessName.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PersonInfo implements Serializable {
    private static final String TAG = PersonInfo.class.getSimpleName();

    private String userId;
    private String userName;
    private String identity;
    private String mobile;
    private String workConditions;
    private String province;
    private String city;
    private String businessLicense;
    private String businessName;
    private int scanNum;
    private String headPic;
    private String QRCode;

    /**
     * With a fixed serialVersionUID, streams written before compatible field changes still
     * deserialize. Changing a field's type needs this value changed as well.
     */
    private static final long serialVersionUID = 1L;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    /**
     * The role accessors read and write the identity field. instance fills that field from the
     * "identity" key, and toJson writes it under "role".
     */
    public String getRole() {
        return identity;
    }

    public void setRole(String role) {
        this.identity = role;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWorkConditions() {
        return workConditions;
    }

    public void setWorkConditions(String workConditions) {
        this.workConditions = workConditions;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The store code is stored in businessLicense, which comes from the "businessLicense" key. The
     * store name likewise lives in businessName.
     */
    public String getStoreCode() {
        return businessLicense;
    }

    public void setStoreCode(String storeCode) {
        this.businessLicense = storeCode;
    }

    public String getStoreName() {
        return businessName;
    }

    public void setStoreName(String storeName) {
        this.businessName = storeName;
    }

    public int getScanNum() {
        return scanNum;
    }

    public void setScanNum(int scannum) {
        this.scanNum = scannum;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    /**
     * The first ten keys are read with getString and getInt, which throw on a value that cannot be
     * converted. The exception is logged and stops the method, so fields read before it change and
     * later ones do not. getInt accepts a number or numeric text and drops the fraction: 12.7
     * becomes 12. Those ten keep their old value when their key is absent.
     */
    public void instance(String JSONData) {
        try {
            JSONObject jsonObject = new JSONObject(JSONData);
            if (jsonObject.has("customerId")) {
                userId = jsonObject.getString("customerId");
            }
            if (jsonObject.has("nickName")) {
                userName = jsonObject.getString("nickName");
            }
            if (jsonObject.has("identity")) {
                identity = jsonObject.getString("identity");
            }
            if (jsonObject.has("mobile")) {
                mobile = jsonObject.getString("mobile");
            }
            if (jsonObject.has("workConditions")) {
                workConditions = jsonObject.getString("workConditions");
            }
            if (jsonObject.has("province")) {
                province = jsonObject.getString("province");
            }
            if (jsonObject.has("city")) {
                city = jsonObject.getString("city");
            }
            if (jsonObject.has("businessLicense")) {
                businessLicense = jsonObject.getString("businessLicense");
            }
            if (jsonObject.has("businessName")) {
                businessName = jsonObject.getString("businessName");
            }
            if (jsonObject.has("scantotalnum")) {
                scanNum = jsonObject.getInt("scantotalnum");
            }
            // These two fields are always overwritten, unlike the ones above. A missing key gives
            // an empty string because of optString's fallback, so they are never left null after a
            // successful parse.
            headPic = jsonObject.optString("headPic");
            QRCode = jsonObject.optString("QRCode");
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Writes only fields with content, leaving out null and empty strings and a scanNum of 0. For
     * example, a profile with only mobile set yields an object holding just "mobile". A failing
     * put is logged and returns the keys added so far.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (scanNum != -1) {// scanNum of -1 leaves the object empty
            try {
                if (!TextUtils.isEmpty(userId)) {
                    jsonObject.put("userID", userId);
                }
                if (!TextUtils.isEmpty(userName)) {
                    jsonObject.put("userName", userName);
                }
                if (!TextUtils.isEmpty(identity)) {
                    jsonObject.put("role", identity);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    jsonObject.put("mobile", mobile);
                }
                if (!TextUtils.isEmpty(workConditions)) {
                    jsonObject.put("workConditions", workConditions);
                }
                if (!TextUtils.isEmpty(province)) {
                    jsonObject.put("province", province);
                }
                if (!TextUtils.isEmpty(city)) {
                    jsonObject.put("city", city);
                }
                if (!TextUtils.isEmpty(businessLicense)) {
                    jsonObject.put("businessLicense", businessLicense);
                }
                if (!TextUtils.isEmpty(businessName)) {
                    jsonObject.put("businessName", businessName);
                }
                // Zero is treated like an empty string and left out, so a count of 0 and an
                // unknown count look the same in the output. Negative values other than -1 are
                // written as they are.
                if (scanNum != 0) {
                    jsonObject.put("scanNum", scanNum);
                }
                if (!TextUtils.isEmpty(headPic)) {
                    jsonObject.put("headPic", headPic);
                }
                if (!TextUtils.isEmpty(QRCode)) {
                    jsonObject.put("QRCode", QRCode);
                }

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return jsonObject;
    }
}

/*
 * Keeps a merchant registration form's fields in the private preferences file "register", so
 * entered values survive until they are cleared. Each setter writes one key through its own
 * editor. getRegisterInfo reads every key back into one Bundle, filling in defaults for missing
 * ones, and removeRegisterInfo deletes the same keys in a single batch. Every value is stored as a
 * String, so the four coordinate setters turn their doubles into text, and getRegisterInfo parses
 * that text back.
 */
package zct.hsgd.component.resmgr.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import zct.hsgd.component.usermgr.IWinUserInfo;

public class UtilsRegisterSharePreference {
    /**
     * Name of the preferences file that holds every key below. Changing it makes any data already
     * saved unreachable.
     */
    private static final String REGISTER_INFO = "register";
    private static final String LOCATION_LON = "longitude";
    private static final String LOCATION_LAT = "latitude";
    /**
     * The address coordinate pair uses keys separate from the LOCATION_* pair, so the two pairs
     * can hold different points.
     */
    private static final String ADDRESS_LON = "addresslon";
    private static final String ADDRESS_LAT = "addresslat";
    private static final String USER_NAME = "useName";
    private static final String SHOPNAME = "shopName";
    /**
     * Key strings such as "adress" and "useName" are the names already on disk. Renaming one means
     * values saved under the old name are no longer read or removed.
     */
    private static final String ADDRESS = "adress";
    private static final String REGION_CODE = "regionCode";
    private static final String STREET = "street";
    private static final String HOUSE_NUM = "houseNum";
    private static final String MARKINFO = "markInfo";
    private static final String AREA = "area";
    private static final String CHANNEL = "channel";
    private static final String CHANNEL_ID = "channelId";
    private static final String CHECKSTANDNUM = "checkStandNum";

    /**
     * Each call looks up the preferences through this context, so it must stay valid for as long
     * as the object is used.
     */
    private Context mContext;

    public UtilsRegisterSharePreference(Context context) {
        mContext = context;
    }

    private SharedPreferences getShared() {
        return mContext.getSharedPreferences(REGISTER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor each time, so every setter applies only its own single change.
     */
    private SharedPreferences.Editor getEditor() {
        return getShared().edit();
    }

    /**
     * Keys that were never set, or that were removed, get defaults: 0.0 for the four coordinates,
     * "" for the two business license type fields, and null for every other key. The Bundle uses
     * the same key names as the preferences, so callers read values with these constants or the
     * IWinUserInfo ones.
     */
    public Bundle getRegisterInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(REGISTER_INFO, Context.MODE_PRIVATE);

        Bundle bundle = new Bundle();
        // The text is parsed back with Double.parseDouble. setLongitude(121.47) stores "121.47",
        // which is read back as 121.47, and an unset key parses "0.0" to 0.0. Any other text
        // stored under this key would throw NumberFormatException here.
        bundle.putDouble(LOCATION_LON, Double.parseDouble(sharedPreferences.getString(LOCATION_LON, "0.0")));
        bundle.putDouble(LOCATION_LAT, Double.parseDouble(sharedPreferences.getString(LOCATION_LAT, "0.0")));
        bundle.putString(ADDRESS, sharedPreferences.getString(ADDRESS, null));
        bundle.putString(USER_NAME, sharedPreferences.getString(USER_NAME, null));
        bundle.putString(SHOPNAME, sharedPreferences.getString(SHOPNAME, null));
        bundle.putString(REGION_CODE, sharedPreferences.getString(REGION_CODE, null));
        bundle.putString(STREET, sharedPreferences.getString(STREET, null));
        bundle.putString(HOUSE_NUM, sharedPreferences.getString(HOUSE_NUM, null));
        bundle.putString(MARKINFO, sharedPreferences.getString(MARKINFO, null));
        bundle.putString(AREA, sharedPreferences.getString(AREA, null));
        bundle.putString(CHANNEL, sharedPreferences.getString(CHANNEL, null));
        bundle.putString(CHANNEL_ID, sharedPreferences.getString(CHANNEL_ID, null));
        bundle.putString(CHECKSTANDNUM, sharedPreferences.getString(CHECKSTANDNUM, null));
        // The boss WeChat value is read here and removeRegisterInfo removes it with the other
        // fields.
        bundle.putString(IWinUserInfo.bossWechat, sharedPreferences.getString(IWinUserInfo.bossWechat, null));
        // The IWinUserInfo keys share this one preferences file with the local keys above.
        bundle.putString(IWinUserInfo.gender, sharedPreferences.getString(IWinUserInfo.gender, null));
        bundle.putString(IWinUserInfo.age, sharedPreferences.getString(IWinUserInfo.age, null));
        bundle.putString(IWinUserInfo.storeManagementForm, sharedPreferences.getString(IWinUserInfo.storeManagementForm, null));
        bundle.putString(IWinUserInfo.storeEmployeeNum, sharedPreferences.getString(IWinUserInfo.storeEmployeeNum, null));
        bundle.putString(IWinUserInfo.storeManageRange, sharedPreferences.getString(IWinUserInfo.storeManageRange, null));
        bundle.putString(IWinUserInfo.storeMonomerChain, sharedPreferences.getString(IWinUserInfo.storeMonomerChain, null));
        bundle.putString(IWinUserInfo.storeOpenTime, sharedPreferences.getString(IWinUserInfo.storeOpenTime, null));
        bundle.putString(IWinUserInfo.storeCloseTime, sharedPreferences.getString(IWinUserInfo.storeCloseTime, null));
        bundle.putString(IWinUserInfo.majorBusinessCategory, sharedPreferences.getString(IWinUserInfo.majorBusinessCategory, null));
        bundle.putString(IWinUserInfo.storeArea, sharedPreferences.getString(IWinUserInfo.storeArea, null));
        bundle.putString(IWinUserInfo.storeBusinessArea, sharedPreferences.getString(IWinUserInfo.storeBusinessArea, null));
        bundle.putString(IWinUserInfo.storeMobilePay, sharedPreferences.getString(IWinUserInfo.storeMobilePay, null));

        // Read with the same parse-and-default rule as the location pair. Note that the latitude
        // is put into the Bundle before the longitude here.
        bundle.putDouble(ADDRESS_LAT, Double.parseDouble(sharedPreferences.getString(ADDRESS_LAT, "0.0")));
        bundle.putDouble(ADDRESS_LON, Double.parseDouble(sharedPreferences.getString(ADDRESS_LON, "0.0")));

        // These two default to "" rather than null, so a caller can read them without a null
        // check. The license code on the following line still defaults to null.
        bundle.putString(IWinUserInfo.businessLicenseType, sharedPreferences.getString(IWinUserInfo.businessLicenseType, ""));
        bundle.putString(IWinUserInfo.businessLicenseTypeValue, sharedPreferences.getString(IWinUserInfo.businessLicenseTypeValue, ""));
        bundle.putString(IWinUserInfo.businessLicenseCode, sharedPreferences.getString(IWinUserInfo.businessLicenseCode, null));

        return bundle;
    }

    /**
     * Deletes the same 31 keys that getRegisterInfo reads. Any field added to one method has to be
     * added to the other, or it will survive a clear or never be read.
     */
    public void removeRegisterInfo() {
        // One shared editor is used so that all 31 removals are applied together instead of as
        // separate writes.
        SharedPreferences.Editor editor = getShared().edit();
        editor.remove(LOCATION_LON);
        editor.remove(LOCATION_LAT);
        editor.remove(ADDRESS);
        editor.remove(USER_NAME);
        editor.remove(SHOPNAME);
        editor.remove(REGION_CODE);
        editor.remove(STREET);
        editor.remove(HOUSE_NUM);
        editor.remove(MARKINFO);
        editor.remove(AREA);
        editor.remove(CHANNEL);
        editor.remove(CHANNEL_ID);
        editor.remove(CHECKSTANDNUM);
        editor.remove(IWinUserInfo.bossWechat);
        editor.remove(ADDRESS_LAT);
        editor.remove(ADDRESS_LON);
        editor.remove(IWinUserInfo.gender);
        editor.remove(IWinUserInfo.age);
        editor.remove(IWinUserInfo.storeManagementForm);
        editor.remove(IWinUserInfo.storeEmployeeNum);
        editor.remove(IWinUserInfo.storeManageRange);
        editor.remove(IWinUserInfo.storeMonomerChain);
        editor.remove(IWinUserInfo.storeOpenTime);
        editor.remove(IWinUserInfo.storeCloseTime);
        editor.remove(IWinUserInfo.majorBusinessCategory);
        editor.remove(IWinUserInfo.storeArea);
        editor.remove(IWinUserInfo.storeBusinessArea);
        editor.remove(IWinUserInfo.storeMobilePay);
        editor.remove(IWinUserInfo.businessLicenseType);
        editor.remove(IWinUserInfo.businessLicenseTypeValue);
        editor.remove(IWinUserInfo.businessLicenseCode);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getRegisterInfo call right after this in the same process already sees the
        // defaults.
        editor.apply();
    }

    /**
     * Stored as text through String.valueOf, for example 31.23 becomes "31.23", so that
     * getRegisterInfo can parse it.
     */
    public void setLatitude(double latitude) {
        getEditor()
                .putString(LOCATION_LAT, String.valueOf(latitude))
                .apply();
    }

    public void setLongitude(double longitude) {
        getEditor()
                .putString(LOCATION_LON, String.valueOf(longitude))
                .apply();
    }

    /**
     * Passing null to putString works the same as removing the key, so getRegisterInfo then
     * returns null for the address.
     */
    public void setAddress(String address) {
        getEditor()
                .putString(ADDRESS, address)
                .apply();
    }

    public void setShopName(String shopName) {
        getEditor()
                .putString(SHOPNAME, shopName)
                .apply();
    }

    public void setRegionCode(String regionCode) {
        getEditor()
                .putString(REGION_CODE, regionCode)
                .apply();
    }

    /**
     * Reads this one key without building the whole Bundle. It returns null if the key was never
     * set or was removed.
     */
    public String getRegionCode() {
        return mContext.getSharedPreferences(REGISTER_INFO, Context.MODE_PRIVATE).getString(REGION_CODE, null);
    }

    public void setStreet(String street) {
        getEditor()
                .putString(STREET, street)
                .apply();
    }

    public void setHouseNum(String houseNum) {
        getEditor()
                .putString(HOUSE_NUM, houseNum)
                .apply();
    }

    public void setMarkInfo(String markInfo) {
        getEditor()
                .putString(MARKINFO, markInfo)
                .apply();
    }

    public void setArea(String area) {
        getEditor()
                .putString(AREA, area)
                .apply();
    }

    public void setChannel(String channel) {
        getEditor()
                .putString(CHANNEL, channel)
                .apply();
    }

    public void setChannelId(String channelId) {
        getEditor()
                .putString(CHANNEL_ID, channelId)
                .apply();
    }

    /**
     * Writes under the IWinUserInfo bossWechat key that getRegisterInfo reads and
     * removeRegisterInfo deletes.
     */
    public void setBossWechat(String boseWechat) {
        getEditor()
                .putString(IWinUserInfo.bossWechat, boseWechat)
                .apply();
    }

    /**
     * Saves under businessLicenseType. If it is never called, getRegisterInfo returns "" for this
     * key, not null.
     */
    public void setBusinessType(String type) {
        getEditor()
                .putString(IWinUserInfo.businessLicenseType, type)
                .apply();
    }

    public void setBusinessTypeValue(String typeValue) {
        getEditor()
                .putString(IWinUserInfo.businessLicenseTypeValue, typeValue)
                .apply();
    }

    /**
     * The business number is saved under businessLicenseCode, which getRegisterInfo returns with a
     * null default.
     */
    public void setBusinessNum(String businessNum) {
        getEditor()
                .putString(IWinUserInfo.businessLicenseCode, businessNum)
                .apply();
    }

    public void setCheckStandNum(String checkStandNum) {
        getEditor()
                .putString(CHECKSTANDNUM, checkStandNum)
                .apply();
    }

    /**
     * Writes the address latitude, not the location latitude that setLatitude writes. Both are
     * read back by getRegisterInfo as separate doubles.
     */
    public void setAddressLat(double latitude) {
        getEditor()
                .putString(ADDRESS_LAT, String.valueOf(latitude))
                .apply();
    }

    public void setAddressLon(double longitude) {
        getEditor()
                .putString(ADDRESS_LON, String.valueOf(longitude))
                .apply();
    }

    /**
     * Saved under the "useName" key, which getRegisterInfo exposes through the same USER_NAME
     * constant.
     */
    public void setUseName(String useName) {
        getEditor()
                .putString(USER_NAME, useName)
                .apply();
    }

    //------------------------------------------------注册信息-----------------------------
    /**
     * 用户性别
     */
    public void setUserSex(String sex) {
        // The sex value is saved under the IWinUserInfo gender key, the same key that
        // getRegisterInfo reads.
        getEditor()
                .putString(IWinUserInfo.gender, sex)
                .apply();
    }

    /**
     * 用户年龄
     */
    public void setUserAge(String age) {
        getEditor()
                .putString(IWinUserInfo.age, age)
                .apply();
    }

    /**
     * 门店管理形式
     */
    public void setManagerFrom(String storeManagementForm) {
        getEditor()
                .putString(IWinUserInfo.storeManagementForm, storeManagementForm)
                .apply();
    }

    /**
     * 员工人数
     */
    public void setManagerNum(String storeEmployeeNum) {
        // The employee count is kept as a String, so no number check happens here.
        getEditor()
                .putString(IWinUserInfo.storeEmployeeNum, storeEmployeeNum)
                .apply();
    }

    /**
     * 门店管理范围
     */
    public void setManagerRanage(String storeManageRange) {
        getEditor()
                .putString(IWinUserInfo.storeManageRange, storeManageRange)
                .apply();
    }

    /**
     * 是否为单体还是连锁
     */
    public void setManagerChain(String storeMonomerChain) {
        getEditor()
                .putString(IWinUserInfo.storeMonomerChain, storeMonomerChain)
                .apply();
    }

    /**
     * 开始营业时间
     */
    public void setOpenTime(String storeOpenTime) {
        // The opening time is stored as given. Nothing compares it with the closing time saved by
        // setCloseTime.
        getEditor()
                .putString(IWinUserInfo.storeOpenTime, storeOpenTime)
                .apply();
    }

    /**
     * 结束营业时间
     */
    public void setCloseTime(String storeCloseTime) {
        getEditor()
                .putString(IWinUserInfo.storeCloseTime, storeCloseTime)
                .apply();
    }

    /**
     * 主营品类
     */
    public void setBunsCategory(String value) {
        // Saved under majorBusinessCategory, the key getRegisterInfo reads for this field.
        getEditor()
                .putString(IWinUserInfo.majorBusinessCategory, value)
                .apply();
    }

    /**
     * 营业面积
     */
    public void setSalerArea(String value) {
        // The area text goes under storeArea. setSalerTra writes a different key,
        // storeBusinessArea.
        getEditor()
                .putString(IWinUserInfo.storeArea, value)
                .apply();
    }

    /**
     * 经营范围
     */
    public void setSalerTra(String value) {
        getEditor()
                .putString(IWinUserInfo.storeBusinessArea, value)
                .apply();
    }

    /**
     * 门店主要使用的移动支付
     */
    public void setSalerPayMobile(String value) {
        // Last of the setters. Like the others, it applies only its own key, so the order in which
        // the form fields are saved does not matter.
        getEditor()
                .putString(IWinUserInfo.storeMobilePay, value)
                .apply();
    }

}

/*
 * Builds JSON request objects that each name a data source and carry that request's parameters.
 * Every static factory except creatByJsonObject starts from a fresh entity and fills its
 * JSONObject with a "datasrc" value plus a chosen mix of op, lang, customer_id and call-specific
 * fields. Most factories take lang from getLocaleLanguage. The instance methods all read or write
 * that one object, so callers can add keys or change "updated" after creation and then send the
 * object returned by toJsonObject.
 */
package zct.hsgd.winbase.datasrc.entity;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Holds one JSONObject as its whole state; instances come only from the static factories because
 * the constructor is private.
 */
public class DataSrcEntity {
    /**
     * Key names written into the request object; callers outside this class reuse the public ones
     * through getValue and getSetValue.
     */
    public static final String KEY_DATASRC = "datasrc";
    public static final String KEY_LIST = "list";
    public static final String KEY_UPDATED = "updated";
    public static final String KEY_PAGESIZE = "pagezise";
    public static final String KEY_PAGE = "page";
    public static final String CUSTOMER_ID = "customer_id";
    private static final String KEY_LANG = "lang";
    public static final String KEY_OP = "op";
    /**
     * Written by getLsrInstall as the string "2"; other factories use "1" or the integer 3.
     */
    private static final String OP_PAGING = "2";   // 分页传2
    public static final String OP_NON_PAGING = "1"; // 传1
    private static final String PROD_BARCODE = "PROD_BARCODE";  //扫码
    public static final String DEALER_PRICETYPE = "DEALER_PRICETYPE"; // 获取经销商价格类型
    private static final String MPOS_PARAM = "MPOS_PARAM";  // MPOS 回调

    /**
     * Data source sent by getHXDLsrVisit; it holds the same text that getLsrVisit writes as a
     * literal.
     */
    private static final String CRM_HXD_LSR = "CRM_HXD_STORE_BRAND_LSR_SALER";

    private static final String CRM_AREA_VERSION = "CRM_AREA_VERSION";  // 判断地址是否需更新
    private static final String CRM_AREA = "CRM_REGION"; // 地址
    private static final String CRM_QR_CODE_INFO = "CRM_QR_CODE_INFO"; // 二维码
    private static final String CRM_HXD_BRAND_LIST = "CRM_HXD_STORE_BRAND_LIST";  //获取品牌

    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    public static final String POICODE = "poiCode";
    public static final String AD_LOCATION = "adLocation";

    /**
     * getLocaleLanguage returns this for a Chinese default locale and LANG_EN for any other.
     */
    public static final String LANG_ZH = "zh_CN";


    private static final String LANG_EN = "en_US";
    private static final String KEY_YX_ACCID = "yxAccid";
    private static final String KEY_ID = "code";
    public static final String SRC_ERROR_CODE = "CRM_ERROR_CODE";   //获取error code
    private static final String KEY_UPDATE = "update";
    private static final String BARCODE_CHECK = "BARCODE_CHECK";    //扫码成功
    private static final String KEY_SALER_ACCID = "salerAccid";
    private static final String DATA_SRC_GET_LOCATION = "getSalerAddressInfo";  //获取经纬度地址对应的地理信息
    private static final String KEY_TYPE = "type";
    public static final String STORE_TAG = "STORE_TAG";

    private static final String DATA_SRC_GET_ORGID_ACCID = "getCustomerIdAndOrgIdByAccid"; // 经销商ID获取系统帐号OrgID

    // 门店修正信息，查询参数
    public static final String TYPE_GET_STORE_CORRECT_INFO = "SR_MY_CORRECT_STORE_INFO";
    private static final String CUSTOMER_SETTING_LIST = "CUSTOMER_SETTING_LIST"; // 账号设置(权限)

    public static final String STORE_DETAIL = "STORE_DETAIL";   //门店详情跳转的门店详情
    private static final String STORE_ID = "storeId";


    /**
     * Starts as an empty object for the factories to fill; creatByJsonObject replaces it with the
     * caller's object.
     */
    private JSONObject mJsonObject = new JSONObject();

    private DataSrcEntity() {
    }

    /**
     * Wraps the given object itself rather than a copy, so later edits through either reference
     * are seen by both. The argument must not be null, because the getters and setters call it
     * directly.
     */
    public static DataSrcEntity creatByJsonObject(JSONObject jsonObject) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        dataSrcEntity.mJsonObject = jsonObject;
        return dataSrcEntity;
    }

    // 获取错误
    public static DataSrcEntity creatErrorCodeSrc(String type) {
        // Unlike the other factories, lang comes from the caller's type argument and not from the
        // device locale.
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, SRC_ERROR_CODE);
            jObject.put(KEY_OP, OP_NON_PAGING);
            jObject.put(KEY_LANG, type);

        } catch (JSONException e) {
            // Each factory logs the exception and still returns the entity, holding only the keys
            // that were put before the failing one.
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity barcodeCheck(String barCode, String customer) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, BARCODE_CHECK);
            jObject.put(KEY_OP, OP_NON_PAGING);
            jObject.put(KEY_LANG, getLocaleLanguage());
            // The constant's text is used as the key here, so the barcode is sent under
            // "PROD_BARCODE".
            jObject.put(PROD_BARCODE, barCode);
            jObject.put(CUSTOMER_ID, customer);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    // MPOS 回调
    public static DataSrcEntity mposUrlCallBack(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, MPOS_PARAM);
            jObject.put(KEY_OP, OP_NON_PAGING);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    // 客户端获账号设置列表
    public static DataSrcEntity customerSettingListCallBack(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, CUSTOMER_SETTING_LIST);
            jObject.put(KEY_OP, OP_NON_PAGING);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getBrandEntity(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // The data source is a literal here rather than a named constant.
            jObject.put(KEY_DATASRC, "ARTICLE_LIST");
            jObject.put(KEY_OP, OP_NON_PAGING);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * 安装
     */
    public static DataSrcEntity getLsrInstall(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, "CRM_STORE_BRAND_LSR_INSTALL");
            // Only this factory writes the paging op "2".
            jObject.put(KEY_OP, OP_PAGING);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * 拜访
     */
    public static DataSrcEntity getLsrVisit(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, "CRM_STORE_BRAND_LSR_SALER");
            // op is put as the integer 3, so it serializes as an unquoted number, while OP_PAGING
            // and OP_NON_PAGING are strings.
            jObject.put(KEY_OP, 3);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getSrAct(String customerId, String type) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // The type argument becomes the data source value itself, not the "type" key that
            // getDataSrcEntity and getProdBrandEntity write.
            jObject.put(KEY_DATASRC, type);
            jObject.put(KEY_OP, 3);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getSrAll(String customerId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, "CRM_STORE_LSR_SALER_PROXIED");
            jObject.put(KEY_OP, 3);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getHXDLsrVisit(String customerId, String lon, String lat) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, CRM_HXD_LSR);
            jObject.put(KEY_OP, 3);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
            // Each coordinate is checked on its own, so a request can carry longitude without
            // latitude or the reverse. TextUtils.isEmpty treats null as empty, so null coordinates
            // are left out.
            if (!TextUtils.isEmpty(lon)) {
                jObject.put(LONGITUDE, lon);
            }
            if (!TextUtils.isEmpty(lat)) {
                jObject.put(LATITUDE, lat);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getHXDSalerBrandList(String customerId, String storeId, String lon, String lat) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, CRM_HXD_BRAND_LIST);
            jObject.put(KEY_OP, 3);
            jObject.put(KEY_LANG, getLocaleLanguage());
            // storeId is written even when empty, unlike the coordinates below.
            jObject.put(STORE_ID, storeId);
            jObject.put(CUSTOMER_ID, customerId);
            if (!TextUtils.isEmpty(lon)) {
                jObject.put(LONGITUDE, lon);
            }
            if (!TextUtils.isEmpty(lat)) {
                jObject.put(LATITUDE, lat);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }


    public static DataSrcEntity getLsrStoreInfo(String customerId, String poiCode, String lon, String lat) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // No op key is written for this source, and both coordinates and poiCode are put
            // without an empty check.
            jObject.put(KEY_DATASRC, "CRM_BD_HUICHAT_SALER_INFO");
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customerId);
            jObject.put(LONGITUDE, lon);
            jObject.put(LATITUDE, lat);
            jObject.put(POICODE, poiCode);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }



    /**
     * Generic builder for any data source: the caller supplies both the source name and the op
     * string.
     */
    public static DataSrcEntity getDataSrcEntity(String src, String customer, String op) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, src);
            jObject.put(KEY_OP, op);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customer);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * @param type     获取门店信息是   需要额外传入这个字段  ：STORE_TAG
     */
    public static DataSrcEntity getDataSrcEntity(String dataSrc, String customer, String op, String type) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, dataSrc);
            jObject.put(KEY_OP, op);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(CUSTOMER_ID, customer);
            // Same fields as the three-argument overload plus "type", for example STORE_TAG when
            // requesting store information.
            jObject.put(KEY_TYPE, type);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * 给我们系统账号
     */
    public static DataSrcEntity getDataSrcEntity(String accid) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // Looks up by the account id under "yxAccid" and sends no op. customer_id is put as an
            // empty string so the key is still present.
            jObject.put(KEY_DATASRC, DATA_SRC_GET_ORGID_ACCID);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(KEY_YX_ACCID, accid);
            jObject.put(CUSTOMER_ID, "");
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * Keyed by storeId instead of customer_id; no customer_id key is written.
     */
    public static DataSrcEntity getProdBrandEntity(String src, String storeId, String op, String type) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, src);
            jObject.put(KEY_OP, op);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(STORE_ID, storeId);
            jObject.put(KEY_TYPE, type);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return dataSrcEntity;
    }

    public static DataSrcEntity getDataSrcEntityByYxId(String yxId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // Same shape as the accid overload of getDataSrcEntity, but the id goes under
            // "salerAccid" and the source is the address lookup.
            jObject.put(KEY_DATASRC, DATA_SRC_GET_LOCATION);
            jObject.put(KEY_LANG, getLocaleLanguage());
            jObject.put(KEY_SALER_ACCID, yxId);
            jObject.put(CUSTOMER_ID, "");
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * Maps the default locale's language code to one of two tags. For example, "zh" gives "zh_CN"
     * for any Chinese region, and "fr" or "ja" gives "en_US". The result follows whatever the
     * default locale is at the moment of the call.
     */
    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        String langType;
        if ("zh".equals(language)) {
            langType = LANG_ZH;
        } else {
            langType = LANG_EN;
        }

        return langType;
    }

    public static DataSrcEntity checkAreaVersion(String version) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            jObject.put(KEY_DATASRC, CRM_AREA_VERSION);
            // Written under "update", a different key from KEY_UPDATED that getUpdated and
            // setUpdated use. Neither lang nor op is sent.
            jObject.put(KEY_UPDATE, version);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getAreaCode(String id, String lat, String lon) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // Coordinates are added only when both are non-empty, and under the short keys "lat"
            // and "lon" rather than latitude and longitude. For example, lat "31.2" with lon ""
            // sends no coordinates at all.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                jObject.put(LAT, lat);
                jObject.put(LON, lon);
            }
            jObject.put(KEY_DATASRC, CRM_AREA);
            // The area id goes under "code".
            jObject.put(KEY_ID, id);
            jObject.put(KEY_OP, OP_NON_PAGING);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    public static DataSrcEntity getAreaCode(String id) {
        // Passes null for both coordinates, so the request carries only the source, code and op.
        return getAreaCode(id, null, null);
    }


    public static DataSrcEntity getQrCodeInfo(String accountId) {
        DataSrcEntity dataSrcEntity = new DataSrcEntity();
        JSONObject jObject = dataSrcEntity.mJsonObject;
        try {
            // Sends only the source and customer_id, with no op or lang.
            jObject.put(KEY_DATASRC, CRM_QR_CODE_INFO);
            jObject.put(CUSTOMER_ID, accountId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return dataSrcEntity;
    }

    /**
     * Returns the live internal object, so changes the caller makes to it change this entity too.
     */
    public JSONObject toJsonObject() {
        return mJsonObject;
    }

    public String getDataSrc() {
        // optString yields an empty string when the key is absent.
        return mJsonObject.optString(KEY_DATASRC);
    }

    public String getUpdated() {
        return mJsonObject.optString(KEY_UPDATED);
    }

    public void setUpdated(String updated) {
        try {
            // Null or empty removes the key instead of storing an empty value. getUpdated returns
            // "" in both the removed and never-set cases, so readers cannot tell them apart.
            if (updated == null || "".equals(updated)) {
                mJsonObject.remove(KEY_UPDATED);
            } else {
                mJsonObject.put(KEY_UPDATED, updated);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns "" for a missing key. Use the two-argument form to get a different fallback.
     */
    public String getValue(String key) {
        return mJsonObject.optString(key);
    }


    public String getValue(String key, String defaultV) {
        return mJsonObject.optString(key, defaultV);
    }

    /**
     * Despite the name, this only writes the value, replacing any earlier value under the same
     * key.
     */
    public void getSetValue(String key, String value) {
        try {
            mJsonObject.put(key, value);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * Stores the number as a JSON int, for example getSetValue(KEY_OP, 3), matching the integer op
     * the visit factories write.
     */
    public void getSetValue(String key, int opNonPaging) {
        try {
            mJsonObject.put(key, opNonPaging);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


}

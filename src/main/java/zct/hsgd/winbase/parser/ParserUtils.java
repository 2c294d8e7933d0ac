/*
 * Packs and unpacks request and response payloads, and builds the JSON request bodies that carry
 * device and app details. The outbound path is: UTF-8 bytes, then zip, then encrypt, then
 * optionally base64 with or without URL encoding. Each decrypt method undoes those steps in
 * reverse order. Keys come from getInfoKey (a fixed digest merged with a digest of the NaviHelper
 * salt) or from getNaviKey (two fixed digests). The share* pair encrypts without zipping, so it
 * must be paired with its own decrypt methods. The public-info builders share the static shuMengId
 * cache.
 */
package zct.hsgd.winbase.parser;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsBase64;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDevice;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.utils.UtilsZip;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Utilities of parse.
 */

public class ParserUtils {

    private static final String TAG = "ParserUtils";

    /**
     * Process-wide cache for the "smDid" field. Once non-empty it is never re-read, so whichever
     * builder fills it first fixes the value for later calls, even though the builders read it
     * from different stores.
     */
    private static String shuMengId = null;

    /**
     * Reverses encryptWithBase64NoUrlEncode: plain base64 decode, then decrypt, then unzip, then
     * UTF-8. Returns null if base64 decoding throws, if decrypt returns null, or if unzip returns
     * null.
     */
    public static String decryptWithBase64NoUrlEncode(byte[] content, byte[] infoKey){
        byte[] base64DecodeBytes;
        try {
            base64DecodeBytes = UtilsBase64.decodeToBytes(content);
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }
        byte[] decryptedBytes = UtilsCrypto.decrypt(base64DecodeBytes, infoKey);
        if (decryptedBytes == null) {
            WinLog.t("decrypt failed");
            return null;
        }
        // A null unzip result is not logged here; json simply stays null.
        byte[] unZipBytes = UtilsZip.unzip(decryptedBytes);

        String json = null;

        if (unZipBytes != null) {
            try {
                json = new String(unZipBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                WinLog.e(e);
            }
        }

        return json;
    }

    /**
     * Counterpart of encryptWithBase64. The bytes are read as UTF-8 text and URL-decoded before
     * the base64 decode; the rest matches decryptWithBase64NoUrlEncode, including returning null
     * at each failing step.
     */
    public static String decryptWithBase64(byte[] content, byte[] infoKey) {

        byte[] base64DecodeBytes;
        try {
            String str = new String(content, "UTF-8");
            base64DecodeBytes = UtilsBase64.decodeToBytesWithURLDecode(str);
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }

        byte[] decryptedBytes = UtilsCrypto.decrypt(base64DecodeBytes, infoKey);
        if (decryptedBytes == null) {
            WinLog.t("decrypt failed");
            return null;
        }

        byte[] unZipBytes = UtilsZip.unzip(decryptedBytes);
        String json = null;
        if (unZipBytes != null) {
            try {
                json = new String(unZipBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                WinLog.e(e);
            }
        }
        return json;
    }

    /**
     * Takes raw cipher bytes with no text encoding. ResponseImpl calls it for each framed payload
     * section. The result is null if decrypt or unzip yields null.
     */
    public static String decryptWithoutBase64(byte[] content, byte[] infoKey) {
        byte[] decryptedBytes = UtilsCrypto.decrypt(content, infoKey);
        if (decryptedBytes == null) {
            WinLog.t("decrypt failed");
            return null;
        }
        byte[] unZipBytes = UtilsZip.unzip(decryptedBytes);
        String json = null;
        if (unZipBytes != null) {
            try {
                json = new String(unZipBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                WinLog.e(e);
            }
        }
        return json;
    }

    /**
     * Derives the key from the salt NaviHelper holds at call time, so a payload encrypted under an
     * earlier salt will not decrypt once the salt changes.
     */
    public static String decryptWithoutBase64(byte[] content) {
        byte[] infoKey = getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
        return decryptWithoutBase64(content, infoKey);
    }

    /**
     * Uses the same salt-based key as the one-argument decryptWithoutBase64, so the output can be
     * read back with decryptWithBase64 while the salt is unchanged.
     */
    public static String encryptWithBase64(String str) {
        byte[] infoKey = getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
        return encryptWithBase64(str, infoKey);
    }

    /**
     * The zip must come before encrypt because every decrypt path unzips after decrypting. A null
     * str throws a NullPointerException from getBytes, which this catch does not handle. A failed
     * base64/URL encode is logged and yields null.
     */
    public static String encryptWithBase64(String str, byte[] infoKey) {
        byte[] rawBytes;
        try {
            rawBytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
            return null;
        }

        rawBytes = UtilsZip.zip(rawBytes);

        byte[] encryptedBytes = UtilsCrypto.encrypt(rawBytes, infoKey);
        String base64Encoded = null;
        try {
            base64Encoded = UtilsBase64.encodeToStringWithURLEncode(encryptedBytes);
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
        }
        return base64Encoded;

    }

    public static String encryptWithBase64NoUrlEncode(String str) {

        byte[] infoKey = getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
        return encryptWithBase64NoUrlEncode(str, infoKey);
    }

    /**
     * Same pipeline as encryptWithBase64 but with plain base64, so the output may contain '+', '/'
     * and '='. Any exception during encoding returns null.
     */
    public static String encryptWithBase64NoUrlEncode(String str, byte[] infoKey) {
        byte[] rawBytes;
        try {
            rawBytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
            return null;
        }

        rawBytes = UtilsZip.zip(rawBytes);

        byte[] encryptedBytes = UtilsCrypto.encrypt(rawBytes, infoKey);
        String base64Encoded;
        try {
            base64Encoded = UtilsBase64.encodeToString(encryptedBytes);
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }
        return base64Encoded;

    }

    /**
     * Returns the encrypted bytes directly; decryptWithoutBase64 with the same key reverses it.
     */
    public static byte[] encryptWithoutBase64(String str, byte[] infoKey) {
        byte[] rawBytes;
        try {
            rawBytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
            return null;
        }
        rawBytes = UtilsZip.zip(rawBytes);

        return UtilsCrypto.encrypt(rawBytes, infoKey);
    }

    /**
     * The key depends only on fixed text, so it is identical on every call and independent of the
     * salt. ResponseImpl.doParseringNavi uses it, which lets that response be read before a salt
     * is known.
     */
    public static byte[] getNaviKey() {

        final String addr1 = "Room 100, Example Tower, No.1, Example Road";
        final String addr2 = "http://www.vendor.example";
        byte[] addr1Bytes = null;
        byte[] addr2Bytes = null;
        try {
            addr1Bytes = UtilsCrypto.messageDigest(addr1.getBytes("UTF-8"));
            addr2Bytes = UtilsCrypto.messageDigest(addr2.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
            return null;
        }

        // Key layout is the first digest followed by the second, as merged by mergeBytes.
        return UtilsCrypto.mergeBytes(addr1Bytes, addr2Bytes);
    }

    /**
     * The first part is the digest of the same fixed text used first in getNaviKey; the second
     * part varies with dynamicString, which callers supply from the NaviHelper salt. A null
     * dynamicString throws a NullPointerException that is not caught here.
     */
    public static byte[] getInfoKey(String dynamicString) {
        String addr1 = "Room 100, Example Tower, No.1, Example Road";

        byte[] addr1Bytes = null;
        byte[] uiBytes = null;
        try {
            addr1Bytes = UtilsCrypto.messageDigest(addr1.getBytes("UTF-8"));

            uiBytes = UtilsCrypto.messageDigest(dynamicString.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            WinLog.e(e);
            return null;
        }

        return UtilsCrypto.mergeBytes(addr1Bytes, uiBytes);
    }

    /**
     * Encrypts without zipping, unlike encryptWithBase64. Its output must therefore go through
     * shareDecrypt, not decryptWithBase64, which would try to unzip.
     */
    public static String shareEncrypt(String plainText) {

        String result = null;

        try {
            byte[] encryptByte = get(UtilsString.string2Byte(plainText));
            result = UtilsBase64.encodeToStringWithURLEncode(encryptByte);
        } catch (Exception e) {
            WinLog.e(e);
            result = plainText;
        }

        return result;
    }

    /**
     * Same as shareEncrypt but with plain base64 output; shareDecryptWithoutUrlEnCode is its
     * counterpart.
     */
    public static String shareEncryptWithoutUrlEnCode(String plainText) {

        String result = null;

        try {
            byte[] encryptByte = get(UtilsString.string2Byte(plainText));
            result = UtilsBase64.encodeToBase64(encryptByte);
        } catch (Exception e) {
            WinLog.e(e);
            result = plainText;
        }

        return result;
    }

    /**
     * A null input gives a null result; the caller then hands null on to the base64 encoder.
     */
    private static byte[] get(byte[] info) {
        if (info != null) {
            byte[] infoKey =
                    ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
            return UtilsCrypto.encrypt(info, infoKey);
        } else {
            return null;
        }
    }

    /**
     * Null or empty input is returned as is. Otherwise the text is URL-decoded, base64-decoded,
     * decrypted and read as UTF-8, with no unzip step. If decrypt returns null, new String throws
     * and the catch returns the original text, so callers cannot tell decrypted output from a
     * failed attempt.
     */
    public static String shareDecrypt(String base64EncyptContent) {
        String result = base64EncyptContent;

        if (!TextUtils.isEmpty(result)) {

            try {

                byte[] base64DecodeBytes = UtilsBase64.decodeToBytesWithURLDecode(result);
                byte[] encyptBytes = getDecrypt(base64DecodeBytes);
                result = new String(encyptBytes, "UTF-8");

            } catch (Exception e) {
                WinLog.e(e);
                result = base64EncyptContent;
            }
        }

        return result;

    }

    /**
     * Same as shareDecrypt but skips URL decoding, matching shareEncryptWithoutUrlEnCode.
     */
    public static String shareDecryptWithoutUrlEnCode(String base64EncyptContent) {
        String result = base64EncyptContent;

        if (!TextUtils.isEmpty(result)) {

            try {
                byte[] encyptBytes = getDecrypt(UtilsBase64.decodeToBytesWithoutURLDecode(result));
                result = new String(encyptBytes, "UTF-8");

            } catch (Exception e) {
                WinLog.e(e);
                result = base64EncyptContent;
            }
        }

        return result;

    }

    /**
     * Rebuilds the key from the current salt on every call.
     */
    private static byte[] getDecrypt(byte[] info) {
        byte[] infoKey = ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext())
                .getSalt());
        return UtilsCrypto.decrypt(info, infoKey);
    }

    /**
     * Builds a small JSON body. "time" is added only when the argument is non-empty, and "bg" is
     * always added. Example: time "123" with the app running gives the fields time "123" and bg
     * "0"; an empty time gives only bg.
     */
    public static String getStategyInfo(String time) {
        JSONObject stategyInfo = new JSONObject();

        if (!TextUtils.isEmpty(time)) {
            try {
                stategyInfo.put("time", time);

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        // "bg": 1 ----> 在后台
        // "bg": 0 ----> 在前台

        String bg;

        if (UtilsApplication.appIsRunning(WinBase.getApplicationContext()))
            bg = "0";
        else
            bg = "1";

        try {
            stategyInfo.put("bg", bg);

        } catch (JSONException e) {
            WinLog.e(e);
        }

        return stategyInfo.toString();
    }

    /**
     * Always returns the text of an empty org.json object, i.e. "{}".
     */
    public static String getEmptyInfo() {

        JSONObject object = new JSONObject();

        return object.toString();
    }

    /**
     * An exception at any put is logged, and the object built so far is still returned. With
     * org.json, putting a null value removes or omits the key, so a null filterValue or dver
     * leaves "category" or "dver" out.
     */
    public static String getDownloadInfo(String filterValue, String dver,
                                         String page, String pageSize) {
        JSONObject stategyInfo = new JSONObject();

        try {
            // 筛选
            stategyInfo.put("category", filterValue);

            // 版本号
            stategyInfo.put("dver", dver);

            // 屏幕尺寸
            String sceen = UtilsScreen.getScreenHeight(WinBase.getApplicationContext()) + "*"
                    + UtilsScreen.getScreenWidth(WinBase.getApplicationContext());

            stategyInfo.put("screen", sceen);

            // 页码
            if (!TextUtils.isEmpty(page)) {
                // "pageSize" is added only together with a non-empty page, and it is not checked
                // for emptiness itself.
                stategyInfo.put("page", page);
                // 页大小
                stategyInfo.put("pageSize", pageSize);

            }

            // When the switch is off there is no "filter" key at all.
            if (UtilsConfigProperties.getPoiSwitch()) {
                String poiInfo = WinBaseShared.getShared(WinBase.getApplicationContext(),
                        "key_org_code");

                stategyInfo.put("filter", poiInfo);
            }

        } catch (Exception e) {
            WinLog.e(e);
        }

        return stategyInfo.toString();
    }

    /**
     * A null data becomes an empty object first, so the catch returns "{}" rather than null. The
     * token is added only when non-null. Common device fields follow, and then stored per-type
     * overrides. Like the other overloads, this one overwrites any "grp", "ver" or similar keys
     * that were already in data.
     */
    public static String setPublicInfo(Context ctx, int type, String data, String token) {
        try {
            if (data == null)
                data = new JSONObject().toString();

            JSONObject obj = new JSONObject(data);
            if (token != null)
                obj.put("token", token);

            obj.put("grp", WinBase.getGroupString());
            // A missing package throws NameNotFoundException, which the general catch turns into
            // returning data unchanged.
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            obj.put("ver", pi.versionName);
            obj.put("platform", WinBase.getPlatformString());
            obj.put("imei", UtilsHardwareInfo.getIMEI(ctx));
            obj.put("src", WinBase.getSrcString());
            obj.put("wifi", UtilsNetwork.getWifiMac());
            obj.put("did", UtilsDevice.getUniquePsuedoID());
            obj.put("emulatordid", UtilsDevice.getEmulatorID());
            if (!TextUtils.isEmpty(WinBase.getCustomerId()))
                obj.put("customerId", WinBase.getCustomerId());
            // 判断当前语言环境
            if (Locale.getDefault().getLanguage().equals("zh")) {
                obj.put("lang", "zh_CN");
            } else {
                obj.put("lang", "en_US");
            }
            // The key is built from the type number; for example, type 3 reads
            // "3_protocol_parameter". Its stored JSON is merged last, so every stored key replaces
            // the default set above, including grp, ver or lang.
            String param = WinBaseShared.getShared(ctx, type + "_protocol_parameter");
            if (!TextUtils.isEmpty(param)) {
                JSONObject jsonObject = new JSONObject(param);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    obj.put(key, value);
                }
            }
            // This overload fills the cache from the common-settings "smdid" entry; the other two
            // builders read "device_id" from the "<package>_dna" preferences.
            if (TextUtils.isEmpty(shuMengId))
                shuMengId = UtilsSharedPreferencesCommonSetting.getStringValue("smdid");
            obj.put("smDid", shuMengId);
            // org.json's toString(int) pretty-prints with that many spaces of indent, so the
            // indent equals the key count. For example, 13 keys give 13-space indentation.
            return obj.toString(obj.length());

        } catch (Exception e) {
            WinLog.e(e);

            return data;
        }

    }

    /**
     * Unlike the other overload, this one adds no token and merges no stored per-type parameters.
     * If parsing fails, obj stays null and data is returned. If a later step throws, the partly
     * filled obj is returned instead, because both catches fall through to the obj check.
     */
    public static String setPublicInfo(Context ctx, String data) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);
            // 将replaceGrp（替换grp）移除，根据replaceGrp来设置grp（此字段属于临时代替产品组）
            if(obj.has("replaceGrp")){
                String grp = obj.getString("replaceGrp");
                obj.put("grp", grp);
                obj.remove("replaceGrp");
            }else{
                // Without "replaceGrp", the group from WinBase replaces any "grp" already in data.
                obj.put("grp", WinBase.getGroupString());
            }

            // If this throws, obj already carries "grp" and is returned with only that addition.
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            obj.put("ver", pi.versionName);
            obj.put("platform", WinBase.getPlatformString());
            obj.put("imei", UtilsHardwareInfo.getIMEI(ctx));
            obj.put("src", WinBase.getSrcString());
            obj.put("wifi", UtilsNetwork.getWifiMac());
            obj.put("did", UtilsDevice.getUniquePsuedoID());

            if (Locale.getDefault().getLanguage().equals("zh")) {
                obj.put("lang", "zh_CN");
            } else {
                obj.put("lang", "en_US");

            }
            if (!TextUtils.isEmpty(WinBase.getCustomerId()))
                obj.put("customerId", WinBase.getCustomerId());

            // The "device_id" default of "" keeps the cache empty, so later calls try again.
            if (TextUtils.isEmpty(shuMengId))
                shuMengId = WinBase.getApplicationContext()
                        .getSharedPreferences(WinBase.getApplicationContext().getPackageName() + "_dna", Context.MODE_PRIVATE)
                        .getString("device_id", "");
            obj.put("smDid", shuMengId);

            obj.put("emulatordid", UtilsDevice.getEmulatorID());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (obj != null) {
            return obj.toString();
        }
        return data;
    }

    /**
     * Keeps only "grp" and "ver" at the top level and nests the device fields under "mobileInfo".
     * Output is indented by the top-level key count, as in the first setPublicInfo. On any
     * exception the input (or "{}" for null) is returned.
     */
    public static String setRBPublicInfo(Context ctx, String data) {
        try {
            if (data == null)
                data = new JSONObject().toString();
            JSONObject obj = new JSONObject(data);
            obj.put("grp", WinBase.getGroupString());
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            obj.put("ver", pi.versionName);

            JSONObject mobileInfo = new JSONObject();
            mobileInfo.put("platform", WinBase.getPlatformString());
            mobileInfo.put("imei", UtilsHardwareInfo.getIMEI(ctx));
            mobileInfo.put("src", WinBase.getSrcString());
            mobileInfo.put("wifi", UtilsNetwork.getWifiMac());
            mobileInfo.put("did", UtilsDevice.getUniquePsuedoID());
            mobileInfo.put("emulatordid", UtilsDevice.getEmulatorID());
            // 判断当前语言环境
            if (Locale.getDefault().getLanguage().equals("zh")) {
                mobileInfo.put("lang", "zh_CN");
            } else {
                mobileInfo.put("lang", "en_US");

            }
            if (!TextUtils.isEmpty(WinBase.getCustomerId()))
                mobileInfo.put("customerId", WinBase.getCustomerId());

            if (TextUtils.isEmpty(shuMengId))
                shuMengId = WinBase.getApplicationContext()
                        .getSharedPreferences(WinBase.getApplicationContext().getPackageName() + "_dna", Context.MODE_PRIVATE)
                        .getString("device_id", "");
            mobileInfo.put("smDid", shuMengId);
            obj.put("mobileInfo", mobileInfo);
            return obj.toString(obj.length());

        } catch (Exception e) {
            WinLog.e(e);
            return data;
        }

    }

    /**
     * Adds fields to the given Gson object in place and returns the same instance. Fields added
     * before an exception stay in place. A null data throws at the first addProperty, is logged,
     * and null is returned.
     */
    public static JsonObject setBehaviorPublicInfo(JsonObject data) {
        try {
            Context ctx = WinBase.getApplicationContext();
            // If the headers have no token, Gson's addProperty stores a JSON null under "token".
            String token = NetworkHeaderUtils.getHeaders().get("token");
            data.addProperty("token", token);
            data.addProperty("grp", WinBase.getGroupString());
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            data.addProperty("grpVer", pi.versionName);
            data.addProperty("platform", WinBase.getPlatformString());
            data.addProperty("src", WinBase.getSrcString());
            data.addProperty("deviceId", UtilsDevice.getUniquePsuedoID());

            if (!TextUtils.isEmpty(WinBase.getCustomerId()))
                data.addProperty("customerId", WinBase.getCustomerId());
            JsonObject mobileInfoObject = new JsonObject();
            mobileInfoObject.addProperty("osVer",  Build.VERSION.RELEASE);
            // "mac" carries the Wi-Fi MAC here, while "wifi" below carries the local IP address,
            // unlike the other builders where "wifi" is the MAC.
            mobileInfoObject.addProperty("mac", UtilsNetwork.getWifiMac());
            mobileInfoObject.addProperty("manufacture",  Build.MANUFACTURER);
            mobileInfoObject.addProperty("type",  Build.MODEL);
            mobileInfoObject.addProperty("os", "android");
            mobileInfoObject.addProperty("source", WinBase.getSrcString());
            mobileInfoObject.addProperty("wifi", UtilsNetwork.getLocalIpAddress());
            mobileInfoObject.addProperty("imei", UtilsHardwareInfo.getIMEI(ctx));
            // 判断当前语言环境
            if (Locale.getDefault().getLanguage().equals("zh")) {
                mobileInfoObject.addProperty("lang", "zh_CN");
            } else {
                mobileInfoObject.addProperty("lang", "en_US");

            }
            mobileInfoObject.addProperty("network", UtilsNetwork.getNetworkType(ctx));
            Pair<?, ?> screenSize = UtilsScreen.getScreenSize(ctx);
            // Gives "first*second" in the order UtilsScreen returns the pair.
            mobileInfoObject.addProperty("screenSize", screenSize.first + "*" + screenSize.second);

            data.add("deviceInfo", mobileInfoObject);
        } catch (Exception e) {
            WinLog.e(e);
        }

        return data;
    }

    /**
     * Returns null for null input or an encoding failure.
     */
    public static String getString(byte[] data) {
        String res = null;
        if (data != null)
            try {
                res = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                WinLog.e(e);
            }
        return res;
    }

}

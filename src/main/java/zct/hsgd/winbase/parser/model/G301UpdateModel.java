/*
 * Parses an update response whose type must be 301 into a list of ApkInFo entries, one for each
 * element of the info array. Each entry holds the version, URL, MD5, package name, tips, force
 * flags and download type as trimmed strings. BaseModel.instance runs the type check first; on a
 * mismatch mType stays 0 on a new object and nothing more is parsed. Every value read is also
 * written to the log through WinLog.t.
 */
package zct.hsgd.winbase.parser.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class G301UpdateModel extends BaseModel {

    private static final String
            SURL = "url",
    /**
     * apk files info
     */
    INFO = "info",

    /**
     * 是否强制更新
     */
    FORCE = "force",
    /**
     * 最高强制更新版本
     */
    FORCEVER = "forcever", PACKAGENAME = "packagename", TIPS = "tips", SVERSION = "ver";
    /**
     * ApkInFo.mForce starts as FORCE_FALSE and is replaced only when the force key is present.
     */
    private static final String FORCE_FALSE = "0";
    public static final String FORCE_TRUE = "1";
    /**
     * md5 key.
     */
    public static final String MD5 = "md5",
            /**
             * DOWNLOAD ANY VALUE.
             */
            DOWNLOAD_ANY = "1";
    /**
     * Default of ApkInFo.mDownloadType, used when the dltype key is absent.
     */
    private static final String DOWNLOAD_WIFI = "0";
    private static final String SDOWNLOADTYPE = "dltype";
    public ArrayList<ApkInFo> mApkInFos = new ArrayList<ApkInFo>();

    public void instance(String jsonStr) {
        super.instance(jsonStr, 301);
        // mType is still 0 when the type key is missing or differs from 301, so both cases end
        // here.
        if (jsonStr == null || mType == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            WinLog.t(jsonStr);
            if (jsonObject.has(INFO)) {
                JSONArray itemsArray = jsonObject.getJSONArray(INFO);
                for (int i = 0; i < itemsArray.length(); i++) {
                    // Each element must be a JSON object. Otherwise getJSONObject throws; entries
                    // already added stay in the list, and the remaining elements are skipped.
                    JSONObject obj = itemsArray.getJSONObject(i);
                    ApkInFo apkInfo = new ApkInFo();
                    if (obj.has(SVERSION)) {
                        // getString also returns numeric values as text, so a version given as a
                        // number is still stored as a string.
                        apkInfo.mVersion = obj.getString(SVERSION).trim();
                        WinLog.t(apkInfo.mVersion);
                    }
                    if (obj.has(SURL)) {
                        apkInfo.mUrl = obj.getString(SURL).trim();
                        WinLog.t(apkInfo.mUrl);
                    }
                    if (obj.has(MD5)) {
                        apkInfo.mMD5 = obj.getString(MD5).trim();
                        WinLog.t(apkInfo.mMD5);
                    }
                    if (obj.has(PACKAGENAME)) {
                        apkInfo.mPackageName = obj.getString(PACKAGENAME).trim();
                        WinLog.t(apkInfo.mPackageName);
                    }
                    if (obj.has(TIPS)) {
                        apkInfo.mTips = obj.getString(TIPS).trim();
                        WinLog.t(apkInfo.mTips);
                    }
                    if (obj.has(FORCE)) {
                        apkInfo.mForce = obj.getString(FORCE).trim();
                        WinLog.t(apkInfo.mForce);
                    }
                    if (obj.has(FORCEVER)) {
                        apkInfo.mForcever = obj.getString(FORCEVER).trim();
                        WinLog.t(apkInfo.mForcever);
                    }
                    if (obj.has(SDOWNLOADTYPE)) {
                        apkInfo.mDownloadType = obj.optString(SDOWNLOADTYPE, DOWNLOAD_WIFI).trim();
                        WinLog.t(apkInfo.mDownloadType);
                    }
                    // An entry is added even if none of its keys are present; it then keeps its
                    // defaults (force "0", forcever "0.0.0", download type "0").
                    mApkInFos.add(apkInfo);
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    /**
     * Plain holder filled by G301UpdateModel.instance; instance never sets mUrlPatch.
     */
    public static class ApkInFo {
        public String mUrl;
        /**
         * 补丁升级 url
         */
        public String mUrlPatch;
        public String mVersion;
        public String mMD5;
        /**
         * according to update requirement
         */
        public String mForce = FORCE_FALSE;
        /**
         * according to update requirement
         */
        private String mForcever = "0.0.0";
        public String mPackageName;
        public String mTips;
        /**
         * DOWNLOAD TYPE @see G301UpdateModel#DOWNLOAD_WIFI @see
         * G301UpdateModel#DOWNLOAD_ANY
         */
        private String mDownloadType = DOWNLOAD_WIFI;
    }
}

/*
 * Describes one downloadable file from a JSON entry: where it is fetched from, how it is named and
 * where it is placed, when and over which network to fetch it, and how it is encrypted. The model
 * also carries progress and state fields. The constructor sets the defaults (policy download type,
 * not encrypted, state 0), and instance overwrites only the keys that are present. instance also
 * derives the file type, the thumbnail URLs and the replacement file name from the download URL.
 * isExpired compares the validity time with the current clock, and toString prints the main fields
 * for logging.
 */
package zct.hsgd.winbase.parser.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class DownloadItemModel {
    /**
     * mDownloadType holds one of these values; the constructor starts it at DOWNLOAD_TYPE_POLICY,
     * and the type key overrides that.
     */
    public static final int DOWNLOAD_TYPE_IMM = 0;
    private static final int DOWNLOAD_TYPE_POLICY = 1;
    public static final int DOWNLOAD_TYPE_CONFIRM = 2;
    private static final String SID = "id", SVERSION = "version", STYPE = "type", SINFO = "info", SDESC = "desc",
    // info and description
            SURL = "url", STAG = "tag",
    // url and tag
            STHUMBNAIL = "thumbnail", SFT = "ft",
    // Thumbnail
            SMD5 = "md5", SNW = "nw",
    // Network
            SACTIVE = "time", STWIN = "twin", SSTART = "start", SEND = "end",
    // active and twin
            SDST = "dst", SREPLACE = "replace", SVENDOR = "vendor",
    // destination
            SENCRYPT = "encrypt", SSALT = "salt", SENCLEN = "length", SSIZE = "size",
    // encrypt
            SLONGPRESS = "longpress", SVALIDITY = "validity", SEFFECT = "effect";
    // long press operation
    private static final int NETWORK_TYPE_ALL = 0;
    /**
     * mNw holds one of these values and defaults to NETWORK_TYPE_ALL when the nw key is absent.
     */
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_3G_WIFI = 2;
    /**
     * mEncrypted holds FILE_AES_ENCRYPTED or FILE_NORMAL; FILE_NORMAL is the value set by the
     * constructor.
     */
    public static final int FILE_AES_ENCRYPTED = 1;
    private static final int FILE_NORMAL = 0;
    private static final String TAG = "DownloadItemModel";
    private int mDownloadType; // 下載類型
    public String mInfo, mDesc; // Info and Description
    private int mFileType; // File Type
    private int mVersion = 0; // 版本
    private String mItemId; // Id
    public String mUrl; // URL
    private String mMd5; // MD5
    private List<String> mThumbnails = new ArrayList<String>(); // Thumbnails
    private int mNw = NETWORK_TYPE_ALL; // Network
    /**
     * Milliseconds parsed from the yyyyMMddHHmmss string under the time key; stays 0 when the key
     * is absent.
     */
    private long mActive = 0; // When to Download
    /**
     * -1 means no time window was given. Each entry of the twin array overwrites these fields, so
     * the last entry that has start or end wins.
     */
    private int mStart = -1, mEnd = -1; // When to Stop
    private String mDst; // Destination
    private String mReplace; // Rename
    private String mVendor; // Third Party flag
    private int mEncrypted; // Encrypt
    private String mSalt; // Salt
    private int mEncLength; // Encrypt Length
    public String mUnzipDir;
    public String mTag; // Tag
    private int mSize; // Size
    private String mValidity;
    private String mEffect;
    /**
     * instance never sets these fields, and neither does mState beyond its constructor value.
     */
    public long mTotal, mComplete, mProgress, mDbId; // Item Id
    public int mState; // Item State
    private String mLongPress; // Long Press Operation
    /**
     * Not read from the entry JSON. G398DownloadModel copies its own category in after parsing,
     * which works because the field is package-private.
     */
    String mCategory; // Category

    public DownloadItemModel() {
        mDownloadType = DOWNLOAD_TYPE_POLICY;
        mFileType = 99;
        mState = 0;
        mEncrypted = FILE_NORMAL;
    }

    public void instance(String jsonStr) {

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The url key must be read before ft, thumbnail and replace, because each of those
            // derives its value from mUrl.
            if (jsonObject.has(SID)) mItemId = jsonObject.getString(SID);

            if (jsonObject.has(STYPE)) mDownloadType = jsonObject.getInt(STYPE);

            if (jsonObject.has(SINFO)) mInfo = jsonObject.getString(SINFO);

            if (jsonObject.has(SDESC)) mDesc = jsonObject.getString(SDESC);

            if (jsonObject.has(SVERSION)) mVersion = jsonObject.getInt(SVERSION);

            if (jsonObject.has(SURL)) mUrl = jsonObject.getString(SURL);

            if (jsonObject.has(SFT)) {
                // The value under ft is not used; its presence only triggers deriving the file
                // type from the URL read above.
                mFileType = FileHelper.getFileType(null, Uri.parse(mUrl));
            }

            if (jsonObject.has(SMD5)) mMd5 = jsonObject.getString(SMD5);

            if (jsonObject.has(STHUMBNAIL)) {
                JSONArray itemsArray = jsonObject.getJSONArray(STHUMBNAIL);
                String baseUrl = "";
                // The base is everything before the last separator. Example: url "a/b/c.zip" with
                // thumbnail "t.png" gives "a/b/t.png". If the url has no separator, the base is ""
                // and the result is "/t.png".
                if (mUrl.contains(File.separator)) {
                    baseUrl = mUrl.substring(0, mUrl.lastIndexOf(File.separator));
                }
                if (itemsArray != null && itemsArray.length() > 0) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        // Each element is cast to JSONObject. A non-object element throws, the
                        // outer catch logs it, and every later key is skipped.
                        JSONObject itemObject = (JSONObject) itemsArray.get(i);

                        if (itemObject != null && itemObject.has(SURL)) {
                            String tempUrl = itemObject.getString(SURL);
                            // Thumbnail entries with an empty url are left out of the list.
                            if (!TextUtils.isEmpty(tempUrl)) mThumbnails.add(baseUrl + File.separator + tempUrl);
                        }
                    }
                }

            }

            if (jsonObject.has(SNW)) mNw = jsonObject.getInt(SNW);

            if (jsonObject.has(SACTIVE)) mActive = UtilsDate.getLongFromyyyyMMddHHmmss(jsonObject.getString(SACTIVE));

            if (jsonObject.has(STWIN)) {
                JSONArray itemsArray = jsonObject.getJSONArray(STWIN);
                if (itemsArray != null && itemsArray.length() > 0) {
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject itemObject = (JSONObject) itemsArray.get(i);
                        // start and end are read independently, so an entry may update only one of
                        // them.
                        if (itemObject != null && itemObject.has(SSTART)) mStart = itemObject.getInt(SSTART);

                        if (itemObject != null && itemObject.has(SEND)) mEnd = itemObject.getInt(SEND);
                    }
                }
            }

            if (jsonObject.has(SDST)) mDst = jsonObject.getString(SDST);

            if (jsonObject.has(SREPLACE)) {
                mReplace = jsonObject.getString(SREPLACE);
                // The extension comes from the download URL. Example: url ".../a.apk" with replace
                // "game" gives "game.apk"; an empty replace gives a random UUID plus ".apk". The
                // suffix test has no dot, so "myapk" is kept unchanged.
                String type = FileHelper.getExtensionFromUri(mUrl);
                if (TextUtils.isEmpty(mReplace)) {
                    mReplace = UUID.randomUUID() + "." + type;
                } else {
                    if (!mReplace.endsWith(type)) {
                        mReplace = mReplace + "." + type;
                    }
                }
            }

            if (jsonObject.has(SVENDOR)) mVendor = jsonObject.getString(SVENDOR);
            if (jsonObject.has(SENCRYPT)) {
                mEncrypted = jsonObject.getInt(SENCRYPT);
            }
            if (jsonObject.has(SSALT)) {
                mSalt = jsonObject.getString(SSALT);
            }
            if (jsonObject.has(SENCLEN)) {
                mEncLength = jsonObject.getInt(SENCLEN);
            }

            if (jsonObject.has(STAG)) mTag = jsonObject.getString(STAG);

            if (jsonObject.has(SSIZE)) mSize = jsonObject.getInt(SSIZE);

            if (jsonObject.has(SVALIDITY)) mValidity = jsonObject.getString(SVALIDITY);

            if (jsonObject.has(SLONGPRESS)) mLongPress = jsonObject.getString(SLONGPRESS);
            if (jsonObject.has(SEFFECT)) {
                mEffect = jsonObject.optString(SEFFECT);
            }

        } catch (Exception e) {
            // Fields parsed before the failure keep their new values; later keys stay at their
            // defaults.
            WinLog.e(e);
        }

    }

    /**
     * 判断文件是否过期
     */
    public boolean isExpired() {
        // Without a usable validity time, validity2Long returns -1, so the file never counts as
        // expired. Otherwise the file is expired from the validity instant on (now >= validity).
        boolean isExpired = false;
        long timeMillis = validity2Long();

        if (timeMillis <= 0) {
            return isExpired;
        }

        long currTime = Calendar.getInstance().getTimeInMillis();

        isExpired = currTime >= timeMillis;

        return isExpired;
    }

    /**
     * A null or blank mValidity returns -1 without parsing; a non-blank value is trimmed before it
     * is converted.
     */
    private long validity2Long() {
        long timeMillis = -1;
        if (mValidity != null && !"".equals(mValidity.trim())) {
            timeMillis = UtilsDate.getLongFromyyyyMMddHHmmss(mValidity.trim());
        }
        return timeMillis;
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();

        temp.append("id:").append(mItemId).append("\n");
        temp.append("category:").append(mCategory).append("\n");
        temp.append("file type:").append(mFileType).append("\n");
        temp.append("Info:").append(mInfo).append("\n");
        temp.append("description: ").append(mDesc).append("\n");
        temp.append("version: ").append(mVersion).append("\n");
        temp.append("download url:").append(mUrl).append("\n");
        if (mThumbnails.size() > 0) {
            for (String tempString : mThumbnails) {
                temp.append("thumbnail:").append(tempString).append("\n");
            }
        }
        temp.append("network type:").append(mNw).append("\n");

        temp.append("active time:").append(UtilsDate.getyyyyMMddHHmmss(mActive)).append("\n");

        temp.append("start time:").append(mStart).append("\n");

        temp.append("end time:").append(mEnd).append("\n");

        temp.append("destination:").append(mDst).append("\n");
        temp.append("replace:").append(mReplace).append("\n");
        temp.append("vendor:").append(mVendor).append("\n");

        return temp.toString();
    }
}

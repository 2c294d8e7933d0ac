/*
 * Builds and posts a protocol 446 report as a JSON body. The body always starts with an upload
 * file name, a formatted time, and the same name again. It then adds one block of fields taken
 * from four optional holders. The constructor stores the holders, and getRequestInfo checks them
 * in the order app, box, device, download, writing only the first non-null one tagged with its
 * subtype code. sendRequest takes the upload URL from the inherited navi helper and hands the body
 * to the inherited parser manager under PID 446. The nested classes are plain value holders that
 * callers fill before sending.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol446 extends WinProtocolBase {
    public static final int ERR_CODE = 4466;
    private static final String BOXTYPE = "boxType";
    private static final String LANG = "lang";
    private static final String IPADDRESS = "ipAddress";
    /**
     * Subtype values written by getRequestInfo are box 4461, device 4462, app 4463 and download
     * 4464. They are Java strings, so they go out as JSON strings, not numbers.
     */
    private static final String JSONSDOWNLOAD = "4464";
    private static final String JSONSAPP = "4463";
    private static final String JSONSDEVICE = "4462";
    private static final String JSONSBOX = "4461";
    private static final String JSONSTROF398 = "jsonStrOf398";
    private static final String NAVIFILEINFO = "naviFileInfo";
    private static final String REMINDTIME = "remindTime";
    private static final String SSID = "ssid";
    private static final String ARRDOWNLOADRESOURCE = "arrDownloadResource";
    private static final String SYNC302RESULT = "sync302Result";
    private static final String REMINDSPACE = "remindSpace";
    private static final String DEVICETYPE = "deviceType";
    private static final String IDENTITY = "identity";
    private static final String APNSTOKEN = "apnsToken";
    private static final String APPVERSION = "appVersion";
    private static final String SUBTYPE = "subtype";
    /**
     * This is the only upper-case key in the body; the other keys are camel case, and changing the
     * text changes what is sent.
     */
    private static final String OSVERSION = "OSVERSION";// 设备系统版本
    private static final String SVNVERSION = "svnVersion";
    private static final String NAVIURL = "naviURL";
    private static final String PLATFORM = "platform";
    private static final String GROUP = "group";
    private static final String SRC = "src";
    private static final String CURRENTACCOUNT = "currentAccount";
    private static final String LASTCRASHVIEW = "lastCrashView";
    private static final String LASTCRASHLOG = "lastCrashLog";
    private static final String UPLOADFILE = "uploadFile";
    private static final String UPLOADFILEDATA = "uploadFileData";
    private static final String UPLOADFILENAME = "uploadFileName";

    /**
     * Nothing reassigns these after construction. Even if several are non-null, only the first in
     * the order app, box, device, download reaches the body.
     */
    private AppInfo mAppInfo;
    private BoxInfo mBoxInfo;
    private DeviceInfo mDeviceInfo;
    private AppDownlaod mAppDownlaod;


    /**
     * Any holder may be null. With all four null, the body holds only the three upload fields and
     * no subtype.
     */
    public WinProtocol446(Context context, AppInfo appInfo, BoxInfo boxInfo, DeviceInfo deviceInfo, AppDownlaod appDownlaod) {
        super(context);
        this.mAppInfo = appInfo;
        this.mBoxInfo = boxInfo;
        this.mDeviceInfo = deviceInfo;
        this.mAppDownlaod = appDownlaod;
        // PID is what sendRequest passes to postInfo as the protocol id.
        PID = 446;
    }

    /**
     * 处理返回结果
     */
    @Override
    public void onResult(int pid, Response response, String jsonString) {
        if (response.mError != 0) {
            int code = response.mError;
        }
    }

    @Override
    public void sendRequest() {
        // The address comes from the inherited helper's upload URL, not from any holder.
        String url = mNaviHelper.getUploadUrl();
        // getRequestInfo is called once, so both arguments carry the same body.
        String info = getRequestInfo();
        // The bytes come from String.getBytes(), which encodes with the platform default charset,
        // so any non-ASCII value in the body is encoded that way.
        mParserManager.postInfo(PID, url, info, info.getBytes(), true);
    }

    @Override
    public String getRequestInfo() {
        JSONObject object = new JSONObject();
        try {
            // The clock is read here and again for the data field, so the two times can differ if
            // a second boundary falls between the calls. Colons in the formatted time become
            // underscores so the text can serve as a file name.
            String spliString = UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()).replace(":", "_");
            // A cleaned time T yields the name T.log, which is sent under both uploadFile and
            // uploadFileName.
            String uploadFileName = spliString + ".log";
            object.put(UPLOADFILE, uploadFileName); // 上传文件名,文件数据,上传的文件名称
            // The data field carries the formatted time without the colon replacement, not any
            // file contents.
            object.put(UPLOADFILEDATA, UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()));
            object.put(UPLOADFILENAME, uploadFileName);
			// The else-if chain makes the blocks mutually exclusive: app beats box, box beats
			// device, and device beats download.
			if (null != mAppInfo) {     // app
                object.put(SUBTYPE, JSONSAPP);
                // org.json's put removes the key when the value is null, so a getter that returns
                // null leaves that field out of the body instead of sending null.
                object.put(APNSTOKEN, mAppInfo.getApnsToken());
                object.put(APPVERSION, mAppInfo.getAppVersion());
                object.put(SVNVERSION, mAppInfo.getSvnVersion());
                object.put(NAVIURL, mAppInfo.getNaviURL());
                object.put(PLATFORM, mAppInfo.getPlatform());
                object.put(GROUP, mAppInfo.getGroup());
                object.put(SRC, mAppInfo.getSrc());
                object.put(CURRENTACCOUNT, mAppInfo.getCurrentAccount());
                object.put(LASTCRASHVIEW, mAppInfo.getLastCrashView());
                object.put(LASTCRASHLOG, "");
            } else if (null != mBoxInfo) {  // box
                object.put(SUBTYPE, JSONSBOX);
                object.put(SSID, mBoxInfo.getSsid());
                object.put(BOXTYPE, mBoxInfo.getBoxType());
                object.put(REMINDTIME, mBoxInfo.getRemindTime());
                object.put(NAVIFILEINFO, mBoxInfo.getNaviFileInfo());  // 路由器信息
                // NAVIFILEINFO and JSONSTROF398 are put as strings, so any JSON text inside them
                // is escaped and quoted, not nested as objects.
                object.put(JSONSTROF398, mBoxInfo.getJsonStrOf398());
            } else if (null != mDeviceInfo) {  // device
                object.put(SUBTYPE, JSONSDEVICE);
                object.put(IDENTITY, mDeviceInfo.getIdentity());
                object.put(LANG, mDeviceInfo.getLang());
                object.put(IPADDRESS, mDeviceInfo.getIpAddress());
                object.put(REMINDSPACE, mDeviceInfo.getRemindSpace());
                object.put(DEVICETYPE, mDeviceInfo.getDeviceType());
                object.put(OSVERSION, mDeviceInfo.getOSVersion());
            } else if (null != mAppDownlaod) { // 下载量
                object.put(SUBTYPE, JSONSDOWNLOAD);
                // The array is wrapped in a JSONArray so it is serialized as a JSON array.
                String[] arr = mAppDownlaod.getArrDownloadResource();
                // A null array leaves the key out; an empty array is sent as [], and elements keep
                // their order.
                object.put(ARRDOWNLOADRESOURCE, arr == null ? null : new JSONArray(Arrays.asList(arr)));
                object.put(SYNC302RESULT, mAppDownlaod.getSync302Result());
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. Fields written before it stay in the object,
            // so a partly filled body is still returned and sent.
            WinLog.e(e);
        }
        // The whole body, account and token values included, is written to the log before it is
        // returned.
        WinLog.t(object.toString());
        // toString runs a second time on the unchanged object, so the returned text matches the
        // logged text.
        return object.toString();
    }

    @Override
    public int getProtocalType() {
        // POST is shared with WinProtocol446New, while Winprotocol499 returns GET.
        return POST;
    }

    /**
     * Value holder for the app block, read only when it was passed to the constructor. Nothing is
     * validated, so unset fields stay null and drop out of the body.
     */
    public static class AppInfo {
        private String mApnsToken; // 苹果推送令牌
        private String mAppVersion; // App的版本号
        private String mSvnVersion;  // SVN版本号
        private String mNaviURL;  // Navi地址
        private String mPlatform; // 导购终端来源
        private String mGroup; // 所属集团
        private String mSrc; // 渠道码
        private String mCurrentAccount; // 当前帐号
        private String mLastCrashView; // 上次崩溃界面
        private String mLastCrashLog; // 上次崩溃信息

        public String getApnsToken() {
            return mApnsToken;
        }

        public void setApnsToken(String apnsToken) {
            mApnsToken = apnsToken;
        }

        public String getAppVersion() {
            return mAppVersion;
        }

        public void setAppVersion(String appVersion) {
            mAppVersion = appVersion;
        }

        public String getSvnVersion() {
            return mSvnVersion;
        }

        public void setSvnVersion(String svnVersion) {
            mSvnVersion = svnVersion;
        }

        public String getNaviURL() {
            return mNaviURL;
        }

        public void setNaviURL(String naviURL) {
            mNaviURL = naviURL;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public void setPlatform(String platform) {
            mPlatform = platform;
        }

        public String getGroup() {
            return mGroup;
        }

        public void setGroup(String group) {
            mGroup = group;
        }

        public String getSrc() {
            return mSrc;
        }

        public void setSrc(String src) {
            mSrc = src;
        }

        public String getCurrentAccount() {
            return mCurrentAccount;
        }

        public void setCurrentAccount(String currentAccount) {
            mCurrentAccount = currentAccount;
        }

        public String getLastCrashView() {
            return mLastCrashView;
        }

        public void setLastCrashView(String lastCrashView) {
            mLastCrashView = lastCrashView;
        }

        public String getLastCrashLog() {
            return mLastCrashLog;
        }

        public void setLastCrashLog(String lastCrashLog) {
            mLastCrashLog = lastCrashLog;
        }
    }


    /**
     * 终端参数,路由信息
     */
    public static class BoxInfo {
        /**
         * All five are sent as strings under the box subtype. None is checked, so any may be null
         * and is then omitted.
         */
        private String mSsid;
        private String mBoxType;
        private String mRemindTime;
        private String mNaviFileInfo;
        private String mJsonStrOf398;

        public String getSsid() {
            return mSsid;
        }

        public void setSsid(String ssid) {
            this.mSsid = ssid;
        }

        public String getBoxType() {
            return mBoxType;
        }

        public void setBoxType(String boxType) {
            this.mBoxType = boxType;
        }

        public String getRemindTime() {
            return mRemindTime;
        }

        public void setRemindTime(String remindTime) {
            this.mRemindTime = remindTime;
        }

        public String getNaviFileInfo() {
            return mNaviFileInfo;
        }

        public void setNaviFileInfo(String naviFileInfo) {
            this.mNaviFileInfo = naviFileInfo;
        }

        public String getJsonStrOf398() {
            return mJsonStrOf398;
        }

        public void setJsonStrOf398(String jsonStrOf398) {
            this.mJsonStrOf398 = jsonStrOf398;
        }
    }

    /**
     * 终端参数,设备信息(手机, 平板)
     */
    public static class DeviceInfo {
        /**
         * Sent under the device subtype; mOsVersion goes out under the upper-case OSVERSION key.
         */
        private String mIdentity;
        private String mDeviceType;
        private String mRemindSpace;
        private String mLang;
        private String mIpAddress;
        private String mOsVersion;

        public String getIdentity() {
            return mIdentity;
        }

        public void setIdentity(String identity) {
            mIdentity = identity;
        }

        public String getLang() {
            return mLang;
        }

        public void setLang(String lang) {
            mLang = lang;
        }

        public String getIpAddress() {
            return mIpAddress;
        }

        public void setIpAddress(String ipAddress) {
            mIpAddress = ipAddress;
        }

        public String getRemindSpace() {
            return mRemindSpace;
        }

        public void setRemindSpace(String remindSpace) {
            mRemindSpace = remindSpace;
        }

        public String getDeviceType() {
            return mDeviceType;
        }

        public void setDeviceType(String deviceType) {
            mDeviceType = deviceType;
        }

        public String getOSVersion() {
            return mOsVersion;
        }

        public void setOSVersion(String version) {
            mOsVersion = version;
        }
    }

    /**
     * APP 统计信息
     */
    public static class AppDownlaod {
        /**
         * The array is stored and returned by reference. Changing its elements after
         * setArrDownloadResource but before the body is built changes what is sent.
         */
        private String[] mArrDownloadResource;
        private String mSync302Result;

        public String[] getArrDownloadResource() {
            return mArrDownloadResource;
        }

        public void setArrDownloadResource(String[] arrDownloadResource) {
            mArrDownloadResource = arrDownloadResource;
        }

        public String getSync302Result() {
            return mSync302Result;
        }

        public void setSync302Result(String sync302Result) {
            mSync302Result = sync302Result;
        }
    }
}

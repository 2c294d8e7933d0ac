/*
 * Performs app startup work in two stages. init, called from WinCRMApp.onCreate, picks the logging
 * and crash-capture modes, resolves the source channel, and initializes image loading, statistics,
 * retail, IM and hot-fix libraries. startAppNeedPermission does the work that touches storage: it
 * creates directories and log files, detects a new app version by comparing the stored version
 * name with the installed one, and on a version change clears cached pages, resources and database
 * tables. The version-change flag lives in the instance, so it holds only within the object that
 * ran startAppNeedPermission.
 */
package zct.hsgd.wincrm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

import zct.hsgd.component.libadapter.nimhelper.WinNimHelper;
import zct.hsgd.component.libadapter.winandfixhelper.IWinAndFix;
import zct.hsgd.component.libadapter.winandfixhelper.WinAndFixHelper;
import zct.hsgd.component.libadapter.wincrashcapture.CrashCaptureHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwalle.WinWalleHelper;
import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.libadapter.testin.WinTestinHelper;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.WinImageLoaderHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.libadapter.winumengsdk.WinUMengHelper;
import zct.hsgd.winbase.parser.db.NaviDBOperator;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.LogFileHelper;
import zct.hsgd.winbase.winlog.LogFileHelperRelogin;
import zct.hsgd.winbase.winlog.WinLog;

public class WinCrmInit {
    private static final String TAG = WinCrmInit.class.getSimpleName();

    /**
     * False until startAppNeedPermission finds a version change; each new WinCrmInit starts with
     * it false.
     */
    private boolean mIsAppFirstLaunchedOnNewVersion;

    private Application mApplication;

    public WinCrmInit() {
        // Reads the Application that WinCRMApp registered with WinBase, so this object must be
        // created after that registration.
        mApplication = WinBase.getApplication();
    }

    /**
     * 在检查到有文件读写权限后，执行相关操作
     */
    public void startAppNeedPermission() {
        // 初始化目录
        try {
            // A failure here only logs and shows a toast; the remaining steps still run.
            UtilsDir.createDirs();
        } catch (Exception e) {
            WinLog.e(e);
            WinToast.show(mApplication, "create dir failed, please reboot your phone.");
        }

        WinRetailHelper.initNewlens(mApplication);

        // logfile
        File logfileDir = new File(UtilsDir.getJmdnslogPath());
        if (!logfileDir.exists()) {
           logfileDir.mkdirs();
        }
        File logfile = new File(UtilsDir.getJmdnslogPath() + LogFileHelper.getName());
        // The previous log file of the same name is deleted so each start writes a fresh log.
        if (logfile.exists()) {
            logfile.delete();
        }

        // 初始化基础库
        WinLog.initLogInfo();

        // 初始化Log文件输出实例
        LogFileHelper.getInstance().initLogfileHelper(logfileDir);

        LogFileHelperRelogin.getInstance().initLogfileHelper(logfileDir);

        // 记录app版本号的SharedPreferences Key
        String appVersionKey = TAG + "_" + "version";

        // 获取上次的版本号
        String lastVersionName = UtilsSharedPreferencesCommonSetting.getStringValue(appVersionKey);

        // 获取程序当前版本号
        String appVersionName;
        PackageManager packageManager = mApplication.getPackageManager();
        try {
            appVersionName = packageManager.getPackageInfo(
                    mApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            WinLog.e(e);
            // If the package lookup fails, "1.0.0" is used as the current version.
            appVersionName = "1.0.0";
        }

        // 第一次安装或者覆盖安装：记录最新版本号并做升级统计
        if (!appVersionName.equalsIgnoreCase(lastVersionName)) {
            mIsAppFirstLaunchedOnNewVersion = true;
            WinImageLoaderHelper.setImagePoolSize(20);
            // 记录app最新的版本号
            UtilsSharedPreferencesCommonSetting.setStringValue(appVersionKey, appVersionName);
            WinStatHelper.getInstance().addClickEvent(mApplication, TAG, appVersionName, lastVersionName, WinBase.getSrcString());
        }

        // 如果发现是第一次覆盖安装，清除图片缓存
        if (mIsAppFirstLaunchedOnNewVersion && ImageManager.getInstance().isInited()) {
            ImageManager.getInstance().clearDiskCache();
        }

        if (mIsAppFirstLaunchedOnNewVersion) {
            String[] whereArgs = {String.valueOf(301)};
            // The single argument is bound into type=?, so only info records with that type value
            // are deleted.
            String whereClause = "type=?";
            // 删除下载过的app页面
            BaseDBOperator.getInstance(mApplication).deleteInfoRecord(whereClause, whereArgs);
            // 删除发现navi关联的navi页面
            NaviDBOperator.getInstance(mApplication).delete(null, null);
            new TreeCodeRecord().clearTable();
            // 下载过的json资源
            UtilsSharedPreferencesCommonSetting.setAppUijson("");
            UtilsSharedPreferencesCommonSetting.setAppUijsonCreateTime("");
            // 删除页面js\ddml
            UtilsDir.deleteDir(UtilsDir.getAppPath());
            //广告资源
            UtilsDir.deleteDir(UtilsDir.getAdvertPath());
            //刷新广告
            UtilsSharedPreferencesCommonSetting.enableAdvert(false);
        }

        // 每次app启动删除，除了广告外的老版本图片资源
        UtilsDir.deleteDir(UtilsDir.getImgPath());
    }

    public void init() {
        // 根据运行环境设置日志开关和崩溃捕获
        if (UtilsConfigProperties.isUatCondition()) {
            WinLog.logSwither(true);
            CrashCaptureHelper.initCrashCapture(true);
        } else if (WinTestinHelper.isTestin()) {
            WinLog.logSwither(true);
            CrashCaptureHelper.initCrashCapture(false);
        } else {
            if(UtilsSharedPreferencesCommonSetting.getLogEnable()) {
                WinLog.logSwither(true);
            } else {
                WinLog.logSwither(false);
            }
            CrashCaptureHelper.initCrashCapture(true);
        }

        ImageManager.getInstance().init();

        //获取资源表数据
        String platform = mApplication.getString(R.string.platform_name);
        // The source comes from shared storage first, then the packaging channel, then the
        // src_name string resource, stopping at the first non-empty value.
        String current_src = WinBaseShared.getShared(mApplication, "src");
        if (TextUtils.isEmpty(current_src))
        {
            current_src = WinWalleHelper.getChannel();
            WinLog.t(current_src);
        }
        if (TextUtils.isEmpty(current_src))
        {
            current_src = mApplication.getString(R.string.src_name);
            WinLog.t(current_src);
        }
        WinLog.t(current_src);
        String group = mApplication.getString(R.string.group_name);
        String appname = mApplication.getString(R.string.app_name);
        WinBase.setResourcesStrings(appname, platform, current_src, group);
        // The city code is derived from the resolved source, so this call must follow the lookup
        // above.
        UtilsSharedPreferencesCommonSetting.initCityCode(current_src);//获取cityCode

        WinUMengHelper.preinit(mApplication);

        // 预准备基础库
        WinLibInitHelper.initLibSDK(mApplication);

        //初始化零售sdk
        WinRetailHelper.initData(mApplication);

        // Both branches call initApp; only when initall is set does the full init run as well.
        if(!WinNimHelper.initall){
            WinNimHelper.initApp(mApplication);
        }else {
            WinNimHelper.initApp(mApplication);
            WinNimHelper.init(mApplication);
        }

        //初始化热修复
        IWinAndFix lIWinAndFix = WinAndFixHelper.getAndFixImpl();
        // Hot fix is set up only when an implementation is available, and load runs after init.
        if (lIWinAndFix != null) {
            lIWinAndFix.init();
            lIWinAndFix.load();
        }



    }

    public void onTerminate(WinCRMApp winCRMApp) {

    }
}

/*
 * Static helpers for the app's own process and package. They inspect running tasks and processes
 * through ActivityManager, read version names and turn them into comparable integers, and copy or
 * delete app data directories. Smaller utilities cover MD5 hashing, memory and disk queries, and a
 * properties-file lookup that writes a default back. The methods share no state: each takes a
 * Context or falls back to WinBase.getApplicationContext(). Version handling chains
 * getApplicationVersion into convertApplicationVersion, which both versionPast and
 * getApplicationVersionCode rely on. The clean methods build on UtilsDir.deleteDir, and
 * cleanApplicationData and cleanAppAllData call several of them in sequence.
 */
package zct.hsgd.winbase.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class UtilsApplication {
    private static final String TAG = "UtilsApplication";

    /**
     * 判断应用是否在运行
     *
     * @param context 上下文
     * @return true: 应用在运行  false：应用未运行
     */
    public static boolean appIsRunning(Context context) {
        boolean bRunning = false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        // Only the single top task is requested. When the service is missing the list stays null
        // and the method reports false.
        List<ActivityManager.RunningTaskInfo> alTask = activityManager != null ? activityManager.getRunningTasks(1) : null;
        if (UtilsCollections.isEmpty(alTask)) {
        } else {
            // Running here means the top activity of the top task belongs to this package, so an
            // app that is alive only in the background yields false.
            String packageName = alTask.get(0).topActivity.getPackageName();
            bRunning = TextUtils.equals(context.getPackageName(), packageName);
        }

        return bRunning;
    }

    /**
     * 保存调试信息，复制数据库与文件到指定路径
     *
     * @param activity activity
     */
    public static void copyFiles(Activity activity) {
        // Every database, business resource, files-dir entry and preference file is copied into
        // the same directory returned by UtilsDir.getJmdnslogPath().
        String[] alDbNames = activity.databaseList();
        if (alDbNames != null && alDbNames.length > 0) {
            // 数据库文件
            for (String dbName : alDbNames) {
                String strNameSrc = activity.getDatabasePath(dbName).getAbsolutePath();//获取Android 数据库存放路径
                String dnName = UtilsDir.getJmdnslogPath() + dbName;
                FileHelper.copyFile(activity, strNameSrc, dnName);
            }

            // This toast appears only when at least one database exists; the closing toast is
            // shown regardless.
            WinToast.show(activity, "copy dbs done!");
        }

        File fileCache = new File(UtilsDir.getBusinessResPath());
        // The business resource folder is copied only when it exists, is a directory and has at
        // least one entry.
        if (fileCache.exists() && fileCache.isDirectory()) {
            File[] files = fileCache.listFiles();
            if (files != null && files.length > 0) {
                FileHelper.copyFolder(activity, fileCache.getAbsolutePath(), UtilsDir.getJmdnslogPath());
            }
        }

        File fileFiles = activity.getFilesDir();
        if (fileFiles.exists()) {
            FileHelper.copyFolder(activity, fileFiles.getAbsolutePath(), UtilsDir.getJmdnslogPath());
        }

        String sharePreferenceDir = UtilsSharedPreferences.getSharePreferenceDir(activity);
        File fileSp = new File(sharePreferenceDir);
        if (fileSp.exists()) {
            FileHelper.copyFolder(activity, fileSp.getAbsolutePath(), UtilsDir.getJmdnslogPath());
        }

        WinToast.show(activity, "copy files done!");

    }

    /**
     * 获取当前正在运行的Activity
     *
     * @param context 上下文
     * @return 运行中的Activity类
     */
    public static Class<?> getRunningActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> alTask = activityManager != null ? activityManager.getRunningTasks(1) : null;
        // The result is null when no task is available. Otherwise the top activity's class name is
        // loaded through this class's own class loader.
        ActivityManager.RunningTaskInfo taskInfo = !UtilsCollections.isEmpty(alTask) ? alTask.get(0) : null;
        String fullClassName = taskInfo != null ? taskInfo.topActivity.getClassName() : null;
        Class<?> clsActivity = null;

        try {
            clsActivity = fullClassName != null ? UtilsApplication.class.getClassLoader().loadClass(fullClassName) : null;
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is logged and the method returns null.
            WinLog.e(e);
        }

        return clsActivity;
    }

    /**
     * 获取应用的版本名
     *
     * @param context 上下文
     * @return 应用的版本名，正常情况下不为null
     */
    public static String getApplicationVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        // This default survives only when the package lookup throws; on success versionName
        // replaces it even if that is null.
        String strVersionName = "1.0.0";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            strVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            WinLog.e(e);
        }

        return strVersionName;
    }

    /**
     * 获取apk安装包版本号
     *
     * @param context      上下文
     * @param strFilesName apk安装包全路径
     * @return apk版本名
     */
    public static String getApkVersion(Context context, String strFilesName) {
        PackageManager pm = context.getPackageManager();
        // Parses the archive at the given path without installing it; null comes back when no
        // package info can be read from the file.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(strFilesName, 0);
        return packageInfo != null ? packageInfo.versionName : null;

    }

    /**
     * 判断应用版本是否过期
     *
     * @param presentVersion 当前版本
     * @return true：当前版本小于限制版本，false：当前版本大于限制版本
     */
    public static boolean versionPast(String presentVersion) {
        // The threshold 1.4.1 converts to 1401. For example, 1.3.9 (1309) counts as past, while
        // 1.4.1 itself does not.
        int lastVersion = convertApplicationVersion("1.4.1");
        int present = convertApplicationVersion(presentVersion);

        return present < lastVersion;
    }

    /**
     * 获得资源的id
     *
     * @param context     上下文
     * @param strResName  对应的资源名 R.drawable.ic_launcher中的ic_launcher
     * @param strDefType  对应的类型 R.drawable.ic_launcher中的drawable
     * @param defPackType 对应的包名
     */
    public static int getIdByName(Context context, String strResName, String strDefType, String defPackType) {
        // Resources.getIdentifier returns 0 when no matching resource exists.
        return context.getResources().getIdentifier(strResName, strDefType, defPackType);
    }

    /**
     * 获得系统总内存大小 ，单位M
     *
     * @return 系统总内存大小 ，单位M;
     */
    public static int getTotalMemMB() {
        String strPath = "/proc/meminfo";
        String strContent = null;
        BufferedReader br = null;
        int intMembyte = 0;
        FileReader fr = null;
        try {
            fr = new FileReader(strPath);
            br = new BufferedReader(fr);
            // Only the first line of /proc/meminfo is read, expected to be the total row, e.g.
            // "MemTotal: 3882312 kB".
            strContent = br.readLine();
            br.close();
            fr.close();
            // Splitting that line on whitespace puts the number at index 1, so 3882312 / 1024
            // gives 3791 MB. Any read or parse failure leaves the value 0, and the method then
            // returns 0.
            if (strContent != null) {
                // 第二列为总内存数值(KB)
                intMembyte = Integer.parseInt(strContent.split("\\s+")[1]);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }

        // KB转换为MB
        return intMembyte / 1024;
    }

    /**
     * 版本号转换为int型，eg:2.9.7转换后为2907,3.6.7.2转换后为36702。
     *
     * @param strVer 应用版本名
     * @return int型的版本号
     */
    public static int convertApplicationVersion(String strVer) {
        int version = 0;
        if (!TextUtils.isEmpty(strVer)) {
            String[] strVerNums = strVer.split("\\.");
            int length = strVerNums.length;
            for (int i = 0; i < length; i++) {
                String strNum = strVerNums[i];
                // A segment containing a non-digit keeps only its leading digits: "4beta" becomes
                // 4, and a segment that starts with a letter becomes 0.
                if (!TextUtils.isDigitsOnly(strNum)) {
                    int j = 0;
                    for (; j < strNum.length(); j++) {
                        if (!Character.isDigit(strNum.charAt(j))) {
                            break;
                        }
                    }
                    strNum = j == 0 ? "0" : strNum.substring(0, j);
                }
                if (i == length - 1) {
                    // Math.pow returns a double, and the compound assignment narrows the sum back
                    // to int.
                    version += Integer.parseInt(strNum) * Math.pow(10, length - i - 1);
                } else {
                    version += Integer.parseInt(strNum) * Math.pow(10, length - i);
                }
            }
        }

        return version;
    }

    public static int getApplicationVersionCode() {
        // A null version name converts to 0, because convertApplicationVersion treats empty input
        // as 0.
        return convertApplicationVersion(getApplicationVersion(WinBase.getApplicationContext()));
    }

    /**
     * 获取应用的启动Intent
     */
    public static Intent getAppIntent() {
        String packName = WinBase.getApplicationContext().getPackageName();
        // PackageManager returns null here if the package has no launchable activity.
        return WinBase.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packName);
    }

    /**
     * 检测应用是否存在
     *
     * @param context 上下文
     * @param pkgName 应用包名
     * @return true:该应用已存在
     */
    public static boolean checkAppExist(Context context, String pkgName) {
        boolean bExist = false;
        // Null or empty names are reported as absent without querying the package manager.
        if (pkgName != null && !"".equals(pkgName)) {
            try {
                // GET_UNINSTALLED_PACKAGES widens the lookup to packages removed but with data
                // kept. Absence is signalled only by the thrown NameNotFoundException.
                context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
                bExist = true;
            } catch (PackageManager.NameNotFoundException e) {
                WinLog.e(e);
                return false;
            }

            return bExist;
        }

        return bExist;
    }

    /**
     * 检测activity是否是在栈顶
     *
     * @param activityFullName activity类名(包括包名),如(zct.hsgd.x)
     * @param context          上下文
     * @return true:该activity在栈顶
     */
    public static boolean isTopActivy(String activityFullName, Context context) {
        String actualActivityName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        // Every running task is requested, but only the first one, the top task, is inspected.
        List<ActivityManager.RunningTaskInfo> alActivitiesInfo = manager != null ? manager.getRunningTasks(Integer.MAX_VALUE) : null;
        if (!UtilsCollections.isEmpty(alActivitiesInfo)) {
            // The top activity's full class name (package included) is compared with the argument.
            actualActivityName = alActivitiesInfo.get(0).topActivity.getClassName();
        }

        if (actualActivityName == null) {
            return false;
        }

        // The match on the full class name is exact and case-sensitive; a null argument gives
        // false.
        return actualActivityName.equals(activityFullName);
    }

    /**
     * 检测程序是否在前台运行
     *
     * @param context 上下文
     * @return true:该程序在运行
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        // Only the first recent task is checked, through a substring search for the package name
        // in the string form of its base intent.
        List<ActivityManager.RecentTaskInfo> appProcesses = activityManager != null ? activityManager.getRecentTasks(Integer.MAX_VALUE, 1) : null;
        if (UtilsCollections.isEmpty(appProcesses)) {
            return false;
        }
        String compareName = appProcesses.get(0).baseIntent.toString();
        return compareName.contains(packageName);
    }

    /**
     * 获取系统桌面应用
     *
     * @param context 上下文
     * @return 返回系统桌面应用
     */
    private static List<String> getAllTheLauncher(Context context) {
        PackageManager pkManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> infos = pkManager.queryIntentActivities(intent, 0);
        // Null, rather than an empty list, is returned when no home activity resolves.
        List<String> alName = infos.size() == 0 ? null : new ArrayList<String>();
        final int length = infos.size();
        for (int i = 0; i < length; i++) {
            String packageName = infos.get(i).activityInfo.packageName;
            if (alName != null) {
                alName.add(packageName);
            }
        }
        return alName;
    }

    /**
     * 检测LauncherApp是否在前台运行
     *
     * @param context 上下文
     * @return 检测LauncherApp是否在前台运行
     */
    public static boolean isLauncherRunnig(Context context) {
        boolean result = false;
        // The package names of home-screen activities are matched against the process names of
        // foreground processes. The break leaves only the inner loop, and result stays true once
        // set.
        List<String> alName = getAllTheLauncher(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    final int length = alName.size();
                    for (int i = 0; i < length; i++) {
                        if (alName.get(i).equals(appProcess.processName)) {
                            //处于前台
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * 检测看护应用是否安装
     *
     * @param context
     */
    public static void detectWatcherApp(Context context) {
        UtilsApplication.checkAppExist(context, "zct.hsgd.watcher");
    }

    public static String md5(String msg) {
        // Hashes the string's bytes in the platform default charset and renders the digest as hex
        // through UtilsStringHex; the result is null if anything throws.
        String digestString = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(msg.getBytes());
            byte[] md5bytes = digest.digest();
            digestString = UtilsStringHex.bytesToHex(md5bytes);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return digestString;
    }

    /**
     * 清除data/data/packagename/cache目录
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        UtilsDir.deleteDir(context.getCacheDir());
    }

    /**
     * 清除/data/data/package/sharedprefs/下的所有文件
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        File fileSpDir = new File(UtilsSharedPreferences.getSharePreferenceDir(context));
        UtilsDir.deleteDir(fileSpDir);
    }

    /**
     * 清空data/data/package/databases/
     *
     * @param context
     */
    public static void cleanDb(Context context) {
        // The path is built from a fixed /data/data/ prefix and the package name, not from the
        // Context's database path.
        String path = "/data/data/" + context.getPackageName() + "/databases";
        File fileDbDir = new File(path);
        UtilsDir.deleteDir(fileDbDir);
    }

    /**
     * 清楚data/data/package/files 目录下的文件
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        File fileApp = context.getFilesDir();
        UtilsDir.deleteDir(fileApp);
    }

    /**
     * 清除外部cache下的内容 (/mnt/sdcard/android/data/package/cache )
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // External cache is deleted only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            UtilsDir.deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 清除应用的缓存、SharedPreference及files目录
     *
     * @param context
     */
    public static void cleanApplicationData(Context context) {
        // Databases are not removed here; cleanDb handles them separately.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanSharedPreference(context);
        cleanFiles(context);
    }

    /**
     * 清除App的所有本地数据
     */
    public static void cleanAppAllData(Context context) {
        cleanExternalCache(context); // 清除外部存储缓存
        // UtilsDir.deleteDir is given both File and String arguments in this sequence, including
        // the APK code and resource paths.
        UtilsDir.deleteDir(context.getExternalFilesDir(null)); // 清除sdcard根目录下/Android/package/files文件
        UtilsDir.deleteDir(context.getObbDir()); // 清除obb
        UtilsDir.deleteDir(context.getPackageCodePath());
        UtilsDir.deleteDir(context.getPackageResourcePath());
        UtilsDir.deleteDir(UtilsStorage.getBizresStorageDir());// 清除bizres
        UtilsDir.deleteDir(new File("/data/data/" + context.getPackageName())); // 清除/data/data/下的app的所有信息
        // The stored UI JSON and its creation time are reset to empty strings after the
        // directories are gone, and json.txt under the files path is removed last.
        UtilsSharedPreferencesCommonSetting.setAppUijson("");

        UtilsSharedPreferencesCommonSetting.setAppUijsonCreateTime("");
        UtilsFile.delFile(UtilsDir.getFilesPath() + "json.txt");
    }

    /**
     * 比较版本号.
     *
     * @param strOne
     * @param strTwo
     * @return if strOne < strTwo (ignoring case),return true, else return false
     */
    public static boolean versionCompare(String strOne, String strTwo) {
        // This is plain string ordering that ignores case, compared character by character; for
        // example, "1.2" against "1.3" returns true.
        return strOne.compareToIgnoreCase(strTwo) < 0;
    }

    /**
     * 获取应用内存分配的大小
     * <p>
     * 注意:该方法获取的是每个App可以申请的最大内存，到了对应的内存就会被kill
     *
     * @param context 上下文
     * @return int 获取应用内存的大小
     */
    public static int getMemoryClass(Context context) {
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The memory class is in megabytes; 0 is returned when the ActivityManager service is
        // unavailable.
        return activityMgr != null ? activityMgr.getMemoryClass() : 0;
    }

    /**
     * 获取某文件夹或者磁盘可用容量。
     * 注意：该方法在使用getUsableSpace()方法时android Level从9开始
     *
     * @param file 可用容量
     * @return 某文件夹或者磁盘可用容量
     */
    @SuppressLint("NewApi")
    public static long getUsableSpace(File file) {
        // File.getUsableSpace is used from API 9 on, and older devices fall back to StatFs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return file.getUsableSpace();
        }

        StatFs stats = new StatFs(file.getPath());
        // Casting one operand to long before multiplying keeps large volumes from overflowing int.
        return stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    /**
     * Returns the stored value for key, creating the file first if it does not exist. When the key
     * is missing or empty, the given default is written back and returned, and on any exception
     * the default is returned as well.
     */
    public static String getProperty(String filePath, String key, String value) {
        Properties props = new Properties();

        InputStream in = null;
        FileOutputStream fos = null;
        try {
            if (!UtilsFile.isExist(filePath)) {
                FileHelper.createFile(filePath);
            }
            in = new FileInputStream(filePath);
            props.load(in);
            String strValue = props.getProperty(key, null);

            if(TextUtils.isEmpty(strValue)) {
                // The output stream is opened only after load and truncates the file. store then
                // rewrites every loaded property plus the new one, under a comment header.
                fos = new FileOutputStream(filePath);
                props.setProperty(key, value);
                props.store(fos, "Update '" + key + "' value");
            } else {
                value = strValue;
            }

            return value;
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            // Both streams are closed in every case; fos stays null when nothing was written.
            UtilsClose.close(in);
            UtilsClose.close(fos);
        }

        return value;
    }


}

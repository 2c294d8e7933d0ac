/*
 * Picks the directories where the app keeps its files and checks free space. Paths are the
 * external storage root, or the app's private files directory when that root is not mounted, fixed
 * subfolders of the private directory, and the package-named folder name. Each of them falls back
 * to system defaults before the application context is set.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;
import android.os.StatFs;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import zct.hsgd.winbase.WinBase;

/**
 * 存储位置：外部存储根目录、业务目录名、应用私有目录。
 */
public class UtilsStorage {

    private static final String BIZRES = "bizres";
    private static final String MUSIC = "music";

    /**
     * 外部存储根目录的绝对路径（不以分隔符结尾）；外部存储未挂载时用应用私有 files 目录代替。
     */
    public static String getExternalStoragePath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        // Storage that is not mounted, or a null root, falls through to the private files
        // directory, so callers get a usable path either way.
        return getFilesDir().getAbsolutePath();
    }

    /**
     * 业务数据在外部存储下的目录名（相对名，UtilsDir 拼在 sd 根目录之后），取应用包名，
     * 不同包名的应用各用各的目录。
     */
    public static String getHomeDir() {
        Context context = WinBase.getApplicationContext();
        // Without an application context, the fixed name below is used instead of the package
        // name.
        return context != null ? context.getPackageName() : "zct.hsgd";
    }

    /**
     * 系统文件（音乐等）目录：应用私有 files/music/，绝对路径，以分隔符结尾。
     */
    public static String getSystemFilePath() {
        return getFilesDir().getAbsolutePath() + File.separator + MUSIC + File.separator;
    }

    /**
     * 业务资源（bizres）目录：应用私有 files/bizres/，绝对路径，以分隔符结尾，调用方直接拼接文件名。
     */
    public static String getBizresStorageDir() {
        return getFilesDir().getAbsolutePath() + File.separator + BIZRES + File.separator;
    }

    private static File getFilesDir() {
        Context context = WinBase.getApplicationContext();
        if (context != null) {
            return context.getFilesDir();
        }
        // Only reached before the application context is available; then the system data directory
        // stands in for the private files directory.
        return Environment.getDataDirectory();
    }

    /**
     * path 所在分区的可用空间是否不少于 bytes 字节；路径不存在或无法读取时返回 false。
     */
    public static boolean isSpaceAvailable(String path, long bytes) {
        // A missing path is rejected first; StatFs on a bad path throws IllegalArgumentException,
        // which is also caught below.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes() >= bytes;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 拍照图片的存放目录：已有 path 时原样返回，否则取图片目录（home/images/）。
     */
    public static String photoFilePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return UtilsDir.getImgPath();
    }
}

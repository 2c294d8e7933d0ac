/*
 * Resolves and creates the app's storage directories, and offers helpers that empty them. Most
 * getters build their path once from getDefaultPath, which joins the external storage root with
 * the home directory, and cache it in a static field. They call checkExist on every call, so a
 * folder that has vanished is made again with mkdirs. createDirs makes the main set of folders up
 * front, deleteDefaultPathDirectory empties the default tree, and createAndCleanDir prepares one
 * empty folder. Only those two bulk operations are synchronized; the lazy getters are not.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsDir {

    /**
     * Cached path strings: each is filled on first use of its getter and kept for the life of the
     * process, except systPath, which getSystemPath reassigns on every call.
     */
    private static String homePath;
    private static String sdPath;
    private static String defaultPath;
    private static String systPath;
    private static String imgPath;
    private static String videoPath;
    private static String filesPath;
    private static String audioPath;
    private static String appPath;
    private static String sharePath;
    private static String tmbPath;
    private static String webPath;
    private static String businessResPath;
    private static String prebuildBizresPath;
    private static String jmdnsLogPath;
    private static String advertPath;
    private static String musicNewPath;

    private static final String NOMEDIA = ".nomedia";

    /**
     * Removes every regular file under dir recursively but keeps the directory and all its
     * subdirectories, so the tree is left as empty folders; a missing path or a plain file is
     * ignored.
     */
    public static void deleteDir(String dir) {
        File dirFile = new File(dir);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            // listFiles returns null when the directory can't be read, in which case nothing is
            // deleted.
            if (files != null) {
                for (File fileTmp : files) {
                    if (fileTmp.isFile()) {
                        fileTmp.delete();
                    } else if (fileTmp.isDirectory()) {
                        deleteDir(fileTmp.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Same file-only recursive emptying as the String overload, but it returns early on null, a
     * missing path or a non-directory.
     */
    public static void deleteDir(File dirFile) {
        if (dirFile == null) {
            return;
        }
        if (!dirFile.exists()) {
            return;
        }
        if (!dirFile.isDirectory()) {
            return;
        }
        File files[] = dirFile.listFiles();
        if (files != null) {
            for (File fileTmp : files) {
                if (fileTmp.isDirectory()) {
                    deleteDir(fileTmp);
                } else if (fileTmp.isFile()) {
                    fileTmp.delete();
                }
            }
        }
    }

    /**
     * 删除Default 目录下的所有内容，不删除文件夹
     */
    public static synchronized void deleteDefaultPathDirectory() {
        // getDefaultPath runs checkExist first, so the folder exists before it is emptied, and it
        // stays in place afterwards.
        deleteDir(getDefaultPath());
    }

    /**
     * 创建业务所需要的目录
     */
    public static synchronized void createDirs() {
        // Collects the eleven folders the business code needs; getSharePath and getMusicNewPath
        // are not in this list.
        List<String> dirPaths = new ArrayList<>();

        String defaultPath = getDefaultPath();
        String imgPath = getImgPath();
        String videoPath = getVideoPath();
        String filesPath = getFilesPath();
        String audioPath = getAudioPath();
        String appPath = getAppPath();
        String tmbPath = getTmbPath();
        String businessResPath = getBusinessResPath();
        String webPAth = getWebPath();
        String adPath = getAdvertPath();
        String jmdnslogPath = getJmdnslogPath();

        dirPaths.add(defaultPath);
        dirPaths.add(imgPath);
        dirPaths.add(videoPath);
        dirPaths.add(filesPath);
        dirPaths.add(audioPath);
        dirPaths.add(appPath);
        dirPaths.add(tmbPath);
        dirPaths.add(businessResPath);
        dirPaths.add(webPAth);
        dirPaths.add(adPath);
        dirPaths.add(jmdnslogPath);
        //添加need create 路径

        for (String dirPath : dirPaths) {
            File dirFile = new File(dirPath);
            boolean b = dirFile.exists();
            // Only a directory that mkdirs has just made gets a fresh timestamp and a .nomedia
            // marker; existing directories are left as they are.
            if (!b) {
                b = dirFile.mkdirs();
                if (b) {
                    dirFile.setLastModified(System.currentTimeMillis());

                    // create the .nomedia file in the new directory
                    File noMediaFile = new File(dirPath + NOMEDIA);
                    // The marker name is appended straight to dirPath, so for a path ending in the
                    // separator, such as .../images/, it becomes .../images/.nomedia inside the
                    // folder.
                    if (!noMediaFile.exists()) {
                        try {
                            boolean mkSuccess = noMediaFile.createNewFile();
                            if (mkSuccess) {
                                noMediaFile.setLastModified(System.currentTimeMillis());
                            }
                        } catch (IOException e) {
                            // A failed marker creation is only logged, and the loop goes on with
                            // the next directory.
                            WinLog.e(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取业务数据存放路径
     */
    private static String getHomePath() {
        // Fetched from UtilsStorage once; an empty result is fetched again on the next call,
        // because isEmpty treats it like null.
        if (TextUtils.isEmpty(homePath)) {
            homePath = UtilsStorage.getHomeDir();
        }
        checkExist(homePath);
        return homePath;
    }

    /**
     * Creates dirPath and any missing parents when it doesn't exist; the mkdirs result is ignored,
     * so callers get the path back even if creation failed.
     */
    private static void checkExist(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    /**
     * 获取sd卡根路径
     */
    private static String getSDPath() {
        // Unlike the other getters, this one does not run checkExist on the storage root.
        if (TextUtils.isEmpty(sdPath)) {
            sdPath = UtilsStorage.getExternalStoragePath();
        }
        return sdPath;
    }

    /**
     * 获取默认存放文件的路径
     */
    public static String getDefaultPath() {
        if (TextUtils.isEmpty(defaultPath)) {
            // Example: root /sdcard and home value data give /sdcard/data/; the trailing separator
            // lets the subfolder getters append a name directly.
            defaultPath = getSDPath() + File.separator + getHomePath() + File.separator;
        }
        checkExist(defaultPath);
        return defaultPath;
    }

    /**
     * 获取老版本的音乐文件存放目录
     */
    public static String getMusicOldPath() {
        return "music";
    }

    /**
     * 获取新版本的音乐文件存放目录
     */
    public static String getMusicNewPath() {
        if (TextUtils.isEmpty(musicNewPath)) {
            // Taken as UtilsStorage returns it rather than built under getDefaultPath.
            musicNewPath = UtilsStorage.getSystemFilePath();
        }
        checkExist(musicNewPath);
        return musicNewPath;
    }

    /**
     * 获取日志文件名
     */
    public static String getLogFileName() {
        return "log.txt";
    }

    public static String getSystemPath() {
        // Not cached: recomputed on each call, giving the default folder outside the release
        // condition and the business resource folder inside it.
        if (!UtilsConfigProperties.isReleaseCondition()) {
            systPath = getDefaultPath();
        } else {
            systPath = getBusinessResPath();
        }
        checkExist(systPath);
        return systPath;
    }

    /**
     * 图片存放目录
     * 目录：home/images
     */
    public static String getImgPath() {
        if (TextUtils.isEmpty(imgPath)) {
            // Example: with default path /sdcard/data/ this yields /sdcard/data/images/.
            imgPath = getDefaultPath() + "images" + File.separator;
        }
        checkExist(imgPath);
        return imgPath;
    }

    /**
     * 录像文件存放目录
     * 目录路径：home/videos
     */
    public static String getVideoPath() {
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = getDefaultPath() + "videos" + File.separator;
        }
        checkExist(videoPath);
        return videoPath;
    }

    /**
     * 录音文件存放目录
     * 目录：home/audios
     */
    public static String getAudioPath() {
        if (TextUtils.isEmpty(audioPath)) {
            audioPath = getDefaultPath() + "audios" + File.separator;
        }
        checkExist(audioPath);
        return audioPath;
    }

    /**
     * 文件存放目录
     * 目录：home/files
     */
    public static String getFilesPath() {
        if (TextUtils.isEmpty(filesPath)) {
            filesPath = getDefaultPath() + "files" + File.separator;
        }
        checkExist(filesPath);
        return filesPath;
    }

    /**
     * 应用存放目录
     * 目录：home/apps
     */
    public static String getAppPath() {
        if (TextUtils.isEmpty(appPath)) {
            appPath = getDefaultPath() + "apps" + File.separator;
        }
        checkExist(appPath);
        return appPath;
    }
    /**
     * 共享资源存放目录
     * 目录：home/share
     */
    public static String getSharePath() {
        if (TextUtils.isEmpty(sharePath)) {
            sharePath = getDefaultPath() + "share" + File.separator;
        }
        checkExist(sharePath);
        return sharePath;
    }

    /**
     * 缩略图存放目录
     */
    public static String getTmbPath() {
        if (TextUtils.isEmpty(tmbPath)) {
            // The folder on disk is named thumbs.
            tmbPath = getDefaultPath() + "thumbs" + File.separator;
        }
        checkExist(tmbPath);
        return tmbPath;
    }

    /**
     * web 资源存放目录
     * 目录：home/webs
     */
    public static String getWebPath() {
        if (TextUtils.isEmpty(webPath)) {
            webPath = getDefaultPath() + "webs" + File.separator;
        }
        checkExist(webPath);
        return webPath;
    }

    //    预置的资源，在assets目录下
    public static String getPrebuildBizresPath() {
        if (TextUtils.isEmpty(prebuildBizresPath)) {
            prebuildBizresPath = "assets://bizres" + File.separator + "image" + File.separator;
        }
        checkExist(prebuildBizresPath);
        return prebuildBizresPath;
    }

    /**
     * 业务资源存放目录
     */
    public static String getBusinessResPath() {
        if (TextUtils.isEmpty(businessResPath)) {
            // Comes directly from UtilsStorage, so it is not necessarily inside the default tree.
            businessResPath = UtilsStorage.getBizresStorageDir();
        }
        checkExist(businessResPath);
        return businessResPath;
    }

    /**
     * jmdns所需要的路径
     */
    public static String getJmdnslogPath() {
        if (TextUtils.isEmpty(jmdnsLogPath)) {
            jmdnsLogPath = getDefaultPath() + "logs" + File.separator;
        }
        checkExist(jmdnsLogPath);
        return jmdnsLogPath;
    }


    /**
     * 广告资源存放路径
     */
    public static String getAdvertPath() {
        if (TextUtils.isEmpty(advertPath)) {
            advertPath = getDefaultPath() + "ad" + File.separator;
        }
        checkExist(advertPath);
        return advertPath;
    }

    public static String getCdnDownloadPath(int firstSize) {
        // Not cached and has no trailing separator: firstSize 3 with default /sdcard/data/ gives
        // /sdcard/data/c/3, checked and created on every call.
        String cdnDownload = getDefaultPath() + "c" + File.separator + firstSize;
        checkExist(cdnDownload);
        return cdnDownload;
    }

    /**
     * dir path exist,delete all files
     * else make dirs
     *
     * @param path
     * @return
     */
    public static boolean createAndCleanDir(String path) {
        File dir = new File(path);
        // Returns false only when a missing folder can't be made, or when a plain file at path
        // can't be replaced by a folder.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        if (!dir.isDirectory()) {
            // A plain file at path is deleted so that mkdirs can create the directory in its
            // place.
            dir.delete();
            if (!dir.mkdirs())
                return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Not recursive, unlike deleteDir: File.delete fails on a non-empty subdirectory,
                // so only files and empty subfolders go, and failed deletes are ignored while true
                // is still returned.
                file.delete();
            }
        }
        return true;
    }
}

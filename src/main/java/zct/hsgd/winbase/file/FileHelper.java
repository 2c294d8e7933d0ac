package zct.hsgd.winbase.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsStream;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 文件辅助类：按地址（本地路径或 "assets://" 开头的 assets 地址）判断、读取、拷贝文件，
 * 按扩展名判断文件类型，生成打开文件的 Intent。
 */
public class FileHelper {

    /** assets 中文件的地址前缀，例如 "assets://hxd_cities.txt" */
    public static final String ASSETS_PREFIX = "assets://";

    /** 文件类型：安装包 */
    public static final int TYPE_APP = 0;
    /** 文件类型：视频 */
    public static final int TYPE_VIDEO = 1;
    /** 文件类型：音频 */
    public static final int TYPE_AUDIO = 2;
    /** 文件类型：图片 */
    public static final int TYPE_IMAGE = 3;
    /** 文件类型：文本 */
    public static final int TYPE_TEXT = 4;
    /** 文件类型：网页 */
    public static final int TYPE_HTML = 5;
    /** 文件类型：PDF */
    public static final int TYPE_PDF = 6;
    /** 文件类型：Word */
    public static final int TYPE_WORD = 7;
    /** 文件类型：Excel */
    public static final int TYPE_EXCEL = 8;
    /** 文件类型：PPT */
    public static final int TYPE_PPT = 9;
    /** 文件类型：压缩包 */
    public static final int TYPE_ZIP = 10;
    /** 文件类型：so 动态库 */
    public static final int TYPE_SO = 16;
    /** 文件类型：无法识别 */
    public static final int TYPE_UNKNOWN = 99;

    private static final String MIME_APK = "application/vnd.android.package-archive";

    /**
     * 去掉 "assets://" 前缀，得到 AssetManager.open 使用的相对路径；不是 assets 地址时原样返回。
     */
    public static String getAssetsFilePath(String path) {
        if (path != null && path.startsWith(ASSETS_PREFIX)) {
            return path.substring(ASSETS_PREFIX.length());
        }
        return path;
    }

    private static boolean isAssetsPath(String path) {
        return path != null && path.startsWith(ASSETS_PREFIX);
    }

    /**
     * Falls back to the application context so callers may pass null.
     */
    private static Context ctx(Context context) {
        return context != null ? context : WinBase.getApplicationContext();
    }

    /**
     * 文件是否存在；assets 地址通过尝试打开来判断。
     */
    public static boolean isFileExist(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (isAssetsPath(path)) {
            // The probe stream is closed at once, so the check leaves nothing open.
            InputStream in = getFileInputStream(context, path);
            boolean exist = in != null;
            UtilsClose.close(in);
            return exist;
        }
        File file = new File(path);
        // A directory at the path counts as not existing.
        return file.exists() && file.isFile();
    }

    /**
     * 打开文件的输入流，assets 地址从 assets 中打开；打不开时返回 null，由调用方关闭流。
     */
    public static InputStream getFileInputStream(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            if (isAssetsPath(path)) {
                Context c = ctx(context);
                // If both the given context and the application context are null, the result is
                // null.
                return c == null ? null : c.getAssets().open(getAssetsFilePath(path));
            }
            File file = new File(path);
            // A missing path or a directory gives null without raising an exception.
            if (file.exists() && file.isFile()) {
                return new FileInputStream(file);
            }
        } catch (IOException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * 拷贝单个文件（源可以是 assets 地址），目标所在目录不存在时先创建；成功返回 true。
     */
    public static boolean copyFile(Context context, String srcPath, String desPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(desPath)) {
            return false;
        }
        File des = new File(desPath);
        File parent = des.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!isAssetsPath(srcPath)) {
            // Plain sources go to UtilsFile.copyFile; only assets sources are streamed here.
            return UtilsFile.copyFile(srcPath, desPath);
        }
        InputStream in = getFileInputStream(context, srcPath);
        if (in == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(des);
            // Returns UtilsStream.copy's result; the finally block closes both streams whether the
            // copy succeeds or throws.
            return UtilsStream.copy(in, out);
        } catch (IOException e) {
            WinLog.e(e);
            return false;
        } finally {
            UtilsClose.close(in);
            UtilsClose.close(out);
        }
    }

    /**
     * 把 srcDir 下的文件和子目录按原有结构拷贝到 desDir 下；srcDir 不是目录时返回 false，
     * 有任一文件拷贝失败时返回 false（其余文件照常拷贝）。
     */
    public static boolean copyFolder(Context context, String srcDir, String desDir) {
        File src = new File(srcDir);
        if (!src.exists() || !src.isDirectory()) {
            return false;
        }
        File des = new File(desDir);
        // A missing destination is created, and failing to create it stops the copy before any
        // file is written.
        if (!des.exists() && !des.mkdirs()) {
            return false;
        }
        // 目标在源目录之内时，跳过目标目录本身，避免无限递归
        String desPathAbs = des.getAbsolutePath();
        boolean result = true;
        File[] files = src.listFiles();
        // A null from listFiles is treated as nothing to copy and reported as success.
        if (files == null) {
            return true;
        }
        for (File file : files) {
            File target = new File(des, file.getName());
            if (file.isDirectory()) {
                // For example, when copying /data/x into /data/x/backup, the loop meets
                // /data/x/backup as a child and skips it instead of copying the copy into itself.
                if (file.getAbsolutePath().equals(desPathAbs)) {
                    continue;
                }
                // The non-short-circuit &= runs the copy for every entry, even after an earlier
                // failure.
                result &= copyFolder(context, file.getAbsolutePath(), target.getAbsolutePath());
            } else {
                result &= copyFile(context, file.getAbsolutePath(), target.getAbsolutePath());
            }
        }
        return result;
    }

    /**
     * 创建文件（含缺失的上级目录）；文件已存在或创建成功都返回 true。
     */
    public static boolean createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // An existing directory at the path also returns true.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // createNewFile returns false if the file appeared between the exists check and this
            // call.
            return file.createNewFile();
        } catch (IOException e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * 地址里的文件名：去掉查询串和锚点后最后一个 "/" 之后的部分，
     * 例如 "http://a.com/d/app.apk?v=2" 得到 "app.apk"；null 返回 null。
     */
    public static String getNameFromUri(String uri) {
        if (uri == null) {
            return null;
        }
        String path = uri;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        // Without a slash the whole trimmed string is the name; a trailing slash gives "".
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * 地址里文件名的扩展名（不带点），例如 "http://a.com/d/app.apk?v=2" 得到 "apk"；没有扩展名时返回 ""。
     */
    public static String getExtensionFromUri(String uri) {
        return getExtension(getNameFromUri(uri));
    }

    private static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        return UtilsFile.getExtension(name);
    }

    /**
     * 按扩展名判断文件类型，返回 TYPE_ 常量之一。
     */
    public static int getFileType(Context context, String path) {
        // context is not used; a local path gets the same query and fragment trimming as a URL, so
        // "/sdcard/v.MP4" gives TYPE_VIDEO after lower-casing.
        return getTypeByExtension(getExtension(getNameFromUri(path)));
    }

    /**
     * 按地址最后一段的扩展名判断文件类型，返回 TYPE_ 常量之一。
     */
    public static int getFileType(Context context, Uri uri) {
        if (uri == null) {
            return TYPE_UNKNOWN;
        }
        // getLastPathSegment is null when the URI has no path; getExtension maps that to "", which
        // gives TYPE_UNKNOWN.
        String name = uri.getLastPathSegment();
        return getTypeByExtension(getExtension(name));
    }

    private static int getTypeByExtension(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return TYPE_UNKNOWN;
        }
        // Locale.US keeps the lower-casing independent of the device locale.
        switch (ext.toLowerCase(Locale.US)) {
            case "apk":
                return TYPE_APP;
            case "so":
                return TYPE_SO;
            case "mp4": case "3gp": case "avi": case "mkv": case "mov": case "wmv": case "flv": case "rmvb": case "m3u8":
                return TYPE_VIDEO;
            case "mp3": case "wav": case "amr": case "aac": case "m4a": case "ogg": case "wma": case "flac":
                return TYPE_AUDIO;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return TYPE_IMAGE;
            case "txt": case "log": case "json": case "xml":
                return TYPE_TEXT;
            case "htm": case "html":
                return TYPE_HTML;
            case "pdf":
                return TYPE_PDF;
            case "doc": case "docx":
                return TYPE_WORD;
            case "xls": case "xlsx":
                return TYPE_EXCEL;
            case "ppt": case "pptx":
                return TYPE_PPT;
            case "zip": case "rar": case "7z":
                return TYPE_ZIP;
            default:
                return TYPE_UNKNOWN;
        }
    }

    /**
     * 各类型文件下载后的存放目录（UtilsDir 下的子目录，以分隔符结尾）。
     */
    public static String getStorePathByType(int type) {
        // Any type without its own directory (text, PDF, office files, archives, so files,
        // unknown) shares the files path.
        switch (type) {
            case TYPE_APP:
                return UtilsDir.getAppPath();
            case TYPE_VIDEO:
                return UtilsDir.getVideoPath();
            case TYPE_AUDIO:
                return UtilsDir.getAudioPath();
            case TYPE_IMAGE:
                return UtilsDir.getImgPath();
            default:
                return UtilsDir.getFilesPath();
        }
    }

    /**
     * 字节数转成便于阅读的大小，例如 512 得到 "512B"，1536 得到 "1.50KB"，3145728 得到 "3.00MB"。
     */
    public static String getSizeString(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts at exactly 1024 of the one below, so 1023 gives "1023B" and 1024 gives
        // "1.00KB". Sizes of 1024 GB or more stay in GB, and negative sizes fall into the byte
        // branch.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 用系统应用打开文件的 Intent：apk 走安装界面，其余按扩展名的 MIME 类型打开。
     * Android 7.0 起通过应用的 FileProvider（authority 为 包名.fileprovider）授权读取。
     */
    public static Intent getOpenIntent(Context context, String path) {
        Context c = ctx(context);
        // path must not be null, because new File(null) throws NullPointerException.
        File file = new File(path);
        String ext = getExtension(file.getName());
        String mime;
        // This comparison is case-sensitive, so "APK" goes through the MimeTypeMap lookup instead.
        if ("apk".equals(ext)) {
            mime = MIME_APK;
        } else {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
            if (TextUtils.isEmpty(mime)) {
                // An extension with no known MIME type falls back to the wildcard type.
                mime = "*/*";
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mime);
        return intent;
    }
}

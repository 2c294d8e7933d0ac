/*
 * Resolves a cache directory path, preferring the app-specific external cache when storage is
 * mounted and otherwise using the internal cache.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的应用目录。
 */
public class UtilsExternalStorage {

    private UtilsExternalStorage() {
    }

    /**
     * 应用在外部存储上的缓存目录（Android/data/包名/cache）的绝对路径；外部存储不可用时用内部缓存目录。
     */
    public static String getExternalCacheDir(Context context) {
        if (context == null) {
            return "";
        }
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null while mounted, which the following check
            // covers.
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Returns "" when neither directory is available.
        return dir == null ? "" : dir.getAbsolutePath();
    }
}

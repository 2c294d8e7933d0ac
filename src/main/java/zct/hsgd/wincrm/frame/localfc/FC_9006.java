/*
 * Clears locally stored data synchronously on the calling thread: the external cache, app, files
 * and jmdns log directories and the log file, then any entry in the business resource directory
 * whose name TreeCodeRecord does not accept as valid. Entries judged valid are left in place.
 */
package zct.hsgd.wincrm.frame.localfc;

import android.app.Activity;

import androidx.annotation.Keep;

import java.io.File;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsExternalStorage;
import zct.hsgd.winbase.utils.UtilsFile;

@Keep
public class FC_9006 implements WinLocalFCHelper.ILocalFCExecutor {

    @Override
    public boolean execute(Activity acvt, ResourceObject res) {
        UtilsDir.deleteDir(UtilsExternalStorage.getExternalCacheDir(acvt));
        UtilsDir.deleteDir(UtilsDir.getAppPath());
        UtilsDir.deleteDir(UtilsDir.getFilesPath());
        UtilsDir.deleteDir(UtilsDir.getJmdnslogPath());
        // The path is formed by plain concatenation, so no separator is inserted between the
        // system path and the file name.
        UtilsFile.delFile(UtilsDir.getSystemPath() + UtilsDir.getLogFileName());

        String businessResPath = UtilsDir.getBusinessResPath();
        File dir = new File(businessResPath);
        // listFiles returns null when the path is not a directory or cannot be read, in which case
        // the scan is skipped.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // A new TreeCodeRecord is made per entry and checks the bare name, not the full
                // path.
                boolean valid = new TreeCodeRecord().isResourceValid(name);
                if (!valid) {
                    // Directory contents are removed before the entry itself; results are not
                    // checked.
                    deleteRecursively(file);
                }
            }
        }

        // Returns true whether or not any deletion succeeded.
        return true;
    }

    /**
     * For a plain file listFiles returns null, so recursion stops there and only the file itself
     * is deleted.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}

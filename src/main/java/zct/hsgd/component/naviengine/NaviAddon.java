/*
 * Finds where an add-on for a resource action can be obtained and hands it to the system. The url
 * is first taken from the app list stored as an info record of type 388, matched against the
 * action's '|'-separated target ids. When that yields a url, a file of the same name already in
 * the app directory is opened; otherwise the task result is aborted. When nothing matches, the
 * action's own download url is opened with a VIEW intent. Failures reach the caller only through
 * the optional WinTaskResult.
 */
package zct.hsgd.component.naviengine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import zct.hsgd.component.resmgr.object.ResourceObjAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.db.BaseDBColumns;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.parser.model.AppMgrItemModel;
import zct.hsgd.winbase.parser.model.G388AppsMgrModel;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class NaviAddon {
    private BaseDBOperator mBaseDBOperator;
    private Activity mOwnerActivity;
    private ResourceObjAction mAction;
    private WinTaskResult mTaskResult;

    public NaviAddon(Activity ownerActivity, ResourceObjAction action, WinTaskResult result) {
        mOwnerActivity = ownerActivity;
        mAction = action;
        mBaseDBOperator = BaseDBOperator.getInstance(ownerActivity);
        mTaskResult = result;
    }

    // Looks up the download url of the first target id found in the stored 388 app list
    private String getAddonDownloadUrl() {
        String downUrl = null;
        String area = mAction.getTarget();
        if (area != null) {
            // Only the outer spaces are trimmed, so a target of "a| b" yields the id " b", which
            // equals no item id.
            String[] areaList = area.trim().split("\\|");
            // Only the first row of type 388 is read; its content column holds the serialized app
            // list.
            Cursor cursor = this.mBaseDBOperator.getInfoRecord(BaseDBColumns.INFO_TABLE_ALL_COLUMNS, "type=?", new String[]{String.valueOf(388)}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    if (content != null) {
                        G388AppsMgrModel models = new G388AppsMgrModel();
                        models.instance(content);
                        // Matching follows the app-list order, not the target order: with target
                        // "b|a" and items a then b, the url of a is returned. The inner break
                        // leaves only the id loop, so the null check below ends the outer one.
                        for (AppMgrItemModel model : models.mItems) {
                            for (String id : areaList) {
                                if (id.equals(model.mId)) {
                                    downUrl = model.mUrl;
                                    break;
                                }
                            }
                            if (downUrl != null) {
                                break;
                            }
                        }
                    }
                }
                // The cursor is closed whether or not a row matched; a null target skips the query
                // and returns null.
                cursor.close();
            }
        }
        return downUrl;
    }

    /**
     * A url found in the stored list is not fetched here. Only its file name is looked up under
     * the app directory: the file is opened for requestCode if it exists, and if it doesn't, the
     * task result is aborted and nothing is launched.
     */
    public void doDownloadAddon(int requestCode) {
        String downUrl = getAddonDownloadUrl();
        if (downUrl != null) {
            File file;
            String fileName = FileHelper.getNameFromUri(downUrl);
            File address = new File(UtilsDir.getAppPath(), fileName);
            if (address.exists()) {
                try {
                    file = new File(address.getPath());
                    Intent openAppIntent = FileHelper.getOpenIntent(this.mOwnerActivity, file.getAbsolutePath());
                    this.mOwnerActivity.startActivityForResult(openAppIntent, requestCode);
                    return;
                } catch (Exception e) {
                    WinLog.e(e);
                    WinToast.show(this.mOwnerActivity, "can't open this file");
                    if (this.mTaskResult != null) {
                        this.mTaskResult.abort();
                        return;
                    }
                    return;
                }
            } else if (this.mTaskResult != null) {
                this.mTaskResult.abort();
                return;
            } else {
                return;
            }
        } else {
            // Fallback when no stored app matched; with "a|b" only "a" is used. A null download
            // url aborts the task result.
            downUrl = this.mAction.getDownloadUrl();
            String[] downUrls = downUrl != null ? downUrl.split("\\|") : new String[0];
            if (downUrls.length > 1) {
                downUrl = downUrls[0];
            }
            // An empty first part also aborts, e.g. a download url of "|x" splits into "" and "x"
            // and leaves "".
            if (!TextUtils.isEmpty(downUrl)) {
                Uri uri = Uri.parse(downUrl);
                NaviEngineBase.doJumpForwardWithResult(this.mOwnerActivity, new Intent("android.intent.action.VIEW", uri), requestCode);
                return;
            } else if (this.mTaskResult != null) {
                this.mTaskResult.abort();
                return;
            } else {
                return;
            }
        }
    }
}

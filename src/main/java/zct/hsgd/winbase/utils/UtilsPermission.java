/*
 * Wraps runtime permissions around a fixed table addressed by index. Callers pass indexes,
 * getDeniedPermissions turns them into the set still missing, and requestPermission asks for just
 * those under one request code. The result arrives in the activity's onRequestPermissionsResult,
 * where isSuccessfulGetPermission checks it. On refusal, permissionDialog can send the user to the
 * app's settings page. Below Android 6.0 nothing is reported missing, so no request is made.
 */
package zct.hsgd.winbase.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 运行时权限：按下标检查、申请权限，申请结果统一用请求码 {@link #REQUEST_CODE}；
 * 被拒绝时弹出引导用户去设置页开启权限的对话框。
 */
public class UtilsPermission {

    /** 所有权限申请使用的请求码 */
    public static final int REQUEST_CODE = 100;

    /**
     * 权限表，调用方用下标指定要检查或申请的权限：
     * 0 录音，1 读取手机状态，2 精确定位，3 相机，4 粗略定位，5 读取联系人，6 读存储，7 写存储。
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * These indexes must match positions in PERMISSIONS; reordering that array silently changes
     * which permission each helper checks.
     */
    private static final int INDEX_FINE_LOCATION = 2;
    private static final int INDEX_COARSE_LOCATION = 4;
    private static final int INDEX_READ_STORAGE = 6;
    private static final int INDEX_WRITE_STORAGE = 7;

    /**
     * 权限对话框的回调：用户点了“取消”按钮。
     */
    public interface IPermissionDialogCallback {
        void onNegativieButtonClick();
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 下标对应的权限里还没有授予的那些；Android 6.0 以下安装时已授予，返回空列表。
     */
    private static List<String> getDeniedPermissions(Context context, int... permissionIndex) {
        List<String> denied = new ArrayList<String>();
        // A null context or index array gives an empty list, which callers read as everything
        // granted, so requestPermission then returns false.
        if (context == null || permissionIndex == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return denied;
        }
        for (int index : permissionIndex) {
            // Out-of-range indexes are logged and skipped rather than thrown, so the remaining
            // indexes are still checked.
            if (index < 0 || index >= PERMISSIONS.length) {
                WinLog.e("unknown permission index " + index);
                continue;
            }
            String permission = PERMISSIONS[index];
            // Duplicates are dropped: indexes 6, 6, 7 with both permissions missing yield two
            // entries, not three.
            if (!isGranted(context, permission) && !denied.contains(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 下标对应的权限中是否有还没授予的。
     */
    public static boolean needPermission(Context context, int... permissionIndex) {
        return !getDeniedPermissions(context, permissionIndex).isEmpty();
    }

    /**
     * 申请下标对应权限中还没授予的那些，结果回到 activity 的 onRequestPermissionsResult（请求码 100）。
     * 返回 true 表示发起了申请，false 表示都已授予。
     */
    public static boolean requestPermission(Activity activity, int... permissionIndex) {
        List<String> denied = getDeniedPermissions(activity, permissionIndex);
        if (denied.isEmpty()) {
            return false;
        }
        // Only the missing permissions are requested, so the grant results later line up with this
        // list, not with the indexes passed in.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        return true;
    }

    /**
     * 定位权限（精确与粗略），缺少时发起申请。返回 true 表示发起了申请，false 表示已经授予。
     */
    public static boolean requestLocationPermission(Activity activity) {
        // Fine and coarse are both checked. If only coarse is granted, fine is still asked for and
        // true is returned.
        return requestPermission(activity, INDEX_FINE_LOCATION, INDEX_COARSE_LOCATION);
    }

    /**
     * 读写存储权限是否都已授予。
     */
    public static boolean storagePermission(Context context) {
        // Below Android 6.0 this always returns true, because nothing is reported missing.
        return !needPermission(context, INDEX_READ_STORAGE, INDEX_WRITE_STORAGE);
    }

    /**
     * 请求码为 100 且每一项都已授予时返回 true；结果为空（申请被打断）时返回 false。
     */
    public static boolean isSuccessfulGetPermission(int requestCode, int[] grantResults) {
        // A request code other than 100 returns false, so results from other requests handled in
        // the same callback are never counted as granted.
        if (requestCode != REQUEST_CODE || grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // One denial fails the whole batch: results {granted, denied} give false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限被拒绝后的提示框：说明缺少 permissionName 对应的权限，“去设置”打开本应用的系统设置页，
     * “取消”关闭对话框并回调 callback（可为 null）。
     */
    public static void permissionDialog(final Activity activity, String permissionName,
                                        final IPermissionDialogCallback callback) {
        // Skipping finishing activities avoids attaching a dialog to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An empty name picks the generic message; otherwise the name is formatted into the
        // permission_dialog_msg string.
        String message = TextUtils.isEmpty(permissionName)
                ? activity.getString(R.string.permission_dialog_msg_default)
                : activity.getString(R.string.permission_dialog_msg, permissionName);
        // The dialog is not cancelable, so back or an outside tap cannot close it. The user must
        // choose a button, which guarantees the cancel callback runs when they decline.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_dialog_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing first closes the dialog before the settings screen opens over
                        // the activity.
                        openAppSetting(activity);
                    }
                })
                .setNegativeButton(R.string.permission_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onNegativieButtonClick();
                        }
                    }
                })
                .show();
    }

    /**
     * 打开本应用的系统设置详情页，用户可在其中开启权限。
     */
    private static void openAppSetting(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // The package URI targets this app's details page. If no settings activity can be
            // started, the failure is logged instead of crashing the caller.
            activity.startActivity(intent);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Index 3 in PERMISSIONS, the camera permission.
     */
    private static final int INDEX_CAMERA = 3;

    /**
     * 不指明权限名的权限提示框，“取消”只关闭对话框。
     */
    public static void permissionDialog(Activity activity) {
        permissionDialog(activity, null, null);
    }

    /**
     * 拍照所需的相机与读写存储权限，缺少时发起申请。返回 true 表示发起了申请，false 表示都已授予。
     */
    public static boolean requestZctCameraPermission(Activity activity) {
        // Camera plus both storage indexes; only those still missing are requested.
        return requestPermission(activity, INDEX_CAMERA, INDEX_READ_STORAGE, INDEX_WRITE_STORAGE);
    }

    /**
     * 打开本应用的通知设置页；系统不支持时打开应用详情页。
     */
    public static void notificationSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the app's notification page is opened directly, identified by
                // the package extra.
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            WinLog.e(e);
            // If the notification page cannot be opened, the details page is tried instead; its
            // own failure is only logged.
            openAppSetting(activity);
        }
    }
}

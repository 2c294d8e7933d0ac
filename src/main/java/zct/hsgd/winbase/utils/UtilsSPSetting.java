package zct.hsgd.winbase.utils;

/***
 * @desc SharedPreferences setting key special project
 */

public class UtilsSPSetting extends UtilsSharedPreferencesCommonSetting {

    /**
     * 上次拒绝存储授权, 是否再弹窗授权
     */
    public static final String HAVE_SHOW_STORAGE_PERMISSION = "have_show_storage_permission";
}

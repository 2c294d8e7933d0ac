/*
 * Chooses display text for a resource's centre title, action name and right title. Each method
 * starts from the default on the resource object. When the device language is not Chinese and a
 * long-description object exists, it swaps in the long description's matching name if that name is
 * non-empty.
 */
package zct.hsgd.component.resmgr.utils;

import android.text.TextUtils;

import java.util.Locale;

import zct.hsgd.component.resmgr.object.ResourceObject;

/**
 * 获取资源的title，actionName，rightText
 */
public class UtilsGetResTitleOrActionName {

    public static String getTitleText(ResourceObject resourceObject) {
        // getTitle() is called before any check, so a resource without a title object throws
        // NullPointerException.
        String title = resourceObject.getTitle().getCenterTitle();
        String currentLanguage = Locale.getDefault().getLanguage();
        // Locale.CHINESE has language "zh", so any zh locale keeps the default. On an "en" device
        // a titleName of "Home" replaces it, while "" or null does not.
        if (!Locale.CHINESE.getLanguage().equals(currentLanguage) && resourceObject.getResLongDesc() != null) {
            String titleName = resourceObject.getResLongDesc().getTitleName();
            if (!TextUtils.isEmpty(titleName)) {
                title = titleName;
            }
        }

        return title;
    }

    public static String getActionText(ResourceObject resourceObject) {
        String actionName = resourceObject.getAction().getName();
        String currentLanguage = Locale.getDefault().getLanguage();
        if (!Locale.CHINESE.getLanguage().equals(currentLanguage) && resourceObject.getResLongDesc() != null) {
            String actionNameLong = resourceObject.getResLongDesc().getActionName();
            if (!TextUtils.isEmpty(actionNameLong)) {
                actionName = actionNameLong;
            }
        }

        return actionName;
    }

    public static String getRinghtText(ResourceObject resourceObject) {
        String rightTitle = resourceObject.getTitle().getRightTitle();
        String currentLanguage = Locale.getDefault().getLanguage();
        if (!Locale.CHINESE.getLanguage().equals(currentLanguage) && resourceObject.getResLongDesc() != null) {
            String rightText = resourceObject.getResLongDesc().getRightName();
            if (!TextUtils.isEmpty(rightText)) {
                rightTitle = rightText;
            }
        }

        return rightTitle;
    }

}

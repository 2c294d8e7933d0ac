/*
 * Reports click events from a fragment. Each click builds a fresh BehModel, fills it with page
 * fields read from the host activity mActivity plus an event code and name from a two-entry string
 * array, stamps it with the current time, and passes it to WinBehaviorHelper.addClickEvent. While
 * mActivity is null, the getters return empty strings and the setters do nothing.
 */
package zct.hsgd.wingui.winactivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsDate;

public class WinBehaviorBaseFragment extends WinStatBaseFragment {
    /**
     * Source of the page id, name, fc, tree code and referrer; every page getter and setter here
     * delegates to it.
     */
    public WinStatBaseActivity mActivity;
    protected boolean mFragmentHide = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * An event id of 0, or an array that does not have exactly two entries, sends nothing. This
     * variant records an activity id but no module, control, param or referrer.
     */
    protected void addEventActivityClick(String activityId, int evenId) {
        if (evenId != 0) {
            String[] array = getResources().getStringArray(evenId);
            if (array.length == 2) {
                BehModel model = new BehModel();
                model.setActivityId(activityId);
                model.setEventCode(array[0]);
                model.setEventName(array[1]);
                model.setPageFc(getPageFc());
                model.setPageName(getPageName());
                model.setPageId(getBehaviorPageId());
                model.setPageTreeCode(getPageTreeCode());
                model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addClickEvent(model);
            }
        }
    }

    /**
     * Same as the four-argument form with an empty param.
     */
    public void addEventClick(String groupMode, String groupType, int evenId) {
        addEventClick(groupMode, groupType, "", evenId);
    }

    /**
     * Records module, control and param along with the page fields and the referrer; array entry 0
     * is the event code and entry 1 is the event name.
     */
    public void addEventClick(String groupMode, String groupType, String param,int evenId) {
        if (evenId != 0) {
            String[] array = getResources().getStringArray(evenId);
            if (array.length == 2) {
                BehModel model = new BehModel();
                model.setPageFc(getPageFc());
                model.setPageId(getBehaviorPageId());
                model.setPageName(getPageName());
                model.setPageModule(groupMode);
                model.setPageControl(groupType);
                model.setPageParam(param);
                model.setPageReferrer(getParentPageName());
                model.setEventCode(array[0]);
                model.setEventName(array[1]);
                model.setPageTreeCode(getPageTreeCode());
                model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addClickEvent(model);
            }
        }
    }

    /**
     * 公共部分行为统计代码类方法，建议使用标准 addEventInfo
     */
    public void addEventClick(String pageName, String groupMode, String groupType,String param, int evenId) {
        if (evenId != 0) {
            String[] array = getResources().getStringArray(evenId);
            if (array.length == 2) {
                BehModel model = new BehModel();
                model.setPageFc(getPageFc());
                model.setPageName(pageName);
                model.setPageId(getBehaviorPageId());
                model.setPageModule(groupMode);
                model.setPageControl(groupType);
                model.setPageParam(param);
                model.setPageReferrer(getParentPageName());
                model.setEventCode(array[0]);
                model.setEventName(array[1]);
                model.setPageTreeCode(getPageTreeCode());
                model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addClickEvent(model);
            }
        }
    }

    public void setPageName(String pageName) {
        if (mActivity != null) {
            mActivity.setPageName(pageName);
        }
    }

    public String getPageName() {
        if (mActivity != null) {
            return mActivity.getPageName();
        }
        return "";
    }

    public String getPageTreeCode() {
        if (mActivity != null) {
            return mActivity.getPageTreeCode();
        }
        return "";
    }

    public String getPageFc() {
        if (mActivity != null) {
            return mActivity.getPageFc();
        }
        return "";
    }

    public void setBehaviorPageId(String pageId) {
        if (mActivity != null) {
            mActivity.setBehaviorPageId(pageId);
        }
    }

    public String getBehaviorPageId() {
        if (mActivity != null) {
            return mActivity.getBehaviorPageId();
        }
        return "";
    }

    public String getParentPageName() {
        if (mActivity != null) {
            return mActivity.getParentPageName();
        }
        return "";
    }
}

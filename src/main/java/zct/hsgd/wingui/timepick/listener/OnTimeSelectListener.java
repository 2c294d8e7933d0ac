package zct.hsgd.wingui.timepick.listener;

import android.view.View;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when time selected.
 * 介面回， 当时间确认事件发生时
 */
public interface OnTimeSelectListener {
    /**
     * v is the view that triggered the confirmation.
     */
    void onTimeSelect(Date date, View v);
}

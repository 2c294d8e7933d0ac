package zct.hsgd.wingui.timepick.listener;

import java.util.Date;

/**
 * Interface definition for a callback to be invoked when a ItemPickerView is scrolled.
 * 介面回调，当时间滚动时
 */

public interface OnTimeSelectChangeListener {
    /**
     * Called on every scroll change, before the user confirms.
     */
    void onTimeSelectChanged(Date date);
}

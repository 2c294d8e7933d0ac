package zct.hsgd.wingui.timepick.listener;

/**
 * Interface definition for a callback to be invoked when a ItemPickerView is scrolled.
 * 介面回调，当时间滚动时
 */

public interface OnOptionsSelectChangeListener {
    /**
     * Indices of the selected item in each of the three option columns.
     */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

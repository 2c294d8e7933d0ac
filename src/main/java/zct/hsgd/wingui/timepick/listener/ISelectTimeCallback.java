/*
 * Callback fired with no arguments when the selected time changes.
 */
package zct.hsgd.wingui.timepick.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}

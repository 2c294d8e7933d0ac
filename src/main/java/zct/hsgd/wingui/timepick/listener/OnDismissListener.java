/*
 * Dismiss callback that receives the dismissed object untyped.
 */
package zct.hsgd.wingui.timepick.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}

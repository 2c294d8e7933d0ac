/*
 * Callback that reports an error code and message when initialisation fails.
 */
package zct.hsgd.component.libadapter.ocrhelper;

public interface IOcrInitListener {
    void onInitError(int errorCode, String msg);
}

/*
 * Callback that gets the raw result string or a failure message.
 */
package zct.hsgd.component.libadapter.ocrhelper;

public interface IOcrServiceListener {
    void onResult(String result);
    void onFailResult(String msg);
}

/*
 * Callback that gets a parsed OcrEntity on success or a failure message.
 */
package zct.hsgd.component.libadapter.ocrhelper;

public interface IOcrListener {
    void onResult(OcrEntity entity);
    void onFailResult(String msg);
}

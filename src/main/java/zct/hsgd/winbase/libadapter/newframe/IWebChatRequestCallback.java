/*
 * Listener receiving the raw response string on success or an error string on failure.
 */
package zct.hsgd.winbase.libadapter.newframe;

public interface IWebChatRequestCallback {
    void onSuccessful(String response);
    void onFailure(String errorResponse);
}

/*
 * Callback that reports success, a failure code, or a thrown exception.
 */
package zct.hsgd.component.libadapter.winim;

public interface IMequestCallback {

    void onSuccess();

    /*
     *  登录失败
     */
    void onFailed(int i);

    void onException(Throwable throwable);
}

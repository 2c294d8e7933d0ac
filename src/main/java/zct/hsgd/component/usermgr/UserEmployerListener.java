/*
 * Receives an async result: a value on success, or code and message on failure.
 */
package zct.hsgd.component.usermgr;

public interface UserEmployerListener<T> {
    void onSucc(T t);

    void onFail(int resultCode, String err);
}

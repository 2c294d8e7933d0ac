/*
 * Reports a typed result, or an error number with message and detail.
 */
package zct.hsgd.winbase.winif;

import androidx.annotation.Keep;

@Keep
public interface IMallCallback<T> {

    void onSucc(T result, String msg);

    void onFail(int errno, String msg, String detail);


}
